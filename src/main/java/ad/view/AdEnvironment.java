package ad.view;

import java.util.Locale;

public abstract class AdEnvironment {

    /**
     * Locale.ROOT keeps the lowercase result independent of the device locale.
     */
    public static final String realMode = "real".toLowerCase(Locale.ROOT);

    /** The SDK's phase: "dev" and "test" select the test servers, anything else (the default) production. */
    public static String phase = realMode;
}
