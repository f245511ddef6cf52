/*
 * Supplies FeedNavigator objects through one shared factory: create() returns the single instance
 * kept in InstanceHolder, while get() delegates to newInstance(), so every request builds a fresh
 * FeedNavigator with its no-argument constructor.
 */
package com.zenvitec.selberen.benefit.presentation.feed.navigation;

import dagger.internal.Factory;

public final class FeedNavigator_Factory implements Factory<FeedNavigator> {
    @Override
    public FeedNavigator get() {
        return newInstance();
    }

    public static FeedNavigator_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static FeedNavigator newInstance() {
        return new FeedNavigator();
    }

    public static final class InstanceHolder {
        private static final FeedNavigator_Factory INSTANCE = new FeedNavigator_Factory();

        public static FeedNavigator_Factory getInstance() {
            return INSTANCE;
        }
    }
}
