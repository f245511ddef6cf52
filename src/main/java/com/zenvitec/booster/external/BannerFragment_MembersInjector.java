/*
 * Fills a BannerFragment's view-model factory and image loader fields from two providers, one
 * get() call per field on each injectMembers call. The static inject methods each write one field,
 * so code that already holds the objects can set fields without a provider, while create and the
 * constructor only keep the providers.
 */
package com.zenvitec.booster.external;

import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerFragment_MembersInjector implements MembersInjector {
    private final Provider viewModelFactoryProvider;

    private final Provider imageLoaderProvider;

    public BannerFragment_MembersInjector(Provider viewModelFactoryProvider,
            Provider imageLoaderProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector create(
            Provider viewModelFactoryProvider,
            Provider imageLoaderProvider) {
        return new BannerFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
    }

    /**
     * The untyped overload casts to BannerFragment, so any other object fails with
     * ClassCastException before any field is written.
     */
    public void injectMembers(Object instance) {
        injectMembers((BannerFragment) instance);
    }

    public void injectMembers(BannerFragment instance) {
        // The factory is set before the loader, so if the first get() or cast throws, imageLoader
        // is left untouched.
        injectViewModelFactory(instance, (BannerViewModelFactory) viewModelFactoryProvider.get());
        injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    }

    public static void injectViewModelFactory(BannerFragment instance,
            BannerViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectImageLoader(BannerFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
