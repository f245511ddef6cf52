/*
 * Finishes a logout HTTP call for a token manager and reports the outcome to a result callback.
 * Its second form formats a constraint variable as text. For logout, every outcome except an
 * IOException clears the stored tokens and posts onLoggedOut, and the server's return codes are
 * only logged.
 */
package app.overlay;

import app.http.HttpCallback;
import app.response.HttpResponse;

import auth.TokenManager;

import com.pridalio.android.paycologin.model.auth.UserLogout;

import constraint.Variable;
import constraint.VariableOwner;

import java.io.IOException;

import logging.PaycoLog;

import logout.LogoutResultCallback;

import org.json.JSONObject;

import paycoapi.PaycoEnv;

import text.StringBuilders;

import threads.MathUtils;

/**
 * Mode 0 handles the logout API result: it clears the tokens and reports to the result
 * callback; mode 1 only backs toString for a VariableOwner.
 */
public final class LogoutCallback implements HttpCallback {
    public final int mode;
    public final Object host;
    /**
     * The result callback in mode 0. The mode 1 constructor leaves it null, and toString reads it
     * as a Variable.
     */
    public Object target;

    public LogoutCallback(TokenManager tokenManager, LogoutResultCallback resultCallback) {
        this.mode = 0;
        this.host = tokenManager;
        this.target = resultCallback;
    }

    public LogoutCallback(VariableOwner variableOwner) {
        this.mode = 1;
        this.host = variableOwner;
    }

    @Override // app.http.HttpCallback
    public final void onFailure(Exception exc) {
        // An IOException (the server was not reached) is reported as a failed logout and the
        // session is kept; any other failure clears the session right away.
        LogoutResultCallback resultCallback = (LogoutResultCallback) this.target;
        if (exc instanceof IOException) {
            MathUtils.post(() -> resultCallback.onLogoutFailed(exc.getLocalizedMessage()));
        } else {
            PaycoLog.log("i", "AuthApi.logout() API call onFailure(): " + exc.getLocalizedMessage());
            TokenManager.clearTokens();
            MathUtils.post(resultCallback::onLoggedOut);
        }
    }

    @Override // app.http.HttpCallback
    public final void onResponse(HttpResponse httpResponse) {
        LogoutResultCallback resultCallback = (LogoutResultCallback) this.target;
        try {
            UserLogout userLogout = new UserLogout((JSONObject) httpResponse.body);
            // Success means returnCode and loginStatus both equal "0". Any other reply is logged
            // with the client id and body, and tokens are still cleared.
            if (!userLogout.returnCode.equals("0") || !userLogout.returnData.loginStatus.equals("0")) {
                JSONObject jSONObject = (JSONObject) httpResponse.body;
                String str = PaycoEnv.getSettingsId() + "|response=";
                PaycoLog.log("i", "MemberApi.setOnetimeCodeByToken() API call not success:clientId=" + str + jSONObject);
            }
            TokenManager.clearTokens();
            MathUtils.post(resultCallback::onLoggedOut);
        } catch (Exception e) {
            PaycoLog.logError("i", e.getMessage(), e);
            TokenManager.clearTokens();
            MathUtils.post(resultCallback::onLoggedOut);
        }
    }

    @Override
    public final String toString() {
        // Mode 1 gives "[ ", the first nine weights each followed by a space, then "] " and the
        // variable's text. A null target skips the weights. Every other mode uses Object's default
        // text.
        switch (this.mode) {
            case 1:
                String str = "[ ";
                Variable variable = (Variable) this.target;
                if (variable != null) {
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
