package com.melrotia.cellinfomini;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app in Robolectric on a radio input file, shows a page,
 * prints its texts and writes a PNG of the window to target/screen.png. Properties: radio (the
 * input file), page (the tab index), ticks (timer ticks to let pass).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        RadioInput.fromFile(System.getProperty("radio", "stubs/radio/one-sim-lte.properties")).apply();
        Arxikh activity = Robolectric.buildActivity(Arxikh.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(Integer.parseInt(System.getProperty("page", "0")), false);
        for (int tick = 0; tick < Integer.parseInt(System.getProperty("ticks", "3")); tick++) {
            Thread.sleep(activity.refreshPeriodMs);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/screen.png");
    }

    static void printTexts(View view) {
        if (!view.isShown() || view.getGlobalVisibleRect(new android.graphics.Rect()) == false)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
