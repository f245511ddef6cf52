/*
 * Binds the campaign screen layout to its toolbar, content container, error view and progress bar,
 * all of which are required. inflate creates the view tree and passes its root to bind. bind casts
 * the root to ConstraintLayout, finds each view by id and keeps final references to them for the
 * screen's code.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class BstActivityCampaignBinding {
    /**
     * Holds the same object as campaignActivity, since both are the root cast to ConstraintLayout.
     */
    private final @NonNull ConstraintLayout rootLayout;

    public final @NonNull ConstraintLayout campaignActivity;

    public final @NonNull Toolbar campaignToolbar;

    public final @NonNull FrameLayout containerView;

    public final @NonNull ErrorView errorView;

    public final @NonNull ProgressBar progressBar;

    private BstActivityCampaignBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout campaignActivity, @NonNull Toolbar campaignToolbar,
            @NonNull FrameLayout containerView, @NonNull ErrorView errorView,
            @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.campaignActivity = campaignActivity;
        this.campaignToolbar = campaignToolbar;
        this.containerView = containerView;
        this.errorView = errorView;
        this.progressBar = progressBar;
    }

    public @NonNull View getRoot() {
        return getRootLayout();
    }

    public static @NonNull BstActivityCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull BstActivityCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params from the
        // parent, and addView then attaches it only on request.
        View root = inflater.inflate(R.layout.bst_activity_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static @NonNull BstActivityCampaignBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // before any id is checked.
        ConstraintLayout campaignActivity = (ConstraintLayout) rootView;

        int id;
        // Each lookup sets id first, so a break leaves id naming the first view not found, in this
        // order: toolbar, container, error view, progress bar.
        missingId: {
            id = R.id.campaignToolbar;
            // findChildViewById searches the subtrees of the root's children and does not match
            // the root itself.
            Toolbar campaignToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (campaignToolbar == null) {
                break missingId;
            }

            id = R.id.containerView;
            FrameLayout containerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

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

            return new BstActivityCampaignBinding((ConstraintLayout) rootView, campaignActivity,
                    campaignToolbar, containerView, errorView, progressBar);
        }
        // Reached only through a break. Example: a layout without the error view fails with that
        // view's resource name even though the toolbar and container were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
