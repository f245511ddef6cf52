package app.ads.support;

import app.bridge.PlayerWrapper;

/**
 * verifyWorker forwards to the runtime's worker, which must already be set.
 */
public abstract class ComponentBase extends PlayerWrapper {
   @Override
   public final void verifyWorker() {
      AnalyticsComponent runtime = (AnalyticsComponent)this.delegate;
      Worker executor = runtime.worker;
      AnalyticsComponent.checkInitialized(executor);
      executor.verify();
   }

   public ComponentBase(AnalyticsComponent delegate) {
      super(delegate);
   }
}
