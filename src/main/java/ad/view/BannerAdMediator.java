/*
 * Mediates a banner ad request using the request config and the banner view. It chooses a timeout
 * from the view or the SDK properties. Each adapter passed to handleAdapter is wrapped in an
 * AdapterBannerListener, which replaces and destroys the previous handler in the slot. Load
 * failures are logged and then forwarded to the view's AdViewListener when one is set.
 */
package ad.view;

import android.content.Context;

import com.naver.gfpsdk.GfpError;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ads2.AdCallEvent;
import ads2.InternalGfpSdk;
import ads2.OmidActivator;
import app.adapter.AdAdapter;
import app.adapter.BannerAdAdapter;
import app.adapter.BannerAdMutableParam;
import diagnostics.Diagnostics;
import mediation.AdMediator;
import mediation.AdapterBaseListener;
import state.HandlerSlot;

public final class BannerAdMediator extends AdMediator {
  public final BannerAdView adView;

  public BannerAdMediator(Context context, AdRequestConfig2 builder, BannerAd builder2) {
    super(context, builder);
    this.adView = builder2;
    OmidActivator.activate(context);
  }

  @Override
  public final long getTimeoutMillis() {
    // A positive per-view timeout takes precedence; zero or a negative value falls back to the
    // SDK-wide bannerAdRequestTimeout, so timeoutMillis 0 uses the SDK property.
    return this.adView.timeoutMillis > 0L ? this.adView.timeoutMillis : InternalGfpSdk.INSTANCE.getSdkProperties2().bannerAdRequestTimeout;
  }

  @Override
  public final void addCallEvent(AdCallEvent event) {
    ((ArrayList) this.callEvents).add(event);
      // getClass() here only throws a NullPointerException when adView is null; it has no other
      // effect.
      adView.getClass();
  }

  @Override
  public final void onFailed(GfpError error) {
    AtomicInteger diag = Diagnostics.counter;
    io.sentry.config.a_2.P("BannerAdMediator", "onFailed: code[%d] subCode[%s] message[%s]", new Object[]{error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage()});
    adView.getClass();
    io.sentry.config.a_2.m("r", "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
    // The listener is optional; when none is set, the failure is only logged.
    AdViewListener listener = adView.adListener;
    if (listener != null) {
      listener.onError(adView, error);
    }
  }

  @Override
  public final void onLoadStarted() {
      adView.getClass();
  }

  @Override
  public final void onLoadFinished() {
      adView.getClass();
  }

  @Override
  public final void handleAdapter(AdAdapter adAdapter) {
    BannerAdAdapter adapter = (BannerAdAdapter) adAdapter;
    AdapterBaseListener handler = new AdapterBannerListener(adapter, (BannerAdMutableParam) this.mutableParam, this.adView, 0);
    HandlerSlot bannerAdAdapterManager = (HandlerSlot) this.handlerSlot;
    // Any previous handler is destroyed before the new one takes the slot, so the slot holds at
    // most one handler at a time.
    AdapterBaseListener prevAdapter = (AdapterBaseListener) bannerAdAdapterManager.current;
    if (prevAdapter != null) {
      prevAdapter.destroy();
    }

    // Replace the current handler and attach the new one to this mediator.
    bannerAdAdapterManager.current = handler;
    handler.requestAd((AdMediator) bannerAdAdapterManager.owner);
  }
}
