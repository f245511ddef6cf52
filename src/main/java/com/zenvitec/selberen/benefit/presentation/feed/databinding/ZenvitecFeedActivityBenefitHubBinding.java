/*
 * Wraps the view tree of the benefit hub activity layout, whose root is a ConstraintLayout holding
 * a FragmentContainerView. Both inflate overloads inflate the layout and end in bind. bind looks
 * up the fragment container and throws if it is absent, so a binding is only built when both views
 * are present.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedActivityBenefitHubBinding {
    private final ConstraintLayout rootLayout;
    public final FragmentContainerView fragmentContainer;

    private ZenvitecFeedActivityBenefitHubBinding(final ConstraintLayout rootLayout, final FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    public static ZenvitecFeedActivityBenefitHubBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZenvitecFeedActivityBenefitHubBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated without attaching and added afterwards, so the returned binding
        // wraps the inflated root rather than the parent. parent must be non-null when
        // attachToParent is true.
        final View root = layoutInflater.inflate(R.layout.zenvitec_feed_activity_benefit_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenvitecFeedActivityBenefitHubBinding bind(final View rootView) {
        String missingId;
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            // The cast assumes bind receives the layout's root; any other view type throws
            // ClassCastException.
            return new ZenvitecFeedActivityBenefitHubBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
