/*
 * Wraps Umeng MobclickAgent calls: page start and end tracking keyed by the class name, and event
 * reporting for a fixed set of app display names. startStatistics and endStatistics are meant to
 * be called as a pair with the same class so Umeng can measure the page.
 */
package cn.lordara.jtang.ui.util;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UmengUtils {

	public static void startStatistics(Class pageClass) {
		MobclickAgent.onPageStart(pageClass.getName()); //统计页面，页面名称为类名
		// Logs at error level under tag umeng on each page start, as endStatistics does on each
		// page end.
		Log.e("umeng",pageClass.getName()+ "开始统计");
	}
	public static void endStatistics(Class pageClass) {
		MobclickAgent.onPageEnd(pageClass.getName());
		Log.e("umeng",pageClass.getName()+ "结束统计");
	}
	/**
	 * Maps each known app display name to its event id: type 1 sends the _Money event, any other
	 * type the _Instance event. A null, empty or unlisted name sends nothing, so a new app needs
	 * its own branch here.
	 */
	public static void UmRunItem(Context context, String appName, int type) {
		if(appName != null && !appName.isEmpty()) {
			if(appName.equals("快手极速版")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_KuaiS_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_KuaiS_Instance");
				}
			}else if(appName.equals("抖音极速版")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_DouY_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_DouY_Instance");
				}
			}else if(appName.equals("点淘短视频")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_DianT_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_DianT_Instance");
				}
			}else if(appName.equals("刷宝短视频")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_ShuaB_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_ShuaB_Instance");
				}
			}else if(appName.equals("长豆短视频")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_ChangD_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_ChangD_Instance");
				}
			}else if(appName.equals("百度短视频")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_BaiD_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_BaiD_Instance");
				}
			}else if(appName.equals("淘宝")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_TaoB_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_TaoB_Instance");
				}
			}else if(appName.equals("京东")) {
				if(type == 1) {
					MobclickAgent.onEvent(context,"Um_JingD_Money");
				}else {
					MobclickAgent.onEvent(context,"Um_JingD_Instance");
				}
			}
		}
	}
	
}
