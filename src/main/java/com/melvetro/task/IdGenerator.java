package com.melvetro.task;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request ids: 1, 2, 3... (0 is never handed out, so an unset id matches no task).
 */
public final class IdGenerator
{
	private static final AtomicInteger lastId = new AtomicInteger();

	public static int nextId()
	{
		// Wraps to negative values after Integer.MAX_VALUE calls, so ids are unique only until
		// then.
		return lastId.incrementAndGet();
	}
}
