// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): the
// binder of a native ad mediated to Naver's NAM, which renders into the container it names.
package com.igaworks.ssp.part.nativead.binder;

public final class NAMViewBinder {
    private NAMViewBinder() {
    }

    public static final class Builder {
        public Builder(int nativeAdViewId, int mediaViewId) {
        }

        public Builder useNativeSimpleView(boolean use) {
            return this;
        }

        public NAMViewBinder build() {
            return new NAMViewBinder();
        }
    }
}
