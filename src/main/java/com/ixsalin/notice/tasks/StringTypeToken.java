/*
 * Holds the String type that fastjson needs to read plain-string responses.
 */
package com.ixsalin.notice.tasks;

import com.alibaba.fastjson.TypeReference;

final class StringTypeToken extends TypeReference<String> {
}
