package app.overlay;

import ads.vast.VastAdLoader;

import app.dispatch5.DispatchRunnable;
import app.http.HttpCallback;
import app.typeface.TypefaceCompatBase;

import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.measurement.e2_2;
import com.pridalio.android.paycologin.model.auth.UserLogout;

import constraint.Variable;
import constraint.VariableOwner;

import java.io.IOException;

import logging.BuildDefaults;

import org.json.JSONObject;

import response.HttpResponse;

import text.StringBuilders;

import threads.MathUtils;

/**
 * Mode 0 handles the logout API result for an AdController; mode 1 only backs toString for a
 * VariableOwner.
 */
public final class LogoutCallback implements HttpCallback {
    public final int mode;
    public final Object host;
    public Object target;

    public LogoutCallback(AdController adController, VastAdLoader vastAdLoader) {
        this.mode = 0;
        this.host = adController;
        this.target = vastAdLoader;
    }

    /**
     * Leaves target null; toString then gives "[ ] null" until a Variable is assigned.
     */
    public LogoutCallback(VariableOwner variableOwner) {
        this.mode = 1;
        this.host = variableOwner;
    }

    @Override // app.http.HttpCallback
    public final void onFailure(Exception exc) {
        // IOExceptions are posted to du; any other failure clears the session right away.
        if (exc instanceof IOException) {
            MathUtils.post(new du(13, this, exc, false));
        } else {
            BuildDefaults.log("i", "AuthApi.logout() API call onFailure(): " + exc.getLocalizedMessage());
            AdController.clearSession();
            MathUtils.post(new DispatchRunnable((VastAdLoader) this.target, 20));
        }
    }

    @Override // app.http.HttpCallback
    public final void onResponse(HttpResponse httpResponse) {
        VastAdLoader vastAdLoader = (VastAdLoader) this.target;
        try {
            UserLogout userLogout = new UserLogout((JSONObject) httpResponse.body);
            // A non-"0" code at either level is only logged; the session is cleared either way.
            if (!userLogout.a.equals("0") || !userLogout.c.a.equals("0")) {
                JSONObject jSONObject = (JSONObject) httpResponse.body;
                String str = TypefaceCompatBase.getEnvironmentName() + "|response=";
                e2_2.t("i", "MemberApi.setOnetimeCodeByToken() API call not success:clientId=" + str, jSONObject);
            }
            AdController.clearSession();
            MathUtils.post(new DispatchRunnable(vastAdLoader, 20));
        } catch (Exception e) {
            BuildDefaults.logError("i", e.getMessage(), e);
            AdController.clearSession();
            MathUtils.post(new DispatchRunnable(vastAdLoader, 20));
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 1:
                String str = "[ ";
                Variable variable = (Variable) this.target;
                if (variable != null) {
                    // Reads the first 9 weights, so weights must hold at least 9 entries.
                    for (int i = 0; i < 9; i++) {
                        StringBuilder builder = StringBuilders.newBuilder(str);
                        builder.append(((Variable) this.target).weights[i]);
                        builder.append(" ");
                        str = builder.toString();
                    }
                }
                return StringBuilders.newBuilderAppending(str, "] ") + ((Variable) this.target);
            default:
                return super.toString();
        }
    }
}
