/*
 * Populates eight fields of a BuzzBooster instance from providers held since construction: config
 * fetching, event sending, error tracking, two navigators, a notification handler, local user data
 * and a token manager. injectMembers pulls one value from each provider via get(), casts it to the
 * field's type and hands it to a static per-field setter. The setters are public static, so code
 * that already holds the objects can assign them directly. The providers are final and never
 * reassigned, so one injector can fill any number of instances.
 */
package com.zenvitec.booster.external;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuzzBooster_MembersInjector implements MembersInjector {
    private final Provider fetchBuzzBoosterConfigProvider;

    private final Provider sendEventProvider;

    private final Provider errorTrackerProvider;

    private final Provider inAppMessageNavigatorProvider;

    private final Provider fcmNotificationHandlerProvider;

    private final Provider localUserDataSourceProvider;

    private final Provider pageNavigatorProvider;

    private final Provider authorizationTokenManagerProvider;

    /**
     * Every parameter has the raw Provider type, so swapped arguments still compile. The
     * mistake only shows up later as a ClassCastException, or as the wrong object in a field, when
     * injectMembers runs.
     */
    public BuzzBooster_MembersInjector(
            Provider fetchBuzzBoosterConfigProvider,
            Provider sendEventProvider,
            Provider errorTrackerProvider,
            Provider inAppMessageNavigatorProvider,
            Provider fcmNotificationHandlerProvider,
            Provider localUserDataSourceProvider,
            Provider pageNavigatorProvider,
            Provider authorizationTokenManagerProvider) {
        this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
        this.sendEventProvider = sendEventProvider;
        this.errorTrackerProvider = errorTrackerProvider;
        this.inAppMessageNavigatorProvider = inAppMessageNavigatorProvider;
        this.fcmNotificationHandlerProvider = fcmNotificationHandlerProvider;
        this.localUserDataSourceProvider = localUserDataSourceProvider;
        this.pageNavigatorProvider = pageNavigatorProvider;
        this.authorizationTokenManagerProvider = authorizationTokenManagerProvider;
    }

    /**
     * Takes the same eight providers in the same order as the constructor and passes them through
     * unchanged; argument position is the only thing that pairs a provider with its field.
     */
    public static MembersInjector create(
            Provider fetchBuzzBoosterConfigProvider,
            Provider sendEventProvider,
            Provider errorTrackerProvider,
            Provider inAppMessageNavigatorProvider,
            Provider fcmNotificationHandlerProvider,
            Provider localUserDataSourceProvider,
            Provider pageNavigatorProvider,
            Provider authorizationTokenManagerProvider) {
        return new BuzzBooster_MembersInjector(fetchBuzzBoosterConfigProvider, sendEventProvider, errorTrackerProvider, inAppMessageNavigatorProvider, fcmNotificationHandlerProvider, localUserDataSourceProvider, pageNavigatorProvider, authorizationTokenManagerProvider);
    }

    /**
     * Casts to BuzzBooster before delegating; any other type throws ClassCastException and no
     * field is written.
     */
    public void injectMembers(Object instance) {
        injectMembers((BuzzBooster) instance);
    }

    /**
     * Fields are set in the order listed, with one get() per provider per call; if a get() or cast
     * fails partway, the earlier fields stay assigned and the later ones keep whatever values they
     * had.
     */
    public void injectMembers(BuzzBooster instance) {
        injectFetchBuzzBoosterConfig(instance, (FetchBuzzBoosterConfig) fetchBuzzBoosterConfigProvider.get());
        injectSendEvent(instance, (SendEvent) sendEventProvider.get());
        // The value from errorTrackerProvider is cast to SentryLight and stored in the
        // errorTracker field, whose name differs from its type.
        injectErrorTracker(instance, (SentryLight) errorTrackerProvider.get());
        injectInAppMessageNavigator(instance, (InAppMessageNavigator) inAppMessageNavigatorProvider.get());
        injectFcmNotificationHandler(instance, (FCMNotificationHandler) fcmNotificationHandlerProvider.get());
        injectLocalUserDataSource(instance, (LocalUserDataSource) localUserDataSourceProvider.get());
        injectPageNavigator(instance, (PageNavigator) pageNavigatorProvider.get());
        injectAuthorizationTokenManager(instance, (AuthorizationTokenManager) authorizationTokenManagerProvider.get());
    }

    /**
     * Each static setter writes exactly one field and returns nothing, so they can be called on
     * their own and in any order outside injectMembers.
     */
    public static void injectFetchBuzzBoosterConfig(BuzzBooster instance,
            FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
        instance.fetchBuzzBoosterConfig = fetchBuzzBoosterConfig;
    }

    public static void injectSendEvent(BuzzBooster instance, SendEvent sendEvent) {
        instance.sendEvent = sendEvent;
    }

    /**
     * No null check is made in these setters, so passing null simply clears the field.
     */
    public static void injectErrorTracker(BuzzBooster instance, SentryLight errorTracker) {
        instance.errorTracker = errorTracker;
    }

    public static void injectInAppMessageNavigator(BuzzBooster instance,
            InAppMessageNavigator inAppMessageNavigator) {
        instance.inAppMessageNavigator = inAppMessageNavigator;
    }

    public static void injectFcmNotificationHandler(BuzzBooster instance,
            FCMNotificationHandler fcmNotificationHandler) {
        instance.fcmNotificationHandler = fcmNotificationHandler;
    }

    public static void injectLocalUserDataSource(BuzzBooster instance,
            LocalUserDataSource localUserDataSource) {
        instance.localUserDataSource = localUserDataSource;
    }

    public static void injectPageNavigator(BuzzBooster instance, PageNavigator pageNavigator) {
        instance.pageNavigator = pageNavigator;
    }

    public static void injectAuthorizationTokenManager(BuzzBooster instance,
            AuthorizationTokenManager authorizationTokenManager) {
        instance.authorizationTokenManager = authorizationTokenManager;
    }
}
