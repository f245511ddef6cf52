/*
 * An immutable value built in two steps. A Builder takes the network and placement id up front,
 * optional setters add the publisher id and referral URL, and build copies all four fields into
 * the final object. Optional fields that were never set stay null, and the getters only read.
 */
package com.zenvitec.adnadloader;

/** What to load from an ad network (ADN): the network and its placement, publisher and referral. */
public final class AdnAdLoadData {

    public enum AdnNetwork {
        FIVE_BANNER,
        IGAWORKS_BANNER,
        IGAWORKS_NATIVE,
    }

    private final AdnNetwork type;
    private final String placementId;
    private final String publisherId;
    private final String referralUrl;

    private AdnAdLoadData(Builder builder) {
        this.type = builder.type;
        this.placementId = builder.placementId;
        this.publisherId = builder.publisherId;
        this.referralUrl = builder.referralUrl;
    }

    public AdnNetwork getType() {
        return type;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    /**
     * Setters return the same builder for chaining, and setting a field again overwrites the
     * earlier value. Calling build twice gives two separate objects holding the same values.
     */
    public static final class Builder {
        private final AdnNetwork type;
        private final String placementId;
        private String publisherId;
        private String referralUrl;

        /**
         * type and placementId are not checked, so a null passes straight through to the built
         * object.
         */
        public Builder(AdnNetwork type, String placementId) {
            this.type = type;
            this.placementId = placementId;
        }

        public Builder setPublisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public Builder setReferralUrl(String referralUrl) {
            this.referralUrl = referralUrl;
            return this;
        }

        public AdnAdLoadData build() {
            return new AdnAdLoadData(this);
        }
    }
}
