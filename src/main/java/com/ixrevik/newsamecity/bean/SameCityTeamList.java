package com.ixrevik.newsamecity.bean;

import com.ixrevik.update.bean.SameCityAllTeamInfo;

/**
 * A team of gethomecityteamlist; same entry as SameCityAllTeamInfo.
 */
public class SameCityTeamList extends SameCityAllTeamInfo {
}
