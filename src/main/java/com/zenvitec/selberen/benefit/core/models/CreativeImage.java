/*
 * The image creative's picture URL, read from "image_url"; it is null when the JSON has none.
 */
package com.zenvitec.selberen.benefit.core.models;

import com.google.gson.annotations.SerializedName;

/** An image creative. */
public class CreativeImage extends Creative {
    @SerializedName("image_url") private String imageUrl;

    public String getImageUrl() { return imageUrl; }
}
