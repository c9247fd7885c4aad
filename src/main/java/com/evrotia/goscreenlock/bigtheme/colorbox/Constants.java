/*
 * Holds shared constants for the theme package: intent action strings, package names, key strings,
 * store and web addresses, and time spans in milliseconds. There is no logic or mutable state. The
 * theme info folder is the one field built at run time, during class initialization. Every other
 * field is a compile-time constant that the compiler copies into each class that reads it, so
 * changing one means recompiling those readers. The store addresses come in sets that join a store
 * or web prefix, a package id and a URL-encoded referrer suffix.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

public class Constants {

	/** 应用所使用的key */
	public static final String APP_KEY = "YOUR_APP_KEY";

	/**
	 * Not a constant expression because it calls FileUtil.getSdDirectory(), so it is evaluated
	 * once when this class is initialized. Later reads see that first result, with "/GoTheme/"
	 * appended, even if the storage directory changes afterwards.
	 */
	public static final String THEME_INFO_PATH = FileUtil.getSdDirectory() + "/GoTheme/";

	/**
	 * Worked value: 20 * 60 * 1000 = 1,200,000 ms. The int product fits easily and is widened to
	 * long on assignment.
	 */
	public static final long TWENTY_MINUTES = 20 * 60 * 1000;

	/**
	 * Compile-time int constant, so readers compare against the literal 1 copied into their own
	 * code.
	 */
	public static final int CHANGE_THEME = 1;

	/** 下载类型 --一般下载*/
	public static final int DOWNLOAD_NORMAL = 0;
	/** 下载类型 --通知栏下载*/
	public static final int DOWNLOAD_NOTIFICATION = 2;
	/** 批量下载，下载完成直接应用 */
	public static final int DOWNLOAD_APPLY = 1;
	/** 仅下载GO美化 */
	public static final int DOWNLOAD_LAUNCHER = 1;

	/** 下载链接地址 */
	public static final String DOWNLOAD_URL_KEY = "downloadUrl";
	/** 下载文件存放名 */
	public static final String DOWNLOAD_FILENAME_KEY = "downloadFileName";
	public static final String DOWN_KEY = "gotodownload";

	/** 下载GO美化链接 */
	public static final String DOWNLOAD_GOLAUNCHER_LINK = "";
	 
	/** 下载安装GOlauncherEX使用的 类型 */
	public static final int JUMP_TO_THEME_DETAIL_PAGE = 2;

	/**
	 * 类型的名称 --- 下载GOlauncherEX
	 */
	public static final String TYPE_DOWNLOAD_LAUNCHER = "type_download_launcher";
	/**
	 * 打开主题效果页面
	 */
	public static final String ACTION_START_MY_THEMES = "com.sytadex.go.launcherex.action.start_my_themes";
	/**
	 * 通知主程序主题已打开
	 */
	public static final String ACTION_HIDE_THEME_ICON = "com.sytadex.go.launcherex.action.hide_theme_icon";

	/**
	 * Same string as ACTION_HIDE_THEME_ICON, so a receiver filtering on either name matches the
	 * same broadcasts.
	 */
	public static final String ACTION_HIDE_THEME_ICON_LAUNCHER = "com.sytadex.go.launcherex.action.hide_theme_icon";
	/**
	 * Uses the locker package prefix instead of the launcher one, so only receivers registered for
	 * this exact string see it.
	 */
	public static final String ACTION_HIDE_THEME_ICON_LOCKER = "com.evrotia.goscreenlock.action.hide_theme_icon";
	/**
	 * Carries the messaging package prefix, paralleling the launcher and locker variants above.
	 */
	public static final String ACTION_HIDE_THEME_ICON_SMS = "com.sytadex.go.sms.action.hide_theme_icon";
	
	/**
	 * 检查主题界面start_my_themes是否失效
	 */
	public static final String ACTION_INACTIVE_APPLY_THEME_FLAG = "com.sytadex.go.launcherex.action.inactive_apply_theme_flag";
	/**
	 * 应用事件
	 */
	public static final String ACTION_APPLY_THEME = "com.sytadex.go.launcherex.action.applyTheme";
	/**
	 * 调用我的主题界面
	 */
	public static final String ACTION_MYTHEME = "com.sytadex.go.launcherex.MyThemes.mythemeaction";
	/**
	 * 调用我的主题界面
	 */
	public static final String ACTION_MYTHEME_ACTION = "com.sytadex.go.launcherex.MyThemes.mythemeaction";
	/**
	 * 调用我的主题桌面编辑过度界面
	 */
	public static final String ACTION_MYTHEME_SCREEN_EDIT = "com.sytadex.go.launcherex.MyThemes.mythemeaction_screenedit";
	
	/**
	 * 检查go美化是否存在
	 */
	public static final String ACTION_CHECK_GOLAUNCHEREX_EXIST = "com.sytadex.go.launhcerex.action.check_golauncherex_exist";
	
	/**
	 * 检测美化是否存在
	 */
	public static final String ACTION_CHECK_EXIST = "com.sytadex.go.launhcerex.action.check_golauncherex_locker_exist_colorbox";

	/**
	 * Although named as an action, its value equals PACKAGE_LAUNCHER, so it can stand in wherever
	 * that package id is expected.
	 */
	public static final String ACTION_GOLAUNCHEREX = "com.sytadex.go.launcherex";

	/**
	 * 页面跳转的action
	 */
	public static final String ACTION_TYPE_STRING = "type";

	/**
	 * 主题应用成功通知action
	 */
	public static final String APPLY_SUCCESS_ACTION = "com.jb.gokeyboard.action.getJarResponse";

	/**
	 * go 静待提供的action
	 */
	public static final String JUMP_TO_GOKEYBORED_ACTION_PRES = "com.jb.gokeyboard.theme.getjar.applytheme.";
	/**
	 * go短信静待提供的action
	 */
	public static final String ACTION_THEME_GETJAR_NAME = "com.jb.gosms.theme.getjar.applytheme.new";

	/**
	 * go短信 themesettingactivity
	 */
	public static final String CLASS_GOSMS_THEME = "com.jb.gosms.themeinfo.ThemeSettingTabActivity";
	/**
	 * go短信包名
	 */
	public static final String PACKAGE_GOSMS = "com.jb.gosms";
	/**
	 * launcher intent
	 */
	public static final String GO_LAUNCHER_INTENT = "com.sytadex.go.launcherex.MAIN";
	/**
	 * launcher category
	 */
	public static final String LAUNCHER_CATEGORY = "android.intent.category.DEFAULT";
	/**
	 * Plain key string; it must match exactly on both the writing and reading side of whatever
	 * bundle or map uses it.
	 */
	public static final String PKGNAME_STRING = "pkgname";

	/**
	 * Separate key from PKGNAME_STRING, so a launcher package name and another package name can
	 * travel together without overwriting each other.
	 */
	public static final String LAUNCHER_PKGNAME_STRING = "launcher_pkgname";
	/**
	 * 键盘 包名
	 */
	public static final String PACKAGE_GOKEYBOARD = "com.jb.gokeyboard";
	/**
	 * 主包包名
	 */
	public static final String PACKAGE_LAUNCHER_ZH = "com.sytadex.go.launcherex.zh";
	/**
	 * 主包包名
	 */
	public static final String PACKAGE_LAUNCHER = "com.sytadex.go.launcherex";
	/**
	 * 旧锁屏包名
	 */
	public static final String PACKAGE_LOCKER = "com.evrotia.goscreenlock";
	/**
	 * 美化包名
	 */
	public static final String PACKAGE_THEME = "com.evrotia.goscreenlock.theme";

	/**
	 * golauncher download page
	 */
	public static final String GOLAUNCHER_DOWNLOAD_PAGE = "http://www.theme-vendor.example/en/apps-launcher.html";
	
	/** 在 googlepaly 上的 GOLauncherEX 的安装地址 */
	public static final String GOOGLEPLAY_DOWNLOAD_BROWSER_APP_DETAIL = "https://play.google.com/store/apps/details?id=";
	/**
	 * to open google play ;app detail page;
	 */
	public static final String GOOGLEPLAY_DOWNLOAD_GOLAUNCHEREX_LINK = "market://details?id=com.sytadex.go.launcherex";

	/**
	 * International variant of the transit page; the next field holds the regional variant with a
	 * different host and page name.
	 */
	public static final String GOLAUNCHER_DOWNLOAD_TRANSIT_PAGE = "http://dl.theme-vendor.example/dynamic/theme2golauncher/index.html";
	public static final String GOLAUNCHER_DOWNLOAD_TRANSIT_PAGE_CN = "http://cdn.theme-vendor-cn.example/dynamic/theme2golauncher/index-cn.html";
	/**
	 * google play ga
	 */
	public static final String GOOGLEPLAY_GOLAUNCHER_GA = "&referrer=utm_source%3DGO_Theme%26utm_medium%3Dhyperlink%26utm_campaign%3D";

	/**
	 * Differs from GO_LOCKER_PKG_NAME below, so package checks using one will not match the other.
	 */
	public static final String GO_LOCKER_LAUNCHER_PKG_NAME = "com.sytadex.go.launker";

	/**
	 * Identical value to PACKAGE_LOCKER, so either constant matches the same installed package.
	 */
	public static final String GO_LOCKER_PKG_NAME = "com.evrotia.goscreenlock";

	/** use to broadcast intent action --- for go locker update theme detail info */
	public static final String GO_LOCKER_FOR_THEME_FILTER = "com.evrotia.goscreenlock.theme.filter";

	/** 主题现在预览图片目录 **/
	public static final String THEME_PREVIEW_FOLDER = "preview";

	/**
	 * Fixed web page address, held as a literal rather than built from a prefix.
	 */
	public static final String THEME_WEBVIEW_APPLY = "http://ads.theme-vendor.example/themead/apply.html";

	/**
	 * File name only, without a folder. Callers must join it to a directory themselves.
	 */
	public static final String LAUNCEHR_FILE_NAME = "NotificationInfo.txt";

	/** 主程序intent */
	public static final String ACTION_LAUNCHER_MAIN = "com.sytadex.go.launcherex.MAIN";
	/**
	 * next_launcher Main intent
	 */
	public static final String ACTION_NEXT_LAUNCHER_MAIN = "com.gtp.nextlauncher.MAIN";
	/**
	 * golauncher start intent
	 */
	public static final String ACTION_LAUNCHER_START = "com.evrotia.intent.action.LAUNCHER_START";

	/** 第一曝光位广告惊天的曝光时间存放 */
	public static final String LAUNCHER_AD_START_TIME = "launcher_ad_start_time";
	/**
	 * 第一曝光位启动用intent名称
	 */
	public static final String ACTION_LAUNCHER_AD_FIRST = ".action.launcher_ad_first";

	/**
	 * 第二曝光位启动用intent名称
	 */
	public static final String ACTION_LAUNCHER_AD_SECOND = ".action.launcher_ad_second";

	/**
	 * 10天的毫秒数
	 */
	public static final long TEN_DAYS = 1000 * 60 * 60 * 24 * 10;

	/**
	 * Worked value: 1000 * 60 * 60 * 24 = 86,400,000 ms, one day. This stays under the int maximum
	 * of 2,147,483,647, so the int type does not overflow here.
	 */
	public static final int AUTO_CHECK_DELAY_TIME = 1000 * 60 * 60 * 24; //Go美化大礼包

	/* Go美化大礼包 中应用大图的市场地址 */
	public static final String MARKET_URL_LAUNCHER1 = "market://details?id=com.sytadex.go.launcherex" + "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";
	/**
	 * Same string as MARKET_URL_LAUNCHER1. Each numbered slot is its own constant, so one slot can
	 * be retargeted without touching the others.
	 */
	public static final String MARKET_URL_LAUNCHER2 = "market://details?id=com.sytadex.go.launcherex" + "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";
	/**
	 * Same string as MARKET_URL_LAUNCHER1; see the note on slot 2.
	 */
	public static final String MARKET_URL_LAUNCHER3 = "market://details?id=com.sytadex.go.launcherex" + "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";
	/* Go美化大礼包 中应用大图的默认网页地址 */
	public static final String URL_LAUNCHER1 = "https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex"+ "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";
	/**
	 * Web fallback for the second slot. It equals URL_PRES plus the launcher package id plus
	 * URL_REF_LAUNCHER2.
	 */
	public static final String URL_LAUNCHER2 = "https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex"+ "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";
	/**
	 * Web fallback for the third slot, built like URL_LAUNCHER2.
	 */
	public static final String URL_LAUNCHER3 = "https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex"+ "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";

	/* Go美化大礼包 中应用大图的默认网页参数 */
	public static final String URL_REF_LAUNCHER1 = "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";
	/**
	 * Percent-encoded so that %3D becomes '=' and %26 becomes '&' only after decoding. This keeps
	 * the whole source, medium and campaign triple inside a single referrer parameter of the outer
	 * URL.
	 */
	public static final String URL_REF_LAUNCHER2 = "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";
	/**
	 * Same suffix as the first and second slots, kept separate per slot.
	 */
	public static final String URL_REF_LAUNCHER3 = "&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue";

	/* Go美化大礼包 中旧美化大图的市场地址 */
	public static final String MARKET_URL_LOCKER1 = "market://details?id=com.evrotia.goscreenlock" + "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";
	/**
	 * Market address for the second locker slot: MARKET_URL_PRES plus the locker package id plus
	 * URL_REF_LOCKER2.
	 */
	public static final String MARKET_URL_LOCKER2 = "market://details?id=com.evrotia.goscreenlock" + "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";
	/**
	 * Same string as MARKET_URL_LOCKER1, kept as its own slot.
	 */
	public static final String MARKET_URL_LOCKER3 = "market://details?id=com.evrotia.goscreenlock" + "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";
	/* Go美化大礼包 中应用大图的默认网页地址 */
	public static final String URL_LOCKER1 = "https://play.google.com/store/apps/details?id=com.evrotia.goscreenlock"+ "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";
	/**
	 * Web fallback paired with MARKET_URL_LOCKER2, using the https store prefix instead of the
	 * market scheme.
	 */
	public static final String URL_LOCKER2 = "https://play.google.com/store/apps/details?id=com.evrotia.goscreenlock"+ "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";
	/**
	 * Web fallback paired with MARKET_URL_LOCKER3.
	 */
	public static final String URL_LOCKER3 = "https://play.google.com/store/apps/details?id=com.evrotia.goscreenlock"+ "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";

	/* Go美化大礼包 中应用大图的默认网页参数 */
	public static final String URL_REF_LOCKER1 = "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";
	/**
	 * Referrer suffix for the second locker slot. It is encoded the same way as the launcher
	 * suffixes, with a different source and campaign.
	 */
	public static final String URL_REF_LOCKER2 = "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";
	/**
	 * Referrer suffix for the third locker slot, identical to the first two.
	 */
	public static final String URL_REF_LOCKER3 = "&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox";

	/* 应用市场地址 */
	public static final String MARKET_URL_PRES = "market://details?id=";
	/* 默认网页地址 */
	public static final String URL_PRES = "https://play.google.com/store/apps/details?id=";
}
