package com.brarito.person.service.entity;

/**
 * Latest app version from the server. subVersion is the lowest version still allowed; forceUpdate
 * "1" forces the update.
 */
public class ApkUpdateEntity {

    /**
     * Versions are strings, so plain text order puts "1.10" before "1.9"; compare them part by
     * part.
     */
    private String version;
    /**
     * A running version below this one must update even when forceUpdate is not "1".
     */
    private String subVersion;
    private String forceUpdate;
    private String downloadUrl;
    private String detail;

    public String getVersion() {
        return version;
    }

    public String getSubVersion() {
        return subVersion;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDetail() {
        return detail;
    }
}
