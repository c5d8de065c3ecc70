package com.ixsalin.model;

//课程开课方式
public class CourseMethod extends TextItem {
}
