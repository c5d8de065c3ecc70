/*
 * Gives fastjson the generic type String for parsing plain-string responses; the activity
 * reference is not read here.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;

class StringTypeReference extends TypeReference<String> {
  final MakeHomeWorkActivity activity;

  StringTypeReference(MakeHomeWorkActivity activity) { this.activity=activity; }
}
