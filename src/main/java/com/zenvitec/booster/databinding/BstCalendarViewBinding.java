/*
 * Exposes the single GridLayout of bst_calendar_view under a LinearLayout root. inflate builds the
 * layout and hands the root to bind, which checks that the gridLayout id resolves before
 * constructing the binding.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_calendar_view.xml that the code uses. */
public final class BstCalendarViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  private BstCalendarViewBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.bst_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCalendarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the exception below can only name R.id.gridLayout.
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }
      // Fails with ClassCastException if the root is not a LinearLayout.
      return new BstCalendarViewBinding((LinearLayout) rootView, gridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
