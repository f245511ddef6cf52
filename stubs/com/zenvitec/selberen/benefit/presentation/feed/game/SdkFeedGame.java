// Stand-in for the roulette game SDK that the reward feed's event zone embeds (not in this source
// tree, served by no registry). It holds what the app gives it (the user's external profile, the
// server's on/off switch, the notification settings); the game can be played once both the profile
// and the switch are there. No game runs: start() answers at once, and there are no tickets.
package com.zenvitec.selberen.benefit.presentation.feed.game;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import com.zenvitec.selberen.benefit.externalprofile.domain.model.ExternalProfile;
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationAction;
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationServiceConfig;
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationStatusListener;
import io.reactivex.Single;

public class SdkFeedGame {
    private ExternalProfile profile;
    private boolean enabled;
    private boolean notificationStatus;

    public void init(Application application, String appId) {
    }

    /** The SDK is part of the app. */
    public boolean isIntegrated() {
        return true;
    }

    public boolean isProfileSet() {
        return profile != null;
    }

    public boolean isAvailable() {
        return enabled && profile != null;
    }

    public void setProfile(ExternalProfile externalProfile, String adId) {
        profile = externalProfile;
    }

    public void setZenvitecEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the game can be played now. */
    public Single<Boolean> launch(Context context) {
        return Single.fromCallable(this::isAvailable);
    }

    public void start(Activity activity, FeedGame.Listener listener) {
        if (isAvailable()) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    public Single<Integer> getNotificationCount() {
        return Single.just(0);
    }

    public boolean getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(Context context, boolean useNotification, RouletteNotificationStatusListener listener) {
        notificationStatus = useNotification;
        listener.onStatusChanged(useNotification);
    }

    public void setNotificationAction(RouletteNotificationAction action) {
    }

    public void setNotificationServiceConfig(RouletteNotificationServiceConfig config) {
    }
}
