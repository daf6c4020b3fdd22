/*
 * Builds string parameter maps for creating and cancelling orders and for a bare order number.
 * Optional fields are added only when non-empty, order_type is always present, and the create and
 * cancel maps get an "extra" entry holding JSON that addExtra builds from tracking parameters, app
 * settings and product fields copied back out of the same map.
 */
package com.yunos.tv.apppaysdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yunos.tv.apppaysdk.business.parameters.CancelMonthlyOrderParams;
import com.yunos.tv.apppaysdk.business.parameters.CreateOrderParams;
import com.yunos.tv.apppaysdk.config.ApiConfig;
import com.yunos.tv.apppaysdk.ut.UtParams;

import java.util.HashMap;
import java.util.Map;

public class OrderParamBuilder {


	public static Map<String, String> buildCancelOrderMap(
			CancelMonthlyOrderParams autoContinueOrderParams) {
		Map<String, String> params = new HashMap<String, String>();
		// Null and empty values are left out entirely rather than sent as empty strings.
		if (!TextUtils.isEmpty(autoContinueOrderParams.getOrderNo()))
			params.put("order_no", autoContinueOrderParams
					.getOrderNo());
		if (!TextUtils.isEmpty(autoContinueOrderParams.getBuyer()))
			params.put("buyer", autoContinueOrderParams.getBuyer());
		if (!TextUtils.isEmpty(autoContinueOrderParams.getProductId()))
			params.put("product_id", autoContinueOrderParams
					.getProductId());
		if (!TextUtils.isEmpty(autoContinueOrderParams.getProductName()))
			params.put("product_name", autoContinueOrderParams
					.getProductName());
		if (!TextUtils.isEmpty(autoContinueOrderParams.getCallbackUrl()))
			params.put("callback_url", autoContinueOrderParams
					.getCallbackUrl());
		if (!TextUtils.isEmpty(autoContinueOrderParams.getOriginalOrderNo()))
			params.put("original_order_no",
					autoContinueOrderParams.getOriginalOrderNo());
		params.put("order_type", String
				.valueOf(autoContinueOrderParams.getOrderType()));
		// Must run after the fields are put, because addExtra reads product_name and price back
		// out of params; the cancel map has no price, so product_price there is null.
		addExtra(params);
		return params;
	}

	public static Map<String,String> buildCreateOrderMap(CreateOrderParams createOrderParams){
		Map<String, String> params= new HashMap<String, String>();
		if (!TextUtils.isEmpty(createOrderParams.getOrderNo())) {
			params.put("order_no", createOrderParams.getOrderNo());
		}
		if (!TextUtils.isEmpty(createOrderParams.getBuyer())) {
			params.put("buyer", createOrderParams.getBuyer());
		}
		if (!TextUtils.isEmpty(createOrderParams.getPrice())) {
			params.put("price", createOrderParams.getPrice());
		}
		if (!TextUtils.isEmpty(createOrderParams.getRealPrice())) {
			params.put("real_price", createOrderParams.getRealPrice());
		}
		if (!TextUtils.isEmpty(createOrderParams.getProductId())) {
			params.put("product_id", createOrderParams.getProductId());
		}
		if (!TextUtils.isEmpty(createOrderParams.getProductName())) {
			params.put("product_name", createOrderParams.getProductName());
		}
		if (!TextUtils.isEmpty(createOrderParams.getCallbackUrl())) {
			params.put("callback_url", createOrderParams.getCallbackUrl());
		}
		params.put("order_type", String.valueOf(createOrderParams.getOrderType()));
		addExtra(params);
		return params;
	}

	public static Map<String,String> buildOrderMap(String orderNo){
		Map<String,String> params = new HashMap<String,String>();
		// Only order_no is set and no extra entry is added; a null or empty number gives an empty
		// map.
		if(!TextUtils.isEmpty(orderNo)){
			params.put("order_no",orderNo);
		}
		return params;
	}

	private static void addExtra(Map<String, String> params){
		// Puts run in order, so appkey, package_name and the product keys overwrite any same-named
		// keys from UtParams.getParams().
		Map<String,String> tmpMap = new HashMap<String,String>();
		tmpMap.putAll(UtParams.getParams());
		tmpMap.put("appkey", ApiConfig.APP_KEY);
		tmpMap.put("package_name", ApiConfig.packageName);
		tmpMap.put("product_name",params.get("product_name"));
		// The key "price" is renamed "product_price" inside extra, while "real_price" becomes
		// "product_real_price" only when set.
		tmpMap.put("product_price",params.get("price"));
		if(!TextUtils.isEmpty(params.get("real_price"))){
			tmpMap.put("product_real_price",params.get("real_price"));
		}
		String empty = "";
		String jsonStr = empty;
		// If Gson throws, jsonStr stays empty and the extra key is not added at all.
		try {
			Gson gson = new Gson();
			jsonStr = gson.toJson(tmpMap);
		} catch (Exception e) {
		}
		if(!TextUtils.isEmpty(jsonStr)){
			params.put("extra",jsonStr);
		}
	}

}
