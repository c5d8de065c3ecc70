package com.ixsalin.model;

//课程时段
public class CoursePeriod extends TextItem {
}
