package app.overlay;

import android.os.Build;

/**
 * Build values are read once, at class load. The two URLs are matched by prefix, and their hosts
 * equal the method names that pick the handler.
 */
public abstract class PaycoConstants {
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
    }
}
