package ads2;

/**
 * What a native video ad does in a given case (DefaultBehavior, or an ApplicationBehavior with its value).
 */
public interface AdBehavior {
}
