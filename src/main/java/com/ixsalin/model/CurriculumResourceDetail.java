/*
 * Bundles the resources of an outline item as a list of ResourceDetail entries together with one
 * VideoUrl. The accessors pass the list reference through unchanged. toString prints the list in
 * ArrayList form, followed by the video.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

//大纲资料详情
public class CurriculumResourceDetail implements Serializable {

	private ArrayList<ResourceDetail> resourceLists;
	private VideoUrl video;

	public ArrayList<ResourceDetail> getResourceLists() {
		return resourceLists;
	}

	public VideoUrl getVideo() {
		return video;
	}

	public void setResourceLists(ArrayList<ResourceDetail> resourceLists) {
		this.resourceLists = resourceLists;
	}

	public void setVideo(VideoUrl video) {
		this.video = video;
	}

	@Override
	public String toString() {
		return "CurriculumResourceDetail{" +
				"resourceLists=" + resourceLists +
				", video=" + video +
				'}';
	}
}
