/*
 * Callbacks an ad reports to its host: clicks, impressions, muting, metadata and size changes, and
 * load errors along with the call's AdCallInfo.
 */
package ad.view;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public abstract class AdListener {
    public abstract void onAdClicked();
    public abstract void onAdImpression();
    public abstract void onAdMuted();
    public abstract void onAdMetaChanged(Map info);
    public abstract void onAdSizeChanged(AdSize2 size);
    public abstract void onError(GfpError error, AdCallInfo info);
}
