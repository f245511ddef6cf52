/*
 * Runs one of three delayed jobs on a target object, chosen by mode. Mode 0 closes out an
 * ActivityTimer period and reports ad exposure. Mode 1 starts an upload through an
 * UploadScheduler, and any other mode sends the next queued trigger notification through a
 * TriggerNotifier. The target's type must match the mode, since each branch casts it.
 */
package app.ads.support;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import app.engagement.ActivityTimer;

public final class DelayedTask extends ListenerEntry {
   public final int mode;
   public final Object target;

   @Override
   public final void runTask() {
      switch(this.mode) {
         case 0: {
            ActivityTimer timer = (ActivityTimer)this.target;
            LifecycleComponent component = (LifecycleComponent)timer.owner;
            component.refreshChild();
            AppRuntime runtime = (AppRuntime)component.delegate;
            runtime.clock.getClass();
            // Both readings use SystemClock.elapsedRealtime, so the timer and the exposure report
            // share a clock that counts from boot and does not follow wall-clock changes.
            timer.recordActivityTime(SystemClock.elapsedRealtime(), false, false);
            AdExposureTracker tracker = runtime.adExposureTracker;
            AppRuntime.requireComponent(tracker);
            runtime.clock.getClass();
            tracker.reportExposure(SystemClock.elapsedRealtime());
            return;
         }
         case 1: {
            UploadScheduler scheduler = (UploadScheduler)this.target;
            scheduler.clearState();
            Logger logger = ((AppRuntime)scheduler.delegate).logger;
            AppRuntime.requireSet(logger);
            logger.infoLog.log("Starting upload from DelayedRunnable");
            scheduler.manager.startUpload();
            return;
         }
         default: {
            TriggerNotifier notifier = (TriggerNotifier)this.target;
            notifier.getExecutor().refreshChild();
            // pollFirst takes one package per run and returns null once the queue is empty, in
            // which case nothing is sent.
            String packageName = (String)notifier.pendingPackages.pollFirst();
            if(packageName != null) {
               notifier.getClock().getClass();
               notifier.lastNotificationTime = SystemClock.elapsedRealtime();
               notifier.getLogger().infoLog.logWithValue(packageName, "Sending trigger URI notification to app");
               Intent intent = new Intent();
               intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
               intent.setPackage(packageName);
               Context context = notifier.runtime.context;
               // Below API 34 a plain broadcast is sent. From API 34 on, the broadcast carries
               // options built through BroadcastCompat.
               if(Build.VERSION.SDK_INT < 34) {
                  context.sendBroadcast(intent);
               } else {
                  BroadcastCompat.sendBroadcast(context, intent, BroadcastCompat.configureOptions(BroadcastOptions.makeBasic()).toBundle());
               }
            }

            // The next run is scheduled whether or not a package was taken from the queue.
            notifier.scheduleNext();
            return;
         }
      }
   }

   public DelayedTask(Object target, AppRuntime runtime, int mode) {
      super(runtime);
      this.mode = mode;
      this.target = target;
   }
}
