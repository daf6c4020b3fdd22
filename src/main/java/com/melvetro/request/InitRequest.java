/*
 * Defines the initialization GET request on top of BaseRequest, with a fixed host plus the init
 * path as the URL. It sends the same three parameters as the config request and adds a device id.
 */
package com.melvetro.request;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.melvetro.net.BaseRequest;
import com.melvetro.net.HttpMethod;
import com.melvetro.net.ResponseData;
import com.melvetro.util.DeviceIdUtils;
import com.melvetro.util.Endpoints;
import com.melvetro.util.IoUtils;

public final class InitRequest extends BaseRequest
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

	public InitRequest(Context context, ResponseData data, String version, String appKey, String customInfo)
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
		return IoUtils.buildUrl("dev.payserver.example", Endpoints.INIT_PATH);
	}

	@Override
	protected final ArrayMap getParams()
	{
		ArrayMap params = new ArrayMap();
		params.put("version", version);
		params.put("data", data);
		params.put("appKey", appKey);
		// The device id is worked out again on every getParams call, trying Wi-Fi, then telephony,
		// then a random UUID. A device with neither Wi-Fi nor telephony ids therefore sends a
		// fresh value each time.
		params.put("deviceId", DeviceIdUtils.getDeviceId(context));
		return params;
	}
}
