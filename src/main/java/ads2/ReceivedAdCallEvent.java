/*
 * Ad-call event with the fixed type RECEIVED_AD_CALL_RESPONSE, holding the AdCallResponse that
 * arrived in the field named adType.
 */
package ads2;

public final class ReceivedAdCallEvent extends AdCallEvent {

  public final com.naver.gfpsdk.internal.AdCallResponse adType;

  public ReceivedAdCallEvent(com.naver.gfpsdk.internal.AdCallResponse adType) {
    super("RECEIVED_AD_CALL_RESPONSE");
    this.adType = adType;
  }
}
