package com.talnono.doctor.eBean;

/**
 * Latest app version: version is the version code as text, parsed with Integer.parseInt.
 */
public class VersionBean {

    private String version;
    private String newContent;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getNewContent() {
        return newContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
