package com.melvetro.util;

import com.example.administrator.game.constant.ServerUrls;

/**
 * Pay server addresses. The server is the setting (system property) beepay.server, by default the
 * stand-in server of this machine (ServerUrls.BASE + "/beepay"). The paths hold "http", so
 * IoUtils.buildUrl uses them as they are.
 */
public class Endpoints
{
	/**
	 * Read once when the class loads; setting beepay.server later changes neither SERVER nor the
	 * paths built from it.
	 */
	public static final String SERVER = System.getProperty("beepay.server", ServerUrls.BASE + "/beepay");

	/**
	 * Creates the order: encrypted PayOrder in, encrypted {orderNo, payUrl} out
	 */
	public static final String INIT_PATH = SERVER + "/init";

	/**
	 * Pay status of an order: encrypted {orderNo} in, encrypted {status} out
	 */
	public static final String CONFIG_PATH = SERVER + "/config";
}
