// Stand-in for the Airbridge Flutter plugin (co.ab180.airbridge; not served by any registry).
package co.ab180.airbridge.flutter.module;

public final class PlacementInteractor {
    /** The plugin's posted call (a lambda of the plugin): runs the call it was handed. */
    public static void k(Runnable call) {
        call.run();
    }
}
