package ads2;

/**
 * Behavior that exposes an integer value through getValue.
 */
public interface ApplicationBehavior extends AdBehavior {

  /**
   * @return the behavior value.
   */
  int getValue();
}
