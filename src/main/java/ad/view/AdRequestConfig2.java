package ad.view;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/** The ad call's parameters (GFP's AdParam): the ad unit, header-bidding and custom key-values, blocked advertisers and extensions. */

public final class AdRequestConfig2 implements Serializable {

  public final String adUnitId;

  public final LinkedHashMap<String, String> headerBidding;

  public final LinkedHashMap<String, String> customParameters;

  public final LinkedHashSet<String> blockedAdvertisers;

  public final LinkedHashSet<String> blockedExtensions;

  public AdRequestConfig2(AdUnitConfig builder) {
    this.adUnitId = builder.adUnitId;
    // The maps are the builder's own instances and are not copied, so later builder edits show up
    // here.
    this.headerBidding = (LinkedHashMap) builder.metadata;
    this.customParameters = (LinkedHashMap) builder.customParams;
    // Both tag sets always start empty.
    this.blockedAdvertisers = new LinkedHashSet<>();
    this.blockedExtensions = new LinkedHashSet<>();
  }
}
