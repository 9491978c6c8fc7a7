package com.ixrevik.bean;

/**
 * The same 报名或请假 request under the name the older screens use; see ApplyAndVacateRequestBean.
 */
public class ApplyAndVacateRequsetBean extends ApplyAndVacateRequestBean {
}
