/*
 * Plan that holds one ad in a mutable list and builds an AdGroup from that list.
 */
package vast;

import java.util.ArrayList;

public final class MultiAdPlan extends AdPlan {
    public final ArrayList plan;

    public MultiAdPlan(AdImpl adImpl) {
        this.plan = kotlin.collections.CollectionsKt.arrayListOf(new AdImpl[]{adImpl});
    }

    @Override
    public final AdGroup build() {
        return new AdGroup(this.plan);
    }
}
