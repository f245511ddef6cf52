/*
 * Base for ad result builders: mergeWrapper folds in a wrapper ad, and build produces the
 * BuildResult.
 */
package vast;

public abstract class AdBuilder {

    public abstract void mergeWrapper(AdImpl ad);

    public abstract BuildResult build();
}
