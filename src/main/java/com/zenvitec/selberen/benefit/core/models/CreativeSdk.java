/*
 * Gson-mapped creative that turns its network, placement, publisher and referrer fields into an
 * AdnAdLoadData through that library's builder. It is marked deprecated.
 */
package com.zenvitec.selberen.benefit.core.models;

import com.google.gson.annotations.SerializedName;

import com.zenvitec.adnadloader.AdnAdLoadData;

@Deprecated
public class CreativeSdk extends Creative {

    @SerializedName("publisher_id")
    private String publisherId;

    @SerializedName("placement_id")
    private String placementId;

    @SerializedName("network")
    private String network;

    @SerializedName("bg_url")
    private String bgUrl;

    @SerializedName("referrer_url")
    private String referrerUrl;

    public AdnAdLoadData getAdnAdLoadData() {
        return new AdnAdLoadData.Builder(this.getAdnNetwork(), this.placementId)
                .setReferralUrl(this.referrerUrl)
                .setPublisherId(this.publisherId)
                .build();
    }

    public AdnAdLoadData.AdnNetwork getAdnNetwork() {
        // Enum.valueOf needs an exact, case-sensitive constant name. A null network throws
        // NullPointerException and an unknown one throws IllegalArgumentException, and either also
        // escapes from getAdnAdLoadData.
        return AdnAdLoadData.AdnNetwork.valueOf(network);
    }
}
