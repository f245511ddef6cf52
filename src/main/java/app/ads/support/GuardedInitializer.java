/*
 * Base for wrapped components that raise the shared component count when built and allow
 * initialize only once. checkInitialized throws until the initialized flag is set.
 */
package app.ads.support;

import app.bridge.PlayerWrapper;

public abstract class GuardedInitializer extends PlayerWrapper {
   public boolean initialized;

   public GuardedInitializer(AnalyticsComponent runtime) {
      super(runtime);
      ++((AnalyticsComponent)this.delegate).componentCount;
   }

   public abstract boolean canInitialize();

   public final void checkInitialized() {
      if (!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initialize() {
      if (this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         // The flag and initializedCount change only when canInitialize returns false. Otherwise
         // the flag stays unset, and a later call can run this check again.
         if (!this.canInitialize()) {
            ((AnalyticsComponent)this.delegate).initializedCount.incrementAndGet();
            this.initialized = true;
         }

      }
   }
}
