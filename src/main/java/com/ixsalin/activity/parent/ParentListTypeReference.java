package com.ixsalin.activity.parent;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.NewsDetail;

import java.util.ArrayList;

/**
 * Captures ArrayList of NewsDetail as a generic type for fastjson, so response data parses into
 * that list.
 */
class ParentListTypeReference extends TypeReference<ArrayList<NewsDetail>> {
	final ParentListFragment owner;

	ParentListTypeReference(ParentListFragment owner) {
		this.owner = owner;
	}
}
