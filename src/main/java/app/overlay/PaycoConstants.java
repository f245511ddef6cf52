package app.overlay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import appcontext.AppContextHolder;

/**
 * Build values are read once, at class load. The two URLs are matched by prefix, and their hosts
 * equal the method names that pick the handler. The app's package name and version go into the
 * sign-in page's user agent.
 */
public abstract class PaycoConstants {
    public static final String appPackageName;
    public static final String appVersion;
    public static final String callbackParam;
    public static final String deviceModel;
    public static final String osVersion;
    public static final String phoneNumberMethod;
    public static final String phoneNumberUrl;
    public static final String smsAuthInfoMethod;
    public static final String smsAuthInfoUrl;

    static {
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        phoneNumberMethod = "getPhoneNumber";
        smsAuthInfoMethod = "getPaycoSmsAuthInfo";
        callbackParam = "callback";
        phoneNumberUrl = "payco://getPhoneNumber?callback=fillPhoneNumber";
        smsAuthInfoUrl = "payco://getPaycoSmsAuthInfo?callback=fillSmsInfo";
        Context context = AppContextHolder.get();
        appPackageName = context.getPackageName();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(appPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        appVersion = version;
    }
}
