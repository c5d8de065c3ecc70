package com.ixsalin.model;

//课程季节
public class CourseSeason extends TextItem {
}
