/*
 * Collects the error and extension lists of a chain of wrappers that ended with a load error. The
 * constructor copies the first wrapper's errors and extensions and keeps the error. Each
 * mergeWrapper appends the next wrapper's errors and extensions, so earlier wrappers' entries stay
 * first. build wraps this builder in an AdLoadResult.
 */
package vast;

import com.naver.ads.video.VideoAdLoadError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class WrapperAdBuilder extends AdBuilder {
    public final ArrayList extensions;
    /**
     * The load error given at construction; merges never change it.
     */
    public final VideoAdLoadError loadError;
    public final ArrayList trackers;

    public WrapperAdBuilder(WrapperImpl wrapperImpl, VideoAdLoadError videoAdLoadError) {
        this.loadError = videoAdLoadError;
        // The lists are copied, so later merges append without changing the wrapper's own lists.
        this.trackers = new ArrayList(wrapperImpl.errors);
        this.extensions = new ArrayList(wrapperImpl.extensions);
    }

    @Override
    public final BuildResult build() {
        return new AdLoadResult(this);
    }

    @Override
    public final void mergeWrapper(AdImpl adImpl) {
        WrapperImpl wrapperImpl = adImpl.wrapper;
        // A merge fails with this message when adImpl.wrapper is null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(wrapperImpl, "Wrapper is required parameter.");
        ArrayList trackingEvents = new ArrayList();
        ArrayList clickTrackings = new ArrayList();
        ArrayList customClicks = new ArrayList();
        ArrayList nonLinearTrackingEvents = new ArrayList();
        LinkedHashSet companionClickTrackings = new LinkedHashSet();
        ArrayList renderers = new ArrayList();
        Iterator it = wrapperImpl.creatives.iterator();
        while (it.hasNext()) {
            CreativeImpl creative = (CreativeImpl) it.next();
            renderers.addAll(creative.buildRenderers());
            LinearImpl linearImpl = creative.linear;
            if (linearImpl != null) {
                trackingEvents.addAll(linearImpl.trackingEvents);
                VideoClicks videoClicks = linearImpl.videoClicks;
                if (videoClicks != null) {
                    clickTrackings.addAll(videoClicks.clickTrackings);
                    customClicks.addAll(videoClicks.customClicks);
                }
            }
            NonLinearAdsImpl nonLinearAdsImpl = creative.nonLinearAds;
            if (nonLinearAdsImpl != null) {
                nonLinearTrackingEvents.addAll(nonLinearAdsImpl.trackingEvents);
            }
            CompanionAdsImpl companionAds = creative.companionAds;
            if (companionAds != null) {
                Iterable iterable = companionAds.companions;
                // A companion set with no companions list moves straight on to the next creative.
                if (iterable == null) {
                    continue;
                }
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    companionClickTrackings.addAll(((CompanionResource) it2.next()).companionClickTrackings);
                }
            }
        }
        ArrayList companionRenderers = new ArrayList();
        Iterator it3 = renderers.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (next instanceof CompanionAdImpl) {
                companionRenderers.add(next);
            }
        }
        kotlin.collections.CollectionsKt.toList(companionRenderers);
        // Of everything a merge reads, only the wrapper's errors and extensions are added to this
        // builder's state.
        this.trackers.addAll(wrapperImpl.errors);
        this.extensions.addAll(wrapperImpl.extensions);
    }
}
