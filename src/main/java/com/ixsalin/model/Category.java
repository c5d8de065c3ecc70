package com.ixsalin.model;

// 分类
public class Category extends TextOption {
}
