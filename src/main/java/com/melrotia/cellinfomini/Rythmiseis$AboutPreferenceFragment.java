package com.melrotia.cellinfomini;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import unnamed.AcknowledgementsClickListener;
import unnamed.DeveloperClickListener;
import unnamed.FaqClickListener;
import unnamed.LaunchClickListener;
import unnamed.LegalClickListener;
import unnamed.RateAppClickListener;
import unnamed.ReleasesClickListener;

/**
 * About: each item opens its dialog.
 */
public class Rythmiseis$AboutPreferenceFragment extends PreferenceFragment {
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
