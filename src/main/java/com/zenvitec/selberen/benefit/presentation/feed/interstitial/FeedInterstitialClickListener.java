/*
 * Routes a view click to one of four static handlers on FeedInterstitialDialog, chosen by the kind
 * code fixed at construction.
 */
package com.zenvitec.selberen.benefit.presentation.feed.interstitial;

import android.view.View;

/**
 * Click listener for {@link FeedInterstitialDialog}; {@code kind} selects the dialog's click handler.
 */
public final class FeedInterstitialClickListener implements View.OnClickListener {

  public final int kind;
  public final FeedInterstitialDialog dialog;

  public FeedInterstitialClickListener(final FeedInterstitialDialog dialog, final int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    // Codes 0 to 2 are matched explicitly. Code 3 or any other value dispatches a container click,
    // so an unexpected code is never ignored.
    switch (kind) {
      case 0: FeedInterstitialDialog.dispatchExitConfirmClick(dialog, view); return;
      case 1: FeedInterstitialDialog.dispatchDismissClick(dialog, view); return;
      case 2: FeedInterstitialDialog.dispatchStayClick(dialog, view); return;
      default: FeedInterstitialDialog.dispatchContainerClick(dialog, view); return;
    }
  }
}
