/*
 * Binds bst_calendar_sequence_view: two month navigation images, a month label, a RecyclerView,
 * two legend views and two description texts, all under a LinearLayout root. inflate builds the
 * tree and calls bind. bind resolves the eight ids in field order and builds the binding only when
 * none is missing. The fields only hold references; the binding fills neither the RecyclerView nor
 * the texts.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The views of bst_calendar_sequence_view.xml that the code uses. */
public final class BstCalendarSequenceViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView previousMonthButton;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final ImageView nextMonthButton;

  /**
   * Exposed as a plain RecyclerView; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView calendarRecyclerView;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View todayLegendView;

  @NonNull
  public final View attendanceLegendView;

  @NonNull
  public final TextView leadingDescriptionTextView;

  @NonNull
  public final TextView trailingDescriptionTextView;

  /**
   * Nine parameters: the root plus eight children, in the same order in which bind finds them.
   */
  private BstCalendarSequenceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView previousMonthButton, @NonNull TextView monthTextView, @NonNull ImageView nextMonthButton, @NonNull RecyclerView calendarRecyclerView, @NonNull View todayLegendView, @NonNull View attendanceLegendView, @NonNull TextView leadingDescriptionTextView, @NonNull TextView trailingDescriptionTextView) {
    this.rootView = rootView;
    this.previousMonthButton = previousMonthButton;
    this.monthTextView = monthTextView;
    this.nextMonthButton = nextMonthButton;
    this.calendarRecyclerView = calendarRecyclerView;
    this.todayLegendView = todayLegendView;
    this.attendanceLegendView = attendanceLegendView;
    this.leadingDescriptionTextView = leadingDescriptionTextView;
    this.trailingDescriptionTextView = trailingDescriptionTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCalendarSequenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCalendarSequenceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the parent shape the root's layout
    // params, while attaching stays under this method's control. attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.bst_calendar_sequence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCalendarSequenceViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null leaves the block. For a layout whose
    // todayLegendView is missing, four earlier finds succeed, id is R.id.todayLegendView, and the
    // last three ids are not searched.
    missingId: {
      id = R.id.previousMonthButton;
      ImageView previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }
      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }
      id = R.id.nextMonthButton;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }
      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }
      id = R.id.todayLegendView;
      View todayLegendView = ViewBindings.findChildViewById(rootView, id);
      if (todayLegendView == null) {
        break missingId;
      }
      id = R.id.attendanceLegendView;
      View attendanceLegendView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLegendView == null) {
        break missingId;
      }
      id = R.id.leadingDescriptionTextView;
      TextView leadingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadingDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.trailingDescriptionTextView;
      TextView trailingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (trailingDescriptionTextView == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if bind gets a root of another type.
      return new BstCalendarSequenceViewBinding((LinearLayout) rootView, previousMonthButton, monthTextView, nextMonthButton, calendarRecyclerView, todayLegendView, attendanceLegendView, leadingDescriptionTextView, trailingDescriptionTextView);
    }
    // Only reached via break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
