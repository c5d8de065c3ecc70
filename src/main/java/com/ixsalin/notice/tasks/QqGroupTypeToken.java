/*
 * Holds the QqgroupDetail type that fastjson needs to parse group responses.
 */
package com.ixsalin.notice.tasks;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.QqgroupDetail;

final class QqGroupTypeToken extends TypeReference<QqgroupDetail> {
}
