package com.zenvitec.selberen.benefit.presentation.navigation;

import android.content.Context;

/** Opens a unit's screen (the feed) from elsewhere, e.g. from a native ad's overlay. */
public abstract class SelbeRenNavigator {
    private EntryPoint entryPoint = new EntryPoint(EntryPoint.Type.UNKNOWN, null, null, null);

    public abstract String getUnitId();

    public abstract void open(Context context);

    public EntryPoint getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }
}
