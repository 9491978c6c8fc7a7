/*
 * Builds the push-device report in one call. getDeviceInfor returns nothing; it creates a new
 * header and body and fills them. The header gets the service name; the body gets the member, the
 * two push ids, the device model and the position. Calling it again replaces both parts, and the
 * bean is then serialized whole.
 */
package com.ixrevik.bean;

/**
 * 推送设备上报 (addpushinfo200): the member, the push ids of this device, its model and where it is.
 */
public class GetDeviceBean {

    private Header header;
    private Body body;

    /**
     * The callers pass the push registration id as both clientId and deviceId.
     */
    public void getDeviceInfor(String servicename, String memberId, String clientId, String deviceId,
                               String deviceType, String latitude, String longitude) {
        // New objects each call, so no value from an earlier report survives.
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setMemberId(memberId);
        body.setClientId(clientId);
        body.setDeviceId(deviceId);
        body.setDeviceType(deviceType);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
    }

    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    public static class Body {
        private String memberId;
        private String clientId;
        private String deviceId;
        // 手机型号
        private String deviceType;
        /**
         * Latitude and longitude travel as Strings, so the caller decides their format and
         * precision.
         */
        private String latitude;
        private String longitude;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
