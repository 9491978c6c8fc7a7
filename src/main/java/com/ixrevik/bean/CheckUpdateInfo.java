/*
 * One bean serves both directions of the version check. The client sets deviceType, isForce and
 * version. The reply fills needUpdate and updatePath, and version again.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 版本升级: sent with the installed version, returned with the newest one and where to get it.
 */
public class CheckUpdateInfo implements Serializable {

    // "2" 安卓
    private String deviceType;
    private String isForce;
    private String version;
    /**
     * False unless the reply sets it, since a boolean field defaults to false.
     */
    private boolean needUpdate;
    private String updatePath;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public String getUpdatePath() {
        return updatePath;
    }
}
