package app.ads.support;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A component holding its worker (PlayerWrapper kind 2); the runtime its components are built on
 * (ComponentInitializer, GuardedInitializer), which counts them as they are constructed and initialized.
 */
public class AnalyticsComponent {
   public Worker worker;
   public int componentCount;
   public final AtomicInteger initializedCount = new AtomicInteger();

   public static void checkInitialized(Worker worker) {
      if (worker == null) {
         throw new IllegalStateException("Component not created");
      }
   }
}
