// Stand-in for the FIVE ad-network SDK (com.five_corp.ad; not served by any registry): a custom-layout
// ad "loads" on the main thread into a plain coloured view.
package com.five_corp.ad;

import java.util.EnumSet;

public final class FiveAdConfig {
    public final String appId;
    public EnumSet<FiveAdFormat> formats = EnumSet.allOf(FiveAdFormat.class);
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
