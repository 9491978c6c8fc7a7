package com.ixrevik.bean;

/**
 * 版本检查 (versioninfo) as the old settings tab builds it: the same request as CheckUpdateReqBean,
 * with an UpdataApp body.
 */
public class ReqUpdataApp extends CheckUpdateReqBean {
}
