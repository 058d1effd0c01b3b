/*
 * Plain holder for a community neighbour page: an aunt-count summary, the community centre
 * coordinates, its name, a user count and a list of NeighborBestAuntBean entries. Coordinates and
 * user count are strings, so they have to be parsed before any numeric or map use.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

/**
 * 邻居推荐主页
 */
public class NeighborBean {

	private NeighborNumBean auntClassNum;// 阿姨等级数据
	/**
	 * Latitude and longitude are separate strings that are never checked to form a pair; either
	 * can be null while the other is set.
	 */
	private String communityCentralLat; // 中心纬度
	private String communityCentralLng; // 中心经度
	private String communityName; // 小区名称
	private String communityUserNum; // 用户个数
	private List<NeighborBestAuntBean> data;// 列表

	public NeighborNumBean getAuntClassNum() {
		return auntClassNum;
	}

	public String getCommunityCentralLat() {
		return communityCentralLat;
	}

	public String getCommunityCentralLng() {
		return communityCentralLng;
	}

	public String getCommunityName() {
		return communityName;
	}

	public String getCommunityUserNum() {
		return communityUserNum;
	}

	public List<NeighborBestAuntBean> getData() {
		return data;
	}

	public void setAuntClassNum(NeighborNumBean auntClassNum) {
		this.auntClassNum = auntClassNum;
	}

	public void setCommunityCentralLat(String communityCentralLat) {
		this.communityCentralLat = communityCentralLat;
	}

	public void setCommunityCentralLng(String communityCentralLng) {
		this.communityCentralLng = communityCentralLng;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setCommunityUserNum(String communityUserNum) {
		this.communityUserNum = communityUserNum;
	}

	public void setData(List<NeighborBestAuntBean> data) {
		this.data = data;
	}
}
