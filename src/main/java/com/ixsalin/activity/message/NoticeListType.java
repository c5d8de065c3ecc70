/*
 * Captures ArrayList<MemberNoticeDetail> through fastjson's TypeReference; MessageActivity passes
 * its getType() result when requesting the notice list.
 */
package com.ixsalin.activity.message;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MemberNoticeDetail;

import java.util.ArrayList;

class NoticeListType extends TypeReference<ArrayList<MemberNoticeDetail>> {

	final MessageActivity activity;

	NoticeListType(MessageActivity activity) {
		this.activity = activity;
	}
}
