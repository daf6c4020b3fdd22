package com.melvetro.paysdk;

import android.view.View;

import java.io.IOException;

/**
 * OK on a pay button shows that pay method's guide and creates a new order with it.
 */
final class PayButtonClickListener implements View.OnClickListener
{
	private final BeePayActivity activity;

	PayButtonClickListener(BeePayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// Any view other than wechatButton is treated as the Alipay button.
			if (v == activity.wechatButton)
			{
				activity.showWechatGuide();
			}
			else
			{
				activity.showAlipayGuide();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		// Reached only when the guide was shown; an IOException from showing it skips creating the
		// order.
		activity.createOrder();
	}
}
