/*
 * Carries a version-update answer: update and force flags as ints, plus version, url and content
 * strings.
 */
package com.ixsalin.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves both flags at 0 and all the strings null.
 */
public class VersionUpdate implements Serializable {
    /**
     * isUpdate and isForce are ints, not booleans, so any value is accepted and callers decide
     * which value counts as set.
     */
    private int isUpdate;
    private String version;
    private String url;
    private String content;
    private int isForce;

    public String getContent() {
        return content;
    }

    public int getIs_force() {
        return isForce;
    }

    public int getIs_update() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_force(int is_force) {
        this.isForce = is_force;
    }

    public void setIs_update(int is_update) {
        this.isUpdate = is_update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints all five fields under the underscore labels the accessors use.
        return "VersionUpdate{" +
                "is_update=" + isUpdate +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", is_force=" + isForce +
                '}';
    }
}
