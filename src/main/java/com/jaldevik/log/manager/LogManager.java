/*
 * Wraps each LogDao operation in one sequence: ensureHelper opens the helper, the DAO call runs,
 * and closeHelper in finally closes the database even when the call throws. Exceptions are printed
 * and swallowed, so failures come back as 0, null or false, while deleteSynced returns nothing at
 * all.
 */
package com.jaldevik.log.manager;

import android.content.Context;

import com.jaldevik.log.bean.PendingRecord;
import com.jaldevik.log.dao.LogDao;

import java.util.List;

/***
 * 
 *         描述:统计管理
 */
public final class LogManager {
	/**
	 * One DAO per manager; AnalyticsInit makes a new manager for every call.
	 */
	private LogDao dao;

	public LogManager(Context context){
		dao = new LogDao(context);
	}
	public int countUnsynced(){
		int count = 0;
		try {
			dao.ensureHelper();
			count = dao.countUnsynced();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.closeHelper();
		}
		return count;
	}
	public long addLog(String user, String site, String param) {
		long id = 0;
		try {
			dao.ensureHelper();
			id = dao.insertLog(user, site, param);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.closeHelper();
		}
		return id;
	}

	public List<PendingRecord> queryUnsyncedLogs(int page) {
		List<PendingRecord> list = null;
		try {
			dao.ensureHelper();
			list = dao.queryUnsyncedLogs(page);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.closeHelper();
		}
		return list;
	}

	public boolean markSynced(String time) {
		boolean rs = false;
		try {
			dao.ensureHelper();
			rs = dao.markSynced(time);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.closeHelper();
		}
		return rs;
	}
	
	public void deleteSynced(){
		try { 
			dao.ensureHelper();
			dao.deleteSynced();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.closeHelper();
		}
	}
}
