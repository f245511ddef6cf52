package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Firebase Performance Monitoring's component registrar (firebase-perf is not served
 * by any registry): the factory of its performance object, which cannot be made here.
 */
public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    public static Object providesFirebasePerformance(ComponentContainer container) {
        return null;
    }
}
