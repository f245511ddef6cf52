// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): ads
// "load" on the main thread into plain views with placeholder content.
package com.igaworks.ssp;

public enum AdSize {
    BANNER_300x250,
}
