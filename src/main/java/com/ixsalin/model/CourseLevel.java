package com.ixsalin.model;

//课程级别
public class CourseLevel extends TextItem {
}
