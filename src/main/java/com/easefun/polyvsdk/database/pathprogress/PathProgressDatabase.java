/*
 * Keeps a playback progress value and a save time for each local file path in the SQLite table
 * "path_progress_table", opened through a helper built in the constructor. save writes a row
 * stamped with the current time, formatted by DatabaseUtils.DATE_FORMAT. findByPath and findAll
 * read rows back and turn that stored text into epoch milliseconds through parseSaveDate.
 * deleteByPath removes one path's rows, and deleteExpired removes rows saved before a cutoff that
 * it computes. Write failures come back as -1 or 0 rather than as exceptions.
 */
package com.easefun.polyvsdk.database.pathprogress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.DatabaseUtils;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * PathProgress数据库
 */

public class PathProgressDatabase {

	/**
	 * 数据库名称
	 */
	private static final String DB_NAME = "polyv_sdk_path_progress.db";
	/**
	 * 数据库帮助对象
	 */
	private PathProgressDbHelper dbHelper;
    private static final String TAG = "PathProgressDatabaseService";

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 */
	public PathProgressDatabase(Context context) {
		// 初始化
		this.dbHelper = null;
		// The helper is given no cursor factory and schema version 1.
		this.dbHelper = new PathProgressDbHelper(context, DB_NAME, null, 1);
	}

	/**
	 * 查找拥有指定本地路径的播放进度对象
	 */
	public PolyvPathProgressVO findByPath(String path) {
		// Only the first matching row is read; if several rows share the path, the rest are
		// ignored.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// 执行查询
			cursor = db.query("path_progress_table",
					new String[]{
							"path",
							"progress",
							"save_date"
					}, "path = ?",
					new String[]{path}, null, null, null);
			// 若查询结果为空
			if (cursor.getCount() == 0) {
				// 返回null
				return null;
			}
			// 提取数据
			cursor.moveToFirst();
			// Every column read here is in the query's projection, so getColumnIndex finds each
			// one.
			int progress = cursor.getInt(cursor
					.getColumnIndex("progress"));
			String saveDateStr = cursor.getString(cursor
					.getColumnIndex("save_date"));
			// 返回查询到的播放进度对象
			return new PolyvPathProgressVO(path, progress, parseSaveDate(saveDateStr));
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 查询全部播放进度
	 */
	public ArrayList<PolyvPathProgressVO> findAll() {
		// 执行查询
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
        try {
            cursor = db.query("path_progress_table",
                    new String[] {
                            "path",
                            "progress",
                            "save_date",
                    }, null, null, null, null, null);
            // 若查询结果为空
            if (cursor.getCount() == 0) {
                // An empty table gives a new empty list, never null, so callers can iterate over
                // the result without a check.
                return new ArrayList<>(0);
                // 提取数据
            } else {
                // moveToFirst is safe here because the count is known to be above zero, and the
                // do/while then visits every row exactly once.
                cursor.moveToFirst();
                // The list is sized to the row count, so adding all the rows never has to grow it.
                ArrayList<PolyvPathProgressVO> resultList = new ArrayList<>(cursor.getCount());
                do {
                    String path = cursor
                            .getString(cursor
                                    .getColumnIndex("path"));
                    int progress = cursor
                            .getInt(cursor
                                    .getColumnIndex("progress"));
                    // A null or unparseable save_date does not stop the loop; parseSaveDate turns
                    // it into 0 for that entry.
                    String saveDateStr = cursor
                            .getString(cursor
                                    .getColumnIndex("save_date"));
                    resultList.add(new PolyvPathProgressVO(path, progress,
                            parseSaveDate(saveDateStr)));
                } while (cursor.moveToNext());
                return resultList;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
	}

	/**
	 * 保存播放进度
	 */
	public long save(PolyvPathProgressVO pathProgressVO) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put("path",
				 pathProgressVO.getPath());
		initialValues.put("progress",
				 pathProgressVO.getProgress());
		// The save time is always the moment of the call; any date held by the value object is not
		// stored.
		initialValues.put("save_date",
				DatabaseUtils.DATE_FORMAT.format(new Date()));
		long result;
		try {
			// SQLiteDatabase.replace inserts the row, or replaces any existing row that conflicts
			// with a unique constraint, and returns the new row id. It returns -1 when the write
			// fails, and the catch gives the same -1 for any exception that still escapes.
			result = db.replace("path_progress_table", null, initialValues);
            return result;
		} catch (Exception e) {
			result = -1L;
		}
		return result;
	}

	/**
	 * 删除指定本地路径的播放进度
	 */
	public int deleteByPath(String path) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int deleteCount;
		try {
			deleteCount = db.delete("path_progress_table",
					"path = ?",
					new String[]{path});
		} catch (Exception e) {
			// A failed delete reports 0, the same result as a path that had no rows.
			deleteCount = 0;
		}
		return deleteCount;
	}

	/**
	 * 删除过期的播放进度
	 *
	 * @param month 月
	 * @param day   日
	 * @param hour  小时
	 */
	public int deleteExpired(int month, int day, int hour) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int deleteCount;
		// 时间差
		Calendar c = Calendar.getInstance();
		// Calendar is lenient by default, so going below zero rolls into the previous unit. For
		// example, in March (MONTH 2) with month 3, MONTH becomes -1, which is read as December of
		// the previous year. Each get reads the already shifted value, so the three shifts add up.
		c.set(Calendar.MONTH, c.get(Calendar.MONTH) - month);
		c.set(Calendar.DATE, c.get(Calendar.DATE) - day);
		c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) - hour);
		try {
			// The cutoff is formatted with the same DATE_FORMAT that save uses, and SQLite's
			// datetime() normalizes it before the comparison with the stored save_date text.
			deleteCount = db.delete("path_progress_table",
					"save_date < datetime(?)",
					new String[]{DatabaseUtils.DATE_FORMAT.format(c.getTime())});
		} catch (Exception e) {
			deleteCount = 0;
		}
		return deleteCount;
	}

	/**
	 * 解析保存日期，返回时间戳，若无法解析则返回 <code>0</code>
	 *
	 * @param saveDateStr 保存日期字符串
	 * @return long 时间戳
	 */
	private long parseSaveDate(String saveDateStr) {
		// Null and empty strings both map to 0, so a missing date and a bad date look the same to
		// callers.
		if (TextUtils.isEmpty(saveDateStr)) {
			return 0;
		}
		Date saveDate;
		try {
			saveDate = DatabaseUtils.DATE_FORMAT.parse(saveDateStr);
		} catch (ParseException e) {
			PolyvCommonLog.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
			return 0;
		}
		return saveDate.getTime();
	}
}
