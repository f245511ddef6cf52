/*
 * Inflates the HTML ad layout, whose ConstraintLayout root holds a single WebView. Both inflate
 * overloads call bind. bind returns a binding only when the WebView is found, and otherwise throws
 * a NullPointerException naming its ID.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedViewHtmlAdBinding {
    private final ConstraintLayout root;

    public final WebView webView;

    private ZenvitecFeedViewHtmlAdBinding(ConstraintLayout root,
            WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ZenvitecFeedViewHtmlAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZenvitecFeedViewHtmlAdBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. parent only supplies layout params, and addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zenvitec_feed_view_html_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenvitecFeedViewHtmlAdBinding bind(View rootView) {
        // Holds the ID of the view being looked up, so a missing one can be reported
        int id;
        missingId:
        {
            // id is set before the lookup so the throw below can name this ID if no view with it
            // is found.
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Fails with ClassCastException if rootView is not a ConstraintLayout.
            return new ZenvitecFeedViewHtmlAdBinding((ConstraintLayout) rootView, webView);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
