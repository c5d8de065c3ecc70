/*
 * Wraps a single url string with a no-argument constructor and plain accessors.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class VideoUrl implements Serializable {
    private String url;

    public VideoUrl() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Labels its output Videos, not VideoUrl.
        return "Videos{" +
                "url='" + url + '\'' +
                '}';
    }
}
