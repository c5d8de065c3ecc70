/*
 * Combines a UserAnswer, its attachment list, a Category value and the answering User into one
 * serializable object.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserAnswerDetail2 implements Serializable {
    private UserAnswer userAnswer;
    private ArrayList<Attachment> attachs;
    private Category isRight;
    private User user;
    public UserAnswerDetail2() {
    }

    public ArrayList<Attachment> getAttachs() {
        return attachs;
    }

    public Category getIsRight() {
        return isRight;
    }

    public User getUser() {
        return user;
    }

    public UserAnswer getUserAnswer() {
        return userAnswer;
    }

    public void setAttachs(ArrayList<Attachment> attachs) {
        this.attachs = attachs;
    }

    public void setIsRight(Category isRight) {
        this.isRight = isRight;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserAnswer(UserAnswer user_answer) {
        this.userAnswer = user_answer;
    }

    @Override
    public String toString() {
        // Labels itself UserAnswerDetail and prints only the answer and the attachment list. Each
        // list element prints through Attachment.toString, so only its type and content appear,
        // and isRight and user are left out.
        return "UserAnswerDetail{" +
                "userAnswer=" + userAnswer +
                ", attachs=" + attachs +
                '}';
    }
}
