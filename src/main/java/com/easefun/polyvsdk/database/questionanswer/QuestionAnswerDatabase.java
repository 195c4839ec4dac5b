/*
 * Stores answer statuses for exam questions, keyed by video id and examId, in the SQLite table
 * "question_answer_table". save writes a row with the current time as save_date. findByVid reads
 * back every row for one video. deleteExpired drops rows older than a cutoff computed from now.
 * save_date is written only so that deleteExpired can compare against it; findByVid does not read
 * it.
 */
package com.easefun.polyvsdk.database.questionanswer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easefun.polyvsdk.database.DatabaseUtils;
import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 单个视频的多个问题答案 数据库
 */

public class QuestionAnswerDatabase {

	/**
	 * 数据库名称
	 */
	private static final String DB_NAME = "polyv_sdk_question_answer.db";
	/**
	 * 数据库帮助对象
	 */
	private QuestionAnswerDbHelper dbHelper;

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 */
	public QuestionAnswerDatabase(Context context) {
		// 初始化
		this.dbHelper = null;
		// The helper opens the file named by DB_NAME at schema version 1, with no cursor factory.
		this.dbHelper = new QuestionAnswerDbHelper(context, DB_NAME, null, 1);
	}

	/**
	 * 查找对应视频的所有问题答案
	 */
	public List<PolyvQuestionAnswerVO> findByVid(String vid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// 执行查询
			cursor = db.query("question_answer_table",
					new String[]{
							"vid",
							"examId",
							"answerStatus"
					}, "vid = ?",
					new String[]{vid}, null, null, null);
			// The count is read once and used both for the empty check and as the starting size of
			// the list.
			int length = cursor.getCount();
			// 若查询结果为空
			if (length == 0) {
				// 返回空集合
				return new ArrayList<>(0);
			}

			// 提取数据
			cursor.moveToFirst();

			List<PolyvQuestionAnswerVO> questionAnswerList = new ArrayList<>(length);
			// moveToFirst was called after a non-zero count, so the do/while reads each matching
			// row exactly once.
			do {
				// vid2 is the value stored in the row, which matched the query's vid argument.
				String vid2 = cursor.getString(cursor
						.getColumnIndex("vid"));
				String examId = cursor.getString(cursor
						.getColumnIndex("examId"));
				int answerStatus = cursor.getInt(cursor
						.getColumnIndex("answerStatus"));

				questionAnswerList.add(new PolyvQuestionAnswerVO(vid2, examId, answerStatus));

			} while (cursor.moveToNext());
			// 返回查询到的答案
			return questionAnswerList;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 保存答案
	 */
	public long save(PolyvQuestionAnswerVO answerVO) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		initialValues.put("vid",
				answerVO.getVid());
		initialValues.put("examId",
				answerVO.getExamId());
				initialValues.put("answerStatus",
				answerVO.getAnswerStatus());
		initialValues.put("save_date",
				DatabaseUtils.DATE_FORMAT.format(new Date()));
		long result;
		try {
			// replace returns the row id, or -1 when the write fails; any exception that escapes
			// is mapped to the same -1.
			result = db.replace("question_answer_table", null, initialValues);
		} catch (Exception e) {
			result = -1;
		}
		return result;
	}

	/**
	 * 删除过期的问题答案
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
		// Calendar is lenient by default, so subtracting past zero carries into the larger unit.
		// For example, at 02:00 with hour 5, HOUR_OF_DAY becomes -3, which is 21:00 on the
		// previous day.
		c.set(Calendar.MONTH, c.get(Calendar.MONTH) - month);
		c.set(Calendar.DATE, c.get(Calendar.DATE) - day);
		c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) - hour);
		try {
			// Rows whose save_date is earlier than the cutoff are removed, and the number deleted
			// is returned; 0 means either no match or a failure.
			deleteCount = db.delete("question_answer_table",
					"save_date < datetime(?)",
					new String[]{DatabaseUtils.DATE_FORMAT.format(c.getTime())});
		} catch (Exception e) {
			deleteCount = 0;
		}
		return deleteCount;
	}

}
