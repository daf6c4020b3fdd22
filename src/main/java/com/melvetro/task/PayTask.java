package com.melvetro.task;

import android.content.Context;
import android.os.Handler;

import com.melvetro.net.BaseRequest;

/**
 * Sends one request on a worker thread and reports the reply to its listener on the main thread,
 * unless it was cancelled before.
 */
public class PayTask implements Runnable
{
	private Context context;
	private final BaseRequest request;
	private final PayListener listener;
	private final int id;
	private volatile boolean cancelled;

	public PayTask(Context context, BaseRequest request, PayListener listener, int id)
	{
		this.context = context;
		this.request = request;
		this.listener = listener;
		this.id = id;
	}

	/**
	 * The context whose main looper gets the callbacks.
	 */
	public void setContext(Context context)
	{
		this.context = context;
	}

	public final int getId()
	{
		return id;
	}

	final PayListener getListener()
	{
		return listener;
	}

	final void cancel()
	{
		cancelled = true;
	}

	@Override
	public void run()
	{
		// Blocks this worker thread for the whole request; cancel cannot stop it and only drops
		// its reply.
		final boolean success = request.execute();
		// Checked before posting and again on the main thread, because cancel may arrive between
		// the two checks.
		if (cancelled)
		{
			return;
		}
		// context must be non-null here; a setContext made before this line decides which main
		// looper is used.
		new Handler(context.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (cancelled)
				{
					return;
				}
				if (success)
				{
					listener.onTaskSuccess(id, request.getResponseData());
				}
				else
				{
					listener.onTaskFailure(id, request.getResponseData());
				}
			}
		});
	}
}
