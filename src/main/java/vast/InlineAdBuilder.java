package vast;

import com.naver.ads.internal.video.l1;
import com.naver.ads.internal.video.n0$b;
import com.naver.ads.video.vast.ResolvedCreative;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Builder for an inline ad. Wrappers are merged in afterwards: they append their URL lists and
 * replace the flags and sequence.
 */
public final class InlineAdBuilder extends AdBuilder {
    public final String adId;
    public final LinkedHashSet adCategories;
    public final String adSystem;
    public final com.naver.ads.internal.video.d_2 mediaInfo;
    public final com.naver.ads.internal.video.e_2 extensionList;
    public final String clickThroughUrl;
    public boolean primary;
    public boolean fallback;
    public Boolean optional;
    public final com.naver.ads.internal.video.c0_2 viewability;
    public final String vastVersion;
    public final int rank;
    public final String description;
    public final ArrayList errors;
    public final ArrayList impressionUrls;
    public Integer sequence;
    public final ArrayList clickTracking;
    public final Integer duration;
    public l1 progressOffsets;
    public final ArrayList creatives;
    public final ArrayList verifications;
    public final ArrayList trackingEvents;

    public InlineAdBuilder(AdImpl adImpl) {
        InLineAd inLineAd = adImpl.inLine;
        B2.N_2.l(inLineAd, "InLine is required parameter.");
        this.adId = adImpl.id;
        this.sequence = adImpl.sequence;
        this.rank = adImpl.adType;
        this.description = inLineAd.adServingId;
        // The list fields set here are the ones mergeWrapper appends to later. Each one is read
        // from the inline field named on its right.
        this.errors = zd.l_2.J0(inLineAd.categories);
        this.duration = inLineAd.expires;
        this.progressOffsets = inLineAd.viewableImpression;
        this.mediaInfo = inLineAd.adSystem;
        this.clickThroughUrl = inLineAd.adTitle;
        this.adSystem = inLineAd.description;
        this.extensionList = inLineAd.advertiser;
        this.viewability = inLineAd.pricing;
        this.vastVersion = inLineAd.survey;
        this.impressionUrls = zd.l_2.J0(inLineAd.errors);
        this.clickTracking = zd.l_2.J0(inLineAd.impressions);
        this.creatives = new ArrayList();
        this.verifications = zd.l_2.J0(inLineAd.extensions);
        this.trackingEvents = zd.l_2.J0(inLineAd.adVerifications);
        // This is a set, so a blocked category merged from several wrappers appears once, in
        // first-seen order.
        this.adCategories = new LinkedHashSet();
        // An inline ad that has no wrapper keeps primary true. A merged wrapper overwrites it.
        this.primary = true;
        Iterator it = inLineAd.creatives.iterator();
        while (it.hasNext()) {
            // One creative can yield several renderers. All of them are kept, in creative order.
            this.creatives.addAll(((Creative) it.next()).buildRenderers());
        }
    }

    @Override
    public final BuildResult build() {
        Integer sequence = this.sequence;
        ArrayList errors = this.errors;
        l1 progressOffsets = this.progressOffsets;
        ArrayList impressionUrls = this.impressionUrls;
        ArrayList clickTracking = this.clickTracking;
        ArrayList creatives = this.creatives;
        // Creatives are resolved only here, after every wrapper has been accepted, so build must
        // come after all merges. A resolve result that is not a ResolvedCreative fails the cast.
        int capacity = zd.n_2.Q(creatives);
        ArrayList resolved = new ArrayList(capacity);
        Iterator it = creatives.iterator();
        while (it.hasNext()) {
            resolved.add((ResolvedCreative) ((AbstractCreative) it.next()).resolve());
        }
        ArrayList resolvedCreatives = zd.l_2.J0(resolved);
        ArrayList verifications = this.verifications;
        ArrayList trackingEvents = this.trackingEvents;
        List categories = zd.l_2.H0(this.adCategories);
        boolean primary = this.primary;
        boolean fallback = this.fallback;
        Boolean optional = this.optional;
        com.naver.ads.internal.video.e_2 extensionList = this.extensionList;
        com.naver.ads.internal.video.c0_2 viewability = this.viewability;
        String adId = this.adId;
        int rank = this.rank;
        String description = this.description;
        Integer duration = this.duration;
        com.naver.ads.internal.video.d_2 mediaInfo = this.mediaInfo;
        String clickThroughUrl = this.clickThroughUrl;
        String adSystem = this.adSystem;
        String vastVersion = this.vastVersion;
        return new n0$b(adId, sequence, rank, description, errors, duration, progressOffsets, mediaInfo, clickThroughUrl, adSystem, extensionList, viewability, vastVersion, impressionUrls, clickTracking, resolvedCreatives, verifications, trackingEvents, categories, primary, fallback, optional);
    }

    @Override
    public final void mergeWrapper(AdImpl adImpl) {
        WrapperImpl wrapper = adImpl.wrapper;
        B2.N_2.l(wrapper, "Wrapper is required parameter.");
        WrapperAdData wrapperAdData = new WrapperAdData(wrapper);
        // The sequence of the last merged wrapper replaces the inline one.
        this.sequence = adImpl.sequence;
        this.impressionUrls.addAll(wrapperAdData.errorUrlList);
        this.clickTracking.addAll(wrapperAdData.impressionUrlList);
        this.verifications.addAll(wrapperAdData.creativeUrls);
        // Offsets are combined only when both the inline ad and the wrapper have them. If either
        // is null, progressOffsets becomes null, even when the inline side had values.
        l1 mergedOffsets = null;
        l1 wrapperOffsets = wrapperAdData.mediaOffsets;
        if (wrapperOffsets != null && (mergedOffsets = this.progressOffsets) != null) {
            mergedOffsets = new l1(zd.l_2.u0(mergedOffsets.a, wrapperOffsets.a), zd.l_2.u0(mergedOffsets.b, wrapperOffsets.b), zd.l_2.u0(mergedOffsets.c, wrapperOffsets.c));
        }
        this.progressOffsets = mergedOffsets;
        // These flags are replaced rather than combined, so the last merged wrapper decides them.
        this.primary = wrapperAdData.hasPrimary;
        this.fallback = wrapperAdData.hasFallback;
        this.optional = wrapperAdData.skipOffset;
        // Wrapper companion renderers are added first. Then every creative, including the ones
        // just added, accepts the wrapper data.
        this.creatives.addAll(wrapperAdData.mediaFiles);
        Iterator it = this.creatives.iterator();
        while (it.hasNext()) {
            ((AbstractCreative) it.next()).accept(wrapperAdData);
        }
        this.trackingEvents.addAll(wrapperAdData.clickTrackingUrls);
        this.adCategories.addAll(wrapperAdData.extensionsList);
    }
}
