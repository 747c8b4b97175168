/*
 * Gathers device and SIM details from TelephonyManager, Settings and Build, derives a device id,
 * and classifies the active network. The static ctx starts as the application context and is
 * replaced by the context given to each new instance, so static methods such as getAndroidID use
 * the most recently constructed instance's context. Instance methods read the TelephonyManager
 * fetched in the constructor, while getPhoneInfo fetches its own from ctx. getUUID prefers a UUID
 * derived from the Android id and falls back to a random one kept through SPUtils.
 */
package com.zd.zjsj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zd.zjsj.common.MyApplication;

import java.util.UUID;

public class PhoneInfoUtil {
	private TelephonyManager telephonemanager;
	private static Context ctx = MyApplication.getgAppContext();
	public PhoneInfoUtil(Context ctx) {
		PhoneInfoUtil.ctx = ctx;
		telephonemanager = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取电话号码
	 */
	public String getNativePhoneNumber() {
		return telephonemanager.getLine1Number();
	}

	/**
	 * Holds the subscriber id read by the latest getProvidersName call and is overwritten on each
	 * call.
	 */
	private String IMSI;

	/**
	 * 获取手机服务商信息
	 */
	public String getProvidersName() {
		String ProvidersName = null;
		// 返回唯一的用户ID;就是这张卡的编号神马的
		try {
			// If the id is null, startsWith below throws, the exception is printed and null is
			// returned. An id with none of the listed prefixes also gives null.
			IMSI = telephonemanager.getSubscriberId();
			System.out.print("IMSI是：" + IMSI);
			// IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
				ProvidersName = "中国移动";
			} else if (IMSI.startsWith("46001")) {
				ProvidersName = "中国联通";
			} else if (IMSI.startsWith("46003")) {
				ProvidersName = "中国电信";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ProvidersName;
	}

	public  String getPhoneInfo(){

		// Each field is appended on its own line as a label followed by the raw value. A null
		// value appears as the text null through string concatenation.
		String info="";

		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);

		info +="\nDeviceID(IMEI)"+tm.getDeviceId();

		info +="\nDeviceSoftwareVersion:"+ tm.getDeviceSoftwareVersion();

		info +="\ngetLine1Number:"+tm.getLine1Number();

		info +="\nNetworkCountryIso:"+tm.getNetworkCountryIso();

		info +="\nNetworkOperator:"+tm.getNetworkOperator();

		info +="\nNetworkOperatorName:"+tm.getNetworkOperatorName();

		info +="\nNetworkType:"+ tm.getNetworkType();

		info +="\nPhoneType:"+tm.getPhoneType();

		info +="\nSimCountryIso:"+tm.getSimCountryIso();

		info +="\nSimOperator:"+tm.getSimOperator();

		info +="\nSimOperatorName:"+tm.getSimOperatorName();

		info +="\nSimSerialNumber:"+tm.getSimSerialNumber();

		info +="\ngetSimState:"+tm.getSimState();

		info +="\nSubscriberId:"+tm.getSubscriberId();

		info +="\nVoiceMailNumber:"+tm.getVoiceMailNumber();

		return info;

	}

	//-----获取UUID--------

	public static String getUUID() {
		// An empty derived id switches to the stored app UUID. getAppUUid returns either a saved
		// non-empty value or a freshly generated one, so the result is never empty.
		String uuid = getDeviceUUid();
		if (TextUtils.isEmpty(uuid)) {
			uuid = getAppUUid();
		}

		return uuid;
	}

	/**
	 * 获取uuid	，相当于 device_id
	 *
	 * @return
	 */
	private static String getDeviceUUid() {
		String androidId = getAndroidID();
		if (TextUtils.isEmpty(androidId)) {
			return "";
		}
		// Both halves come from the same 32-bit hashCode. The high half is the sign-extended hash,
		// and the low half is that hash shifted into its upper 32 bits with zeros below, so equal
		// Android ids always give the same UUID. Example: hash 1 gives
		// 00000000-0000-0001-0000-000100000000.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) androidId.hashCode() << 32));
		String uuid = deviceUuid.toString();
		return uuid;
	}

	/**
	 * 获取android_id
	 *
	 * @return
	 */
	public static String getAndroidID() {
		// A null setting becomes "" here. getDeviceUUid then returns an empty string for that
		// empty id, so getUUID uses the prefs fallback.
		String androidID = Settings.System.getString(
				ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidID == null) {
			androidID = "";
		}
		return androidID;
	}

	private static String getAppUUid() {
		//没有保存过时自己生成一个uuid进行存储
		String uuid = SPUtils.get("PREF_KEY_UUID");
		// The first call generates a random UUID and saves it under PREF_KEY_UUID. Later calls
		// return the saved value for as long as that preference is kept.
		if (TextUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			SPUtils.save("PREF_KEY_UUID",uuid);

		}
		return uuid;
	}

	/**
	 * 获取系统版本号
	 * @return
	 */
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取手机型号
	 * @return
	 */
	public static String getSystemModel() {
		return Build.MODEL;
	}

	/**
	 * 获取手机厂商
	 * @return
	 */
	public static String getDeviceBrand() {
		return Build.BRAND;
	}


	/**
	 * 获取网络类型
	 */
	public static int getAPNType(Context context){
		// The result is 0 with no active network, 1 for a mobile or Wi-Fi link, and -1 for any
		// other type. These codes differ from NetStateUtils.getAPNType, where 1 means Wi-Fi only.
		int netType = -1;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return 0;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			int subType = networkInfo.getSubtype();
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			if (subType == TelephonyManager.NETWORK_TYPE_UMTS) {
				telephonyManager.isNetworkRoaming();
			}
			// 移动网络与wifi返回相同的值
			netType = 1;
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = 1;
		}
		return netType;
	}

}
