/*
 * Scales layout sizes from the design resolution in ScreenConfig to the real screen, using the
 * width and height that initScreenSize captures. Until initScreenSize runs, both values stay 0 and
 * every scale method returns 0. Measured heights of 672 and 1008 are raised to 720 and 1080 before
 * use.
 */
package com.dalsaria.dangbeipaysdknew.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕适配器
 */
public class ScreenAdapter {
	//屏幕宽度
	static private int screenWidth;
	//屏幕高度

	static private int screenHeight;
	
	/**
	 * 获取键值x的新值
     */
	public static  int scaleWidth(int x){
		int tempWidth,tempHeight;
		tempWidth=screenWidth;
		tempHeight=screenHeight;
		tempWidth=ScreenConfig.designWidth;
		tempHeight=ScreenConfig.designHeight;

        // The multiply comes before the divide to keep precision in integer math; with a 1920
        // screen and a design width of 1280, x = 100 gives 192000 / 1280 = 150.
        int retx=(screenWidth)*x/ScreenConfig.designWidth ;
         retx=(screenWidth)*x/ScreenConfig.designWidth ;
		return retx;
	}

	/**
	 * 获取键值x的新值
	 */
	public  static int scaleHeight(int x){
		int retx=(screenHeight)*x/ScreenConfig.designHeight ;
		return retx;
	}

	/**
	 * 获得新宽高中较小的值
     */
	public  static int scaleMin(int x){
		// Uses the shorter side of both screen and design, so on a landscape screen it scales by
		// height; 1080 over 720 turns 30 into 45.
		int rex=x*(Math.min(screenWidth,screenHeight));
		rex=rex/(Math.min(ScreenConfig.designWidth,ScreenConfig.designHeight));
		return  rex;

	}



	/**
	 * 初始化
	 */
	public static void initScreenSize(Activity activity){
		DisplayMetrics dm = new android.util.DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		 screenWidth = dm .widthPixels;
		screenHeight = dm.heightPixels;
		// Only these two measured heights are rewritten; any other height is kept as measured.
		if (screenHeight==672){//强制转换为720p
			screenHeight=720;
		}else if (screenHeight==1008){//强制转换为1080p;
			screenHeight=1080;
		}else{
			return;
		}



	}
}
