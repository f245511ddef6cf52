package app.ads.support;

import app.bridge.PlayerWrapper;

/**
 * refreshChild forwards to the runtime's task executor, which must already be set.
 */
public abstract class ComponentBase extends PlayerWrapper {
   @Override
   public final void refreshChild() {
      AppRuntime runtime = (AppRuntime)this.delegate;
      TaskExecutor executor = runtime.taskExecutor;
      AppRuntime.requireSet(executor);
      executor.refreshChild();
   }

   public ComponentBase(AppRuntime delegate) {
      super(delegate);
   }
}
