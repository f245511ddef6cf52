/*
 * Finds provider adapters once, when the class loads, and groups their ad-adapter classes by
 * format. The static initializer turns each value of IntEnums.values(10) into a provider
 * configuration class name. It creates each class by reflection and keeps the instances that build
 * in the shared adapters set. It then asks every adapter for its per-format adapter classes and
 * keeps only those marked with AdapterProvider. Banner, combined and native-simple classes are
 * exposed as static fields. A failure is reported through a diagnostics call and skipped, so class
 * loading goes on.
 */
package ads2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.AdProviderAdapter;
import app.adapter.AdapterProvider;
import checks.AdEnumUtils;
import collections.ListUtils;
import diagnostics.Diagnostics;
import enums.IntEnums;

public abstract class AdProviderRegistry {

    /**
     * Provider configurations that were created without error, filled once by the static
     * initializer.
     */
    public static final Set<AdProviderAdapter> adapters;
    public static final Object lock = new Object();

    /**
     * Adds the class to result only when it is non-null and carries the AdapterProvider
     * annotation. A Throwable from the annotation lookup is caught and its message, or toString
     * when the message is null, goes to the diagnostics call, so one bad class does not abort the
     * static initializer.
     */
    public static void registerIfAnnotated(Class adapterClass, LinkedHashSet result) {
        try {
            if (adapterClass != null && adapterClass.getAnnotation(AdapterProvider.class) != null) {
                result.add(adapterClass);
            }
        } catch (Throwable e) {
            AtomicInteger counter = Diagnostics.counter;
            String message = e.getMessage();
            io.sentry.config.a_2.h0("l", message == null ? e.toString() : message);
        }
    }

    /**
     * Annotated banner adapter classes, in the order the adapters were iterated.
     */
    public static final LinkedHashSet bannerAdapters;

    /**
     * Annotated combined adapter classes, filled by the static initializer.
     */
    public static final LinkedHashSet combinedAdapters;
    /**
     * Annotated native-simple adapter classes, filled by the static initializer.
     */
    public static final LinkedHashSet nativeSimpleAdapters;

    public AdProviderRegistry() {
    }

    static {
        // Build the list of provider configuration class names
        int[] providerTypes = IntEnums.values(10);
        ArrayList classNames = new ArrayList<>(providerTypes.length);
        for (int providerType : providerTypes) {
            // Each provider type maps to one configuration class name, and the list goes through
            // ListUtils.toSet before iteration.
            classNames.add(AdEnumUtils.providerConfigClassName(providerType));
        }
        Iterable adaptersClassesToCreate = ListUtils.toSet(classNames);

        // Loop through and create instances
        ArrayList<AdProviderAdapter> rawList = new ArrayList<>();
        for (String className : (Iterable<String>) adaptersClassesToCreate) {
            AdProviderAdapter adapter;
            try {
                // Reflective no-argument construction. A missing class, a failed constructor or a
                // wrong type throws an exception, which is logged and leaves adapter null, so that
                // provider is dropped.
                adapter = (AdProviderAdapter) Class.forName(className).newInstance();
            } catch (Exception e) {
                AtomicInteger counter = Diagnostics.counter;
                io.sentry.config.a_2.h0("l", "Failed to instantiate a ProviderConfiguration.");
                adapter = null;
            }
            if (adapter != null) {
                rawList.add(adapter);
            }
        }

        adapters = ListUtils.toSet(rawList);

        // Store sets
        bannerAdapters = new LinkedHashSet();
        nativeSimpleAdapters = new LinkedHashSet();
        LinkedHashSet<Class> videoAdapters = new LinkedHashSet();
        LinkedHashSet<Class> nativeAdapters = new LinkedHashSet();
        combinedAdapters = new LinkedHashSet();
        LinkedHashSet<Class> rewardedAdAdapter = new LinkedHashSet();
        LinkedHashSet<Class> interStitialAdAdapter = new LinkedHashSet();

        // Each adapter can give at most one class per format. registerIfAnnotated drops null and
        // unannotated classes, and each LinkedHashSet keeps first-seen order while ignoring
        // duplicates across adapters.
        for (AdProviderAdapter adapter : adapters) {
            registerIfAnnotated( adapter.getBannerAdAdapter(), bannerAdapters );
            registerIfAnnotated( adapter.getVideoAdAdapter(), videoAdapters );
            registerIfAnnotated( adapter.getNativeAdAdapter(), nativeAdapters );
            registerIfAnnotated( adapter.getCombinedAdAdapter(), combinedAdapters );
            registerIfAnnotated( adapter.getNativeSimpleAdAdapter(), nativeSimpleAdapters );
            registerIfAnnotated( adapter.getRewardedAdAdapter(), rewardedAdAdapter );
            registerIfAnnotated( adapter.getInterstitialAdAdapter(), interStitialAdAdapter );
        }
    }
}
