/*
 * Tests the options menu and the settings screens. The settings item starts Rythmiseis for a
 * result, and a changed setting takes effect on return. The general actions reset preferences or
 * open the system app page, and each About item opens its dialog. Rate opens the store or an error
 * dialog, and exit quits only after confirmation. The helpers build a fresh menu each time, open
 * Rythmiseis straight on one page, and find fragments by type and dialogs by tag.
 */
package com.melrotia.cellinfomini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The activity fills a new menu on each call, so items are picked by position: 0 settings, 1
     * roaming, 2 exit, as the tests below use them.
     */
    static void clickItem(Arxikh activity, int index) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(index)).click();
    }

    static Rythmiseis settings(Class<? extends Fragment> page) {
        // EXTRA_SHOW_FRAGMENT makes the PreferenceActivity open directly on that page's fragment
        // instead of its header list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Rythmiseis.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, page.getName());
        Rythmiseis settings = Robolectric.buildActivity(Rythmiseis.class, intent).setup().get();
        AppRun.idle();
        return settings;
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first fragment of the type and fails the test if there is none.
        for (Fragment fragment : activity.getFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return type.cast(fragment);
        throw new AssertionError("no " + type.getName());
    }

    static void click(PreferenceFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        // Calls the click listener directly, then runs pending transactions so any dialog it shows
        // is already added.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        fragment.getFragmentManager().executePendingTransactions();
    }

    static AlertDialog dialog(Activity activity, String tag) {
        // Pending transactions run first, so a dialog shown just before can be found by its tag.
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void settingsItemOpensRythmiseisAndAChangedSettingIsAppliedOnReturn() throws Exception {
        AppRun run = new AppRun("stubs/radio/two-sims.properties");
        clickItem(run.activity, 0);
        ShadowActivity.IntentForResult request = shadowOf(run.activity).getNextStartedActivityForResult();
        assertEquals(Rythmiseis.class.getName(), request.intent.getComponent().getClassName());
        // With the two-SIM input the activity sends request code 20 and extra v2 set to 2.
        assertEquals(20, request.requestCode);
        assertEquals(2, request.intent.getIntExtra("v2", 0));

        Rythmiseis settings = Robolectric.buildActivity(Rythmiseis.class, request.intent
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, Rythmiseis.GeneralPreferenceFragment.class.getName()))
                .setup().get();
        Rythmiseis.GeneralPreferenceFragment general = fragment(settings, Rythmiseis.GeneralPreferenceFragment.class);
        // With two SIMs, the displayed_sim choice is enabled and its summary shows the current
        // choice, SIM 1.
        assertTrue(general.findPreference("displayed_sim").isEnabled());
        assertEquals("SIM 1", general.findPreference("displayed_sim").getSummary());
        PreferenceManager.getDefaultSharedPreferences(settings).edit()
                .putString("refresh_period", "900000").putString("displayed_sim", "2").commit();

        // RESULT_OK goes back to the activity, which then applies the 900000 ms period and SIM 2
        // as the displayed SIM.
        shadowOf(run.activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        AppRun.idle();
        assertEquals(900000, run.activity.refreshPeriodMs);
        assertEquals(2, run.activity.displayMode);
        run.page(0);
        // The first gauge line now shows SIM 2's EDGE network.
        assertEquals("EDGE   Second Net", run.text(R.id.serving_cell_nw_type_vu));
    }

    @Test
    public void generalActionsRestoreTheDefaultsAndOpenTheAppsSystemPage() throws Exception {
        // A non-default refresh_period is stored first, so its removal by first_action can be
        // seen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("refresh_period", "5000").commit();
        Rythmiseis settings = settings(Rythmiseis.GeneralPreferenceFragment.class);
        click(fragment(settings, Rythmiseis.GeneralPreferenceFragment.class), "second_action");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        click(fragment(settings, Rythmiseis.GeneralPreferenceFragment.class), "first_action");
        // first_action restores the default by removing the key, not by writing the default value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).contains("refresh_period"));
    }

    @Test
    public void eachAboutItemOpensItsDialogWithItsText() throws Exception {
        Rythmiseis settings = settings(Rythmiseis.AboutPreferenceFragment.class);
        Rythmiseis.AboutPreferenceFragment about = fragment(settings, Rythmiseis.AboutPreferenceFragment.class);
        // Each row holds the preference key, the tag of the dialog it shows, and the start of the
        // text it puts in dialogText.
        String[][] items = { { "releases", "dPup", "#Release notes" }, { "faq", "dP1stB", "Q: " },
                { "legal", "dP1st", "This app" }, { "acknowledgements", "dP1stz", "Plots" },
                { "developer", "dP2ndA", "Network Cell Info" }, { "rate", "dP1stBd", "If the app" } };
        for (String[] item : items) {
            click(about, item[0]);
            assertTrue(item[0], about.dialogText.startsWith(item[2]));
            dialog(settings, item[1]).dismiss();
        }
        // launch starts the settings activity itself.
        click(about, "launch");
        assertEquals(Rythmiseis.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreOrReportsThatThereIsNone() throws Exception {
        Rythmiseis settings = settings(Rythmiseis.AboutPreferenceFragment.class);
        click(fragment(settings, Rythmiseis.AboutPreferenceFragment.class), "rate");
        dialog(settings, "dP1stBd").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(shadowOf(settings).getNextStartedActivity().getData().toString().startsWith("market://details?id="));

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents no
        // activity handles. The same button then takes the error path and shows the dPr dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(fragment(settings, Rythmiseis.AboutPreferenceFragment.class), "rate");
        dialog(settings, "dP1stBd").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        dialog(settings, "dPr");
    }

    @Test
    public void roamingItemOpensTheSystemsDataRoamingSettings() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        clickItem(run.activity, 1);
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(run.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void exitAsksAndQuitsOnlyOnQuit() throws Exception {
        AppRun run = new AppRun("stubs/radio/one-sim-lte.properties");
        clickItem(run.activity, 2);
        // The negative button must leave the activity running; only the positive one finishes it.
        dialog(run.activity, "dA").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idle();
        assertFalse(run.activity.isFinishing());
        clickItem(run.activity, 2);
        dialog(run.activity, "dA").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(run.activity.isFinishing());
    }
}
