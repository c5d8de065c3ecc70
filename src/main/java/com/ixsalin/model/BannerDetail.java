/*
 * Pairs a Banner with a CourseFile so both can be passed as one serializable object; either
 * reference stays null until it is set.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class BannerDetail implements Serializable {
    private Banner banner;
    private CourseFile file;
    
    public BannerDetail() {

    }

    public Banner getBanner() {
        return banner;
    }

    public CourseFile getFile() {
        return file;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setFile(CourseFile file) {
        this.file = file;
    }

    @Override
    public String toString() {
        // Delegates to each part's own toString and prints null for a part that was never set.
        return "BannerDetail{" +
                "banner=" + banner +
                ", file=" + file +
                '}';
    }
}
