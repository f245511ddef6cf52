package oauth;

import android.content.Intent;

import app.http.HttpCallback;
import app.response.HttpResponse;

import auth.TokenManager;

import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity;
import com.pridalio.android.paycologin.model.auth.UserToken;

import logging.PaycoLog;

import org.json.JSONObject;

import util.StringUtils;

/**
 * Ends the web sign-in with the answer of the token request: the tokens are stored and the screen
 * finishes with the success code and the service extra; without an access token, or when the
 * request fails, it finishes with the fail code.
 */
public final class TokenCallback implements HttpCallback {
    public final PaycoLoginAuthWebViewActivity activity;
    public final String serviceExtra;
    public final int resultCode;
    public final int errorCode;

    public TokenCallback(PaycoLoginAuthWebViewActivity activity, String serviceExtra, int resultCode, int errorCode) {
        this.activity = activity;
        this.serviceExtra = serviceExtra;
        this.resultCode = resultCode;
        this.errorCode = errorCode;
    }

    @Override
    public void onResponse(HttpResponse response) {
        UserToken token = new UserToken((JSONObject) response.body);
        if (StringUtils.isBlank(token.accessToken)) {
            PaycoLog.log("TokenCallback", "token response without access_token: " + response.body);
            activity.finishWithResult(errorCode, null);
            return;
        }
        TokenManager.saveTokens(token);
        Intent data = new Intent();
        data.putExtra("serviceExtra", serviceExtra);
        activity.finishWithResult(resultCode, data);
    }

    @Override
    public void onFailure(Exception exception) {
        PaycoLog.logError("TokenCallback", "token request failed: " + exception.getMessage(), exception);
        activity.finishWithResult(errorCode, null);
    }
}
