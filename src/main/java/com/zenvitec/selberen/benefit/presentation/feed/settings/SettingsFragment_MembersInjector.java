/*
 * Fills the feedNavigator field of an existing SettingsFragment: injectMembers asks the Provider
 * for a FeedNavigator and hands it to the static injectFeedNavigator, which assigns the field
 * directly, so a repeated call overwrites it with whatever the provider returns at that moment.
 */
package com.zenvitec.selberen.benefit.presentation.feed.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.presentation.feed.navigation.FeedNavigator;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<FeedNavigator> feedNavigatorProvider;

    @Override
    public void injectMembers(SettingsFragment instance) {
        injectFeedNavigator(instance, this.feedNavigatorProvider.get());
    }

    public SettingsFragment_MembersInjector(Provider<FeedNavigator> feedNavigatorProvider) {
        this.feedNavigatorProvider = feedNavigatorProvider;
    }

    public static MembersInjector<SettingsFragment> create(
            Provider<FeedNavigator> feedNavigatorProvider) {
        return new SettingsFragment_MembersInjector(feedNavigatorProvider);
    }

    /**
     * Public and static, so the field can also be set with a FeedNavigator obtained elsewhere,
     * without any provider.
     */
    public static void injectFeedNavigator(SettingsFragment instance, FeedNavigator feedNavigator) {
        instance.feedNavigator = feedNavigator;
    }
}
