/*
 * Stores the signed-in client's profile, token and id as separate keys of one SharedPreferences
 * file, using the static helpers of SharedPrefsBase. Every static method uses the context that
 * getInstance last stored, so getInstance must run first; the instance itself holds no state.
 * saveClientInfo writes the fields one key at a time, getClientInfo rebuilds a bean from those
 * keys with a default for each missing one, and clearClientInfo empties the whole file.
 */
package com.jaldevik.clienthousekeeping.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jaldevik.clienthousekeeping.entity.ClientInfoBean;
import com.jaldevik.clienthousekeeping.request.StringUtils;

/**
 * 客户端缓存
 */
public final class ClientPrefs extends SharedPrefsBase {
	private static ClientPrefs instance;
	/**
	 * Replaced on every getInstance call, so all static methods use the latest caller's context;
	 * while it is null, reads and clearClientInfo throw, but writes fail silently inside
	 * putValue's catch.
	 */
	private static Context context;

	private ClientPrefs() {
	}

	
	/**
	 * 获取客户端data
	 * @return ClientInfoBean
	 */
	public static ClientInfoBean getClientInfo(){
		// Each field falls back to its default when its key is absent; String.valueOf turns a null
		// from getValue into the text "null".
		ClientInfoBean bean = new ClientInfoBean();
		bean.setClientID(String.valueOf(getValue(context, "jz51_client_access_token", "client_id", "")));
		bean.setName(String.valueOf(getValue(context, "jz51_client_access_token", "client_name", "")));
		// Gender defaults to "F", and the balance and order counters below default to "0" rather
		// than an empty string.
		bean.setGender(String.valueOf(getValue(context, "jz51_client_access_token", "client_gender", "F")));
		bean.setLastServiceTime(String.valueOf(getValue(context, "jz51_client_access_token", "client_last_service_time", "")));
		bean.setAvailableBalance(String.valueOf(getValue(context, "jz51_client_access_token", "client_available_balance", "0")));
		bean.setActiveOrderCount(String.valueOf(getValue(context, "jz51_client_access_token", "client_active_order", "0")));
		bean.setCommunityID(String.valueOf(getValue(context, "jz51_client_access_token", "communityID","")));
		bean.setCommunityLat(String.valueOf(getValue(context, "jz51_client_access_token", "communityLat","")));
		bean.setCommunityLng(String.valueOf(getValue(context, "jz51_client_access_token",  "communityLng","")));
		bean.setCommunityName(String.valueOf(getValue(context, "jz51_client_access_token",  "communityName","")));
		bean.setHousemaidFrozenBalance(String.valueOf(getValue(context, "jz51_client_access_token",  "housemaidFrozenBalance","")));
		// vip is read with an Integer default, so getValue uses getInt for it rather than
		// getString.
		bean.setVipPlus((Integer)getValue(context, "jz51_client_access_token",  "vip",0));
		return bean;
	}
	
	public static synchronized ClientPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new ClientPrefs();
		}
		ClientPrefs.context = context;
		return instance;
	}

	/**
	 * 保存客户端
	 */
	public static void saveClientInfo(ClientInfoBean bean) {
		// A null bean fails at the first getter and is caught below, so nothing is written; a
		// failure partway through keeps the keys already written, because each putValue commits
		// its own key.
		try {
			// Token and id are written only when non-empty, so a bean without them keeps the
			// stored values; every other field below is overwritten on each save.
			if(!TextUtils.isEmpty(bean.getToken())){
				putValue(context, "jz51_client_access_token", "client_token", bean.getToken());
			}
			if(!TextUtils.isEmpty(bean.getClientID())){
				putValue(context, "jz51_client_access_token", "client_id", bean.getClientID());
			}
			putValue(context, "jz51_client_access_token", "client_name", StringUtils.nullToEmpty(bean.getName()));
			putValue(context, "jz51_client_access_token", "client_gender", StringUtils.nullToEmpty(bean.getGender()));
			putValue(context, "jz51_client_access_token", "client_last_service_time", StringUtils.nullToEmpty(bean.getLastServiceTime()));
			putValue(context, "jz51_client_access_token", "client_available_balance", StringUtils.nullToEmpty(bean.getAvailableBalance()));
			putValue(context, "jz51_client_access_token", "client_active_order", StringUtils.nullToEmpty(bean.getActiveOrderCount()));
			putValue(context, "jz51_client_access_token",  "communityID",StringUtils.nullToEmpty(bean.getCommunityID()));
			putValue(context, "jz51_client_access_token",  "communityLat",StringUtils.nullToEmpty(bean.getCommunityLat()));
			putValue(context, "jz51_client_access_token",  "communityLng",StringUtils.nullToEmpty(bean.getCommunityLng()));
			putValue(context, "jz51_client_access_token",  "communityName",StringUtils.nullToEmpty(bean.getCommunityName()));
			putValue(context, "jz51_client_access_token",  "housemaidFrozenBalance",StringUtils.nullToEmpty(bean.getHousemaidFrozenBalance()));
			putValue(context, "jz51_client_access_token",  "vip",(bean.getVipPlus()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 获取客户端Token
	 */
	public static String getToken(){
		return String.valueOf(getValue(context, "jz51_client_access_token", "client_token", ""));
	}
	
	public static String getClientId(){
		return String.valueOf(getValue(context, "jz51_client_access_token", "client_id", ""));
	}
	/**
	 * 清除客户端信息
	 */
	public static void clearClientInfo(){
		// Removes every key in the file, token and vip included, so a later getClientInfo returns
		// only defaults.
		SharedPreferences prefs = context.getSharedPreferences("jz51_client_access_token",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		EditorCompat.applyOrCommit(editor);
	}
}
