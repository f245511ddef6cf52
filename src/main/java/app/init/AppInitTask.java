/*
 * Runnable whose taskId picks one of four startup jobs run against the stored Context. Id 0 hands
 * the context to d_2.g. Id 1 queues a new task with id 2 on a fresh single-thread executor, so id
 * 2 writes the ART profile through ProfileInstaller away from the caller's thread. Any other id
 * syncs per-app locales on Android 13 and later: it reads the current app locales, and when they
 * are empty it writes language tags read from the context to the system locale service. It then
 * enables the holder component and finally sets LocaleServices.localesSynced.
 */
package app.init;

import androidx.core.os.LocaleListCompat;
import R.SdkVersions;

import androidx.profileinstaller.ProfileInstaller;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;

import com.kakao.adfit.k.d_2;

import delegate.LocaleServices;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.EventTrackingParser;

public final class AppInitTask implements Runnable {

    public final int taskId;
    public final Context context;

    public AppInitTask(Context context, int i) {
        this.taskId = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                d_2.g(this.context);
                return;
            case 1:
                // The pool has core size 0, at most one thread and zero keep-alive, so its single
                // worker runs the queued task and then exits instead of idling.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                Context context = this.context;
                threadPoolExecutor.execute(new AppInitTask(context, 2));
                return;
            case 2:
                // profileinstaller's background write: on this thread, without diagnostics
                ProfileInstaller.writeProfile(this.context);
                return;
            default:
                // On Android 13+ hand the stored app locales to the system once, then mark the holder service enabled
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context2 = this.context;
                    ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // A value of 1 is COMPONENT_ENABLED_STATE_ENABLED; this block enables the
                    // component at its end, so later runs skip the whole sync.
                    if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat localeListCompat;
                        // On Tiramisu the locales come from the platform locale service; otherwise
                        // they come from LocaleServices.requestedLocales, and an empty list
                        // replaces null.
                        if (SdkVersions.isAtLeastTiramisu()) {
                            ArraySet delegates = LocaleServices.activeDelegates();
                            Iterator iterator = delegates.iterator();
                            Object obj = null;
                            // the first delegate that still has a context supplies the locale service
                            while (iterator.hasNext()) {
                                AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate != null) {
                                    Context context3 = LocaleServices.context(delegate);
                                    if (context3 != null) {
                                        obj = context3.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            if (obj != null) {
                                LocaleList localeList = LocaleServices.getApplicationLocales(obj);
                                localeListCompat = LocaleListCompat.wrap(localeList);
                            } else {
                                localeListCompat = LocaleListCompat.getEmptyLocaleList();
                            }
                        } else {
                            localeListCompat = LocaleServices.requestedLocales;
                            if (localeListCompat == null) {
                                localeListCompat = LocaleListCompat.getEmptyLocaleList();
                            }
                        }
                        // Only an empty list triggers the write: the tags from
                        // EventTrackingParser.readLanguageTags are parsed by
                        // LocaleList.forLanguageTags and set on the locale service, and nothing is
                        // written when that service is null.
                        if (localeListCompat.isEmpty()) {
                            String q = EventTrackingParser.readLanguageTags(context2);
                            Object systemService = context2.getSystemService("locale");
                            if (systemService != null) {
                                LocaleServices.setApplicationLocales(systemService, LocaleList.forLanguageTags(q));
                            }
                        }
                        // The new state is ENABLED and flag 1 is DONT_KILL_APP, so the change does
                        // not kill the running process.
                        context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Reached on every path of this branch, including below Android 13 and when the
                // component was already enabled.
                LocaleServices.localesSynced = true;
                return;
        }
    }
}
