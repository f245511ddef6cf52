/*
 * Process-wide SDK state: a java.util.logging Logger named after this class, and an initialization
 * flag that starts false.
 */
package core.sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class SdkGlobals {

    public static final Logger log = Logger.getLogger(SdkGlobals.class.getName());

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
