package com.zenvitec.selberen.benefit.core.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** What an ad shows: its kind and where a click leads. The subclasses add each kind's content. */
public class Creative implements Serializable {

  public enum Type {
    IMAGE,
    VIDEO,
    VAST,
    VIDEO_SDK_COVI,
    SDK,
    WEB
  }

  @SerializedName("type")
  protected Type type;

  @SerializedName("click_url")
  protected String clickUrl;

  public Type getType() {
    return type;
  }

  public boolean isVideoType() {
    return type == Type.VIDEO || type == Type.VAST || type == Type.VIDEO_SDK_COVI;
  }

  public String getClickUrl() {
    return clickUrl;
  }
}
