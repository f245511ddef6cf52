/*
 * Measures how long ad units stay exposed and logs the results as events. beginAdUnitExposure and
 * endAdUnitExposure validate the ad unit id and hand the work to the task executor as AdScreen
 * tasks in mode 0 and mode 1. reportExposure turns the stored start times into durations and logs
 * one event per ad unit plus one overall event. It then restarts every window at the report time.
 * Durations under 1000 ms, or reports with no active activity, are only written to the info log.
 */
package app.ads.support;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class AdExposureTracker extends ComponentBase {
   /**
    * Start of the current overall exposure window. It is updated only while at least one ad unit
    * is tracked.
    */
   public long lastExposureTime;
   public final ArrayMap adUnitCounts = new ArrayMap(0, 0);
   /**
    * Maps each ad unit id to the start of its current exposure window. These times must be on the
    * same clock as the now passed to reportExposure, since durations are plain differences.
    */
   public final ArrayMap adUnitStartTimes = new ArrayMap(0, 0);

   public AdExposureTracker(AppRuntime runtime) {
      super(runtime);
   }

   public final void logAdUnitExposure(String adUnitId, long exposureTime, ActivityInfo activityInfo) {
      AppRuntime runtime = (AppRuntime)this.delegate;
      if (activityInfo == null) {
         Logger logger = runtime.logger;
         AppRuntime.requireSet(logger);
         logger.infoLog.log("Not logging ad unit exposure. No active activity");
      } else {
         // Durations below 1000 ms are dropped: a reading of 999 ms is only logged as info, while
         // 1000 ms is sent.
         if (exposureTime < 1000L) {
            Logger logger = runtime.logger;
            AppRuntime.requireSet(logger);
            Long boxedTime = exposureTime;
            logger.infoLog.logWithValue(boxedTime, "Not logging ad unit exposure. Less than 1000 ms. exposure");
         } else {
            Bundle bundle = new Bundle();
            bundle.putString("_ai", adUnitId);
            bundle.putLong("_xt", exposureTime);
            // appendParams adds the activity's parameters to the same bundle before it is logged
            // under origin am.
            BundleParams.appendParams(activityInfo, bundle, true);
            EventLogger eventLogger = runtime.eventLogger;
            AppRuntime.requireReady(eventLogger);
            eventLogger.logEvent(bundle, "am", "_xu");
         }
      }
   }

   public final void logAdExposure(long exposureTime, ActivityInfo activityInfo) {
      AppRuntime runtime = (AppRuntime)this.delegate;
      if (activityInfo == null) {
         Logger logger = runtime.logger;
         AppRuntime.requireSet(logger);
         logger.infoLog.log("Not logging ad exposure. No active activity");
      } else {
         Long boxedTime;
         if (exposureTime < 1000L) {
            Logger logger = runtime.logger;
            AppRuntime.requireSet(logger);
            boxedTime = exposureTime;
            logger.infoLog.logWithValue(boxedTime, "Not logging ad exposure. Less than 1000 ms. exposure");
         } else {
            Bundle bundle = new Bundle();
            bundle.putLong("_xt", exposureTime);
            BundleParams.appendParams(activityInfo, bundle, true);
            EventLogger eventLogger = runtime.eventLogger;
            AppRuntime.requireReady(eventLogger);
            eventLogger.logEvent(bundle, "am", "_xa");
         }
      }
   }

   public final void endAdUnitExposure(long time, String adUnitId) {
      AppRuntime runtime = (AppRuntime)this.delegate;
      // A null or empty ad unit id is reported on the error log, and no task is posted.
      if (adUnitId != null && adUnitId.length() != 0) {
         TaskExecutor executor = runtime.taskExecutor;
         AppRuntime.requireSet(executor);
         executor.post(new AdScreen(this, adUnitId, time, 1));
      } else {
         Logger logger = runtime.logger;
         AppRuntime.requireSet(logger);
         logger.errorLog.log("Ad unit id must be a non-empty string");
      }
   }

   public final void beginAdUnitExposure(long time, String adUnitId) {
      AppRuntime runtime = (AppRuntime)this.delegate;
      if (adUnitId != null && adUnitId.length() != 0) {
         TaskExecutor executor = runtime.taskExecutor;
         AppRuntime.requireSet(executor);
         executor.post(new AdScreen(this, adUnitId, time, 0));
      } else {
         Logger logger = runtime.logger;
         AppRuntime.requireSet(logger);
         logger.errorLog.log("Ad unit id must be a non-empty string");
      }
   }

   public final void reportExposure(long now) {
      ActivityTracker activityTracker = ((AppRuntime)this.delegate).activityTracker;
      AppRuntime.requireReady(activityTracker);
      ActivityInfo activityInfo = activityTracker.getActivityInfo(false);
      Map startTimes = this.adUnitStartTimes;
      Iterator iterator = startTimes.keySet().iterator();

      while(iterator.hasNext()) {
         String adUnitId = (String)iterator.next();
         // Each unit's duration is now minus its own start. For example, with a start of 5000 and
         // now at 5800, the 800 ms is below the threshold and is not logged.
         long startTime = (Long)startTimes.get(adUnitId);
         this.logAdUnitExposure(adUnitId, now - startTime, activityInfo);
      }

      // The overall event is logged only when some ad unit is tracked, and it is measured from
      // lastExposureTime.
      if (!startTimes.isEmpty()) {
         this.logAdExposure(now - this.lastExposureTime, activityInfo);
      }

      // Windows are restarted even when nothing was logged. In the 5800 example, the 800 ms is
      // discarded rather than carried into the next report.
      this.resetExposureTimes(now);
   }

   // Restarts the exposure window of every tracked ad unit at the given time.
   public final void resetExposureTimes(long now) {
      ArrayMap startTimes = this.adUnitStartTimes;
      Iterator iterator = startTimes.keySet().iterator();

      while(iterator.hasNext()) {
         // put only replaces values for keys already present, so the set of tracked ad units stays
         // the same.
         startTimes.put((String)iterator.next(), now);
      }

      if (!startTimes.isEmpty()) {
         this.lastExposureTime = now;
      }

   }
}
