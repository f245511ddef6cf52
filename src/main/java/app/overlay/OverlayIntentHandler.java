/*
 * Turns ad overlay data into an Android intent and launches it, reporting the outcome to optional
 * listeners. It also returns measurement flag values chosen by an integer type, and loads or wipes
 * stored session data. handleOverlayIntent either forwards a prebuilt intent or builds a VIEW
 * intent from the parcel's URL, MIME type, package, component and flags, then always hands it to
 * launchIntent. The static fields instance, accessToken and appContext are shared by every caller.
 * loadPreferences fills accessToken, and clearStoredData resets it to an empty string.
 */
package app.overlay;

import D6.w_2;
import D6.y_2;

import E0.C_2;

import G5.k_2;

import Gc.C0_2;

import H5.r_2;

import K2.p_2;

import K5.A_2;
import K5.G_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.h4;
import com.google.android.gms.internal.measurement.j4;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m3;
import com.google.android.gms.internal.measurement.m4;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.z3_2;

import app.dispatch5.n_2;

import io.flutter.plugins.googlemaps.Messages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import storage.KeyValueStore;
import storage.StorageProvider;

public final class OverlayIntentHandler implements r.a_2, w_2, C0_2, L5.c_2, n_2 {
    public static volatile OverlayIntentHandler instance;
    public static String accessToken = "";
    public static Context appContext;
    /**
     * Fixed at construction; zza() switches on it, so each instance always returns the same flag.
     */
    public final int type;

    public OverlayIntentHandler(int type) {
        this.type = type;
    }

    public OverlayIntentHandler(L5.d_2 source) {
        // The source argument is ignored, and 28 has no case in zza(), so such an instance returns
        // the default branch's value.
        type = 28;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A null or empty list gives null; otherwise only the first element is converted, so a
        // list of three returns the first element's a().
        return (list == null || list.size() <= 0) ? null : ((p_2) list.get(0)).a();
    }

    @Override
    public final void c() {
    }

    @Override
    public final Object i(Uri uri, H0.g_2 input) throws IOException {
        // Only the first line of the stream is parsed; an empty stream makes readLine() return
        // null, which is passed to C_2.R unchanged.
        return C_2.R(new BufferedReader(new InputStreamReader(input)).readLine());
    }

    @Override
    public final void a(Messages.FlutterError error) {
    }

    /**
     * Wipes the in-memory token, the persisted preferences and both caches, then marks the store
     * as cleared.
     */
    public static void clearStoredData() {
        accessToken = "";
        KeyValueStore store = StorageProvider.getInstance();
        SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.clear();
        // apply() writes the cleared preferences to disk asynchronously, so this method returns
        // before the write finishes.
        editor.apply();
        ((HashMap) store.getCache()).clear();
        // The secondary cache can still be null here; creating an empty map first keeps clear()
        // from throwing.
        if (store.secondaryCache == null) {
            store.secondaryCache = new HashMap<>();
        }
        store.secondaryCache.clear();
        store.cleared = true;
    }

    public static OverlayIntentHandler getInstance() {
        // Double-checked locking: the volatile field and the second null check under the class
        // lock mean racing threads end up with one shared instance of type 0.
        if (instance == null) {
            synchronized (OverlayIntentHandler.class) {
                if (instance == null) {
                    instance = new OverlayIntentHandler(0);
                }
            }
        }
        return instance;
    }

    public static final boolean launchIntent(Context context, Intent intent, J5.c_2 launchListener, J5.a_2 resultListener, boolean resolveData) {
        // Without resolveData the intent is started as given, and the result listener gets a
        // boolean.
        if (!resolveData) {
            try {
                A_2.m("Launching an intent: ".concat(String.valueOf(intent.toURI())));
                G_2 utils = k_2.B.c;
                G_2.p(context, intent);
                // The launch listener is notified only after the start call returned without
                // throwing.
                if (launchListener != null) {
                    launchListener.zzg();
                }
                if (resultListener != null) {
                    resultListener.b(true);
                }
                return true;
            } catch (ActivityNotFoundException e) {
                L5.h_2.i(e.getMessage());
                if (resultListener != null) {
                    resultListener.b(false);
                }
                return false;
            }
        } else {
            // In this mode only the intent's data Uri reaches G_2.B, so action, flags, package and
            // component set on the intent are not passed on.
            Uri data = intent.getData();
            int result;
            try {
                G_2 utils = k_2.B.c;
                result = G_2.B(context, data);
                if (launchListener != null) {
                    launchListener.zzg();
                }
            } catch (ActivityNotFoundException e2) {
                L5.h_2.i(e2.getMessage());
                // A missing activity becomes code 6, so the result listener always receives a
                // code, and the method returns true only for code 5; for example, an exception
                // gives 6 and false.
                result = 6;
            }
            if (resultListener != null) {
                resultListener.a(result);
            }
            return result == 5;
        }
    }

    public static final boolean handleOverlayIntent(Context context, zzc adOverlayInfoParcel, J5.c_2 launchListener, J5.a_2 resultListener) {
        int flags = 0;
        // Without a parcel there is nothing to launch, so the method fails before touching the
        // context.
        if (adOverlayInfoParcel == null) {
            L5.h_2.i("No intent data for launcher overlay.");
            return false;
        }
        // Runs before the configuration flags below are read.
        y6_2.a(context);
        boolean resolveData = adOverlayInfoParcel.j;
        Intent intent = adOverlayInfoParcel.h;
        // A prebuilt intent takes precedence, and the parcel's URL, MIME type, package, component
        // and flags fields are then ignored.
        if (intent != null) {
            return launchIntent(context, intent, launchListener, resultListener, resolveData);
        }
        Intent viewIntent = new Intent();
        String url = adOverlayInfoParcel.b;
        // A URL is required to build the VIEW intent; null or empty fails here.
        if (TextUtils.isEmpty(url)) {
            L5.h_2.i("Open GMSG did not contain a URL.");
            return false;
        }
        String mimeType = adOverlayInfoParcel.c;
        // setData() would clear a previously set type, so the URL and MIME type are set together
        // when a type is present.
        if (!TextUtils.isEmpty(mimeType)) {
            viewIntent.setDataAndType(Uri.parse(url), mimeType);
        } else {
            viewIntent.setData(Uri.parse(url));
        }
        viewIntent.setAction("android.intent.action.VIEW");
        String packageName = adOverlayInfoParcel.d;
        if (!TextUtils.isEmpty(packageName)) {
            viewIntent.setPackage(packageName);
        }
        String componentName = adOverlayInfoParcel.e;
        if (!TextUtils.isEmpty(componentName)) {
            // The limit of 2 splits only at the first slash: "pkg/cls" gives package "pkg" and
            // class "cls", "a/b/c" gives "a" and "b/c", and a name without a slash gives one part
            // and fails.
            String[] split = componentName.split("/", 2);
            if (split.length < 2) {
                L5.h_2.i("Could not parse component name from open GMSG: ".concat(componentName));
                return false;
            }
            viewIntent.setClassName(split[0], split[1]);
        }
        String flagsText = adOverlayInfoParcel.f;
        if (!TextUtils.isEmpty(flagsText)) {
            try {
                // If parsing fails, flags stays 0, so addFlags(0) adds nothing and the launch
                // still goes ahead.
                flags = Integer.parseInt(flagsText);
            } catch (NumberFormatException unused) {
                L5.h_2.i("Could not parse intent flags.");
            }
            viewIntent.addFlags(flags);
        }
        // The two options are exclusive: the second flag is checked only when the first is false.
        if (((Boolean) r_2.d.c.a(y6_2.q4)).booleanValue()) {
            viewIntent.addFlags(268435456);
            viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else if (((Boolean) r_2.d.c.a(y6_2.p4)).booleanValue()) {
            G_2 utils = k_2.B.c;
            G_2.D(context, viewIntent);
        }
        // The parcel's resolveData setting also decides how the built intent is launched.
        return launchIntent(context, viewIntent, launchListener, resultListener, resolveData);
    }

    @Override // L5.c_2
    public boolean zza(String url) {
        // Starts a new thread for each URL and returns true at once, without waiting for that
        // thread or its result.
        new D5.c_2(url, 2).start();
        return true;
    }

    // Returns the measurement flag value selected by type.
    @Override
    public final Object zza() {
        // Some Long flags are narrowed to int and others are returned as Long, so callers must
        // cast to the type their case produces. Any type without a case, such as 0 from
        // getInstance() or 28, falls to the default branch.
        switch (this.type) {
            case 3:
                List list = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                // The int cast keeps only the low 32 bits of the long value.
                return (int) ((Long) b3_2.o0.b()).longValue();
            case 4:
                List list2 = y_2.a;
                ((n3_2) (m3) l3_2.b.a.a).getClass();
                Boolean flag = (Boolean) n3_2.a.b();
                // getClass() on the value throws NullPointerException if the flag lookup returned
                // null, so null is never returned from this branch.
                flag.getClass();
                return flag;
            case 5:
                List list3 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.f0.b()).longValue();
            case 6:
                List list4 = y_2.a;
                ((j4) h4.b.get()).getClass();
                Boolean flag2 = (Boolean) j4.a.b();
                flag2.getClass();
                return flag2;
            case 7:
                List list5 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.j0.b()).longValue();
            case 8:
                List list6 = y_2.a;
                ((m4) (l4_2) k4_2.b.a.a).getClass();
                Boolean flag3 = (Boolean) m4.a.b();
                flag3.getClass();
                return flag3;
            case 9:
                ((z3_2) (y3_2) x3_2.b.a.a).getClass();
                Boolean flag4 = (Boolean) z3_2.a.b();
                flag4.getClass();
                return flag4;
            case 10:
                List list7 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.l0.b()).longValue();
            case 11:
                List list8 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (String) b3_2.l.b();
            case 12:
                List list9 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                Long limit = (Long) b3_2.G.b();
                limit.getClass();
                return limit;
            case 13:
                List list10 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                Long limit2 = (Long) b3_2.P.b();
                limit2.getClass();
                return limit2;
            case 14:
                List list11 = y_2.a;
                ((R3_2) P3_2.b.get()).getClass();
                Boolean flag5 = (Boolean) R3_2.e.b();
                flag5.getClass();
                return flag5;
            case 15:
                List list12 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                Long limit3 = (Long) b3_2.S.b();
                limit3.getClass();
                return limit3;
            case 16:
                List list13 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.p0.b()).longValue();
            case 17:
                List list14 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                Long limit4 = (Long) b3_2.F.b();
                limit4.getClass();
                return limit4;
            case 18:
                List list15 = y_2.a;
                ((O3_2) M3_2.b.get()).getClass();
                Long limit5 = (Long) O3_2.b.b();
                limit5.getClass();
                return limit5;
            case 19:
                List list16 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.d.b()).longValue();
            case 20:
                List list17 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.n.b()).longValue();
            case 21:
                List list18 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (String) b3_2.t0.b();
            case 22:
                List list19 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.T.b()).longValue();
            default:
                List list20 = y_2.a;
                ((b3_2) Z2_2.b.get()).getClass();
                return (int) ((Long) b3_2.z.b()).longValue();
        }
    }

    /**
     * Synchronized so that two concurrent loads do not interleave their writes to the static
     * fields.
     */
    public synchronized void loadPreferences(Context context) {
        // Stored statically, so the last context passed in wins for all users of appContext.
        appContext = context;
        Object token = StorageProvider.getInstance().get("", "access_token");
        // A missing token becomes an empty string, matching the value set by clearStoredData.
        accessToken = token != null ? token.toString() : "";
        Object id = StorageProvider.getInstance().get("", "id");
        if (id != null) {
            id.toString();
        }
        Object version = StorageProvider.getInstance().get("1.5.2", "version");
        if (version != null) {
            version.toString();
        }
        Object extraInfo = StorageProvider.getInstance().get("", "extra_info");
        if (extraInfo != null) {
            extraInfo.toString();
        }
    }
}
