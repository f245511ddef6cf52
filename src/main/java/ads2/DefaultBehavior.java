/*
 * AdBehavior with no members, shared through the INSTANCE constant.
 */
package ads2;

public final class DefaultBehavior implements AdBehavior {
  public static final DefaultBehavior INSTANCE = new DefaultBehavior();
}
