package com.melrotia.cellinfomini;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.List;

/**
 * The settings: general options and About, as two headers.
 */
public class Rythmiseis extends PreferenceActivity {

	@Override
	public void onBuildHeaders(List<Header> target) {
		loadHeadersFromResource(R.xml.pref_headers, target);
		// Arxikh reads the settings again when this returns.
		setResult(RESULT_OK);
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		return Rythmiseis$GeneralPreferenceFragment.class.getName().equals(fragmentName)
				|| Rythmiseis$AboutPreferenceFragment.class.getName().equals(fragmentName);
	}

	/**
	 * Opens the settings again, on the given fragment when one is named.
	 */
	public static void launch(Rythmiseis activity, String fragment, String title) {
		Intent intent = new Intent(activity, Rythmiseis.class);
		if (fragment.length() > 0) {
			intent.putExtra(EXTRA_SHOW_FRAGMENT, fragment);
			intent.putExtra(EXTRA_SHOW_FRAGMENT_TITLE, title);
		}
		activity.startActivity(intent);
	}

	/** Puts every setting back to its default. */
	public void runFirstAction() {
		PreferenceManager.getDefaultSharedPreferences(this).edit().clear().commit();
		recreate();
	}

	/** Opens the system's page of this app, where its permissions are granted. */
	public void runSecondAction() {
		startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", getPackageName(), null)));
	}
}
