package com.ixsalin.model;

//学期
public class Term extends TextItem {
}
