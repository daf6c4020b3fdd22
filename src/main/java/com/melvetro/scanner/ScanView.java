/*
 * Custom view that draws a scanner frame: green L-shaped corner marks, grey lines joining them
 * and, while scanning, an image moved up and down by a progress value. startScan launches a
 * ScanThread. That thread updates scanProgress, scanStep and scanBitmap and posts to a main-looper
 * handler, whose messages call invalidate and so onDraw. These package-private fields are the
 * state shared with the thread, and progress changes are made under lock.
 */
package com.melvetro.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ScanView extends View
{
	private Rect clipRect;

    private Paint cornerPaint;
    private Paint borderPaint;

    /**
     * Fraction of the image's vertical travel, from 0 to 1. onDraw reads it and the scan thread
     * changes it.
     */
    float scanProgress;
    /**
     * Change in progress per tick. The thread flips its sign at each end, so one sweep takes about
     * 100 ticks of 50 ms.
     */
    float scanStep = 0.01f;
    boolean scanning = false;

    private int cornerSize;

    private boolean rectDirty = true;

    Bitmap scanBitmap;

    Object lock = new Object();
    Handler handler = new RefreshHandler(this, Looper.getMainLooper());

	public ScanView(Context context)
	{
		super(context);
		initPaints();
	}

    /**
     * A repeated call while the flag is set returns early and does not start another thread.
     */
    public final void startScan()
    {
        if(scanning)
        {
            return;
        }

        scanning = true;

        new ScanThread(this).start();
    }

    /**
     * Clearing the flag ends the thread's loop after its current tick, and queued redraw messages
     * are dropped.
     */
    public final void stopScan()
    {
        scanning = false;
        handler.removeMessages(0);
    }

	private void initPaints()
	{
		clipRect = new Rect();

        cornerPaint = new Paint();
        cornerPaint.setColor(0xFF00FF00);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3);

        borderPaint = new Paint();
        borderPaint.setColor(0xFF888888);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
	}

	@Override
	protected final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (width <= 0 || height <= 0)
            return;

        // Each corner arm is an eighth of the width. A 400 px wide view gets 50 px arms along both
        // edges at every corner.
        cornerSize = getWidth() / 8;

        Path cornerPath = new Path();
        cornerPath.moveTo(0, cornerSize);
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(cornerSize, 0);
        cornerPath.moveTo(width - cornerSize, 0);
        cornerPath.lineTo(width, 0);
        cornerPath.lineTo(width, cornerSize);
        cornerPath.moveTo(width, height - cornerSize);
        cornerPath.lineTo(width, height);
        cornerPath.lineTo(width - cornerSize, height);
        cornerPath.moveTo(cornerSize, height);
        cornerPath.lineTo(0, height);
        cornerPath.lineTo(0, height - cornerSize);
        canvas.drawPath(cornerPath, cornerPaint);

        // The grey segments fill the gaps between the corner arms along all four edges.
        Path borderPath = new Path();
        borderPath.moveTo(0, cornerSize);
        borderPath.lineTo(0, height - cornerSize);
        borderPath.moveTo(cornerSize, height);
        borderPath.lineTo(width - cornerSize, height);
        borderPath.moveTo(width, height - cornerSize);
        borderPath.lineTo(width, cornerSize);
        borderPath.moveTo(width - cornerSize, 0);
        borderPath.lineTo(cornerSize, 0);
        canvas.drawPath(borderPath, borderPaint);

        if(rectDirty)
        {
            clipRect.left = 0;
            clipRect.right = getWidth();
            clipRect.top = 0;
            clipRect.bottom = getHeight();
        }

        if(scanning && scanBitmap != null)
        {
            // The image top moves from y 0 at progress 0 to the view height minus the image height
            // at progress 1. For example, a 600 px view, a 40 px image and progress 0.5 give 280.
            canvas.drawBitmap(scanBitmap, 0, scanProgress * (getHeight() - scanBitmap.getHeight()), null);
        }
	}
}
