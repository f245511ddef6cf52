/*
 * Collects an inline ad and the wrappers that led to it into one resolved ad. The constructor
 * copies the inline ad's values and lists and flattens its creatives into renderers. mergeWrapper
 * is then called once per wrapper: it appends that wrapper's lists and overwrites sequence and the
 * three flags. build resolves every creative and hands all the collected values to a
 * ResolvedAdImpl. Because merges append, the inline ad's entries come first, followed by each
 * wrapper's entries in merge order.
 */
package vast;

import com.naver.ads.internal.video.ViewableImpressionImpl;
import com.naver.ads.internal.video.ResolvedAdImpl;
import com.naver.ads.video.vast.ResolvedCreative;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class InlineAdBuilder extends AdBuilder {
    public final String adId;
    /**
     * Starts empty and gathers each wrapper's blockedAdCategories, dropping duplicates and keeping
     * first-seen order.
     */
    public final LinkedHashSet adCategories;
    public final String adSystem;
    public final com.naver.ads.internal.video.AdSystemImpl mediaInfo;
    public final com.naver.ads.internal.video.AdvertiserImpl extensionList;
    public final String clickThroughUrl;
    /**
     * primary starts true, fallback false and optional null. Each merge overwrites all three with
     * that wrapper's followAdditionalWrappers, allowMultipleAds and fallbackOnNoAd, so the last
     * merged wrapper decides them.
     */
    public boolean primary;
    public boolean fallback;
    public Boolean optional;
    public final com.naver.ads.internal.video.PricingImpl viewability;
    public final String vastVersion;
    public final int rank;
    public final String description;
    /**
     * Holds a copy of the inline ad's categories.
     */
    public final ArrayList errors;
    /**
     * Starts as a copy of the inline ad's errors; each merge appends the wrapper's errors.
     */
    public final ArrayList impressionUrls;
    public Integer sequence;
    /**
     * Starts as a copy of the inline ad's impressions; each merge appends the wrapper's
     * impressions.
     */
    public final ArrayList clickTracking;
    public final Integer duration;
    public ViewableImpressionImpl progressOffsets;
    /**
     * Renderers built from the inline creatives, plus each merged wrapper's companion renderers.
     */
    public final ArrayList creatives;
    /**
     * Starts as a copy of the inline ad's extensions; each merge appends the wrapper's extensions.
     */
    public final ArrayList verifications;
    /**
     * Starts as a copy of the inline ad's adVerifications; each merge appends the wrapper's
     * adVerifications.
     */
    public final ArrayList trackingEvents;

    public InlineAdBuilder(AdImpl adImpl) {
        InLineAd inLineAd = adImpl.inLine;
        // Construction fails with this message when adImpl.inLine is null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(inLineAd, "InLine is required parameter.");
        this.adId = adImpl.id;
        this.sequence = adImpl.sequence;
        this.rank = adImpl.adType;
        this.description = inLineAd.adServingId;
        // Copying the lists lets merges append to them without changing the parsed ad's own lists.
        this.errors = new ArrayList(inLineAd.categories);
        this.duration = inLineAd.expires;
        this.progressOffsets = inLineAd.viewableImpression;
        this.mediaInfo = inLineAd.adSystem;
        this.clickThroughUrl = inLineAd.adTitle;
        this.adSystem = inLineAd.description;
        this.extensionList = inLineAd.advertiser;
        this.viewability = inLineAd.pricing;
        this.vastVersion = inLineAd.survey;
        this.impressionUrls = new ArrayList(inLineAd.errors);
        this.clickTracking = new ArrayList(inLineAd.impressions);
        this.creatives = new ArrayList();
        this.verifications = new ArrayList(inLineAd.extensions);
        this.trackingEvents = new ArrayList(inLineAd.adVerifications);
        this.adCategories = new LinkedHashSet();
        this.primary = true;
        // One creative can yield several renderers, and all of them are added flat, in creative
        // order.
        Iterator it = inLineAd.creatives.iterator();
        while (it.hasNext()) {
            this.creatives.addAll(((CreativeImpl) it.next()).buildRenderers());
        }
    }

    @Override
    public final BuildResult build() {
        Integer sequence = this.sequence;
        ArrayList errors = this.errors;
        ViewableImpressionImpl progressOffsets = this.progressOffsets;
        ArrayList impressionUrls = this.impressionUrls;
        ArrayList clickTracking = this.clickTracking;
        ArrayList creatives = this.creatives;
        int capacity = creatives.size();
        ArrayList resolved = new ArrayList(capacity);
        Iterator it = creatives.iterator();
        while (it.hasNext()) {
            // Every creative is resolved in list order, and a resolve result that is not a
            // ResolvedCreative fails here with a ClassCastException.
            resolved.add((ResolvedCreative) ((AbstractCreative) it.next()).resolve());
        }
        ArrayList resolvedCreatives = new ArrayList(resolved);
        ArrayList verifications = this.verifications;
        ArrayList trackingEvents = this.trackingEvents;
        // The set becomes a list in first-seen order.
        List categories = kotlin.collections.CollectionsKt.toList(this.adCategories);
        boolean primary = this.primary;
        boolean fallback = this.fallback;
        Boolean optional = this.optional;
        com.naver.ads.internal.video.AdvertiserImpl extensionList = this.extensionList;
        com.naver.ads.internal.video.PricingImpl viewability = this.viewability;
        String adId = this.adId;
        int rank = this.rank;
        String description = this.description;
        Integer duration = this.duration;
        com.naver.ads.internal.video.AdSystemImpl mediaInfo = this.mediaInfo;
        String clickThroughUrl = this.clickThroughUrl;
        String adSystem = this.adSystem;
        String vastVersion = this.vastVersion;
        return new ResolvedAdImpl(adId, sequence, rank, description, errors, duration, progressOffsets, mediaInfo, clickThroughUrl, adSystem, extensionList, viewability, vastVersion, impressionUrls, clickTracking, resolvedCreatives, verifications, trackingEvents, categories, primary, fallback, optional);
    }

    @Override
    public final void mergeWrapper(AdImpl adImpl) {
        WrapperImpl wrapper = adImpl.wrapper;
        // A merge fails with this message when adImpl.wrapper is null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(wrapper, "Wrapper is required parameter.");
        WrapperAdData wrapperAdData = new WrapperAdData(wrapper);
        // sequence is replaced by the wrapper ad's sequence on each merge, even when that value is
        // null.
        this.sequence = adImpl.sequence;
        // WrapperAdData exposes the wrapper's errors as errorUrlList, its impressions as
        // impressionUrlList and its extensions as creativeUrls, so each list here grows with
        // entries of the same kind.
        this.impressionUrls.addAll(wrapperAdData.errorUrlList);
        this.clickTracking.addAll(wrapperAdData.impressionUrlList);
        this.verifications.addAll(wrapperAdData.creativeUrls);
        // Offsets are combined only when both the inline ad and the wrapper have them. If either
        // is null, progressOffsets keeps its current value.
        ViewableImpressionImpl mergedOffsets = this.progressOffsets;
        ViewableImpressionImpl wrapperOffsets = wrapperAdData.mediaOffsets;
        if (wrapperOffsets != null && (mergedOffsets = this.progressOffsets) != null) {
            // Each of the three lists is the inline entries followed by the wrapper's. For
            // example, viewable [a] merged with wrapper viewable [b] gives [a, b].
            mergedOffsets = new ViewableImpressionImpl(kotlin.collections.CollectionsKt.plus(mergedOffsets.getViewable(), wrapperOffsets.getViewable()), kotlin.collections.CollectionsKt.plus(mergedOffsets.getNotViewable(), wrapperOffsets.getNotViewable()), kotlin.collections.CollectionsKt.plus(mergedOffsets.getViewUndetermined(), wrapperOffsets.getViewUndetermined()));
        }
        this.progressOffsets = mergedOffsets;
        this.primary = wrapperAdData.hasPrimary;
        this.fallback = wrapperAdData.hasFallback;
        this.optional = wrapperAdData.skipOffset;
        // The wrapper's companion renderers are added before the loop, so they also receive accept
        // with this same wrapper data.
        this.creatives.addAll(wrapperAdData.mediaFiles);
        Iterator it = this.creatives.iterator();
        while (it.hasNext()) {
            ((AbstractCreative) it.next()).accept(wrapperAdData);
        }
        // clickTrackingUrls holds the wrapper's adVerifications and extensionsList holds its
        // blockedAdCategories. The set drops any category already present.
        this.trackingEvents.addAll(wrapperAdData.clickTrackingUrls);
        this.adCategories.addAll(wrapperAdData.extensionsList);
    }
}
