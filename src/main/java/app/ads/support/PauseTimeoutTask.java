/*
 * Posted on the handler 2000 ms after an activity pause unless a resume removes it first. When it
 * runs, it posts a TimeoutTask wrapping itself, with mode 4, to the runtime's task executor.
 */
package app.ads.support;

import app.bridge2.DataHandler;
import app.tasks.TimeoutTask;

public final class PauseTimeoutTask implements Runnable {
   public final DataHandler owner;
   /**
    * pauseTime is a wall-clock reading, and startTime is the pause event's timestamp.
    */
   public final long pauseTime;
   public final long startTime;

   public PauseTimeoutTask(DataHandler owner, long pauseTime, long startTime) {
      this.owner = owner;
      this.pauseTime = pauseTime;
      this.startTime = startTime;
   }

   @Override
   public final void run() {
      DataHandler handler = this.owner;
      LifecycleComponent component = (LifecycleComponent)handler.secondary;
      AppRuntime runtime = (AppRuntime)component.delegate;
      TaskExecutor executor = runtime.taskExecutor;
      AppRuntime.requireSet(executor);
      executor.post(new TimeoutTask(this, 4));
   }
}
