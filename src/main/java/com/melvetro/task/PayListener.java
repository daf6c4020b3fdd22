package com.melvetro.task;

import com.melvetro.net.ResponseData;

/**
 * Callbacks of a PayTask, all on the main thread.
 */
public interface PayListener
{
	/**
	 * Called by TaskManager.execute just before the task is queued.
	 */
	void onTaskStart();

	/**
	 * id is the PayTask's id, so one listener can tell several tasks apart.
	 */
	void onTaskSuccess(int id, ResponseData responseData);

	void onTaskFailure(int id, ResponseData responseData);
}
