/*
 * Pairs a LessonVideo with an UploadFile in one serializable holder. Both start null and are set
 * only through the setters, and neither setter checks the other value.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class AdvertisementDetail implements Serializable {
    private LessonVideo advertisement;
    private UploadFile file;

    public LessonVideo getAdvertisement() {
        return advertisement;
    }

    public UploadFile getFile() {
        return file;
    }

    public void setAdvertisement(LessonVideo advertisement) {
        this.advertisement = advertisement;
    }

    public void setFile(UploadFile file) {
        this.file = file;
    }
}
