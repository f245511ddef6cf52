// Stand-in for the FIVE ad-network SDK (com.five_corp.ad; not served by any registry): a custom-layout
// ad "loads" on the main thread into a plain coloured view.
package com.five_corp.ad;

public enum FiveAdFormat {
    CUSTOM_LAYOUT,
}
