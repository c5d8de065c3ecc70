/*
 * Static helpers with no shared state: checks of ApiResponse results, dp-to-px conversion,
 * display, device and package queries, network state and soft keyboard control. Every checkData
 * variant treats only code 0 as success and then counts null data or an empty ArrayList as no
 * data. Variants differ only in what happens besides the result: a toast of the server message, a
 * no-data view, or nothing; codes 401 and 402 never toast.
 */
package com.ixsalin.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixsalin.R;
import com.ixsalin.model.ApiResponse;
import com.ixsalin.widget.NetWorkFrameLayout;

import java.util.ArrayList;
import java.util.List;

/*************************************************
 * 
 * 常用工具
 * 
 *************************************************/
public class CommonUtil {
	
	/**
	 * 结果错误提示，对返回结果进行检查
	 * <p>
	 * 数据为空或空列表时返回false
	 */
	public static <T> boolean checkData(Context context, ApiResponse<T> data) {
		// Returns true only for code 0 with data that is neither null nor an empty ArrayList;
		// other empty collection types still count as data.
		boolean success = false;
		if (data.code != 0) {
			String msg = null;
			// 401、402不提示
			if(data.code != 401 && 
					data.code != 402){
				if (data.msg != null && !data.msg.equals("")) {
					msg = data.msg;
				} else {
					// Falls back to the network_err string when the server message is null or
					// empty.
					msg = context.getResources().getString(R.string.network_err);
				}
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		} else {
			
			// For example, code 0 with an empty ArrayList returns false and shows no toast.
			T obj = data.getData();
			if (obj == null
					|| (obj instanceof ArrayList<?> && ((ArrayList<?>) obj)
							.isEmpty())) {
			} else {
				success = true;
			}
		}
		return success;
	}
	
	/**
	 * 结果错误提示
	 * <p>
	 * 第一页无数据时显示无数据视图
	 */
	public static <T> boolean checkData(Context context, ApiResponse<T> data,
			NetWorkFrameLayout networkView, int pageNum) {
		// Same error toasts as the two-argument checkData; pageNum decides whether emptiness
		// matters.
		boolean success = false;
		if (data.code != 0) {
			String msg = null;
			if (data.code != 401
					&& data.code != 402) {
				if (data.msg != null && !data.msg.equals("")) {
					msg = data.msg;
				} else {
					msg = context.getResources().getString(R.string.network_err);
				}
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		} else {
			// Emptiness is only checked on the first page (pageNum 1 or less) with a view present;
			// pageNum 2 with an empty list, or a null view, returns true.
			if (pageNum <= 1 && networkView != null) {
				T obj = data.getData();
				if (obj == null
						|| (obj instanceof ArrayList<?> && ((ArrayList<?>) obj)
								.isEmpty())) {
					networkView.showNoDataView();
				} else {
					success = true;
				}
			} else {
				success = true;
			}
		}
		return success;
	}
	
	/**
	 * 结果错误提示
	 * <p>
	 * 无数据时：userId为0显示无数据视图，否则弹出提示
	 */
	public static <T> boolean checkData(Context context, ApiResponse<T> data,
			NetWorkFrameLayout networkView, long userId) {
		// Same error toasts as the other variants; userId decides how an empty result is reported.
		boolean success = false;
		if (data.code != 0) {
			String msg = null;
			if (data.code != 401
					&& data.code != 402) {
				if (data.msg != null && !data.msg.equals("")) {
					msg = data.msg;
				} else {
					msg = context.getResources().getString(R.string.network_err);
				}
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		} else {
			T obj = data.getData();
			if (obj == null
					|| (obj instanceof ArrayList<?> && ((ArrayList<?>) obj)
							.isEmpty())) {
				// With no data, userId 0 shows the no-data view when one is given, while any other
				// userId toasts homework_is_tipsno instead; both cases return false.
				if (userId == 0) {
					if (networkView != null) {
						networkView.showNoDataView();
					}
				} else if (userId != 0) {
					Toast.makeText(context, context.getString(R.string.homework_is_tipsno),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// When data is present the view is reset before returning true.
				if (networkView != null) {
					networkView.reset();
				}
				success = true;
			}
		}
		return success;
	}
	
	/**
	 * 对返回结果进行检查，不提示错误
	 * <p>
	 * 第一页无数据时显示无数据视图
	 */
	public static <T> boolean checkDataNoNotice(Context context,
			ApiResponse<T> data, NetWorkFrameLayout networkView, int pageNum) {
		// Same result rules as the pageNum checkData, but a non-zero code returns false with no
		// toast.
		boolean success = false;
		if (data.code != 0) {
		} else {
			if (pageNum <= 1 && networkView != null) {
				T obj = data.getData();
				if (obj == null
						|| (obj instanceof ArrayList<?> && ((ArrayList<?>) obj)
								.isEmpty())) {
					networkView.showNoDataView();
				} else {
					success = true;
				}
			} else {
				success = true;
			}
		}
		return success;
	}
	
	/**
	 * 对返回结果进行检查，不弹出提示
	 */
	public static <T> boolean checkDataNoToast(Context context, ApiResponse<T> data) {
		// Returns the same result as the two-argument checkData but never shows a toast.
		boolean success = false;
		if (data.code != 0) {
			String msg = null;
			if(data.code != 401 && data.code != 402){
				if (data.msg != null && !data.msg.equals("")) {
					msg = data.msg;
				} else {
					msg = context.getResources().getString(R.string.network_err);
				}
			}
		} else {
			T obj = data.getData();
			if (obj == null
					|| (obj instanceof ArrayList<?> && ((ArrayList<?>) obj)
							.isEmpty())) {
			} else {
				success = true;
			}
		}
		return success;
	}
	
	/**
	 * dp转px
	 * 
	 * @param context
	 * @param dpValue
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
		// 0.5 = 5.0, so 5.
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * 获取应用包名
	 * 
	 * @param context
	 */
	public static String getAppPackage(Context context) {
		// Returns null, after printing the stack trace, if the package lookup throws.
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取屏幕密度
	 * 
	 * @param context
	 */
	public static float getDesity(Context context) {
		
		// A null context gives density 1; otherwise the default display's metrics are read.
		if (context != null) {
			Display d = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			d.getMetrics(dm);
			return dm.density;
		} else {
			return 1;
		}
	}
	
	public static int getDisplayHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
	
	public static int getDisplayWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * 获取屏幕分辨率(*:*)
	 * 
	 * @param context
	 */
	public static String getDisplays(Context context) {
		// Returns width and height in pixels joined by a colon, such as "1080:1920", or the
		// literal "w:h" for a null context.
		if (context != null) {
			Display d = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			d.getMetrics(dm);
			return dm.widthPixels + ":" + dm.heightPixels;
		} else {
			return "w:h";
		}
	}
	
	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = null;
		// Returns null when the telephony service is not available.
		if (tm != null) {
			imei = tm.getDeviceId();
		}
		return imei;
	}
	
	/**
	 * 获取手机型号
	 */
	public static String getMobilType() {
		return android.os.Build.MODEL;
	}
	
	/**
	 * 获取系统版本号
	 */
	public static String getSysVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
	
	public static String getTelephone(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}
	
	/**
	 * 获取应用版本
	 * 
	 * @param context
	 */
	public static String getVersion(Context context) {
		// Returns null if the package lookup throws.
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取应用版本代码
	 * 
	 * @param context
	 */
	public static int getVersionCode(Context context) {
		// Returns 0 if the package lookup throws.
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 隐藏软键盘
	 * 
	 * @param context
	 * @param view
	 */
	public static void hideSoftInput(Context context, View view) {
		// Uses the view's window token, so the view must already be attached to a window.
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * 当前应用是否位于栈顶活动.
	 * 
	 * @param context
	 */
	public static boolean isTopActivity(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for only the single most recent task and compares its top activity's package with
		// this app's; an empty list gives false.
		List<RunningTaskInfo> rs = manager.getRunningTasks(1);
		return (rs.size() > 0 && CommonUtil.getAppPackage(context)
				.equals(rs.get(0).topActivity.getPackageName()));
	}
	
	/**
	 * wifi是否连接
	 * 
	 * @param context
	 */
	public static boolean isWifiActive(Context context) {
		Context appContext = context.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// The type name must equal "WIFI" exactly and be connected; the first match
					// returns true, and no service or no networks give false.
					if (info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 显示软键盘
	 * 
	 * @param context
	 * @param view
	 */
	public static void showeSoftInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Passes flag 0, asking the input method to show for this view with no extra options.
		imm.showSoftInput(view, 0);
	}
}
