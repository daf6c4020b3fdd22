package com.melvetro.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers.
 */
public class ImageUtils
{
	/**
	 * A copy of the bitmap scaled to width x height pixels.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height)
	{
		Matrix matrix = new Matrix();
		// Each axis has its own factor, so the aspect ratio may change: a 200x100 bitmap scaled to
		// 400x50 gives 2.0 and 0.5.
		matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
