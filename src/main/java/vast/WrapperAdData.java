/*
 * Reads one wrapper into the lists and flags that InlineAdBuilder merges. The wrapper's flags,
 * offsets and top-level lists are taken as they are, under different names, and the lists refer to
 * the wrapper's own list objects. The constructor then walks each creative and gathers linear
 * tracking events, click trackings, custom clicks, the click-through, non-linear tracking events
 * and companion click trackings into fresh collections. Of the renderers, it keeps only the
 * CompanionAdImpl ones as mediaFiles.
 */
package vast;

import com.naver.ads.internal.video.ViewableImpressionImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class WrapperAdData {
    /**
     * These five fields refer to the wrapper's own lists, in declaration order: impressions,
     * errors, blockedAdCategories, adVerifications and extensions. mediaFiles is the one List
     * field built by the constructor.
     */
    public final List impressionUrlList;
    public final List errorUrlList;
    public final List extensionsList;
    public final List clickTrackingUrls;
    public final List creativeUrls;
    public final List mediaFiles;
    public final ArrayList trackerUrls;
    public final ArrayList eventUrls;
    public final ArrayList verificationUrls;
    public final ArrayList companionUrls;
    /**
     * Companion click trackings of all companions, with duplicates dropped and first-seen order
     * kept.
     */
    public final LinkedHashSet blockedSet;
    /**
     * Click-through of the last linear creative that has video clicks; stays null when none has.
     */
    public String vastVersion;
    public final boolean hasPrimary;
    public final boolean hasFallback;
    public final Boolean skipOffset;
    public final ViewableImpressionImpl mediaOffsets;

    public WrapperAdData(WrapperImpl wrapperImpl) {
        // followAdditionalWrappers, allowMultipleAds and fallbackOnNoAd are stored as hasPrimary,
        // hasFallback and skipOffset.
        this.hasPrimary = wrapperImpl.followAdditionalWrappers;
        this.hasFallback = wrapperImpl.allowMultipleAds;
        this.skipOffset = wrapperImpl.fallbackOnNoAd;
        this.impressionUrlList = wrapperImpl.impressions;
        this.errorUrlList = wrapperImpl.errors;
        this.mediaOffsets = wrapperImpl.viewableImpression;
        this.clickTrackingUrls = wrapperImpl.adVerifications;
        this.creativeUrls = wrapperImpl.extensions;
        this.extensionsList = wrapperImpl.blockedAdCategories;
        this.trackerUrls = new ArrayList();
        this.eventUrls = new ArrayList();
        this.verificationUrls = new ArrayList();
        this.companionUrls = new ArrayList();
        this.blockedSet = new LinkedHashSet();
        ArrayList renderers = new ArrayList();
        Iterator it = wrapperImpl.creatives.iterator();
        while (it.hasNext()) {
            CreativeImpl creative = (CreativeImpl) it.next();
            renderers.addAll(creative.buildRenderers());
            LinearImpl linearImpl = creative.linear;
            if (linearImpl != null) {
                this.trackerUrls.addAll(linearImpl.trackingEvents);
                VideoClicks videoClicks = linearImpl.videoClicks;
                if (videoClicks != null) {
                    this.eventUrls.addAll(videoClicks.clickTrackings);
                    // Overwritten for each creative, so a later linear creative's click-through
                    // replaces an earlier one, even when it is null.
                    this.vastVersion = videoClicks.clickThrough;
                    this.verificationUrls.addAll(videoClicks.customClicks);
                }
            }
            NonLinearAdsImpl nonLinearAdsImpl = creative.nonLinearAds;
            if (nonLinearAdsImpl != null) {
                this.companionUrls.addAll(nonLinearAdsImpl.trackingEvents);
            }
            CompanionAdsImpl companionAds = creative.companionAds;
            if (companionAds != null) {
                Iterable iterable = companionAds.companions;
                // A null companions list skips to the next creative. This is the last step of the
                // loop body, so nothing else for that creative is missed.
                if (iterable == null) {
                    continue;
                }
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    this.blockedSet.addAll(((CompanionResource) it2.next()).companionClickTrackings);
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
        // For example, renderers [x, c1, y, c2], where only c1 and c2 are CompanionAdImpl, give
        // mediaFiles [c1, c2].
        this.mediaFiles = kotlin.collections.CollectionsKt.toList(companionRenderers);
    }
}
