package com.melvetro.paysdk;

import android.view.View;

/**
 * The focused pay button gets the white border (wechatBorder), the other one the gray border
 * (alipayBorder).
 */
final class PayButtonFocusListener implements View.OnFocusChangeListener
{
	private final BeePayActivity activity;

	PayButtonFocusListener(BeePayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// Only gaining focus repaints; the button that loses focus is repainted when the other one
		// gains it.
		if (!hasFocus)
		{
			return;
		}
		boolean wechat = v == activity.wechatButton;
		activity.wechatButton.setBackgroundDrawable(wechat ? activity.wechatBorder : activity.alipayBorder);
		activity.alipayButton.setBackgroundDrawable(wechat ? activity.alipayBorder : activity.wechatBorder);
	}
}
