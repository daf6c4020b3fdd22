package com.dalsaria.dangbeipaysdknew.util;

/**
 * 设计稿尺寸 (the screen size the SDK's layouts are drawn for; ScreenAdapter scales from it)
 */
public class ScreenConfig {
    /**
     * These are mutable statics, so any code can change the design size for all later scaling.
     */
    public static int designWidth = 1920;
    public static int designHeight = 1080;
}
