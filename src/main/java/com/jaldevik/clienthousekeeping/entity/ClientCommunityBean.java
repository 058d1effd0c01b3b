/*
 * Pairs the client's own community with a list of nearby communities. Both are built from
 * ClientCommunityInfoBean and stored exactly as set.
 */
package com.jaldevik.clienthousekeeping.entity;

import java.util.List;

public class ClientCommunityBean {
	private ClientCommunityInfoBean clientCommunityInfo;
	private List<ClientCommunityInfoBean> clientCommunityNearByCellList;

	public ClientCommunityInfoBean getClientCommunityInfo() {
		return clientCommunityInfo;
	}

	/**
	 * Returns the stored list, which is null when never set.
	 */
	public List<ClientCommunityInfoBean> getClientCommunityNearByCellList() {
		return clientCommunityNearByCellList;
	}

	public void setClientCommunityInfo(ClientCommunityInfoBean clientCommunityInfo) {
		this.clientCommunityInfo = clientCommunityInfo;
	}

	public void setClientCommunityNearByCellList(List<ClientCommunityInfoBean> clientCommunityNearByCellList) {
		this.clientCommunityNearByCellList = clientCommunityNearByCellList;
	}
}
