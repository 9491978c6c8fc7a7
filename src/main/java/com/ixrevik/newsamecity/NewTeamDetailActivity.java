package com.ixrevik.newsamecity;

/**
 * 球队详情
 */
public class NewTeamDetailActivity {
}
