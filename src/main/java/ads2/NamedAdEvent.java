/*
 * Timestamped event that adds a free-text message to its type string.
 */
package ads2;

public class NamedAdEvent extends TimestampedEvent {

  public final String message;

  public NamedAdEvent(String type, String message) {
    super(type);
    this.message = message;
  }
}
