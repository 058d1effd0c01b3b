/*
 * Holds process-wide, mutable defaults for the app: the current city (name, full name, code and
 * record), a debug switch, a hotline, an app tag, share texts and share-link format strings. Other
 * code, such as CityConfirmDialog, overwrites these fields at run time.
 */
package com.jaldevik.clienthousekeeping.constants;

import com.jaldevik.clienthousekeeping.entity.CityBean;

public final class AppConstants {
	/**
	 * Stays null until other code assigns a city record, so readers must handle null.
	 */
	public static CityBean cityBean = null;
	public static boolean debug = false;
	public static String hotline = "400-000-0000";
	public static String cityName = "广州";
	public static String cityFullName = "广州市";
	public static String cityCode = "190100";
	public static String appTag = "demoapp";
	public static String redPacketShareTitle = "快来领红包！好帮手，全力以赴，只为您最爱的家~";
	public static String shareMoneyUrl = "http://m.demo.example/wechat/EDC/shareMoney.php?orderID=%s";
	public static String auntShareText = "这个阿姨，清洁造诣极高，武功盖世，行走江湖多年，与其交过手的居室都一尘不染！";
	/**
	 * Uses positional slots: %1$s takes the first format argument and %2$s the second, while
	 * shareMoneyUrl above has a single %s.
	 */
	public static String auntCommentUrl = "http://m.demo.example//wechat/comment/collection.php?auntID=%1$s&clientID=%2$s";
	public static String welcomeText = "Hi~终于盼到你啦~\n免中介费找阿姨，用得好长期用！";
	public static String serviceCities = "北京、广州，";
}
