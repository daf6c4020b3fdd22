package com.melvetro.net;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;

/**
 * A request to the pay server: its method, address and parameters, sent by execute on the calling
 * thread, with the reply read into its ResponseData.
 */
public abstract class BaseRequest
{
	protected Context context;

	private ResponseData responseData;

	/**
	 * Whether parameter values are URL-encoded in the query (the encrypted data holds '+', '/' and '=')
	 */
	private boolean urlEncode;

	public BaseRequest(Context context, ResponseData responseData, boolean urlEncode)
	{
		this.context = context;
		this.responseData = responseData;
		this.urlEncode = urlEncode;
	}

	protected abstract HttpMethod getMethod();

	protected abstract String getUrl();

	protected abstract ArrayMap getParams();

	public final ResponseData getResponseData()
	{
		return responseData;
	}

	/**
	 * Sends the request and parses the reply. True only for HTTP 200 with a body that parse accepts;
	 * the HTTP status code is kept in the ResponseData (0 when the server was not reached).
	 */
	public final boolean execute()
	{
		HttpURLConnection conn = null;
		try
		{
			StringBuilder query = new StringBuilder();
			// Must return a map, possibly empty. Null would throw out of execute, because only IO
			// and JSON errors are caught.
			ArrayMap params = getParams();
			for (int i = 0; i < params.size(); i++)
			{
				Object value = params.valueAt(i);
				// Null values are left out of the query entirely.
				if (value == null)
				{
					continue;
				}
				// Keys are never encoded, and values only when urlEncode is set; for example,
				// "a+b" becomes "a%2Bb".
				query.append(query.length() == 0 ? "" : "&").append(params.keyAt(i)).append('=')
						.append(urlEncode ? URLEncoder.encode(value.toString(), "UTF-8") : value.toString());
			}
			String url = getUrl();
			// The query is always appended to the address. With no parameters the address ends in
			// a bare '?' or '&'.
			conn = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + query).openConnection();
			conn.setRequestMethod(getMethod().name());
			// The request blocks for up to 10 s to connect and 10 s to read, so execute must not
			// run on the main thread.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// getResponseCode sends the request. If it throws, statusCode keeps its earlier value,
			// which is 0 on a fresh ResponseData.
			responseData.statusCode = conn.getResponseCode();
			if (responseData.statusCode != HttpURLConnection.HTTP_OK)
			{
				return false;
			}
			InputStream input = conn.getInputStream();
			try
			{
				return responseData.parse(input);
			}
			finally
			{
				// The stream is closed before the connection is disconnected in the outer finally.
				input.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			// A body that parse rejects with JSONException counts as a failure, the same as a
			// network error.
			e.printStackTrace();
		}
		finally
		{
			if (conn != null)
			{
				conn.disconnect();
			}
		}
		return false;
	}
}
