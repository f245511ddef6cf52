package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

/** A loader's options; the house loader takes none it reads. */
class InterstitialLoaderOption
