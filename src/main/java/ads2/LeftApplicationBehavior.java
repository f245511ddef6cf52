/*
 * ApplicationBehavior holding one constant integer that is set in the constructor and reported by
 * getValue.
 */
package ads2;

import checks.AdEnumUtils;

public final class LeftApplicationBehavior implements ApplicationBehavior {

  private final int value;

  // Always uses behavior value 2.
  public LeftApplicationBehavior() {
    AdEnumUtils.checkParameterNotNull(2, "leftApplicationBehavior");
    value = 2;
  }

  @Override
  public int getValue() {
    return value;
  }
}
