/*
 * Joins a NoticeDetail and a MemberNotice into one serializable object. Each part is set
 * separately and is null until then, and nothing checks that their notice ids agree.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class MemberNoticeDetail implements Serializable {
    private NoticeDetail noticeDetail;
    private MemberNotice memberNotice;

    public MemberNotice getMemberNotice() {
        return memberNotice;
    }

    public NoticeDetail getNoticeDetail() {
        return noticeDetail;
    }

    public void setMemberNotice(MemberNotice memberNotice) {
        this.memberNotice = memberNotice;
    }

    public void setNoticeDetail(NoticeDetail noticeDetail) {
        this.noticeDetail = noticeDetail;
    }

    /**
     * Delegates to both parts' toString, so the full Notice content ends up in this output.
     */
    @Override
    public String toString() {
        return "MemberNoticeDetail{" +
                "noticeDetail=" + noticeDetail +
                ", memberNotice=" + memberNotice +
                '}';
    }
}
