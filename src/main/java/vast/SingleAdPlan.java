/*
 * Plan wrapping exactly one ad, built into an AdGroup from that single ad.
 */
package vast;

public final class SingleAdPlan extends AdPlan {
    public final AdImpl ad;

    public SingleAdPlan(AdImpl adImpl) {
        this.ad = adImpl;
    }

    @Override
    public final AdGroup build() {
        return new AdGroup(this.ad);
    }
}
