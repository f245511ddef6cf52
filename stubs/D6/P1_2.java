// Stand-in for Play services measurement (not served by any registry): intercepts an event before it
// is logged (app.bridge.TaggedWrapper implements it).
package D6;

import android.os.Bundle;
import androidx.annotation.Nullable;

public interface P1_2 {
    void p(@Nullable Bundle bundle, @Nullable String appId, @Nullable String eventName);
}
