/*
 * Wraps a request and its Bundle parameters in a Callable that prepares the owner's service and
 * returns the result of processing the bundle for that request.
 */
package app.ads.support;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class BundleTaskCallable implements Callable {
   public final int mode;
   public final zzr request;
   public final Bundle params;
   public final BundleHost owner;

   public BundleTaskCallable(BundleHost owner, zzr request, Bundle params, int mode) {
      this.mode = mode;
      this.request = request;
      this.params = params;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      // Every mode value takes the same path: it calls prepare first, then process with the bundle
      // and request, and returns whatever process returns.
      switch(mode) {
         case 0:
            owner.service.prepare();
            zzr currentRequest = this.request;
            Bundle bundle = this.params;
            return owner.service.process(bundle, currentRequest);
         default:
            owner.service.prepare();
            currentRequest = this.request;
            bundle = this.params;
            return owner.service.process(bundle, currentRequest);
      }
   }
}
