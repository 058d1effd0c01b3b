/*
 * Static entry points for the behaviour log. Each call builds a new LogManager, which opens the
 * log database, runs one LogDao operation and closes it again. Exceptions are printed and
 * swallowed, so callers get 0 for a failed count, null for a failed or empty page, and no signal
 * from failed writes.
 */
package com.jaldevik.log.api;

import android.content.Context;

import com.jaldevik.log.bean.PendingRecord;
import com.jaldevik.log.manager.LogManager;

import java.util.List;

public final class AnalyticsInit {

	/***
	 * 
	 * 描述：添加行为记录
	 */
	public static void addLog(Context context, String user, String site,
			String param) {
		try {
			new LogManager(context).addLog(user, site, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 
	 * @return 描述：没有同步的总条数
	 */
	public static int countUnsynced(Context context) {
		int count = 0;
		try {
			count = new LogManager(context).countUnsynced();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}
	/***
	 * 
	 * @return 描述：查询没有同步的
	 */
	public static List<PendingRecord> queryUnsyncedLogs(Context context, int page) {
		List<PendingRecord> list = null;
		try {
			list = new LogManager(context).queryUnsyncedLogs(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 
	 * 描述:更新指定时间记录的同步标记
	 */
	public static void markSynced(Context context, String time) {
		try {
			new LogManager(context).markSynced(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 
	 * 描述：删除同步标记为空的记录
	 */
	public static void deleteSynced(Context context){
		try {
			new LogManager(context).deleteSynced();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
