package com.melrotia.cellinfomini;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import unnamed.FirstActionClickListener;
import unnamed.SecondActionClickListener;
import unnamed.SummaryUpdater;

/**
 * The settings Arxikh saves and reads, each summary showing its value, and the two actions.
 */
public class Rythmiseis$GeneralPreferenceFragment extends PreferenceFragment {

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
