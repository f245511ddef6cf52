/*
 * Empty abstract base for ApplicationBehavior, so subclasses must supply getValue.
 */
package ads2;

public abstract class BaseApplicationBehavior implements ApplicationBehavior {
}
