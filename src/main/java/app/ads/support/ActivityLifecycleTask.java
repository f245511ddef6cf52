/*
 * Runs one activity lifecycle transition for a LifecycleComponent: mode 0 handles a resume, and
 * any other mode handles a pause. A pause stores a PauseTimeoutTask in the component's DataHandler
 * and posts it on the owner's handler with a 2000 ms delay. A resume removes that stored task, so
 * a resume within the delay keeps the timeout from running. On resume it may also restart the
 * ActivityTimer at the event timestamp. It then marks the trigger registrar inactive and the owner
 * not stopped, may retry trigger registration, and records a session using the wall clock.
 */
package app.ads.support;

import app.bridge.SessionTracker;
import app.bridge2.DataHandler;
import app.engagement.ActivityTimer;

public final class ActivityLifecycleTask implements Runnable {
   public final int mode;
   public final long timestamp;
   public final LifecycleComponent owner;

   /**
    * timestamp is the event time of the transition. On resume it becomes the timer's start and
    * resume time, and on pause it becomes the PauseTimeoutTask's startTime.
    */
   public ActivityLifecycleTask(LifecycleComponent owner, long timestamp, int mode) {
      this.mode = mode;
      this.timestamp = timestamp;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Mode 0 handles an activity resume, any other mode an activity pause.
      if(this.mode == 0) {
         LifecycleComponent component = this.owner;
         component.refreshChild();
         component.ensureReady();
         AppRuntime runtime = (AppRuntime)component.delegate;
         Logger logger = runtime.logger;
         AppRuntime.requireSet(logger);
         long time = this.timestamp;
         Long boxedTime = time;
         logger.infoLog.logWithValue(boxedTime, "Activity resumed, time");
         ConfigFlag resumeFlag = ProviderType.resumeFlag;
         AdErrorEvent settings = runtime.adErrorEvent;
         boolean resumeFlagEnabled = settings.isFlagEnabled(null, resumeFlag);
         ActivityTimer timer = component.activityTimer;
         // When the resume flag is on, the timer restarts if session tracking is enabled or the
         // component was stopped. When the flag is off, the check falls back to whether the
         // trigger registrar is still active.
         if(resumeFlagEnabled) {
            if(settings.isEnabledForSession() || component.stopped) {
               ((LifecycleComponent)timer.owner).refreshChild();
               ((DelayedTask)timer.pendingTask).cancel();
               // The pending timer task is cancelled before both times are reset, so resumeTime
               // and startTime are equal to the event timestamp right after a resume.
               timer.resumeTime = time;
               timer.startTime = time;
            }
         } else {
            boolean shouldReset = settings.isEnabledForSession();
            if(!shouldReset) {
               TriggerManager triggerManager = runtime.triggerManager;
               AppRuntime.requireGuarded(triggerManager);
               shouldReset = triggerManager.registrar.isActive();
            }

            if(shouldReset) {
               ((LifecycleComponent)timer.owner).refreshChild();
               ((DelayedTask)timer.pendingTask).cancel();
               timer.resumeTime = time;
               timer.startTime = time;
            }
         }

         DataHandler dataHandler = component.dataHandler;
         LifecycleComponent handlerOwner = (LifecycleComponent)dataHandler.secondary;
         handlerOwner.refreshChild();
         // primary holds the PauseTimeoutTask stored by the pause branch, and the null check
         // covers the case where none has been stored. Removing it from the handler stops a
         // timeout that is still waiting out its 2000 ms.
         PauseTimeoutTask pendingTimeout = (PauseTimeoutTask)dataHandler.primary;
         if(pendingTimeout != null) {
            handlerOwner.handler.removeCallbacks(pendingTimeout);
         }

         AppRuntime ownerRuntime = (AppRuntime)handlerOwner.delegate;
         TriggerManager ownerTriggerManager = ownerRuntime.triggerManager;
         AppRuntime.requireGuarded(ownerTriggerManager);
         // The registrar is marked inactive only here, after the timer check above has read
         // isActive, so that read sees the state left from before the resume.
         ownerTriggerManager.registrar.setActive(false);
         handlerOwner.refreshChild();
         handlerOwner.stopped = false;
         ConfigFlag retryFlag = ProviderType.retryFlag;
         if(ownerRuntime.adErrorEvent.isFlagEnabled(null, retryFlag)) {
            EventLogger eventLogger = ownerRuntime.eventLogger;
            AppRuntime.requireReady(eventLogger);
            if(eventLogger.retryPending) {
               Logger ownerLogger = ownerRuntime.logger;
               AppRuntime.requireSet(ownerLogger);
               ownerLogger.infoLog.log("Retrying trigger URI registration in foreground");
               AppRuntime.requireReady(eventLogger);
               eventLogger.retryRegistration();
            }
         }

         SessionTracker sessionTracker = component.sessionTracker;
         LifecycleComponent host = (LifecycleComponent)sessionTracker.host;
         host.refreshChild();
         AppRuntime hostRuntime = (AppRuntime)host.delegate;
         // The session is recorded with System.currentTimeMillis rather than the task's timestamp,
         // and only while the host runtime reports enabled.
         if(hostRuntime.isEnabled()) {
            hostRuntime.clock.getClass();
            sessionTracker.recordSession(System.currentTimeMillis(), false);
         }
      } else {
         LifecycleComponent component = this.owner;
         component.refreshChild();
         component.ensureReady();
         AppRuntime runtime = (AppRuntime)component.delegate;
         Logger logger = runtime.logger;
         AppRuntime.requireSet(logger);
         long time = this.timestamp;
         Long boxedTime = time;
         logger.infoLog.logWithValue(boxedTime, "Activity paused, time");
         DataHandler dataHandler = component.dataHandler;
         LifecycleComponent handlerOwner = (LifecycleComponent)dataHandler.secondary;
         ((AppRuntime)handlerOwner.delegate).clock.getClass();
         // pauseTime is read from the wall clock while time is the event timestamp, and
         // PauseTimeoutTask carries both.
         long pauseTime = System.currentTimeMillis();
         PauseTimeoutTask timeoutTask = new PauseTimeoutTask(dataHandler, pauseTime, time);
         // The task is stored in primary before it is posted, which is what lets a later resume
         // find and remove it.
         dataHandler.primary = timeoutTask;
         handlerOwner.handler.postDelayed(timeoutTask, 2000L);
         // With session tracking enabled, the activity timer's pending task is also cancelled on
         // pause.
         if(runtime.adErrorEvent.isEnabledForSession()) {
            ((DelayedTask)component.activityTimer.pendingTask).cancel();
         }
      }
   }
}
