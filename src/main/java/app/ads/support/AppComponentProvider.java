/*
 * Gives components access to the shared clock, Android context, settings store, scheduler and
 * worker.
 */
package app.ads.support;

import android.content.Context;

import settings.SettingsStore;
import timing.TimeSource;

public interface AppComponentProvider {
   TimeSource getClock();

   Context getContext();

   SettingsStore getSettingsStore();

   Scheduler getScheduler();

   Worker getWorker();
}
