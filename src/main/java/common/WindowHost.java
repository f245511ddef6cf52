package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of the generated view bindings (id first, then the root it is looked up in). */
public final class WindowHost {
    private WindowHost() {
    }

    public static View findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
