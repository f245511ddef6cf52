/*
 * Forwards Activity lifecycle events from an Application to a listener, but only for activities
 * whose class passes isInherited against a given base class. Each call to
 * setLifecycleCallbackListener registers one anonymous callback. Every forwarding method in it
 * runs the same class check and then calls the matching listener method. So the listener hears
 * about created, started, resumed, paused, stopped and destroyed, but never about saving instance
 * state.
 */
package com.zenvitec.lib.apphelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BuzzAppHelper {


    /**
     * Returns true as soon as baseClass.isAssignableFrom(clazz) holds, which covers clazz itself,
     * its superclasses and the interfaces it implements. Otherwise the loop steps tempClass up the
     * superclass chain until it reaches null, then returns false. The test inside always checks
     * clazz, so every pass gives the same answer. A null clazz skips the loop and yields false.
     * Any Throwable, such as the one a null baseClass causes, is printed and also yields false.
     */
    public static boolean isInherited(Class<?> baseClass, Class<?> clazz){
        Class tempClass = clazz;
        while(tempClass!=null) {
            try{
                if (baseClass.isAssignableFrom(clazz)){
                    return true;
                }
                else {
                    tempClass = tempClass.getSuperclass();
                    continue;
                }
            }
            catch (Throwable t){
                t.printStackTrace();
                break;
            }
        }

        return false;
    }


    /** lifecycle attach to Application */
    public static void setLifecycleCallbackListener(Application application,
                                                    final Class<? extends Activity> activityClass,
                                                    final LifecycleListner listener){
        // Calling this again adds a further callback rather than replacing the first, so one event
        // can reach several listeners. The listener is only dereferenced after a matching class
        // check, so a null listener fails only when a matching activity sends an event.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (BuzzAppHelper.isInherited(activityClass, activity.getClass())) {
                    listener.onCreated(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (BuzzAppHelper.isInherited(activityClass, activity.getClass())) {
                    listener.onStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (BuzzAppHelper.isInherited(activityClass, activity.getClass())) {
                    listener.onResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (BuzzAppHelper.isInherited(activityClass, activity.getClass())) {
                    listener.onPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (BuzzAppHelper.isInherited(activityClass, activity.getClass())) {
                    listener.onStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (BuzzAppHelper.isInherited(activityClass, activity.getClass())) {
                    listener.onDestroyed(activity);
                }
            }
        });
    }



    public interface LifecycleListner {
        void onCreated(Activity activity);
        void onStarted(Activity activity);
        void onResumed(Activity activity);
        void onPaused(Activity activity);
        void onStopped(Activity activity);
        void onDestroyed(Activity activity);
    }


}
