/*
 * Binds the ticker layout, a LinearLayout root with one required TextView for the message. inflate
 * passes the new tree to bind, which throws if that TextView is missing.
 */
package com.zenvitec.selberen.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.selberen.benefit.nativead.Resources2;

import androidx.viewbinding.ViewBindings;

public final class BuzzNativeViewTickerBinding {

    private final LinearLayout rootView;
    /**
     * Bound to the same object as rootView, since bind passes the root for both.
     */
    public final LinearLayout layoutTickerMessage;
    public final TextView textTickerMessage;

    public View getRoot() {
        return getRootLayout();
    }

    public static BuzzNativeViewTickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuzzNativeViewTickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot) {
        // Added to parent only when attachToRoot is true, and parent must then be non-null; the
        // one-argument overload leaves the view detached.
        View view = inflater.inflate(Resources2.layout.buzz_native_view_ticker, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    private BuzzNativeViewTickerBinding(LinearLayout rootView, LinearLayout layoutTickerMessage2, TextView textTickerMessage2) {
        this.rootView = rootView;
        this.layoutTickerMessage = layoutTickerMessage2;
        this.textTickerMessage = textTickerMessage2;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Only one child is looked up, so the missing-view error can only name textTickerMessage; the
     * root cast comes first and fails with ClassCastException for a non-LinearLayout root.
     */
    public static BuzzNativeViewTickerBinding bind(View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        int i = Resources2.Ids.textTickerMessage;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            return new BuzzNativeViewTickerBinding(linearLayout, linearLayout, (TextView) findViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
