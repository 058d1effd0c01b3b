/*
 * Opens or creates app_log.db at schema version 1. On creation it builds tb_log with five text
 * columns and descending indexes on L_Sync and L_Time.
 */
package com.jaldevik.log.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/***
 * 
 *         描述:数据库
 */
public final class LogDatabaseHelper extends SQLiteOpenHelper {

	public LogDatabaseHelper(Context context) {
		super(context, "app_log.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("CREATE TABLE tb_log ([L_User] vachar(50),[L_Time] vachar(20),[L_Site] vachar(20),[L_Param] vachar(255),[L_Sync] vachar(2))");
		db.execSQL("CREATE INDEX IF NOT EXISTS "
				+ "L_Sync ON "
				+ "tb_log" + "(L_Sync DESC)");
		db.execSQL("CREATE INDEX IF NOT EXISTS "
				+ "L_Time ON "
				+ "tb_log" + "(L_Time DESC)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A higher version drops tb_log with all logged rows before onCreate rebuilds it.
		if (newVersion > oldVersion) {
			db.execSQL(String.format("DROP TABLE IF EXISTS [%s]",
					"tb_log"));
		}
		onCreate(db);
	}
}
