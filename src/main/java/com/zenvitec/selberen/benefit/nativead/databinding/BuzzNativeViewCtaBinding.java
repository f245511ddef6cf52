/*
 * Binds the call-to-action layout: a LinearLayout root holding a reward image, a padding view, and
 * text views for the CTA and reward. inflate builds the tree and passes it to bind, which requires
 * all four children and throws naming the first it cannot find, so a constructed binding has no
 * null fields.
 */
package com.zenvitec.selberen.benefit.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.selberen.benefit.nativead.Resources2;
import com.zenvitec.selberen.benefit.presentation.media.ParticipatableImageView;

import androidx.viewbinding.ViewBindings;

public final class BuzzNativeViewCtaBinding {

    private final LinearLayout rootView;
    public final ParticipatableImageView imageReward;
    /**
     * Typed as plain View, so bind applies no cast to it and any view type carrying this id is
     * accepted.
     */
    public final View rewardPadding;
    public final TextView textCta;
    public final TextView textReward;

    public View getRoot() {
        return getRootLayout();
    }

    public static BuzzNativeViewCtaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuzzNativeViewCtaBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot) {
        // Added to parent only when attachToRoot is true, and parent must then be non-null; the
        // one-argument overload leaves the view detached.
        View view = inflater.inflate(Resources2.layout.buzz_native_view_cta, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    private BuzzNativeViewCtaBinding(LinearLayout rootView,
            ParticipatableImageView imageReward2,
            View rewardPadding2,
            TextView textCta2,
            TextView textReward2) {
        this.rootView = rootView;
        this.imageReward = imageReward2;
        this.rewardPadding = rewardPadding2;
        this.textCta = textCta2;
        this.textReward = textReward2;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Checks imageReward, rewardPadding, textCta, then textReward; i keeps the id of the last
     * lookup, so if textCta is missing the message names textCta even if textReward is missing
     * too.
     */
    public static BuzzNativeViewCtaBinding bind(View rootView) {
        int i = Resources2.Ids.imageReward;
        View findViewById = ViewBindings.findChildViewById(rootView, i);
        if (findViewById != null) {
            i = Resources2.Ids.rewardPadding;
            View findViewById2 = ViewBindings.findChildViewById(rootView, i);
            if (findViewById2 != null) {
                i = Resources2.Ids.textCta;
                View findViewById3 = ViewBindings.findChildViewById(rootView, i);
                if (findViewById3 != null) {
                    i = Resources2.Ids.textReward;
                    View findViewById4 = ViewBindings.findChildViewById(rootView, i);
                    if (findViewById4 != null) {
                        // The root is cast to LinearLayout only here, after all four children are
                        // found, so a wrong root type fails late with ClassCastException.
                        return new BuzzNativeViewCtaBinding((LinearLayout) rootView, (ParticipatableImageView) findViewById, findViewById2, (TextView) findViewById3, (TextView) findViewById4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
