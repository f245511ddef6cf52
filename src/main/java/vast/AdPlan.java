/*
 * Base for ad plans, whose build method turns the plan into an AdGroup.
 */
package vast;

public abstract class AdPlan {

    public abstract AdGroup build();
}
