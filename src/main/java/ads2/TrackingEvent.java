/*
 * Ad tracking events, each pairing a tracking name with a repeatable flag. CLICKED and START_ERROR
 * are the only ones that do not repeat.
 */
package ads2;

public enum TrackingEvent {

       ACK_IMPRESSION("ackImpressions", true),
       CLICKED("clicks", false),
       COMPLETED("completions", true),
       MUTED("mute", true),
       ATTACHED("attached", true),
       RENDERED_IMPRESSION("renderedImpressions", true),
       VIEWABLE_IMPRESSION("viewableImpressions", true),
       LOAD_ERROR("loadErrors", true),
       START_ERROR("startErrors", false),
       CLOSED("close", true);
    public final String trackingName;
    public final boolean repeatable;

  TrackingEvent(String trackingName, boolean repeatable) {
    this.trackingName = trackingName;
    this.repeatable = repeatable;
  }
}
