package app.init;

import compat.LocaleListCompat;
import compat.LocaleListPlatform;
import R.SdkVersions;

import parsing.ResultParser;

import config.WindowConfig;

import sdk.SdkInitializer;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.collection.g_2;

import com.kakao.adfit.k.d_2;

import delegate.ActivityDelegate;
import delegate.ActivityDelegateImpl;
import delegate.LocaleParser;
import delegate.LocaleServices;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.EventTrackingParser;

/**
 * Runs one of several startup jobs chosen by taskId. Ids 0 and 2 run inline, id 1 hands id 2 to a
 * background thread, and any other id syncs the app locales.
 */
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
                // With zero core threads and zero keep-alive, the single worker ends as soon as
                // the queue drains, so this throwaway executor holds no idle thread.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                Context context = this.context;
                threadPoolExecutor.execute(new AppInitTask(context, 2));
                return;
            case 2:
                WindowConfig windowConfig = new WindowConfig(0);
                ResultParser resultParser = SdkInitializer.DEFAULT_PARSER;
                SdkInitializer.initialize(this.context, windowConfig, resultParser, false);
                return;
            default:
                // On Android 13+ hand the stored app locales to the system once, then mark the holder service enabled
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context2 = this.context;
                    ComponentName componentName = new ComponentName(context2, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED. The enabled holder service marks
                    // that the locale handoff already ran, so this block runs only while it is not
                    // enabled.
                    if (context2.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat localeListCompat;
                        if (SdkVersions.isAtLeastTiramisu()) {
                            g_2 delegates = ActivityDelegate.activeDelegates;
                            androidx.collection.b_2 iterator = new androidx.collection.b_2(delegates);
                            Object obj = null;
                            // the first delegate that still has a context supplies the locale service
                            while (iterator.hasNext()) {
                                ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate != null) {
                                    Context context3 = ((ActivityDelegateImpl) delegate).context;
                                    if (context3 != null) {
                                        obj = context3.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            // If no live delegate has a context, the list is EMPTY, which makes
                            // the stored tags get pushed below.
                            if (obj != null) {
                                LocaleList localeList = LocaleServices.getApplicationLocales(obj);
                                localeListCompat = new LocaleListCompat(new LocaleListPlatform(localeList));
                            } else {
                                localeListCompat = LocaleListCompat.EMPTY;
                            }
                        } else {
                            // A null requested list is treated as EMPTY.
                            localeListCompat = ActivityDelegate.requestedLocales;
                            if (localeListCompat == null) {
                                localeListCompat = LocaleListCompat.EMPTY;
                            }
                        }
                        // Stored tags are pushed only when the current list is empty, so an
                        // existing app locale setting is never overwritten.
                        if (localeListCompat.wrapper.list.isEmpty()) {
                            String q = EventTrackingParser.readLanguageTags(context2);
                            Object systemService = context2.getSystemService("locale");
                            if (systemService != null) {
                                LocaleServices.setApplicationLocales(systemService, LocaleParser.forLanguageTags(q));
                            }
                        }
                        // The flag value 1 is DONT_KILL_APP. The service is enabled even when
                        // nothing was pushed, so the check above skips this work next time.
                        context2.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path of this branch, including below API 33 and when the service
                // was already enabled.
                ActivityDelegate.localesSynced = true;
                return;
        }
    }
}
