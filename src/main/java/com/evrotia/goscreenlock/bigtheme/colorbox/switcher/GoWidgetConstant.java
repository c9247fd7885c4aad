/*
 * Holds string keys for a widget framework: action names, intent extra keys, widget attribute keys
 * and method names. Of these, the shown handlers use only the toast action and its text extra.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher;

public class GoWidgetConstant {
	public static final String GOWIDGET = "com.sytadex.gowidget";

	public static final String ACTION_ADD = "com.sytadex.gowidget_action_add";
	public static final String ACTION_DELETE = "com.sytadex.gowidget_action_delete";
	public static final String ACTION_UPDATE = "com.sytadex.gowidget_action_update";
	public static final String ACTION_START = "com.sytadex.gowidget_action_start";
	public static final String ACTION_STOP = "com.sytadex.gowidget_action_stop";
	public static final String ACTION_ITEM_CLICK = "com.sytadex.gowidget_action_item_click";
	public static final String ACTION_VIEW_CLICK = "com.sytadex.gowidget_action_view_click";
	public static final String ACTION_CONFIG_FINISH = "com.sytadex.gowidget_action_config_finish";

	/**
	 * Extra keys for ACTION_GO_WIDGET_TOAST. BlueToothHandler fills EXTRA_TOAST_STRING with the
	 * already resolved message text and does not set EXTRA_TOAST_DURATION.
	 */
	public static final String EXTRA_TOAST_STRING = "extra_toast_string";	
	public static final String EXTRA_TOAST_DURATION = "extra_toast_duration";
	
	/**
	 * Broadcast by BlueToothHandler to ask for a toast when disabling Bluetooth throws
	 * SecurityException.
	 */
	public static final String	ACTION_GO_WIDGET_TOAST		= "com.sytadex.go.launcherex.gowidget.framework.ACTION_GO_WIDGET_TOAST_SWITCH";	

	public static final String GOWIDGET_PROVIDER = "gowidget_provider";
	public static final String GOWIDGET_TYPE = "gowidget_type";
	public static final String GOWIDGET_LAYOUT = "gowidget_layout";
	public static final String GOWIDGET_ID = "gowidget_Id";
	public static final String GOWIDGET_THEMEID = "gowidget_themeid";
	public static final String GOWIDGET_THEME = "gowidget_theme";

	public static final String METHOD_ON_START = "onStart";
	public static final String METHOD_ON_DELETE = "onDelete";
	public static final String METHOD_ON_STOP = "onStop";
	public static final String METHOD_ON_REMOVE = "onRemove";
	public static final String METHOD_ON_ITEM_CLICK = "onItemClick";
	public static final String METHOD_ON_VIEW_CLICK = "onViewClick";
}
