/*
 * Captures VersionUpdate through fastjson's TypeReference so the version check response can be
 * parsed.
 */
package com.ixsalin.activity.main;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.VersionUpdate;

class VersionCheckType extends TypeReference<VersionUpdate> {

	final MainActivity activity;

	VersionCheckType(MainActivity activity) {
		this.activity = activity;
	}
}
