package com.ixsalin.model;

//选择时段本数据内容
public class CourseUserPeriod extends CourseUserSeason {
}
