/*
 * Ad-call event with the fixed type REQUESTED_AD_CALL that keeps the adapters map it was given.
 */
package ads2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestedAdCallEvent extends AdCallEvent {

  public final Map adapters;

  public RequestedAdCallEvent(Map adapters, Set adTimestamps) {
    super("REQUESTED_AD_CALL");

    this.adapters = adapters;

    // adTimestamps is copied into a list before iteration, and ArrayList.addAll throws
    // NullPointerException if the set is null.
    List adapterSet = new ArrayList();
    adapterSet.addAll(adTimestamps);
    ArrayList adapterList = new ArrayList();
    Iterator iterator2 = adapterSet.iterator();

    while (iterator2.hasNext()) {
      Object s = iterator2.next();

      try {
        // Each element is cast to Class. A non-Class element throws ClassCastException, which is
        // logged at verbose level and skipped, so the loop goes on.
        adapterList.add(((Class) s).getSimpleName());
      } catch (Exception e) {
        Log.v("com.naver.gfpsdk.internal.a0", e.getMessage());
      }
    }
  }
}
