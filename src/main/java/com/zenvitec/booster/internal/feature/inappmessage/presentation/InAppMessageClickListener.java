/*
 * Connects view clicks to InAppMessageActivity's static click handlers. Each listener instance
 * serves one handler and passes its activity along explicitly.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import android.view.View;

// Routes a view click to one of the activity's click handlers, chosen by selector.
public final class InAppMessageClickListener implements View.OnClickListener {
  public final int selector;

  public final InAppMessageActivity activity;

  public InAppMessageClickListener(InAppMessageActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final void onClick(View arg) {
    switch (selector) {
      case 0:
        InAppMessageActivity.handleCloseTextClick(activity, arg);
        break;
      case 1:
        InAppMessageActivity.handleRootClick(activity, arg);
        break;
      case 2:
        InAppMessageActivity.handleSkipTodayClick(activity, arg);
        break;
      // Any selector other than 0, 1 or 2 lands here, so a selector of 3 or -1 runs the
      // close-button handler.
      default:
        InAppMessageActivity.handleCloseButtonClick(activity, arg);
        break;
    }
  }
}
