package com.zenrovel.cashblock.unit.adcash;

import com.quavibex.secondhandstore.R;

/** The adcash unit's resource ids (its banner layout and the view looked up in it). */
public final class AppResources {
    private AppResources() {
    }

    public static final class layout {
        public static final int acb_unit_adcash_banner_view = R.layout.acb_unit_adcash_banner_view;
    }

    public static final class ViewIds {
        public static final int adcash_banner_container = R.id.adcash_banner_container;
    }
}
