package com.melrotia.cellinfomini;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Test helper: starts Arxikh on a radio input, with timer ticks run by hand.
 */
class AppRun {
    final ActivityController<Arxikh> controller;
    final Arxikh activity;

    /** radioFile null: the radio is already set up. */
    AppRun(String radioFile) throws Exception {
        if (radioFile != null)
            RadioInput.fromFile(radioFile).apply();
        // A long refresh period keeps the timer thread still; tick() runs the tasks instead.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("refresh_period", "600000").commit();
        controller = Robolectric.buildActivity(Arxikh.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One timer tick: every scheduled task runs once. */
    void tick() {
        for (TimerTask task : ((Global1) activity.getApplication()).slots)
            if (task != null)
                task.run();
        idle();
    }

    View page(int index) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index, false);
        idle();
        tick();
        return activity.findViewById(R.id.pager);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
