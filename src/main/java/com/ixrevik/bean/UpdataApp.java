package com.ixrevik.bean;

/**
 * 版本信息 as the old settings tab names it; the fields are those of CheckUpdateInfo.
 */
public class UpdataApp extends CheckUpdateInfo {
}
