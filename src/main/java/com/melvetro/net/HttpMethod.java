package com.melvetro.net;

/**
 * HTTP method of a request.
 */
public enum HttpMethod
{
	/**
	 * The name goes straight to setRequestMethod, so every constant must be a valid HTTP method
	 * name.
	 */
	GET
}
