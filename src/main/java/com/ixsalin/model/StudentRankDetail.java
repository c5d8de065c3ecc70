/*
 * Joins one RankInfo with the UserDetail it belongs to, so a rank entry and the student's profile
 * travel together. No toString is declared, so printing shows only the class name and hash code.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class StudentRankDetail implements Serializable {
    private RankInfo studentRank;
    private UserDetail userDetail;

    public StudentRankDetail() {
    }

    public RankInfo getStudentRank() {
        return studentRank;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setStudentRank(RankInfo student_rank) {
        this.studentRank = student_rank;
    }

    public void setUserDetail(UserDetail user_detail) {
        this.userDetail = user_detail;
    }
}
