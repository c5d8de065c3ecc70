/*
 * Combines one UserAmend with its attachment list and a Category value, in the same shape
 * TeacherCorrectDetail uses for corrections.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAmendDetail implements Serializable {
    private UserAmend userAmend;
    private ArrayList<Attachment> attachs;
    private Category isRight;

    public UserAmendDetail() {
    }

    /**
     * Hands back the stored list rather than a copy, and returns null until setAttachs is called.
     */
    public ArrayList<Attachment> getAttachs() {
        return attachs;
    }

    public Category getIsRight() {
        return isRight;
    }

    public UserAmend getUserAmend() {
        return userAmend;
    }

    public void setAttachs(ArrayList<Attachment> attachs) {
        this.attachs = attachs;
    }

    public void setIsRight(Category isRight) {
        this.isRight = isRight;
    }

    public void setUserAmend(UserAmend user_amend) {
        this.userAmend = user_amend;
    }
}
