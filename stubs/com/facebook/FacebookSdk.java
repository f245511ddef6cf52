package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookSdk (facebook-core is not served by any registry): its
 * start-up load of the saved access token and profile, of which there is none here.
 */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** The start-up load (a Callable's body); nothing is saved, so it gives null. */
    public static Object a() {
        return null;
    }
}
