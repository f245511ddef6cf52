/*
 * Wraps one loaded ad of a unit with its local state flags and its listeners. A view reports the
 * impression and the click through onImpressed and onClicked. onImpressed tracks once; onClicked
 * sends beacons and opens the click URL, and when the ad qualifies it calls participate, whose
 * success calls requestReward. Both server calls run on the io scheduler and deliver on the main
 * thread, so the flags and the listener callbacks change there. Each subscription goes into one
 * CompositeDisposable, which dispose clears along with the listeners.
 */
package com.zenvitec.selberen.benefit.presentation.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.selberen.benefit.core.models.Ad;
import com.zenvitec.selberen.benefit.core.models.Product;
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One loaded ad of a unit with its state: impressed, clicked, participating, participated,
 * rewarded. A click opens the landing page; an ad rewarded on click then participates and asks
 * for its reward, and the listeners hear each step.
 */
public class NativeAd {
    private static final String TAG = "NativeAd";
    private static final String STATUS_REWARDED = "rewarded";

    private final String unitId;
    private final Ad ad;
    /**
     * Copy-on-write, so a listener can add or remove listeners while an event loop walks the list.
     */
    private final List<NativeAdEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> extras = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean clicked;
    private boolean participating;
    private boolean participated;
    private boolean rewarded;

    public NativeAd(String unitId, Ad ad) {
        this.unitId = unitId;
        this.ad = ad;
    }

    public String getUnitId() { return unitId; }

    public Ad getAd() { return ad; }

    public long getId() { return ad.getId(); }

    public String getTitle() { return ad.getTitle(); }

    public String getDescription() { return ad.getDescription(); }

    public String getRevenueType() { return ad.getRevenueType(); }

    public int getReward() { return ad.getReward(); }

    /** The product of a shopping ad (null for other ads). */
    public Product getShoppingProduct() { return ad.getProduct(); }

    /** What the user can still get from this ad: nothing once the reward was received. */
    public int getAvailableReward() {
        // Example: reward 10 and action reward 5 give 15 until the reward is received, whether
        // that is recorded here or on the Ad; after that the result is 0.
        return rewarded || ad.getRewardStatus() == Ad.RewardStatus.RECEIVED ? 0 : ad.getReward() + ad.getActionReward();
    }

    public boolean isImpressed() { return ad.isImpressed(); }

    public boolean isClicked() { return clicked; }

    public boolean isParticipating() { return participating; }

    public boolean isParticipated() { return participated; }

    public boolean isRewarded() { return rewarded; }

    public void addNativeAdEventListener(NativeAdEventListener listener) {
        // Duplicates are skipped, so a listener added twice still hears each event once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeNativeAdEventListener(NativeAdEventListener listener) { listeners.remove(listener); }

    public void setExtra(String key, Object value) { extras.put(key, value); }

    public boolean hasExtra(String key) { return extras.containsKey(key); }

    public Object getExtra(String key) { return extras.get(key); }

    /**
     * Clearing cancels pending calls so their results no longer reach listeners; clear, unlike
     * dispose, leaves the composite open for later calls.
     */
    public void dispose() {
        listeners.clear();
        disposables.clear();
    }

    /** Sends the impression URLs once, when a view first shows the ad. */
    void onImpressed() {
        // The impressed flag lives on the Ad, so a second view showing the same Ad sends no second
        // impression.
        if (ad.isImpressed()) return;
        ad.markAsImpressed();
        for (String url : ad.getImpressionUrls()) track(url);
        for (NativeAdEventListener listener : listeners) listener.onImpressed(this);
    }

    /** Sends the click beacons and opens the landing page; an ad rewarded on click then participates. */
    void onClicked(Context context) {
        // This is set first and never reset, so isClicked is true even when no landing page opens.
        clicked = true;
        for (String url : ad.getClickBeacons()) track(url);
        String clickUrl = ad.getCreative() == null ? null : ad.getCreative().getClickUrl();
        if (clickUrl != null && !clickUrl.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        for (NativeAdEventListener listener : listeners) listener.onClicked(this);
        // Participates only when no participation is running or done, the action type is not for
        // the client, the reward is not yet received and the reward is positive; for example, a
        // reward of 0 only opens the page.
        if (!participating && !participated && !ad.isActionTypeForClient()
                && ad.getRewardStatus() != Ad.RewardStatus.RECEIVED && ad.getReward() > 0) {
            participate();
        }
    }

    private void participate() {
        // Set before subscribing, so a second click during the request does not start another one.
        participating = true;
        // defer builds the API and the headers at subscription time, which subscribeOn puts on the
        // io thread.
        disposables.add(onMain(Single.defer(() -> NativeAdLoader.Companion.api()
                .participate(NativeAdLoader.Companion.headers(), unitId, ad.getId())))
                .subscribe(response -> {
                    participating = false;
                    participated = true;
                    for (NativeAdEventListener listener : listeners) listener.onParticipated(this);
                    requestReward();
                }, e -> {
                    participating = false;
                    BuzzLog.INSTANCE.e(TAG, "participation failed: " + e, e);
                    // A failed participation ends in onRewarded with a network or unknown error,
                    // and onParticipated is not called.
                    for (NativeAdEventListener listener : listeners) listener.onRewarded(this, result(e));
                }));
    }

    private void requestReward() {
        for (NativeAdEventListener listener : listeners) listener.onRewardRequested(this);
        disposables.add(onMain(Single.defer(() -> NativeAdLoader.Companion.api()
                .requestReward(NativeAdLoader.Companion.headers(), unitId, ad.getId())))
                .subscribe(response -> {
                    RewardResult result = RewardResult.UNKNOWN_ERROR;
                    // Only the status "rewarded" counts as success; any other status, null
                    // included, gives UNKNOWN_ERROR and leaves the flags unchanged.
                    if (STATUS_REWARDED.equals(response.getStatus())) {
                        rewarded = true;
                        // Marking the Ad as received makes getAvailableReward return 0 and stops
                        // later clicks from participating.
                        ad.setRewardStatus(Ad.RewardStatus.RECEIVED);
                        result = RewardResult.SUCCESS;
                    }
                    for (NativeAdEventListener listener : listeners) listener.onRewarded(this, result);
                }, e -> {
                    for (NativeAdEventListener listener : listeners) listener.onRewarded(this, result(e));
                }));
    }

    private static RewardResult result(Throwable e) {
        // An IOException, as raised for connection failures, maps to NETWORK_ERROR; anything else,
        // such as Retrofit's HttpException, maps to UNKNOWN_ERROR.
        return e instanceof IOException ? RewardResult.NETWORK_ERROR : RewardResult.UNKNOWN_ERROR;
    }

    private static <T> Single<T> onMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void track(String url) {
        // Runs on io with no main-thread step; a failure is only logged and is not reported to
        // listeners.
        disposables.add(NativeAdLoader.Companion.api().track(url).subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> BuzzLog.INSTANCE.w(TAG, "tracking failed: " + url, e)));
    }
}
