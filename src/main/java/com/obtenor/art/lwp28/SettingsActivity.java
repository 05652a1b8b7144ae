package com.obtenor.art.lwp28;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen that the wallpaper picker opens. It writes the default shared preferences that
 * LiveWallpaperService listens to.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tests look up the BACKGROUND, STAR, CLOUD, SHOOTING_STAR, PARALLAX and DOUBLE_TAP
		// keys from this resource.
		addPreferencesFromResource(R.xml.preferences);
	}
}
