package app.ads.support;

/** A component holding its worker (PlayerWrapper kind 2). */
public class AnalyticsComponent {
   public Worker worker;

   public static void checkInitialized(Worker worker) {
      if (worker == null) {
         throw new IllegalStateException("Component not created");
      }
   }
}
