/*
 * Concrete ad-call event that carries only a type string and a timestamp.
 */
package ads2;

public final class GenericAdCallEvent extends AdCallEvent {
  public GenericAdCallEvent(String type) {
    super(type);
  }
}
