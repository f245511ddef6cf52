/*
 * Abstract base for ad-call events that passes its type string to TimestampedEvent, which records
 * the creation time.
 */
package ads2;

public abstract class AdCallEvent extends TimestampedEvent {

  public AdCallEvent(String type) {
    super(type);
  }
}
