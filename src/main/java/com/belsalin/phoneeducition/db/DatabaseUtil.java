/*
 * Rebuilds a table in place so its schema matches its entity class, keeping existing data.
 * upgradeTable renames the current table aside, creates a fresh table from the class through
 * ORMLite, copies the rows of the shared columns, then drops the old copy, all inside one
 * transaction. columns supplies each table's column names to work out which columns to copy.
 */
package com.belsalin.phoneeducition.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Table upgrades for DBHelper. ADD rebuilds a table from its class, keeping the rows of the
 * columns the old and the new table share.
 */
public class DatabaseUtil {

    /**
     * ADD is the only value, and upgradeTable takes the same steps whatever value is passed.
     */
    public enum OPERATION_TYPE {
        ADD
    }

    public static <T> void upgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, Class<T> clazz, OPERATION_TYPE type) {
        // Uses ORMLite's naming rules, so the name matches the one TableUtils.createTable will use
        // for the same class.
        String table = DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), clazz);
        String temp = table + "_temp";
        // Without setTransactionSuccessful, endTransaction rolls back, so a failure leaves the
        // original table under its old name.
        db.beginTransaction();
        try {
            // The rename must come first, because the new table is created under the same name.
            db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
            TableUtils.createTable(connectionSource, clazz);
            // Example: old columns id,name,age and new columns id,name,email leave kept as
            // id,name, in the old table's order; email then takes its column default in each
            // copied row.
            List<String> kept = columns(db, temp);
            kept.retainAll(columns(db, table));
            String names = TextUtils.join(",", kept);
            // If the two tables shared no column, names would be empty and this statement could
            // not run.
            db.execSQL("INSERT INTO " + table + " (" + names + ") SELECT " + names + " FROM " + temp);
            db.execSQL("DROP TABLE " + temp);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            // Only the checked SQLException from createTable is caught here and logged; the
            // upgrade is then abandoned and rolled back.
            Log.e("DatabaseUtil", "upgradeTable " + table, e);
        } finally {
            db.endTransaction();
        }
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return names;
    }
}
