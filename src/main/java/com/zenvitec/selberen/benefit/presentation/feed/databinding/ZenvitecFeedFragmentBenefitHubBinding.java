/*
 * Wraps the benefit hub screen's inflated view tree and holds direct references to its named child
 * views, so callers never call findViewById themselves. Both inflate overloads create the tree and
 * pass it to bind. bind looks up each required child in a fixed order and fails on the first one
 * it cannot find. Six of the children are included sub-layouts, and bind hands each of them to
 * that layout's own binding class. The object is immutable once built, and every field points at a
 * view inside the tree returned by getRoot.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.selberen.benefit.feed.benefithub.scroll.BenefitHubMorePointView;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;
import com.google.android.material.appbar.AppBarLayout;


public final class ZenvitecFeedFragmentBenefitHubBinding {
  /**
   * Kept private and returned only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout boosterBannerContainer;

  @NonNull
  public final BuzzBannerViewWrapper buzzBannerViewWrapper;

  @NonNull
  public final View clickGuard;

  @NonNull
  public final LinearLayout collapsedLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout eventZone;

  /**
   * eventZoneLuckyBox and eventZoneRoulette share one binding type but wrap two separate included
   * roots. The lookups in each are scoped to its own root, so the matching child IDs inside the
   * two includes do not clash.
   */
  @NonNull
  public final ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneLuckyBox;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneRoulette;

  @NonNull
  public final RecyclerView filterListView;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding fullscreenErrorView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubNaviagationBarBinding navigationBar;

  @NonNull
  public final FrameLayout popUpViewContainer;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubProfileBannerBinding profileBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BenefitHubMorePointView scrollInducerButton;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding scrollToTopButton;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubToastBinding toastLayout;

  /**
   * Private, and reached only from bind after every lookup has succeeded, which is what makes the
   * NonNull contract on each field hold. Arguments are stored as given, with no copying or
   * checking.
   */
  private ZenvitecFeedFragmentBenefitHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout boosterBannerContainer,
      @NonNull BuzzBannerViewWrapper buzzBannerViewWrapper, @NonNull View clickGuard,
      @NonNull LinearLayout collapsedLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout eventZone,
      @NonNull ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneLuckyBox,
      @NonNull ZenvitecFeedFragmentBenefitHubEventZoneItemBinding eventZoneRoulette,
      @NonNull RecyclerView filterListView,
      @NonNull ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding fullscreenErrorView,
      @NonNull FrameLayout headerLayout, @NonNull ProgressBar loadingView,
      @NonNull ZenvitecFeedFragmentBenefitHubNaviagationBarBinding navigationBar,
      @NonNull FrameLayout popUpViewContainer,
      @NonNull ZenvitecFeedFragmentBenefitHubProfileBannerBinding profileBanner,
      @NonNull RecyclerView recyclerView, @NonNull BenefitHubMorePointView scrollInducerButton,
      @NonNull ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding scrollToTopButton,
      @NonNull ZenvitecFeedFragmentBenefitHubToastBinding toastLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.boosterBannerContainer = boosterBannerContainer;
    this.buzzBannerViewWrapper = buzzBannerViewWrapper;
    this.clickGuard = clickGuard;
    this.collapsedLayout = collapsedLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.eventZone = eventZone;
    this.eventZoneLuckyBox = eventZoneLuckyBox;
    this.eventZoneRoulette = eventZoneRoulette;
    this.filterListView = filterListView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.headerLayout = headerLayout;
    this.loadingView = loadingView;
    this.navigationBar = navigationBar;
    this.popUpViewContainer = popUpViewContainer;
    this.profileBanner = profileBanner;
    this.recyclerView = recyclerView;
    this.scrollInducerButton = scrollInducerButton;
    this.scrollToTopButton = scrollToTopButton;
    this.toastLayout = toastLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a parent is given, it only supplies layout parameters.
    // Attaching is done by the addView call below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failing lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the lookup that failed is still
    // readable after the break.
    int id;
    // Each lookup sets id first and breaks out on null. The return at the end of the block is
    // reached only if all 21 children are found, and the first missing one, in this order, is the
    // one reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns the view cast to the declared type.
      // A view with the right ID but the wrong class fails at this assignment with
      // ClassCastException, not with the missing-ID error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.boosterBannerContainer;
      FrameLayout boosterBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (boosterBannerContainer == null) {
        break missingId;
      }

      id = R.id.buzzBannerViewWrapper;
      BuzzBannerViewWrapper buzzBannerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buzzBannerViewWrapper == null) {
        break missingId;
      }

      id = R.id.clickGuard;
      View clickGuard = ViewBindings.findChildViewById(rootView, id);
      if (clickGuard == null) {
        break missingId;
      }

      id = R.id.collapsedLayout;
      LinearLayout collapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.eventZone;
      ConstraintLayout eventZone = ViewBindings.findChildViewById(rootView, id);
      if (eventZone == null) {
        break missingId;
      }

      id = R.id.eventZoneLuckyBox;
      // Included layouts are looked up as plain View and then bound by their own class. A child
      // missing inside the include throws from that nested bind, naming the inner ID, before any
      // of the later lookups here run.
      View eventZoneLuckyBox = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBox == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubEventZoneItemBinding binding_eventZoneLuckyBox = ZenvitecFeedFragmentBenefitHubEventZoneItemBinding.bind(eventZoneLuckyBox);

      id = R.id.eventZoneRoulette;
      View eventZoneRoulette = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneRoulette == null) {
        break missingId;
      }
      // Same binding class as the lucky box, bound a second time against a different subtree,
      // giving two independent objects.
      ZenvitecFeedFragmentBenefitHubEventZoneItemBinding binding_eventZoneRoulette = ZenvitecFeedFragmentBenefitHubEventZoneItemBinding.bind(eventZoneRoulette);

      id = R.id.filterListView;
      RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      View fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding binding_fullscreenErrorView = ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding.bind(fullscreenErrorView);

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubNaviagationBarBinding binding_navigationBar = ZenvitecFeedFragmentBenefitHubNaviagationBarBinding.bind(navigationBar);

      id = R.id.popUpViewContainer;
      FrameLayout popUpViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (popUpViewContainer == null) {
        break missingId;
      }

      id = R.id.profileBanner;
      View profileBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileBanner == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubProfileBannerBinding binding_profileBanner = ZenvitecFeedFragmentBenefitHubProfileBannerBinding.bind(profileBanner);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollInducerButton;
      BenefitHubMorePointView scrollInducerButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollInducerButton == null) {
        break missingId;
      }

      id = R.id.scrollToTopButton;
      View scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding binding_scrollToTopButton = ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding.bind(scrollToTopButton);

      id = R.id.toastLayout;
      View toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubToastBinding binding_toastLayout = ZenvitecFeedFragmentBenefitHubToastBinding.bind(toastLayout);

      // rootView is cast only here, after every lookup. A root whose top view is not a
      // ConstraintLayout therefore passes all the child checks and then fails with
      // ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubBinding((ConstraintLayout) rootView, appBarLayout,
          boosterBannerContainer, buzzBannerViewWrapper, clickGuard, collapsedLayout,
          coordinatorLayout, eventZone, binding_eventZoneLuckyBox, binding_eventZoneRoulette,
          filterListView, binding_fullscreenErrorView, headerLayout, loadingView,
          binding_navigationBar, popUpViewContainer, binding_profileBanner, recyclerView,
          scrollInducerButton, binding_scrollToTopButton, binding_toastLayout);
    }
    // getResourceName turns the numeric ID into "package:type/entry" form. For example, if the
    // booster banner container is absent, id still holds R.id.boosterBannerContainer and the
    // message ends with ":id/boosterBannerContainer".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type as a null argument, so
    // callers cannot tell the two apart by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
