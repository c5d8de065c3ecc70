/*
 * Holds the ArrayList-of-NoticeBatch type that fastjson needs to parse notice lists.
 */
package com.ixsalin.notice.tasks;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.NoticeBatch;

import java.util.ArrayList;

final class NoticeListTypeToken extends TypeReference<ArrayList<NoticeBatch>> {
}
