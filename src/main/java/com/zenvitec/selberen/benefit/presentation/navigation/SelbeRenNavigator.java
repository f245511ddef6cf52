package com.zenvitec.selberen.benefit.presentation.navigation;

import android.content.Context;

/** Opens a unit's screen (the feed) from elsewhere, e.g. from a native ad's overlay. */
public abstract class SelbeRenNavigator {
    public abstract String getUnitId();

    public abstract void open(Context context);
}
