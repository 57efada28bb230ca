/*
 * Holds fallback ad-unit and app ids, one per network and format, that AdInstanceImpl uses when
 * the matching entry in the "config" SharedPreferences is empty. QQ ids are swapped in together:
 * if either the stored app key or the stored unit id is empty, both defaults are used.
 */
package com.pelmedex.libdex;

public class AdInstanceConfig {
    public static final String DEFAULT_ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static final String DEFAULT_ADMOB_INT_ID = "YOUR_ADMOB_INT_ID";

    public static final String DEFAULT_BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";
    public static final String DEFAULT_BAIDU_INI_ID = "YOUR_BAIDU_INI_ID";
    public static final String DEFAULT_BAIDU_BANNER_ID = "YOUR_BAIDU_BANNER_ID";
    public static final String DEFAULT_BAIDU_SPLASH_ID = "YOUR_BAIDU_SPLASH_ID";


    public static final String DEFAULT_FB_BANNER_ID = "YOUR_FB_BANNER_ID";
    public static final String DEFAULT_FB_INT_ID = "YOUR_FB_INT_ID";

    public static final String DEFAULT_QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String DEFAULT_QQ_INT_ID = "YOUR_QQ_INT_ID";
    public static final String DEFAULT_QQ_BANNER_ID = "YOUR_QQ_BANNER_ID";
    public static final String DEFAULT_QQ_SPLASH_ID = "YOUR_QQ_SPLASH_ID";


}
