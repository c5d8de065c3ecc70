package com.ixsalin.model;

import java.io.Serializable;
import java.util.List;

// 分页列表：一页的数据和每页条数
public class PageList<T> implements Serializable {

	private List<T> list;
	private int page_size;

	public List<T> getList() {
		return list;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

}
