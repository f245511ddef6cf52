/*
 * Binds the gifticon list screen to its container view and toolbar under a ConstraintLayout root,
 * both of them required. bind throws a NullPointerException naming the first one it cannot find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class BstActivityGifticonListBinding {
    private final @NonNull ConstraintLayout rootLayout;

    public final @NonNull FrameLayout containerView;

    public final @NonNull Toolbar toolbar;

    private BstActivityGifticonListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout containerView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.containerView = containerView;
        this.toolbar = toolbar;
    }

    public @NonNull View getRoot() {
        return getRootLayout();
    }

    public static @NonNull BstActivityGifticonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull BstActivityGifticonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params from the
        // parent, and the addView call attaches it only when requested.
        View root = inflater.inflate(R.layout.bst_activity_gifticon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static @NonNull BstActivityGifticonListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is looked up before the toolbar, and id is updated ahead of each
            // lookup, so a break reports the first missing view.
            id = R.id.containerView;
            FrameLayout containerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after both lookups succeed, so a wrong
            // root type shows up only when both views are present.
            return new BstActivityGifticonListBinding((ConstraintLayout) rootView, containerView, toolbar);
        }
        // Maps the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
