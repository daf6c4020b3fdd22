/*
 * Defines a GET request for configuration on top of BaseRequest. The constructor passes the
 * context, the response handler and a true flag up to BaseRequest, and this class supplies the
 * method, a URL built from a fixed host plus the config path, and the parameter map.
 */
package com.melvetro.request;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.melvetro.net.BaseRequest;
import com.melvetro.net.HttpMethod;
import com.melvetro.net.ResponseData;
import com.melvetro.util.Endpoints;
import com.melvetro.util.IoUtils;

public final class ConfigRequest extends BaseRequest
{
	/**
	 * 当前版本号
	 */
	private String version;

	/**
	 * 自定义信息
	 */
	private String data;

    private String appKey;

	public ConfigRequest(Context context, ResponseData data, String version, String appKey, String customInfo)
	{
		super(context, data, true);
		this.version = version;
		this.data = customInfo;
        this.appKey = appKey;
	}

	@Override
	protected final HttpMethod getMethod()
	{
		return HttpMethod.GET;
	}

	@Override
	protected final String getUrl()
	{
		return IoUtils.buildUrl("dev.payserver.example", Endpoints.CONFIG_PATH);
	}

	/**
	 * Sends version, appKey and the custom info under those keys, putting any null value into the
	 * map as it is.
	 */
	@Override
	protected final ArrayMap getParams()
	{
		ArrayMap params = new ArrayMap();
		params.put("version", version);
        params.put("appKey", appKey);
		params.put("data", data);
		return params;
	}
}
