/*
 * Routes clicks to static handlers on BenefitHubFragment: the id picks the handler and the stored
 * fragment is passed along with the clicked view, so one class serves several buttons.
 */
package com.zenvitec.selberen.benefit.feed.benefithub;

import android.view.View;

// Forwards a click to the fragment handler selected by id.
public final class BenefitHubFragmentClickListener implements View.OnClickListener {
  public final int id;

  public final BenefitHubFragment fragment;

  public BenefitHubFragmentClickListener(BenefitHubFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      case 0: BenefitHubFragment.lambda$initListeners$1(fragment, view);
      break;
      case 1: BenefitHubFragment.lambda$initListeners$11(fragment, view);
      break;
      case 2: BenefitHubFragment.lambda$initListeners$9(fragment, view);
      break;
      case 3: BenefitHubFragment.lambda$initListeners$7(fragment, view);
      break;
      case 4: BenefitHubFragment.lambda$initListeners$5(fragment, view);
      break;
      case 5: BenefitHubFragment.lambda$initListeners$3(fragment, view);
      break;
      // Ids 0 to 5 are matched explicitly; 6 or any other value, negative included, runs
      // lambda$initListeners$13.
      default: BenefitHubFragment.lambda$initListeners$13(fragment, view);
      break;
    }
  }
}
