/*
 * Parses a server reply body as JSON, and the boolean returned from parse reports success. status
 * and message belong to ResponseData. code and data are stored here for the caller to read after
 * parsing.
 */
package com.melvetro.response;

import android.content.Context;
import android.util.Log;

import com.melvetro.net.ResponseData;
import com.melvetro.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json回复格式:<br>
 * <p/>
 * status(int):状态码，0表示成功<br>
 * code(int):业务逻辑代码<br>
 * msg(String):消息<br>
 * data(String):服务器返回的业务数据<br>
 */
public final class JsonResponseHandler extends ResponseData
{
	private String rawText;

	/**
	 * 业务数据
	 */
	private String data;

	/**
	 * 业务代码
	 */
	private int code;

	public JsonResponseHandler(Context context)
	{
		super(context);
	}

	@Override
	public final String getMessage()
	{
		return message;
	}

	@Override
	protected final boolean parse(InputStream input) throws IOException, JSONException
	{
		// An empty body returns false before any JSON parsing. Malformed JSON, or a body without
		// an integer status, throws JSONException to the caller.
		rawText = IoUtils.readStream(input);
		if (rawText.length() <= 0)
		{
			return false;
		}
		Log.d("Response", "json::" + rawText);

		JSONObject json = new JSONObject(rawText);
		status = json.getInt("status");

		// Only status 0 counts as success. On success msg, code and data are each optional, and a
		// field that is absent keeps its previous value. On failure only msg is read.
		if (status == 0)
		{
			if (json.has("msg"))
			{
				message = json.getString("msg");
			}
			if (json.has("code"))
			{
				code = json.getInt("code");
			}
			if (json.has("data"))
			{
				data = json.getString("data");
			}
			return true;
		}
		else
		{
			if (json.has("msg"))
			{
				message = json.getString("msg");
			}
			return false;
		}
	}

	public final int getCode()
	{
		return code;
	}
	
	public final String getData()
	{
		return data;
	}
}
