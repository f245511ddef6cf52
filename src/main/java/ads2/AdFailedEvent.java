/*
 * Ad-call event that records a failure as its type string plus the GfpError behind it.
 */
package ads2;

import com.naver.gfpsdk.GfpError;

public final class AdFailedEvent extends AdCallEvent {

  public final GfpError error;

  public AdFailedEvent(String type, GfpError error) {
    super(type);
    this.error = error;
  }
}
