package com.download.vimeodownloader.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.download.vimeodownloader.constants.ICloudMusicPlayerConstants;

/** The Vimeo screen's settings, kept in shared preferences. */
public class SettingManager {
	private static final String FIRST_TIME = "first_time", ONLINE = "online", VIMEO_BASE = "vimeo_base";

	private static SharedPreferences prefs(Context c) {
		return c.getSharedPreferences("vimeo_settings", Context.MODE_PRIVATE);
	}

	public static void setFirstTime(Context c, boolean value) {
		prefs(c).edit().putBoolean(FIRST_TIME, value).apply();
	}

	public static void setOnline(Context c, boolean value) {
		prefs(c).edit().putBoolean(ONLINE, value).apply();
	}

	/** Where video configurations are fetched from; a run on this machine points it at the server stand-in. */
	public static String getVimeoBase(Context c) {
		return prefs(c).getString(VIMEO_BASE, ICloudMusicPlayerConstants.VIMEO_BASE);
	}

	public static void setVimeoBase(Context c, String base) {
		prefs(c).edit().putString(VIMEO_BASE, base).apply();
	}
}
