/*
 * Builds ExtauthEventTracker with its no-argument constructor. get() and newInstance() each return
 * a fresh tracker, while create() always returns the one factory held in InstanceHolder.
 */
package com.zenvitec.selberen.benefit.extauth.bi;

import factory.DaggerFactory;

public final class ExtauthEventTracker_Factory implements DaggerFactory<ExtauthEventTracker> {

    @Override
    public ExtauthEventTracker get() {
        return newInstance();
    }

    public static ExtauthEventTracker_Factory create() {
        return InstanceHolder.instance();
    }

    public static ExtauthEventTracker newInstance() {
        return new ExtauthEventTracker();
    }

    public static final class InstanceHolder {
        /**
         * Shareable because the factory has no fields.
         */
        private static final ExtauthEventTracker_Factory INSTANCE = new ExtauthEventTracker_Factory();

        public static ExtauthEventTracker_Factory instance() {
            return INSTANCE;
        }
    }
}
