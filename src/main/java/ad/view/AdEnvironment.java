package ad.view;

import java.util.Locale;

public abstract class AdEnvironment {

    /**
     * Locale.ROOT keeps the lowercase result independent of the device locale.
     */
    public static final String realMode = "real".toLowerCase(Locale.ROOT);
}
