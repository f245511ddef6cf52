package ad.view;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class AdRequestConfig2 implements Serializable {

  public final String adUnitId;

  public final LinkedHashMap extras;

  public final LinkedHashMap targetings;

  public final LinkedHashSet includedTags;

  public final LinkedHashSet excludedTags;

  public AdRequestConfig2(AdUnitConfig builder) {
    this.adUnitId = builder.adUnitId;
    // The maps are the builder's own instances and are not copied, so later builder edits show up
    // here.
    this.extras = builder.metadata;
    this.targetings = builder.customParams;
    // Both tag sets always start empty.
    this.includedTags = new LinkedHashSet<>();
    this.excludedTags = new LinkedHashSet<>();
  }
}
