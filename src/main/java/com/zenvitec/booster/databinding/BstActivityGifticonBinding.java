/*
 * Binds the gifticon screen layout to its close text, image and image container views. inflate
 * builds the view tree, and bind finds each view by id, failing with the resource name of the
 * first id it cannot find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstActivityGifticonBinding {
    private final @NonNull ConstraintLayout rootLayout;

    public final @NonNull TextView closeTextView;

    public final @NonNull ImageView imageView;

    public final @NonNull LinearLayout imageViewContainer;

    private BstActivityGifticonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView closeTextView, @NonNull ImageView imageView,
            @NonNull LinearLayout imageViewContainer) {
        this.rootLayout = rootLayout;
        this.closeTextView = closeTextView;
        this.imageView = imageView;
        this.imageViewContainer = imageViewContainer;
    }

    public @NonNull View getRoot() {
        return getRootLayout();
    }

    public static @NonNull BstActivityGifticonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull BstActivityGifticonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root from the
        // parent, and addView below attaches it only on request.
        View root = inflater.inflate(R.layout.bst_activity_gifticon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static @NonNull BstActivityGifticonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close text, image, image container, and id always holds the
        // current one, so a break reports the first missing view.
        missingId: {
            id = R.id.closeTextView;
            TextView closeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageViewContainer;
            // A view does not have to be a direct child, because findChildViewById asks each child
            // to search its own subtree.
            LinearLayout imageViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageViewContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three views are found, so a
            // missing view is reported before a wrong root type.
            return new BstActivityGifticonBinding((ConstraintLayout) rootView, closeTextView, imageView,
                    imageViewContainer);
        }
        // Reached only through a break, with id still set to the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
