/*
 * Named ad event that also carries the GfpError describing the failure, next to its type and
 * message.
 */
package ads2;

import com.naver.gfpsdk.GfpError;

public final class AdErrorEvent extends NamedAdEvent {

  public final GfpError error;

  public AdErrorEvent(String type, String message, GfpError error) {
    super(type, message);
    this.error = error;
  }
}
