/*
 * Captures an ArrayList of ClassesDetail as a fastjson TypeReference, so the class list response
 * is parsed with its element type intact.
 */
package com.ixsalin.activity.myhomework;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.ClassesDetail;

import java.util.ArrayList;

class MyHomeWorkTypeReference extends TypeReference<ArrayList<ClassesDetail>>{
	final MyHomeWork homeWork;
	MyHomeWorkTypeReference(MyHomeWork homeWork){
		this.homeWork=homeWork;
	}

}
