/*
 * Formats the current time as a "yyyy-MM-dd HH:mm:ss" string, building a fresh strict
 * SimpleDateFormat on each call rather than sharing one.
 */
package com.yunos.tv.apppaysdk.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * 获取当前时间的字符串
	 * @return 格式为 yyyy-MM-dd HH:mm:ss
	 */
	public static String currentTimeString() {
		DateFormat dateFormat = DateUtils.createDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return DateUtils.formatDate(date, dateFormat);
	}

	public static String formatDate(Date date, DateFormat df) {
		// A null date or format yields null instead of throwing.
		if ((date == null) || (df == null))
			return null;

		return df.format(date);
	}

	public static DateFormat createDateFormat(String aPattern) {
		// Locale.CHINA fixes the symbols used, so output does not follow the device locale.
		DateFormat dateFormat = new SimpleDateFormat(aPattern, Locale.CHINA);
		dateFormat.setLenient(false);
		return dateFormat;
	}

}
