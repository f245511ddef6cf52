/*
 * Builds RouletteGetNotificationCountUseCase objects that depend on an SdkFeedGame: the factory
 * keeps the Provider given to create() or the constructor, and each get() pulls a game from it and
 * passes it to newInstance. create() makes a new factory on every call rather than sharing one.
 */
package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.roulette;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame;

import javax.inject.Provider;

public final class RouletteGetNotificationCountUseCase_Factory implements Factory<RouletteGetNotificationCountUseCase> {
    private final Provider<SdkFeedGame> gameProvider;

    @Override
    public RouletteGetNotificationCountUseCase get() {
        return newInstance(this.gameProvider.get());
    }

    public RouletteGetNotificationCountUseCase_Factory(Provider<SdkFeedGame> gameProvider) {
        this.gameProvider = gameProvider;
    }

    public static RouletteGetNotificationCountUseCase_Factory create(
            Provider<SdkFeedGame> gameProvider) {
        return new RouletteGetNotificationCountUseCase_Factory(gameProvider);
    }

    public static RouletteGetNotificationCountUseCase newInstance(SdkFeedGame game) {
        return new RouletteGetNotificationCountUseCase(game);
    }
}
