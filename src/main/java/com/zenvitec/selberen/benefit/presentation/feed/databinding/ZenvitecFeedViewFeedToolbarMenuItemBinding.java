/*
 * Inflates the toolbar menu item layout and holds its ConstraintLayout root and five children:
 * menuIcon, notificationBadge, and the count badge views countNotificationBadge,
 * countNotificationBadgeLayout and countNotificationBadgeNinePlus. Both inflate overloads call
 * bind after inflating. bind looks up the five IDs in declaration order and returns a fully
 * populated instance, or throws a NullPointerException naming the first missing ID.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ZenvitecFeedViewFeedToolbarMenuItemBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it for the caller to place
     * in a hierarchy.
     */
    private final ConstraintLayout root;

    public final TextView countNotificationBadge;

    public final LinearLayout countNotificationBadgeLayout;

    public final ImageView countNotificationBadgeNinePlus;

    public final ImageView menuIcon;

    public final ImageView notificationBadge;

    /**
     * Private, so the only way to get an instance is through bind, after every view has been
     * found.
     */
    private ZenvitecFeedViewFeedToolbarMenuItemBinding(ConstraintLayout root,
            TextView countNotificationBadge,
            LinearLayout countNotificationBadgeLayout,
            ImageView countNotificationBadgeNinePlus, ImageView menuIcon,
            ImageView notificationBadge) {
        this.root = root;
        this.countNotificationBadge = countNotificationBadge;
        this.countNotificationBadgeLayout = countNotificationBadgeLayout;
        this.countNotificationBadgeNinePlus = countNotificationBadgeNinePlus;
        this.menuIcon = menuIcon;
        this.notificationBadge = notificationBadge;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ZenvitecFeedViewFeedToolbarMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZenvitecFeedViewFeedToolbarMenuItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. parent only provides layout params, and
        // addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zenvitec_feed_view_feed_toolbar_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenvitecFeedViewFeedToolbarMenuItemBinding bind(View rootView) {
        // Holds the ID of the view being looked up, so a missing one can be reported
        int id;
        // Any failed lookup breaks to the throw below instead of returning a binding with null
        // fields.
        missingId:
        {
            // Assigning id first lets the exception report the exact view. For example, if
            // menuIcon is missing, the three badge lookups before it have succeeded, and the
            // message names menuIcon.
            id = R.id.countNotificationBadge;
            TextView countNotificationBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countNotificationBadge == null) {
                break missingId;
            }

            id = R.id.countNotificationBadgeLayout;
            LinearLayout countNotificationBadgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (countNotificationBadgeLayout == null) {
                break missingId;
            }

            id = R.id.countNotificationBadgeNinePlus;
            ImageView countNotificationBadgeNinePlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (countNotificationBadgeNinePlus == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.notificationBadge;
            ImageView notificationBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationBadge == null) {
                break missingId;
            }

            // The root must actually be a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            return new ZenvitecFeedViewFeedToolbarMenuItemBinding((ConstraintLayout) rootView,
                    countNotificationBadge, countNotificationBadgeLayout,
                    countNotificationBadgeNinePlus, menuIcon, notificationBadge);
        }
        // Only reachable by a break, with id still holding the ID whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
