package com.google.android.material.behavior;

/**
 * Reads a swipe-dismiss behavior's swipe direction. Material 1.2.1 keeps the field package-private
 * and has no getter; the behavior's own dismiss action (in the app's merged wrapper) reads it here.
 */
public final class SwipeDirectionAccess {
    private SwipeDirectionAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
