/*
 * Opens the SQLite database "brc.db" at schema version 1 through ORMLite and makes sure the
 * OnlineRTMBean table exists. getInstance hands out one shared helper per process, creating it
 * lazily under a class lock. onCreate builds the table on first open. onUpgrade runs a table
 * upgrade only for versions below 1 and then reruns onCreate.
 */
package com.belsalin.phoneeducition.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belsalin.phoneeducition.bean.OnlineRTMBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DBHelper extends OrmLiteSqliteOpenHelper {   
	
	private static final String DB_NAME = "brc.db";
	private static final int DB_VERSOIN = 1;
	
	/**
	 * Declared volatile so threads that skip the lock in getInstance still see the fully
	 * constructed helper.
	 */
	private static volatile DBHelper instance = null;

	private Map<String, Dao> daos = new HashMap<String, Dao>();

	/**
	 * 单例模式 获得DBHelper的实例
	 */
	public static DBHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DBHelper.class) {
				if (instance == null) {
					DBHelper helper = new DBHelper(context);
					// Write-ahead logging is turned off before the helper is published, so no
					// caller can reach it with a different journal mode.
					helper.setWriteAheadLoggingEnabled(false);
					instance = helper;
				}
			}
		}
		return instance;
	}


	public DBHelper(Context context) {
		super(context, DB_NAME, null,DB_VERSOIN);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			//创建表
			TableUtils.createTableIfNotExists(connectionSource, OnlineRTMBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
			Log.e("DBHelper", "onCreate=  "+e.toString());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		if (oldVersion < 1 ) {
			DatabaseUtil.upgradeTable(db, connectionSource, OnlineRTMBean.class, DatabaseUtil.OPERATION_TYPE.ADD);
		}
		// Calling onCreate here is harmless when the table already exists, because
		// createTableIfNotExists then does nothing.
		onCreate(db, connectionSource);
	}

	@Override
	public void close() {
		super.close();
		for (String key : daos.keySet()) {
			Dao dao = daos.get(key);
		}
	}

	
}
