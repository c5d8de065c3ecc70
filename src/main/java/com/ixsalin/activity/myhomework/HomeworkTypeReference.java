/*
 * Gives fastjson the generic type MakeHomeWork to parse a response into; the activity reference is
 * not read here.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.MakeHomeWork;

class HomeworkTypeReference extends TypeReference<MakeHomeWork> {
  final MakeHomeWorkActivity activity;

  HomeworkTypeReference(MakeHomeWorkActivity activity) { this.activity=activity; }
}
