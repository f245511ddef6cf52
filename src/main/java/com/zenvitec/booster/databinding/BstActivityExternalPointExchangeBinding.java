/*
 * Binds the external point exchange screen to its error view, progress bar, swipe-refresh layout
 * and web view, all of which are required. inflate creates the view tree and passes its root to
 * bind, which finds each view by id and wraps them. Unlike the campaign and error bindings, it has
 * no second field that aliases the root.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstActivityExternalPointExchangeBinding {
    private final @NonNull ConstraintLayout rootLayout;

    public final @NonNull ErrorView errorView;

    public final @NonNull ProgressBar progressBar;

    public final @NonNull SwipeRefreshLayout swipeRefreshLayout;

    public final @NonNull WebView webView;

    private BstActivityExternalPointExchangeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    public @NonNull View getRoot() {
        return getRootLayout();
    }

    public static @NonNull BstActivityExternalPointExchangeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull BstActivityExternalPointExchangeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the root gets layout params from it,
        // and addView then attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.bst_activity_external_point_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static @NonNull BstActivityExternalPointExchangeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order error view, progress bar, swipe-refresh layout, web view. id
        // tracks the current lookup, so a break names the first view that is missing.
        missingId: {
            id = R.id.errorView;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // Each view that is found is cast to its field type, so a view that has the right id
            // but a different class throws ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup succeeds, so a
            // missing id is reported before a wrong root type.
            return new BstActivityExternalPointExchangeBinding((ConstraintLayout) rootView, errorView,
                    progressBar, swipeRefreshLayout, webView);
        }
        // Converts the failing id into its resource name so the message names the view that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
