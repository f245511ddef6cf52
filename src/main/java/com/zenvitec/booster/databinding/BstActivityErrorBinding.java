/*
 * Binds the error screen layout, whose root is a ConstraintLayout, to its required error view and
 * toolbar. inflate builds the view tree, and bind looks both views up and throws if either one is
 * absent.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class BstActivityErrorBinding {
    /**
     * Holds the same root object as errorActivity.
     */
    private final @NonNull ConstraintLayout rootLayout;

    public final @NonNull ConstraintLayout errorActivity;

    public final @NonNull ErrorView errorView;

    public final @NonNull Toolbar toolbar;

    private BstActivityErrorBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout errorActivity, @NonNull ErrorView errorView,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.errorActivity = errorActivity;
        this.errorView = errorView;
        this.toolbar = toolbar;
    }

    public @NonNull View getRoot() {
        return getRootLayout();
    }

    public static @NonNull BstActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull BstActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false sizes the root from the parent, and the
        // addView below attaches it only when requested.
        View root = inflater.inflate(R.layout.bst_activity_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static @NonNull BstActivityErrorBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a ConstraintLayout fails with
        // ClassCastException ahead of the id checks.
        ConstraintLayout errorActivity = (ConstraintLayout) rootView;

        int id;
        // id is set before each lookup so that a break reports the one that failed. The error view
        // is checked before the toolbar, so when both are missing the error view's name is the one
        // reported.
        missingId: {
            id = R.id.errorView;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new BstActivityErrorBinding((ConstraintLayout) rootView, errorActivity, errorView,
                    toolbar);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
