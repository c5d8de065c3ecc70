/*
 * Holds one video's id, title, two url strings, an int seconds value and a picture url, with bean
 * accessors and a toString that covers all six.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class Video implements Serializable {

    private String videoId;
    private String title;
    /**
     * videoUrl and videoUrlMp4 are separate fields; setting one does not fill or change the other.
     */
    private String videoUrl;
    private int seconds;
    private String videoUrlMp4;
    private String picUrl;

    public Video() {

    }

    /**
     * Underscore accessor names such as getPic_url give bean tools the property pic_url, while the
     * field is picUrl.
     */
    public String getPic_url() {
        return picUrl;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_id() {
        return videoId;
    }

    public String getVideo_url() {
        return videoUrl;
    }

    public String getVideo_url_mp4() {
        return videoUrlMp4;
    }

    public void setPic_url(String pic_url) {
        this.picUrl = pic_url;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(String video_id) {
        this.videoId = video_id;
    }

    public void setVideo_url(String video_url) {
        this.videoUrl = video_url;
    }

    public void setVideo_url_mp4(String video_url_mp4) {
        this.videoUrlMp4 = video_url_mp4;
    }

    @Override
    public String toString() {
        // Uses the underscore names as labels, matching the accessor properties.
        return "Video [video_id=" + videoId + ", title=" + title + ", video_url=" + videoUrl + ", seconds=" + seconds + ", video_url_mp4=" + videoUrlMp4
                + ", pic_url=" + picUrl + "]";
    }

}
