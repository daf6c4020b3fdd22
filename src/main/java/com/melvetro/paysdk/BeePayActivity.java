/*
 * Collects an order from the launching Intent and the app's manifest meta-data, validates it, and
 * builds a payment screen in code, with every size scaled to the screen height. It then encrypts
 * the order with cryptoHelper and submits it through the shared TaskManager. Replies arrive
 * through the PayListener callbacks, which tell the order request from a status poll by comparing
 * against orderRequestId and pollRequestId. A successful order is decrypted and its pay URL is
 * drawn as a QR bitmap. Its order number is encrypted into encryptedPayUrl, and polling starts by
 * sending message 7 to pollHandler. Later poll results drive further messages to pollHandler.
 */
package com.melvetro.paysdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qrcode.util.QrImageSaver;
import com.melvetro.task.IdGenerator;
import com.melvetro.task.PayListener;
import com.melvetro.task.PayTask;
import com.melvetro.net.ResponseData;
import com.melvetro.task.TaskManager;
import com.melvetro.model.Account;
import com.melvetro.model.OrderBody;
import com.melvetro.model.PayOrder;
import com.melvetro.request.InitRequest;
import com.melvetro.request.ConfigRequest;
import com.melvetro.response.JsonResponseHandler;
import com.melvetro.scanner.ScanView;
import com.melvetro.util.CryptoHelper;
import com.melvetro.util.ImageUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝和微信支付界面
 */
public class BeePayActivity extends Activity implements PayListener
{
	/**
	 * 支付方式
	 */
	int noPayMode = -1;
	/**
	 * These mode values are written into payMode and sent to the server as the order's pay type;
	 * noPayMode (-1) is what the failure paths put in payMode after the QR area is reset.
	 */
	int alipayMode = 1;
	int wechatMode = 2;
	/**
	 * Starts as wechatMode; showWechatGuide and showAlipayGuide overwrite it, and createOrder
	 * copies the current value into order at submission time, so the mode on screen when
	 * createOrder runs is the one sent.
	 */
	int payMode = wechatMode;
	/**
	 * Ciphertext of the OrderBody JSON built from the server's order number, assigned by
	 * encryptOrderData just before it starts polling.
	 */
	String encryptedPayUrl;
	private TextView amountText;
	protected TaskManager taskManager;
	/**
	 * Id drawn from IdGenerator for the latest order submission; onTaskSuccess and onTaskFailure
	 * compare each reply's request type against it to route order replies.
	 */
	private int orderRequestId;
	/**
	 * Set only after a QR code was shown and the order body was encrypted, so a non-empty value
	 * means polling has begun; onBackPressed relies on it.
	 */
	private String orderNo;
	/**
	 * 加密助手
	 */
	private CryptoHelper cryptoHelper;
	/**
	 * 屏幕参数
	 */
	private DisplayMetrics displayMetrics;
	/**
	 * Maps server result codes (boxed Integer keys) to messages; parseOrderResponse looks up the
	 * code it received, and a code with no entry gives null, which string concatenation prints as
	 * "null".
	 */
	private ArrayMap errorMessages;
	/**
	 * 布局、控件
	 */
	Button wechatButton;
	Button alipayButton;
	ImageView guideImage;
	ScanView qrView;
	ImageView qrLogo;
	ImageView alipayIcon;
	ImageView wechatIcon;
	TextView guideText;
	private TextView backText;
	private TextView chooseHint;
	/**
	 * Both borders are built in onCreate with the same radius and width; the white stroke is given
	 * to wechatButton's border and the gray one to alipayButton's border.
	 */
	GradientDrawable wechatBorder;
	GradientDrawable alipayBorder;
	/**
	 * 控件尺寸和间距，按1080像素高的屏幕设计
	 */
	private int titleTextSize = 33;
	/**
	 * These values are pixel sizes laid out for a 1080-pixel-high screen; adjustNumericParams
	 * rescales each of them once in onCreate before any view is built, so reading them earlier
	 * gives unscaled numbers.
	 */
	private int smallPadding = 36;
	private int buttonTextSize = 39;
	private int titleLeftMargin = 42;
	private int titleLeftMarginPx = 216;
	private int titleTopMargin = 120;
	private int backRightMargin = 145;
	private int backTopMargin = 120;
	private int backIconSize = 36;
	private int chooseTopMargin = 328;
	private int chooseLeftMargin = 216;
	private int buttonWidth = 215;
	private int buttonHeight = 82;
	private int wechatTopMargin = 151;
	private int alipayTopMargin = 394;
	private int qrIconSize = 50;
	private int qrSize = 466;
	private int qrLogoSize = 400;
	private int qrLeftMargin = 450;
	private int qrTopMargin = 12;
	private int guideWidth = 440;
	private int guideHeight = 540;
	private int guideLeftMargin = 1272;
	private int guideTopMargin = 312;
	private int guideTextLeftMargin = 716;
	private int guideTextBottomMargin = 122;
	private int borderWidth = 2;
	private int cornerRadius = 12;
	/**
	 * 支付参数是否有效
	 */
	private boolean paramsValid = true;
	/**
	 * SDK版本号
	 */
	String sdkVersion;
	/**
	 * Read from the BEE_KEY meta-data entry and handed to CryptoHelper.getInstance, so the same
	 * key is used to encrypt requests and decrypt replies.
	 */
	private String beeKey;
	/**
	 * Read from the APP_KEY meta-data entry and sent with both the order request and every status
	 * poll.
	 */
	String appKey;
	/**
	 * 订单信息
	 */
	private PayOrder order;
	
	/**
	 * 轮询逻辑
	 */
	private String payStatus;
	/**
	 * Refreshed on each pollOrderStatus call, so only the newest poll's reply matches; onDestroy
	 * cancels the task under this id.
	 */
	int pollRequestId;
	/**
	 * Receives the polling messages (7, 9, 11, 13) sent from this class; created at field
	 * initialisation with a reference to this activity.
	 */
	Handler pollHandler = new PollHandler(this);

	/**
	 * The order of onCreate matters: sizes are scaled before views are built, keys and Intent
	 * extras are validated, the view tree is built and shown, cryptoHelper is created, the title
	 * text is filled and coloured, and only then is createOrder called, which needs both the order
	 * and cryptoHelper.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		//根据屏幕分辨率动态调整控件大小和页面相对布局
		float rate = 1080.0f / displayMetrics.heightPixels;
		adjustNumericParams(rate);
		
		// ArrayMap keys are autoboxed Integers, and the int code passed to get later is boxed the
		// same way, so lookups match by value.
		errorMessages = new ArrayMap();
		errorMessages.put(200, "表示请求成功/订单已支付");
        errorMessages.put(199, "表示订单等待支付");
        errorMessages.put(201, "表示订单已失效");
        errorMessages.put(101, "表示SDK版本过低");
        errorMessages.put(300, "参数不正确");
        errorMessages.put(301, "签名不正确");
        errorMessages.put(304, "AppKey状态不可用");
        errorMessages.put(401, "订单不存在");
        errorMessages.put(404, "SDK应用不存在");
        errorMessages.put(500, "不是有效密文数据");
        errorMessages.put(503, "服务器内部错误");
        errorMessages.put(504, "无效json参数数据");
        errorMessages.put(505, "支付宝服务器异常");
        errorMessages.put(506, "微信服务器异常");
        
		// The outer try covers the whole UI build. An asset that fails to load throws IOException,
		// which shows a toast and closes the screen, as it cannot be built without the asset.
		try {
		try {
			// A missing meta-data Bundle leaves appKey and beeKey null, which the isEmpty checks
			// below then report.
			Bundle meta_data = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (null != meta_data) {
				appKey = meta_data.getString("APP_KEY");
				beeKey = meta_data.getString("BEE_KEY");
			}
			// Only the first missing key is reported; either one clears paramsValid but does not
			// stop the screen from being built.
			if (TextUtils.isEmpty(appKey)) {
				Toast.makeText(this, "请在AndroidManifest文件中配置 APP_KEY",
						Toast.LENGTH_SHORT).show();
				paramsValid = false;
			}
			else if(TextUtils.isEmpty(beeKey)){
				Toast.makeText(this, "请在AndroidManifest文件中配置 BEE_KEY",
						Toast.LENGTH_SHORT).show();
				paramsValid = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		/**
        * SDK版本号
        */
        sdkVersion = "1.0.0.3";

        /**
         * 接收Activity传来的订单参数，如果参数为空,则给出提示
         */
        String pid = getIntent().getStringExtra("PID");		// 商品编号
        // Every extra is stored in order even if validation fails below; "order" and "extra" are
        // optional and never checked.
        String nameString = getIntent().getStringExtra("Pname");// 商品名称
        String amount = getIntent().getStringExtra("Pprice");//商品价格
        String desc = getIntent().getStringExtra("Pdesc");//商品描述
        String channel = getIntent().getStringExtra("Pchannel");//渠道号
        String order = getIntent().getStringExtra("order");//订单
        String extra = getIntent().getStringExtra("extra");//附加信息
        // The checks form an else-if chain, so only the first missing field gets a toast.
        if (TextUtils.isEmpty(pid)) {
        	paramsValid = false;
        	Toast.makeText(this, "商品id不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(nameString)) {
        	paramsValid = false;
        	Toast.makeText(this, "商品名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(amount) || amount.equals("0")) {
        	paramsValid = false;
        	Toast.makeText(this, "商品价格不能为空或0", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(desc)) {
        	paramsValid = false;
        	Toast.makeText(this, "商品描述不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(channel)) {
        	paramsValid = false;
        	Toast.makeText(this, "渠道号不能为空", Toast.LENGTH_SHORT).show();
        }
        
        this.order = new PayOrder();
        this.order.setPid(pid);
        this.order.setName(nameString);
        this.order.setPorder(order);
        this.order.setDesc(desc);
        this.order.setChannel(channel);
        this.order.setPrice(amount);
        this.order.setPayType(payMode);
        this.order.setPextra(extra);
        
        /**
         * 校检订单价格
         */
        try {
        	/**
      		 * 保存格式化后的价格
      		 */
        	double da = Double.parseDouble(amount);
        	// Replaces the stored price with Double.toString of the parsed value, e.g. "12.50"
        	// becomes "12.5" and "100" becomes "100.0"; this form is what the title shows and what
        	// is sent.
        	amount = String.valueOf(da);
        	this.order.setPrice(amount);
        	
        	// Accepted range is 0.01 to 200000 inclusive; 200000.01 or 0.009 both clear
        	// paramsValid.
        	if(da > 200000) {
        		paramsValid = false;
        		Toast.makeText(this, "商品价格:" + amount + "超过二十万元，不支持", Toast.LENGTH_SHORT).show();
        	}  else if (da < 0.01) {
        		paramsValid = false;
        		Toast.makeText(this, "商品价格:" + amount + "低于1分钱，不支持", Toast.LENGTH_SHORT).show();
        	}
        }catch (Exception e) {
    		// Catches the NullPointerException from a null amount and the NumberFormatException
    		// from non-numeric text alike.
    		paramsValid = false;
    		Toast.makeText(this, "商品价格:" + amount + "格式不正确,请检查", Toast.LENGTH_SHORT).show();
		}
        
		// Shared singleton that runs the order task and every poll task.
		taskManager = TaskManager.getInstance();
		/**
		 * 纯背景布局
		 */
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
			       ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		   RelativeLayout wrap = new RelativeLayout(this);
		   wrap.setLayoutParams(rootParams);
		   // loadAsset throws IOException when the file is missing, which lands in the outer catch
		   // that closes the screen.
		   Bitmap bitmap = loadAsset("beepay_bg.png");
		   wrap.setBackgroundDrawable(new BitmapDrawable(bitmap));
		   
		/**
		 * 购物清单
		 */
		RelativeLayout titleLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// titleLeftMarginPx and titleTopMargin position the title block from the top-left of the
		// root layout.
		titleParams.setMargins(titleLeftMarginPx, titleTopMargin, 0, 0);
		titleLayout.setLayoutParams(titleParams);

		amountText = new TextView(this);
		amountText.setText("您正在购买\u00a0\"%s\",需支付金额:%s元");
		amountText.setTextColor(Color.WHITE);
		// setTextSize takes scaled units, so dividing the scaled pixel value by density gives the
		// same pixel height at the default font scale.
		amountText.setTextSize(titleLeftMargin/displayMetrics.density);
		titleLayout.addView(amountText);
		wrap.addView(titleLayout, titleParams);

        /**
		 * 按返回键退出
		 */
		RelativeLayout backLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pins the back hint to the right edge, offset by backRightMargin.
		backParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		backParams.setMargins(0, backTopMargin, backRightMargin, 0);
		backLayout.setLayoutParams(backParams);
		
		Bitmap arrow = loadAsset("beepay_back_arrow.png");
		backText = new TextView(this);
		backText.setText("按返回键退出");
		backText.setTextSize(titleTextSize/displayMetrics.density);
		backText.setTextColor(Color.WHITE);
		// The arrow bitmap is scaled to backIconSize dp-equivalent pixels and placed left of the
		// text.
		backText.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(
				ImageUtils.scaleBitmap(arrow, backIconSize * displayMetrics.density, 
						backIconSize * displayMetrics.density)), null, null, null);

		backLayout.addView(backText);
		wrap.addView(backLayout);
		
		/**
		 * 选择支付方式
		 */
		RelativeLayout chooseMain = new RelativeLayout(this);
		RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemLayoutParams.setMargins(chooseLeftMargin, chooseTopMargin, 0, 0);
		wrap.addView(chooseMain, itemLayoutParams);

		chooseHint = new TextView(this);
		chooseHint.setText("按OK键选择支付方式");
		chooseHint.setTextSize(buttonTextSize/displayMetrics.density);
		chooseHint.setTextColor(Color.WHITE);
		chooseMain.addView(chooseHint);
		
		//指示选择状态的图标
		Bitmap choose = loadAsset("beepay_choose.png");
		// One scaled bitmap is shared by wechatIcon and alipayIcon; showWechatGuide and
		// showAlipayGuide toggle which icon is visible.
		Bitmap chooseIcon = ImageUtils.scaleBitmap(choose, qrIconSize * displayMetrics.density, qrIconSize * displayMetrics.density);
		
		/**
		 * 微信购买选择
		 */
		RelativeLayout buttonLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
		buttonLayoutParams.setMargins(0, wechatTopMargin, 0, 0);
		// The row is offset downward by wechatTopMargin inside chooseMain.
		buttonLayoutParams.addRule(RelativeLayout.BELOW, chooseHint.getId());
		wechatButton = new Button(this);
		wechatButton.setBackgroundDrawable(wechatBorder);
		wechatButton.setTextSize(buttonTextSize/displayMetrics.density);
		wechatButton.setTextColor(Color.WHITE);
		wechatButton.setText("微信");
		wechatButton.setOnFocusChangeListener(focusListener);
		wechatButton.setOnClickListener(clickListener);
		// lps makes each button fill its row; lis pins the selection icon to the row's
		// bottom-right corner, and the same params are used for both icons.
		RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams lis = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		wechatIcon = new ImageView(this);
		wechatIcon.setImageDrawable(new BitmapDrawable(chooseIcon));
		lis.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lis.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		
		buttonLayout.addView(wechatIcon, lis);
		buttonLayout.addView(wechatButton, lps);
		chooseMain.addView(buttonLayout, buttonLayoutParams);
		
		//微信按钮背景边框
		GradientDrawable wb = new GradientDrawable();
		wb.setColor(Color.TRANSPARENT);
		wb.setCornerRadius(cornerRadius);
		wb.setStroke(borderWidth, Color.WHITE);
		wechatBorder = wb;
		
		/**
		 * 支付宝购买选择
		 */
		int gray = Color.parseColor("#868686");
		GradientDrawable ab = new GradientDrawable();
		ab.setColor(Color.TRANSPARENT);
		ab.setCornerRadius(cornerRadius);
		ab.setStroke(borderWidth, gray);
		alipayBorder = ab;
		
		RelativeLayout buttonLayout1 = new RelativeLayout(this);
		RelativeLayout.LayoutParams buttonLayoutParams1 = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
		// The second row is placed by top margin alone, alipayTopMargin below chooseMain's top.
		buttonLayoutParams1.setMargins(0, alipayTopMargin, 0, 0);
		alipayButton = new Button(this);
		alipayButton.setTextSize(buttonTextSize/displayMetrics.density);
		alipayButton.setBackgroundDrawable(alipayBorder);
		alipayButton.setTextColor(Color.WHITE);
		alipayButton.setText("支付宝");
		alipayButton.setOnFocusChangeListener(focusListener);
		alipayButton.setOnClickListener(clickListener);
		
		alipayIcon = new ImageView(this);
		alipayIcon.setImageDrawable(new BitmapDrawable(chooseIcon));
		buttonLayout1.addView(alipayIcon, lis);
		buttonLayout1.addView(alipayButton, lps);
		chooseMain.addView(buttonLayout1, buttonLayoutParams1);

        /**
		 * 二维码提示图片
		 */
		//二维码显示框
		RelativeLayout hintLayout = new RelativeLayout(this);
		// Square box of qrSize pixels holding both the scanning view and, on top of it, the QR
		// image.
		RelativeLayout.LayoutParams hintLayoutParams = new RelativeLayout.LayoutParams(qrSize, qrSize);
		hintLayoutParams.setMargins(qrLeftMargin, qrTopMargin, 0, 0);
		chooseMain.addView(hintLayout, hintLayoutParams);
		
		//二维码扫描控件
		qrView = new ScanView(this);
		RelativeLayout.LayoutParams qrViewParams = 
			new RelativeLayout.LayoutParams(qrSize, qrSize);
		hintLayout.addView(qrView, qrViewParams);
		//动态二维码LOGO
		qrLogo = new ImageView(this);
		// Shows the generated QR bitmap once showQrCode succeeds; it is hidden until then and
		// again whenever the mode changes or an order step fails.
		RelativeLayout.LayoutParams qrLogoParams = new RelativeLayout.LayoutParams(qrLogoSize, qrLogoSize);
		qrLogoParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		Bitmap logo = loadAsset("beepay_qr_logo.png");
		qrLogo.setImageDrawable(new BitmapDrawable(logo));
		hintLayout.addView(qrLogo, qrLogoParams);
		qrLogo.setVisibility(View.GONE);
		
		/**
		 * 微信手机客户端扫描二维码说明
		 */
		guideImage = new ImageView(this);
		// The guide image and text are overwritten by showWechatGuide or showAlipayGuide to match
		// payMode.
		guideImage.setImageDrawable(new BitmapDrawable(loadAsset("beepay_weichat_pay_guide.png")));
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(guideWidth, guideHeight);
		ivParams.setMargins(guideLeftMargin, guideTopMargin, 0, 0);
		wrap.addView(guideImage, ivParams);
		guideText = new TextView(this);
		guideText.setText("请使用微信手机客户端扫描二维码完成支付");
		guideText.setTextSize(buttonTextSize/displayMetrics.density);
		guideText.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Anchored to the root's bottom edge, lifted by guideTextBottomMargin.
		tvParams.setMargins(guideTextLeftMargin, 0, 0, guideTextBottomMargin);
		tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		wrap.addView(guideText, tvParams);

		/**
		 * 显示布局main
		 */
		setContentView(wrap);
		
		// Sets the initial pay mode and starts the scanning view; it reloads a guide asset and can
		// throw IOException, caught below.
		showWechatGuide();
		// If this throws one of the caught crypto exceptions, cryptoHelper stays null, and
		// createOrder's catch-all then ends without sending a request.
		cryptoHelper = CryptoHelper.getInstance(beeKey, true);
		} catch (NoSuchAlgorithmException e) {
			Toast.makeText(this, "初始化加密工具类报错:异常类型："+NoSuchAlgorithmException.class.getSimpleName(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			Toast.makeText(this, "初始化加密工具类报错:异常类型："+NoSuchPaddingException.class.getSimpleName(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			Toast.makeText(this, "初始化加密工具类报错:异常类型："+InvalidKeySpecException.class.getSimpleName(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(this, "加载资源文件报错:异常类型："+IOException.class.getSimpleName(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			finish();
			return;
		} 
		
		// Names longer than 12 characters are cut: a 15-character name shows its first 12
		// characters plus "...". A null name skips the cut and is formatted as "null".
		if(order.getName() != null && order.getName().length() > 12){
			amountText.setText(String.format(amountText.getText().toString(), order.getName().substring(0, 12) + "...", order.getPrice()));
		}else{
			amountText.setText(String.format(amountText.getText().toString(), order.getName(), order.getPrice()));
		}
		/**
		 * 动态显示商品名称和价格后，重新计算高亮的下标
		 */
		int txStart = amountText.getText().toString().indexOf('"');
		int txEnd = amountText.getText().toString().lastIndexOf("\"");
		int txet = amountText.getText().toString().indexOf(':');
		int etxt= amountText.getText().toString().length()-1;
		
		SpannableStringBuilder style1=new SpannableStringBuilder(amountText.getText().toString());
		style1.setSpan(new ForegroundColorSpan(Color.parseColor("#fd7d00")),txStart+1, txEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		style1.setSpan(new ForegroundColorSpan(Color.parseColor("#fd7d00")),txet+1, etxt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		amountText.setText(style1);
		// Colours the characters at indices 1 and 2, e.g. "返回" in "按返回键退出" and "OK" in
		// "按OK键选择支付方式".
		highlightText(backText, 1, 3);
		highlightText(chooseHint, 1, 3);

		/**
		 * 开始向服务器提交订单
		 */
		createOrder();
	}
	/**
	 * 解析下单响应结果
	 */
	private Account parseOrderResponse(int respondeCode, String response) {
		// Only code 200 with a non-empty body is parsed; a 200 with an empty body takes the error
		// branch and shows the success text from errorMessages inside a failure toast.
		if (respondeCode == 200 && !TextUtils.isEmpty(response)) {
			try {
				// The reply is ciphertext that is decrypted with the same helper used for
				// requests; the JSON's orderNo goes into the Account's user id and payUrl into its
				// token.
				byte[] jsonBytes = cryptoHelper.decrypt(response);
				String jsonData = new String(jsonBytes, "UTF-8");
				// An empty decrypted string falls through to return null without a toast.
				if (!TextUtils.isEmpty(jsonData)) {
					Account account = new Account();
					JSONObject data = new JSONObject(jsonData);
					String orderNo = data.getString("orderNo");
					String payUrl = data.getString("payUrl");
					account.setUserId(orderNo);
					account.setToken(payUrl);
					return account;
				} 
			} catch (InvalidKeyException e) {
				// Every catch returns null after its toast; showQrCode(null) then returns false
				// and onTaskSuccess resets the QR area.
				showDecryptError(InvalidKeyException.class.getName());
				e.printStackTrace();
			} catch (BadPaddingException e) {
				showDecryptError(BadPaddingException.class.getName());
				e.printStackTrace();
			} catch (IllegalBlockSizeException e) {
				showDecryptError(IllegalBlockSizeException.class.getName());
				e.printStackTrace();
			} catch (IOException e) {
				showDecryptError(IOException.class.getName());
				e.printStackTrace();
			} catch (JSONException e) {
				Toast.makeText(this, "解析服务器返回数据失败...", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else {
			// Unknown codes give a null lookup, so the toast ends in "null".
			String errorString = (String) errorMessages.get(respondeCode);
			String hint = "下单失败，错误信息 :" + errorString;
			Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
			// Resets the QR area and marks no pay mode; onTaskSuccess repeats the same reset when
			// it receives null.
			qrLogo.setVisibility(View.GONE);
			payMode = noPayMode;
			qrView.stopScan();
		}
		return null;
	}
	
	@Override
	public void onBackPressed()	{
		// Only when an order exists and the last poll said "0" is result code 16 set; the back
		// press then proceeds, and onDestroy stops polling.
		if (!TextUtils.isEmpty(orderNo) && "0".equals(payStatus)) {
			Toast.makeText(this, "订单尚未支付...", Toast.LENGTH_SHORT).show();
			setResult(16);
		}
		super.onBackPressed();
	}
	
	/**
	 * 展示二维码
	 */
	private boolean showQrCode(Account account) {
		// QrImageSaver writes a QR image of the pay URL, sized qrLogoSize square, and returns its
		// path. The file is read back and decoded into qrLogo. true means the file was read and
		// scanning stopped; a null account or empty path returns false.
		boolean result = false;
		if (null != account) {
			String path = QrImageSaver.saveQrImage(this, account.getToken(),
					qrLogoSize, qrLogoSize, false, false);
			if (!TextUtils.isEmpty(path)) {
				qrLogo.setVisibility(View.VISIBLE);
				// Buffer of 1 << 20 = 1,048,576 bytes filled by a single read call, so at most
				// that many bytes are decoded.
				byte[] b = new byte[1 << 20];
				FileInputStream fis = null;
				int size = 0;
				try {
					fis = new FileInputStream(path);
					size = fis.read(b, 0, b.length);
					Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, size);
					if (null != bitmap) {
						Drawable drawable = new BitmapDrawable(bitmap);
						qrLogo.setImageDrawable(drawable);
					}
					// 将二维码窗口停止扫描
					qrView.stopScan();
					result = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "二维码图片保存失败...", Toast.LENGTH_SHORT).show();
			}
		}
		return result;
	}
	
	/**
	 * Builds an OrderBody from the server order number, encrypts its JSON into encryptedPayUrl,
	 * and on success sends message 7 to start polling. Any caught exception shows a toast and
	 * returns false with no polling started.
	 */
	private boolean encryptOrderData(Account data) {
		boolean isOrderEncrypted = false;
		if(null != data) {
			OrderBody order = new OrderBody(data.getUserId());
			try {
				String encrySource = order.toJson();
				encryptedPayUrl = cryptoHelper.encrypt(encrySource.getBytes());
				isOrderEncrypted = true;
				// 启动轮询,检验是否支付成功
				pollHandler.sendEmptyMessage(7);
				isOrderEncrypted = true;
			} catch (InvalidKeyException e) {
				showEncryptError(InvalidKeyException.class.getName());
				e.printStackTrace();
			} catch (BadPaddingException e) {
				showEncryptError(BadPaddingException.class.getName());
				e.printStackTrace();
			} catch (IllegalBlockSizeException e) {
				showEncryptError(IllegalBlockSizeException.class.getName());
				e.printStackTrace();
			} catch (IOException e) {
				showEncryptError(IOException.class.getName());
				e.printStackTrace();
			} catch (JSONException e) {
				Toast.makeText(this, "轮询订单数据转换为JSON数据失败...", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
		return isOrderEncrypted;
	}
	
	/**
	 * Switches the screen to wechatMode: shows its selection icon, guide image and text, and
	 * restarts the scanning view with the QR image hidden. It does not itself submit an order.
	 */
	final void showWechatGuide() throws IOException{
		this.payMode = wechatMode;
		alipayIcon.setVisibility(View.GONE);
		wechatIcon.setVisibility(View.VISIBLE);
		guideText.setText("请使用微信手机客户端扫描二维码完成支付");
		//微信支付指导界面
		Bitmap guide = loadAsset("beepay_weichat_pay_guide.png");
		Drawable dg = new BitmapDrawable(guide);
		guideImage.setImageDrawable(dg);
		qrView.setVisibility(View.VISIBLE);
		qrView.startScan();
		qrLogo.setVisibility(View.GONE);
	}
	
	/**
	 * Mirror of showWechatGuide for alipayMode, loading a different guide asset; it likewise
	 * submits nothing.
	 */
	final void showAlipayGuide() throws IOException{
		this.payMode = alipayMode;
		alipayIcon.setVisibility(View.VISIBLE);
		wechatIcon.setVisibility(View.GONE);
		guideText.setText("请使用支付宝手机客户端扫描二维码完成支付");
		//支付宝支付指导界面
		Bitmap guide = loadAsset("beepay_alipay_guide.png");
		Drawable dg = new BitmapDrawable(guide);
		guideImage.setImageDrawable(dg);
		qrView.setVisibility(View.VISIBLE);
		qrView.startScan();
		qrLogo.setVisibility(View.GONE);
	}
	
	/**
	 * 创建订单
	 */
	final void createOrder() {
		//判断参数是否正确或者是否已经配置
		if(paramsValid){
			// The pay type is taken from payMode at submission, and the creation time is the
			// current epoch milliseconds as a string.
			order.setPayType(payMode);
			order.setCreateDate(System.currentTimeMillis() + "");
			String val = null;
			try {
				String pyParam = order.toJson();
				String mingdata = pyParam;
				//数据加密
				val = cryptoHelper.encrypt(mingdata.getBytes());
			} catch (Exception e) {
				// Any exception here, including one from a null cryptoHelper, ends the attempt
				// with only a stack trace and no request.
				e.printStackTrace();
				return;
			}
			JsonResponseHandler handler = new JsonResponseHandler(this);
			InitRequest req = new InitRequest(this, handler, sdkVersion, appKey, 
					val);
			
			// A fresh id per submission, so a reply to an earlier submission no longer matches
			// orderRequestId and is dropped by onTaskSuccess's final else.
			orderRequestId = IdGenerator.nextId();
	        PayTask task = new PayTask(this, req, this, orderRequestId);
	        taskManager.execute(task);
		}else{
			Toast.makeText(this, "无法创建订单，参数未配置或数据不完整...", Toast.LENGTH_SHORT).show();
			qrView.stopScan();
		}
	}
	
	/**
	 * 查询订单支付状态
	 */
	final void pollOrderStatus(String version, String data) {
		// Each poll sends the given version and data with appKey; it gets a new pollRequestId, so
		// only the latest poll's reply is handled.
		ConfigRequest req = new ConfigRequest(this, new JsonResponseHandler(this), version, appKey, data);
		pollRequestId = IdGenerator.nextId();
		PayTask task = new PayTask(this, req, this, pollRequestId);
		task.setContext(this);
		taskManager.execute(task);
	}
	
	private void showEncryptError(String exceptionName) {
		// Shared toast for encryption failures, naming the exception class.
		String hint = "加密数据失败,异常类型:"+ exceptionName;
		Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
	}
	
	private void showDecryptError(String exceptionName) {
		// Shared toast for decryption failures in both the order and poll replies.
		String hint = "解密数据失败,异常类型:"+exceptionName;
		Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 高亮显示TextView中第1至第3个字符之间的文字
	 */
	private static void highlightText(TextView textView, int start, int end) {
		// The span is fixed at indices 1 to 3 (end exclusive), so it colours exactly the second
		// and third characters.
		Spannable spannable = new SpannableStringBuilder(textView.getText().toString());
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fd7d00"));
		spannable.setSpan(colorSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
	}

	/**
	 * 根据屏幕高度缩放控件尺寸和间距
	 */
	private void adjustNumericParams(float rate) {
		// Each value is divided by rate and truncated toward zero: borderWidth 2 at rate 1.5
		// becomes 1, and becomes 0 once rate exceeds 2 (screens under 540 pixels high).
		titleTextSize = (int)(titleTextSize / rate);
		smallPadding = (int)(smallPadding / rate);
		buttonTextSize = (int)(buttonTextSize / rate);
		titleLeftMargin = (int)(titleLeftMargin / rate);
		titleLeftMarginPx = (int)(titleLeftMarginPx / rate);
		titleTopMargin = (int)(titleTopMargin / rate);
		backRightMargin = (int)(backRightMargin / rate);
		backTopMargin = (int)(backTopMargin / rate);
		backIconSize = (int)(backIconSize / rate);
		chooseTopMargin = (int)(chooseTopMargin / rate);
		chooseLeftMargin = (int)(chooseLeftMargin / rate);
		buttonWidth = (int)(buttonWidth / rate);
		buttonHeight = (int)(buttonHeight / rate);
		alipayTopMargin = (int)(alipayTopMargin / rate);
		wechatTopMargin = (int)(wechatTopMargin / rate);
		qrIconSize = (int)(qrIconSize / rate);
		qrSize = (int)(qrSize / rate);
		qrLogoSize = (int)(qrLogoSize / rate);
		qrLeftMargin = (int)(qrLeftMargin / rate);
		qrTopMargin = (int)(qrTopMargin / rate);
		guideWidth = (int)(guideWidth / rate);
		guideHeight = (int)(guideHeight / rate);
		guideLeftMargin = (int)(guideLeftMargin / rate);
		guideTopMargin = (int)(guideTopMargin / rate);
		guideTextLeftMargin = (int)(guideTextLeftMargin / rate);
		guideTextBottomMargin = (int)(guideTextBottomMargin / rate);
		borderWidth = (int)(borderWidth / rate);
		cornerRadius = (int)(cornerRadius / rate);
	}
	
	/**
	 * 支付方式按钮的焦点监听
	 */
	private View.OnFocusChangeListener focusListener = new PayButtonFocusListener(this);

	/**
	 * 支付方式按钮的点击监听
	 */
	private View.OnClickListener clickListener = new PayButtonClickListener(this);
    
	/**
	 * A missing asset makes open throw IOException; BitmapFactory.decodeStream returns null for
	 * undecodable data, and that null is passed on to the caller.
	 */
	private Bitmap loadAsset(String fileName) throws IOException{
		InputStream inputStream = getAssets().open(fileName);
		if(inputStream == null)
			return null;
		Bitmap bm = BitmapFactory.decodeStream(inputStream);
		return bm;
	}
	
	/**
	 * 请求成功回调：处理下单结果和支付状态轮询结果
	 */
	@Override
	public final void onTaskSuccess(int requestType, ResponseData responseData) {
		// Replies that arrive after finish() are ignored.
		if (isFinishing()) {
			return;
		}
		//create order success
		int respondeCode = 0;
		String response = null;
		String hint = null;
		// Replies are routed by request id; an id matching neither orderRequestId nor
		// pollRequestId is dropped by the final else.
		if (requestType == orderRequestId) {
			JsonResponseHandler res = (JsonResponseHandler)responseData;
			response = res.getData();
			respondeCode = res.getCode();
			Account account = parseOrderResponse(respondeCode, response);
			// 显示二维码
			boolean showQr = showQrCode(account);
			// Also covers a null account from parseOrderResponse, so each failed order step ends
			// in the same reset.
			if (!showQr) {
				qrLogo.setVisibility(View.GONE);
				payMode = noPayMode;
				qrView.stopScan();
				return;
			}
			// 加密数据
			boolean encrptSucess = encryptOrderData(account);
			if (!encrptSucess) {
				qrLogo.setVisibility(View.GONE);
				payMode = noPayMode;
				qrView.stopScan();
				return;
			}
			// Set only after the QR image and encryption both succeeded.
			orderNo = account.getUserId();
			hint = "订单创建成功，等待支付...";
		} else if (requestType == pollRequestId) {
			// A non-empty 200 reply is decrypted to JSON. Its status picks the next message for
			// pollHandler: "1" sends 9, "0" re-polls after a delay, "2" sends 11, and anything
			// else sends 13.
			JsonResponseHandler res = (JsonResponseHandler)responseData;
			respondeCode = res.getCode();
			if (respondeCode == 200) {
				response = res.getData();
				if (!TextUtils.isEmpty(response)) {
					try {
						byte[] jsonBytes = cryptoHelper.decrypt(response);
						String jsonData = new String(jsonBytes, "UTF-8");
						Log.i("BeePayActivity", "data::"+jsonData);
						JSONObject data = new JSONObject(jsonData);
						payStatus = data.getString("status");
						Log.i("BeePayActivity", "status::"+payStatus);
					    if("1".equals(payStatus)){
							pollHandler.sendEmptyMessage(9);
					    }else if("0".equals(payStatus)){
					    	// 尚未支付，3秒后再次轮询
							pollHandler.sendEmptyMessageDelayed(7, 3000);
					    }else if("2".equals(payStatus)){
							pollHandler.sendEmptyMessage(11);
					    }else{
							pollHandler.sendEmptyMessage(13);
					    }
					} catch (InvalidKeyException e) {
						// After a decrypt or parse failure no message is sent to pollHandler, so
						// polling stops.
						showDecryptError(InvalidKeyException.class.getName());
						e.printStackTrace();
					} catch (BadPaddingException e) {
						showDecryptError(BadPaddingException.class.getName());
						e.printStackTrace();
					} catch (IllegalBlockSizeException e) {
						showDecryptError(IllegalBlockSizeException.class.getName());
						e.printStackTrace();
					} catch (UnsupportedEncodingException e) {
						showDecryptError(UnsupportedEncodingException.class.getName());
						e.printStackTrace();
					} catch (IOException e) {
						showDecryptError(IOException.class.getName());
						e.printStackTrace();
					} catch (JSONException e) {
						hint = "轮询返回的data不是一个有效格式数据";
						Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}else {
					hint = "密文为空";
					Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
				}
				// Return here so the shared toast below is skipped; the branch has already shown
				// its own toast or none.
				return;
			} else {
				// A non-200 poll code shows this toast and sends no message, so polling stops.
				hint = "状态码异常";
			}
		} else {
			return;
		}
		Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onTaskFailure(int requestType, ResponseData responseData) {
		if (isFinishing()) {
			return;
		}
		//create order failure
		if (requestType == orderRequestId) {
			// Uses the reply's message when present, then resets the QR area as the success-path
			// failures do.
			String hint = responseData.getMessage() != null ? responseData.getMessage() :"下单失败";
			Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
			qrLogo.setVisibility(View.GONE);
			payMode = noPayMode;
			qrView.stopScan();
		} else if (requestType == pollRequestId) {
			// A failed poll with status code 200 only shows a toast and ends polling; any other
			// code re-polls at once with no delay.
			int code = responseData.getStatusCode();
			if(code == 200){
				String hint = "服务器错误";
				Toast.makeText(getBaseContext(), hint, Toast.LENGTH_SHORT).show();
				return;
			}
			// 重新轮询
			pollHandler.sendEmptyMessage(7);
		}
	}

	@Override
	public final void onTaskStart() {
		if (isFinishing()) {
			return;
		}
		taskManager.cancel(orderRequestId);
	}
	
	@Override
	protected void onDestroy() {
		// Removes any pending poll message, including a delayed 3-second one, and cancels the
		// latest poll task, so no poll runs after the screen is gone.
		pollHandler.removeMessages(7);
		taskManager.cancel(pollRequestId);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Only calls the superclass.
		super.onResume();
	}
}
