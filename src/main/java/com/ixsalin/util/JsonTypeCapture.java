/*
 * An empty fastjson TypeReference subclass that supplies ResponseParser's default Type.
 */
package com.ixsalin.util;

import com.alibaba.fastjson.TypeReference;

final class JsonTypeCapture<T> extends TypeReference<T> {

}
