// Stand-in for Google Mobile Ads' (AdMob, not served) debug-logging client: no ads service here, so an
// update is done at once with nothing changed.
package adclient

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class DebugLogClient(val context: Context) {
    fun updateEnablement(): Future<*> = CompletableFuture.completedFuture(null)
}
