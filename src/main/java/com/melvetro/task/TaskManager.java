package com.melvetro.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs PayTasks on worker threads and cancels them by id.
 */
public final class TaskManager
{
	private static TaskManager instance;

	/**
	 * A cached pool, so each concurrent task gets its own thread and idle threads are reused.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();

	private final Map<Integer, PayTask> tasks = new ConcurrentHashMap<Integer, PayTask>();

	public static synchronized TaskManager getInstance()
	{
		if (instance == null)
		{
			instance = new TaskManager();
		}
		return instance;
	}

	/**
	 * Tells the listener that the task starts, then queues it. The task is registered after
	 * onTaskStart, so a cancel made there reaches only tasks started before.
	 */
	public void execute(final PayTask task)
	{
		task.getListener().onTaskStart();
		// Keyed by id. A second task with the same id replaces the first, which can then no longer
		// be cancelled.
		tasks.put(task.getId(), task);
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					task.run();
				}
				finally
				{
					// Removed in finally so that a task that throws does not stay registered, and
					// cancelling a finished id does nothing.
					tasks.remove(task.getId());
				}
			}
		});
	}

	/**
	 * Drops the reply of the task with this id, if it is still running.
	 */
	public void cancel(int id)
	{
		// Removing the task here leaves nothing for the task's own finally to remove, which does
		// no harm.
		PayTask task = tasks.remove(id);
		if (task != null)
		{
			task.cancel();
		}
	}
}
