package com.example.device;

public class StringUtil {

	/**
	 * True for null or empty text.
	 */
	public static boolean isEmpty(String text) {
		// Whitespace-only text is not empty: " " returns false.
		return text == null || text.length() == 0;
	}
}
