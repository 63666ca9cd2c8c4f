/*
 * Collects a snapshot of app, build and screen properties and renders them as a multi-line text
 * report. The four-argument constructor reads Build fields, the given DisplayMetrics and the
 * screen layout bits once. setRamInfo and setNavigationKeys supply the two values the constructor
 * cannot derive, so they must run before toString for their values to appear. The no-argument
 * constructor leaves every field at its Java default, so toString then prints nulls and zeros
 * except for the RAM placeholder.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.text.SpannableString;
import android.util.DisplayMetrics;

import java.util.Locale;

public class DeviceInfo
{
    SpannableString androidVersion;
    String          androidImage;
    String          deviceModel;
    String          hardware;

    // Screen info fields
    float           heightPixels;
    float           widthPixels;
    float           scaledDensity;
    public float    heightDp;
    public float    widthDp;
    float           density;

    int             densityDpi;

    String          dpiName;
    String          screenSizeType;

    String          radioVersion;
    /**
     * Placeholder that toString prints until setRamInfo supplies a real line.
     */
    String          ramInfo = "RAM: -";

    String appLabel;
    int    sdkVersion;

    boolean navigationKeys;

    public DeviceInfo()
    {
        // Nothing to initialise
    }

    public DeviceInfo(DisplayMetrics displayMetrics, final String appName, final String appVer, int screenLayout)
    {
        this.sdkVersion = Build.VERSION.SDK_INT;
        // For example, name "App" and version "1.2" give "App (v.1.2)".
        this.appLabel = appName + " (v." + appVer + ')';
        this.deviceModel = DisplayFormat.getDeviceModelName();
        this.hardware = DisplayFormat.capitalize(Build.HARDWARE);
        this.radioVersion = Build.getRadioVersion();
        this.androidVersion = DisplayFormat.getAndroidVersionLabel();
        this.androidImage = Build.DISPLAY;
        this.heightPixels = displayMetrics.heightPixels;
        this.widthPixels = displayMetrics.widthPixels;
        this.density = displayMetrics.density;
        this.densityDpi = displayMetrics.densityDpi;
        // Only these exact densityDpi values get a name; any other value, for example 280, falls
        // to "other_dpi".
        switch (this.densityDpi)
        {
            case 120:
                this.dpiName = "ldpi";
                break;
            case 160:
                this.dpiName = "mdpi";
                break;
            case 213:
                this.dpiName = "tvdpi";
                break;
            case 240:
                this.dpiName = "hdpi";
                break;
            case 320:
                this.dpiName = "xhdpi";
                break;
            case 400:
                this.dpiName = "400dpi";
                break;
            case 480:
                this.dpiName = "xxhdpi";
                break;
            case 560:
                this.dpiName = "560dpi";
                break;
            case 640:
                this.dpiName = "xxxhdpi";
                break;
            default:
                this.dpiName = "other_dpi";
                break;
        }
        this.scaledDensity = displayMetrics.scaledDensity;
        // Pixels divided by density give density-independent units, e.g. 1080 px at density 3.0
        // gives 360 dp; a density of zero would yield Infinity or NaN.
        this.heightDp = this.heightPixels/this.density;
        this.widthDp = this.widthPixels/this.density;

        // Only the size bits of screenLayout are compared; the other layout flags packed into the
        // same int are masked off first.
        switch (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
        {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                this.screenSizeType = "small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                this.screenSizeType = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                this.screenSizeType = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                this.screenSizeType = "xlarge";
                break;
            default:
                this.screenSizeType = "undefined";
                break;
        }
    }

    public void setRamInfo(String memInfo)
    {
        this.ramInfo = memInfo;
    }

    public void setNavigationKeys(boolean navKeys)
    {
        this.navigationKeys = navKeys;
    }

    @Override
    public String toString()
    {
        String deviceInfo;

        deviceInfo = this.appLabel + "\n\n";
        deviceInfo += "Device: " + this.deviceModel + '\n';
        deviceInfo += "Hardware: " + this.hardware + '\n';
        deviceInfo += "Radio: " + this.radioVersion + '\n';
        deviceInfo += "Android: " + this.androidVersion + '\n';
        deviceInfo += "Android image: " + this.androidImage + '\n';
        // ramInfo is printed with no label of its own, so the caller's string must carry its
        // prefix, as the default "RAM: -" does.
        deviceInfo += this.ramInfo + '\n';

        deviceInfo += "Screen size type: " + this.screenSizeType + '\n';
        deviceInfo += "Screen pixels: " + this.widthPixels + " x " + this.heightPixels + '\n';
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 360.0
        // never prints as "360,0".
        deviceInfo += "Screen DP: " + String.format(Locale.US, "%.1f", this.widthDp) + " x " + String.format(Locale.US, "%.1f", this.heightDp) + '\n';
        deviceInfo += "DPI: " + this.densityDpi + " (" + this.dpiName + ")" + '\n';
        deviceInfo += "Density: " + this.density + '\n';
        deviceInfo += "Scaled density: " + this.scaledDensity + '\n';
        deviceInfo += "Navigation keys: " + this.navigationKeys + '\n';

        return deviceInfo;
    }
}
