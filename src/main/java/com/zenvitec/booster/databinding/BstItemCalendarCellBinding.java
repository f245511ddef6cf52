/*
 * Binds a calendar cell layout, rooted at a LinearLayout, to four typed children: two text views,
 * a card and a highlight icon. Both inflate overloads lead into bind, so every instance goes
 * through the same lookup and holds four non-null children. A layout missing any of them makes
 * bind throw rather than return a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstItemCalendarCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final CardView cellLayout;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ImageView highlightIconImageView;

  private BstItemCalendarCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomTextView, @NonNull CardView cellLayout,
      @NonNull TextView dayTextView, @NonNull ImageView highlightIconImageView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.cellLayout = cellLayout;
    this.dayTextView = dayTextView;
    this.highlightIconImageView = highlightIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstItemCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstItemCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params; attaching happens through addView. Calling
    // with attachToParent true and a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.bst_item_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemCalendarCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null leaves this labeled block carrying its id. If
    // both dayTextView and highlightIconImageView are missing, the exception names only
    // dayTextView.
    missingId: {
      TextView bottomTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.bottomTextView);
      if (bottomTextView == null) {
        id = R.id.bottomTextView;
        break missingId;
      }

      CardView cellLayout = (CardView) ViewBindings.findChildViewById(rootView, R.id.cellLayout);
      if (cellLayout == null) {
        id = R.id.cellLayout;
        break missingId;
      }

      TextView dayTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayTextView);
      if (dayTextView == null) {
        id = R.id.dayTextView;
        break missingId;
      }

      ImageView highlightIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.highlightIconImageView);
      if (highlightIconImageView == null) {
        id = R.id.highlightIconImageView;
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout.
      return new BstItemCalendarCellBinding((LinearLayout) rootView, bottomTextView, cellLayout,
          dayTextView, highlightIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
