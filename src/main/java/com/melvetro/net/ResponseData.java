package com.melvetro.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

/**
 * Reply of a request: the HTTP status code, set by BaseRequest, and what parse reads from the body.
 */
public abstract class ResponseData
{
	protected Context context;

	/**
	 * Status field of the reply body
	 */
	protected int status;

	/**
	 * Null until a subclass's parse sets it.
	 */
	protected String message;

	/**
	 * HTTP status code; 0 when no answer came
	 */
	int statusCode;

	public ResponseData(Context context)
	{
		this.context = context;
	}

	/**
	 * Reads the body; true when the reply reports success.
	 */
	protected abstract boolean parse(InputStream input) throws IOException, JSONException;

	public String getMessage()
	{
		return message;
	}

	public int getStatusCode()
	{
		return statusCode;
	}
}
