// Stand-in for the Google Mobile Ads SDK (not served by any registry): the info of one text track: where it is, the parameters, its support and the preferred language.
package com.google.android.gms.internal.ads;

public final class OG {
    public final int rendererIndex;
    public final Ya_2 group;
    public final int trackIndex;
    public final MG params;
    public final int support;
    public final String preferredLanguage;

    public OG(int rendererIndex, Ya_2 group, int trackIndex, MG params, int support, String preferredLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
        this.preferredLanguage = preferredLanguage;
    }
}
