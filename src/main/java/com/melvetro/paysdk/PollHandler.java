package com.melvetro.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Poll messages of BeePayActivity: 7 polls the order status, 9 is status "1" (paid: RESULT_OK with
 * "back" 1 and "Out_trade_no", the merchant order number, then finish), 11 is status "2" and 13 any
 * other status; both stop polling.
 */
final class PollHandler extends Handler
{
	private final BeePayActivity activity;

	PollHandler(BeePayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// Messages that arrive once the activity is finishing are dropped, so no toast or result
		// follows a close.
		if (activity.isFinishing())
		{
			return;
		}
		switch (msg.what)
		{
		case 7:
			activity.pollOrderStatus(activity.sdkVersion, activity.encryptedPayUrl);
			break;
		case 9:
			Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			Intent data = new Intent();
			data.putExtra("back", 1);
			// Echoes the "order" extra the activity was started with; null if it had none.
			data.putExtra("Out_trade_no", activity.getIntent().getStringExtra("order"));
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			break;
		case 11:
			// Failure and unknown states only show a toast: the activity stays open and no result
			// is set.
			Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
			break;
		case 13:
			Toast.makeText(activity, "支付状态未知", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
