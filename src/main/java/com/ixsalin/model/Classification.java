package com.ixsalin.model;

// 分类
public class Classification extends TextItem{}
