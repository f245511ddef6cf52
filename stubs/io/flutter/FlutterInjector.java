// Stand-in for the Flutter engine: the engine's injector of shared services. Nothing is injected
// here (no deferred-component manager), so what asks for one gets none.
package io.flutter;

public final class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();

    public static FlutterInjector instance() {
        return INSTANCE;
    }
}
