/*
 * Picks the app locale from a saved preference string, or the device default when none is saved,
 * and applies it to the context's resources. It also caches the result as a "language_COUNTRY"
 * string. getLocale and getLanguage convert between the stored string and a Locale.
 * saveCurrentLanguage only writes the preference, so initLanguage must run again before a new
 * choice takes effect.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtils
{
	private final static String TAG = "LanguageUtils";

	public static void initLanguage(Context context)
	{
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration config = resources.getConfiguration();

		String language = PreferencesUtils.getLanguage(context);
		if (TextUtils.isEmpty(language)) {
			config.locale = Locale.getDefault();
		} else {
			config.locale = getLocale(language);
		}

		// The cached string is rebuilt from the chosen Locale. A stored "zh_CN" stays "zh_CN", and
		// a stored "en" stays "en".
		language = getLanguage(config.locale);
		CacheUtils.setCurLanguage(language);
		LogUtils.e(TAG, "initLanguage: " + language);

		//应用用户选择语言
		resources.updateConfiguration(config, dm);
	}

	/**
	 * Returns the stored preference as it is and does not touch the resources. Only an empty
	 * preference makes it build a string from the device default, for example "zh_CN".
	 */
	public static String getCurrentLanguage(Context context)
	{
		String language = PreferencesUtils.getLanguage(context);
		if (TextUtils.isEmpty(language)) {
			language = getLanguage(Locale.getDefault());
		}

		LogUtils.e(TAG, "getCurrentLanguage: " + language);

		return language;
	}

	public static void saveCurrentLanguage(Context context, String language)
	{
		PreferencesUtils.putLanguage(context, language);
		LogUtils.e(TAG, "saveCurrentLanguage: " + language);
	}

	/**
	 * A null locale gives null. An empty country leaves out the underscore suffix.
	 */
	private static String getLanguage(Locale locale)
	{
		String language = null;
		if (locale != null) {
			language = locale.getLanguage();
			if (!TextUtils.isEmpty(locale.getCountry())) {
				language += "_";
				language += locale.getCountry();
			}
		}
		return language;
	}

	private static Locale getLocale(String language)
	{
		Locale locale;

		if (TextUtils.isEmpty(language)) {
			locale = Locale.getDefault();
		} else {
			// Splits at the first underscore, so "zh_CN" becomes Locale("zh", "CN") and "en"
			// becomes Locale("en"). In "a_b_c", all of "b_c" goes to the country.
			int index = language.indexOf("_");
			if (index != -1) {
				String la = language.substring(0, index);
				String co = language.substring(index + 1);
				locale = new Locale(la, co);
			} else  {
				locale = new Locale(language);
			}
		}

		return locale;
	}
}
