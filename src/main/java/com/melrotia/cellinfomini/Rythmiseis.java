package com.melrotia.cellinfomini;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.List;

import unnamed.AcknowledgementsClickListener;
import unnamed.DeveloperClickListener;
import unnamed.FaqClickListener;
import unnamed.FirstActionClickListener;
import unnamed.LaunchClickListener;
import unnamed.LegalClickListener;
import unnamed.RateAppClickListener;
import unnamed.ReleasesClickListener;
import unnamed.SecondActionClickListener;
import unnamed.SummaryUpdater;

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
		return GeneralPreferenceFragment.class.getName().equals(fragmentName)
				|| AboutPreferenceFragment.class.getName().equals(fragmentName);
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

	/**
	 * The settings Arxikh saves and reads, each summary showing its value, and the two actions.
	 */
	public static class GeneralPreferenceFragment extends PreferenceFragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_general);
			SummaryUpdater summaryUpdater = new SummaryUpdater();
			for (String key : new String[] { "refresh_period", "displayed_sim", "gauge_font" }) {
				Preference preference = findPreference(key);
				preference.setOnPreferenceChangeListener(summaryUpdater);
				summaryUpdater.onPreferenceChange(preference, PreferenceManager
						.getDefaultSharedPreferences(getActivity()).getString(key, ""));
			}
			// The SIM to show is a choice only with two SIMs.
			findPreference("displayed_sim").setEnabled(getActivity().getIntent().getIntExtra("v2", 1) > 1);
			findPreference("first_action").setOnPreferenceClickListener(new FirstActionClickListener(this));
			findPreference("second_action").setOnPreferenceClickListener(new SecondActionClickListener(this));
		}
	}

	/**
	 * About: each item opens its dialog.
	 */
	public static class AboutPreferenceFragment extends PreferenceFragment {
		/** The text of the dialog last opened. */
		public String dialogText;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_about);
			findPreference("launch").setOnPreferenceClickListener(new LaunchClickListener(this));
			findPreference("releases").setOnPreferenceClickListener(new ReleasesClickListener(this));
			findPreference("faq").setOnPreferenceClickListener(new FaqClickListener(this));
			findPreference("legal").setOnPreferenceClickListener(new LegalClickListener(this));
			findPreference("acknowledgements").setOnPreferenceClickListener(new AcknowledgementsClickListener(this));
			findPreference("developer").setOnPreferenceClickListener(new DeveloperClickListener(this));
			findPreference("rate").setOnPreferenceClickListener(new RateAppClickListener(this));
		}
	}
}
