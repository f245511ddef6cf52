package ad.view;

import java.util.Locale;

public abstract class AdEnvironment {

    /**
     * Locale.ROOT keeps the lowercase result independent of the device locale.
     */
    public static final String realMode = "real".toLowerCase(Locale.ROOT);

    /** The SDK's phase ("real", or "dev"/"test" for the test hosts); nothing sets another yet. */
    public static String phase = realMode;
}
