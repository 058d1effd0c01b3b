/*
 * Reads and writes rows of the tb_log table through a LogDatabaseHelper. ensureHelper must run
 * before any query method, because each calls helper.getWritableDatabase without a null check;
 * LogManager pairs every call with ensureHelper and closeHelper. Each operation runs in its own
 * transaction that commits only if setTransactionSuccessful is reached, and the rows counted,
 * paged, updated or deleted are those whose L_Sync equals the empty string.
 */
package com.jaldevik.log.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldevik.log.bean.PendingRecord;
import com.jaldevik.log.db.LogDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public final class LogDao {

	private LogDatabaseHelper helper;
	private Context context;

	public LogDao(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized so concurrent callers on the same LogDao create only one helper.
	 */
	public synchronized void ensureHelper() {
		try {
			if (helper == null) {
				helper = new LogDatabaseHelper(context);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Closes the database but keeps the helper reference, so a later ensureHelper does not create
	 * a new helper.
	 */
	public synchronized void closeHelper() {
		try {
			if (helper != null) {
				helper.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/***
	 * 
	 * 描述：添加
	 */
	public long insertLog(String user, String site, String param) {
		long id = 0;
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction(); // 手动设置开始事务
		try {
			ContentValues values = new ContentValues();
			values.put("L_User", user);
			// Insert time in milliseconds; the column's declared type contains CHAR, so SQLite
			// stores it as text, and rows inserted in the same millisecond share it, so markSynced
			// matches them together.
			values.put("L_Time", System.currentTimeMillis());
			values.put("L_Site", site);
			values.put("L_Param", param);
			// New rows start with an empty L_Sync, the value every query below selects on.
			values.put("L_Sync", "");
			id = db.insertOrThrow("tb_log", null, values);
			String.valueOf(id);
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
			e.printStackTrace();
			// Returns 0 on failure; the finally block still ends the transaction, which rolls back
			// because it was never marked successful.
			return 0;
		} finally {
			db.endTransaction(); // 处理完成
		}
		return id;
	}

	/***
	 * 
	 * 描述：查询未同步的
	 */
	public List<PendingRecord> queryUnsyncedLogs(int page) {
		List<PendingRecord> list = null;
		Cursor cursor = null;
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.beginTransaction(); // 手动设置开始事务
			// The limit string is "offset,count": page 2 gives "20,10", skipping 20 matching rows
			// and returning up to 10, with no ORDER BY applied.
			cursor = db.query("tb_log", null,
					" " + "L_Sync" + " = ?",
					new String[] { String.valueOf("") }, null, null, null,
					page * 10 + ",10");
			// No matching rows leaves list null rather than empty.
			if (cursor.getCount() > 0) {
				list = new ArrayList<PendingRecord>();
				// 将游标移动到第一行，判断当前游标是否为最后一行之后
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
						.moveToNext()) {
					PendingRecord pr = new PendingRecord();
					pr.setUser(cursor.getString(cursor
							.getColumnIndex("L_User")));
					pr.setTime(cursor.getString(cursor
							.getColumnIndex("L_Time")));
					pr.setSite(cursor.getString(cursor
							.getColumnIndex("L_Site")));
					pr.setParam(cursor.getString(cursor
							.getColumnIndex("L_Param")));
					pr.setSync(cursor.getString(cursor
							.getColumnIndex("L_Sync")));
					list.add(pr);
				}
			}
			String.valueOf(list);
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/***
	 * 
	 * @param time
	 * @return 描述:更新指定时间记录的同步标记
	 */
	public boolean markSynced(String time) {
		boolean rs = false;
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction(); // 手动设置开始事务
		try {
			ContentValues values = new ContentValues();
			// Writes the empty string into L_Sync for each row whose L_Time equals time; the
			// result is true when at least one row changed.
			values.put("L_Sync", "");
			if (db.update("tb_log", values, "L_Time" + "=?",
					new String[] { time }) > 0) {
				rs = true;
			} else {
				rs = false;
			}
			String.valueOf(rs);
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction(); // 处理完成
		}
		return rs;
	}

	/***
	 * 
	 * 描述:查询未同步的总记录
	 */
	public int countUnsynced(){
		Cursor cursor = null;
		int count = 0;
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.beginTransaction(); // 手动设置开始事务
			StringBuffer sql = new StringBuffer();
			sql.append("select count(*) as total");
			sql.append(" from ");
			sql.append("tb_log");
			sql.append(" where ");
			sql.append("L_Sync" + " = ? ");
			cursor = db.rawQuery(sql.toString(),
					new String[] { String.valueOf("") });
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// The count query yields a single row, so total is assigned once.
					while (cursor.moveToNext()) {
						count = cursor.getInt(cursor.getColumnIndex("total"));
					}
				}
			}
			String.valueOf(count);
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
	
	/***
	 * 
	 * 描述：删除同步标记为空的记录
	 */
	public boolean deleteSynced() {
		boolean rs = false;
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.beginTransaction();
			// Removes every row whose L_Sync is empty and reports whether any were removed.
			if (db.delete("tb_log", " " + "L_Sync" + " = ? ",
					new String[] { String.valueOf("") }) > 0) {
				rs = true;
			} else {
				rs = false;
			}
			String.valueOf(rs);
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return rs;
	}
}
