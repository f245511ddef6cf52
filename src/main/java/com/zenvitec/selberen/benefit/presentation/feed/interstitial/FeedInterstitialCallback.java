/*
 * Serves three callback roles from one object that carries a label string and a kind code. z
 * routes an emitter to one of three subscribe handlers by kind. g writes the label into the L_2
 * argument and notifies its observers. then wraps the label in a q_2 request and hands it to the
 * received subscriber.
 */
package com.zenvitec.selberen.benefit.presentation.feed.interstitial;

import Dc.i_2;

import Vc.D_2;

import com.zenvitec.selberen.benefit.presentation.video.domain.usecase.RequestClickAndFetchVideoSdkRewardInfoUseCase;
import com.zenvitec.lib.covi.internal.covi.repository.VastAdInMemoryRepository;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.H0_2;
import io.sentry.I0_2;
import io.sentry.L_2;
import io.sentry.M_2;

import java.util.ArrayList;

import messaging.q_2;
import messaging.t_2;

public final class FeedInterstitialCallback implements D_2, I0_2, SuccessContinuation {

  public final int kind;
  public final String label;

  public FeedInterstitialCallback(final String label, final int kind) {
    this.kind = kind;
    this.label = label;
  }

  @Override
  public void z(final jd.a_2 emitter) {
    // Only kinds 0 and 1 are matched. Any other code, including 4, reaches the
    // VastAdInMemoryRepository handler.
    switch (kind) {
      case 0: FeedInterstitialAdLoader.subscribeLoad(label, emitter); return;
      case 1: RequestClickAndFetchVideoSdkRewardInfoUseCase.subscribeRequest(label, emitter); return;
      default: VastAdInMemoryRepository.subscribeGet(label, emitter); return;
    }
  }

  @Override
  public void g(final L_2 scope) {
    final H0_2 s = (H0_2) scope;
    s.e = label;
    io.sentry.protocol.a_2 app = s.q.a();
    // When no a_2 is stored yet, a new one is created and stored back, so the list assignment
    // below is not lost.
    if (app == null) {
      app = new io.sentry.protocol.a_2();
      s.q.f(app);
    }
    if (label == null) {
      app.i = null;
    } else {
      final ArrayList list = new ArrayList(1);
      list.add(label);
      app.i = list;
    }
    // Observers receive s.q only after both e and the list are set, so they see the new label.
    for (final M_2 observer : s.l.getScopeObservers()) {
      observer.d(s.q);
    }
  }

  @Override
  public Task then(final Object result) {
    final t_2 subscriber = (t_2) result;
    // Kind 4 sends "S" and any other kind sends "U"; apart from that the branches are identical. e
    // is called on the subscriber after d has produced the returned task.
    switch (kind) {
      case 4: {
        // reading the static field initializes FirebaseMessaging
        final i_2 staticState = FirebaseMessaging.l;
        final Task task = subscriber.d(new q_2("S", label));
        subscriber.e();
        return task;
      }
      default: {
        final i_2 staticState = FirebaseMessaging.l;
        final Task task = subscriber.d(new q_2("U", label));
        subscriber.e();
        return task;
      }
    }
  }
}
