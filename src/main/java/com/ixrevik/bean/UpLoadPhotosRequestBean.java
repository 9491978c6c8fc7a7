/*
 * Builds a request with a header naming a service and a body carrying file data and its type.
 * initDatas creates fresh Header and Body inner instances and fills them, so it must run before
 * getHeader or getBody return anything but null.
 */
package com.ixrevik.bean;

public class UpLoadPhotosRequestBean {
    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Each call replaces both parts, and values set earlier on the old objects are dropped.
     * fileData is stored as given, with no encoding step here.
     */
    public void initDatas(String servicename,String fileData,String fileType){
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setFileData(fileData);
        body.setFileType(fileType);
    }

    public class Header {

        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return servicename;
        }

    }

    public class Body {

        private String fileData;

        private String fileType;

        public void setFileData(String fileData) {
            this.fileData = fileData;
        }

        public String getFileData() {
            return fileData;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileType() {
            return fileType;
        }

    }
}
