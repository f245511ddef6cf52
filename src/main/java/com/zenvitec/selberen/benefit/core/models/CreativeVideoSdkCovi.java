package com.zenvitec.selberen.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/** A video creative played by the Covi SDK; its texts are filled from the Covi ad once it is loaded. */
public class CreativeVideoSdkCovi extends Creative {
    @SerializedName("title") public String title;
    @SerializedName("description") public String description;
    @SerializedName("icon_url") public String iconUrl;
    @SerializedName("call_to_action") public String callToAction;
    /** An {@link AutoplayType} name. */
    @SerializedName("autoplay") public String autoplay = AutoplayType.ENABLED.name();
    @SerializedName("pcode") private String pcode;
    @SerializedName("category") private String category;
    private transient String videoAdKey;

    public String getPcode() { return pcode; }

    public String getCategory() { return category; }

    /** The key the Covi SDK keeps the loaded ad under; null until it is loaded. */
    public String getVideoAdKey() { return videoAdKey; }

    public void setVideoAdKey(String videoAdKey) { this.videoAdKey = videoAdKey; }
}
