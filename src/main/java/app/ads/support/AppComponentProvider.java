package app.ads.support;

import android.content.Context;

import app.time.Clock;
import app.util.ThreadFlags;

/**
 * Gives components their clock, context, thread flags, task executor and logger.
 */
public interface AppComponentProvider {
   Clock getClock();

   Context getContext();

   ThreadFlags getFlags();

   TaskExecutor getExecutor();

   Logger getLogger();
}
