// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): the
// binder of a native ad mediated to Naver's NAM, which renders into the container it names.
package com.igaworks.ssp.part.nativead.binder;

public final class NAMViewBinder {
    public final int nativeAdViewId;

    private NAMViewBinder(int nativeAdViewId) {
        this.nativeAdViewId = nativeAdViewId;
    }

    public static final class Builder {
        private final int nativeAdViewId;

        public Builder(int nativeAdViewId, int mediaViewId) {
            this.nativeAdViewId = nativeAdViewId;
        }

        public Builder useNativeSimpleView(boolean use) {
            return this;
        }

        public NAMViewBinder build() {
            return new NAMViewBinder(nativeAdViewId);
        }
    }
}
