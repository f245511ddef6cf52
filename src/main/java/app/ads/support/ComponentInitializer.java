/*
 * Base for components that count themselves on the shared AnalyticsComponent when built and may be
 * initialized once. clearState throws until initialize has set the initialized flag.
 */
package app.ads.support;

public abstract class ComponentInitializer extends ComponentBase {
   public boolean initialized;

   public ComponentInitializer(AnalyticsComponent runtime) {
      super(runtime);
      ++((AnalyticsComponent)this.delegate).componentCount;
   }

   @Override
   public final void clearState() {
      if (!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public abstract boolean canInitialize();

   /**
    * A call made after initialized is set throws. initialized and initializedCount change only
    * when canInitialize returns false.
    */
   public final void initialize() {
      if (this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         if (!this.canInitialize()) {
            ((AnalyticsComponent)this.delegate).initializedCount.incrementAndGet();
            this.initialized = true;
         }

      }
   }
}
