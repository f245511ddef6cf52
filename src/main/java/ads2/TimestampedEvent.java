/*
 * Root event type: every event records its type string and the wall-clock time in milliseconds at
 * construction.
 */
package ads2;

public abstract class TimestampedEvent {

  public final String type;
  public final long timestamp;

  public TimestampedEvent(String type) {
    this.type = type;
    this.timestamp = System.currentTimeMillis();
  }
}
