package qe;

import Ib.RemoteConfig;

import app.http.HttpCallback;
import app.response.HttpResponse;

import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity;

import logging.PaycoLog;

import org.json.JSONObject;

/**
 * Takes the server's answer whether the client is a third party, keeps it under "third_party",
 * then opens the sign-in page. When the question fails nothing is kept (it is asked again next
 * time) and the page opens all the same.
 */
public final class ThirdPartyListener implements HttpCallback {
    public final PaycoLoginAuthWebViewActivity activity;
    public final RemoteConfig remoteConfig;

    public ThirdPartyListener(PaycoLoginAuthWebViewActivity activity, RemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onResponse(HttpResponse response) {
        JSONObject data = ((JSONObject) response.body).optJSONObject("rtn_data");
        if (data != null && data.has("thirdPartyYn")) {
            remoteConfig.setValue("third_party", "Y".equalsIgnoreCase(data.optString("thirdPartyYn")));
        }
        openPage();
    }

    @Override
    public void onFailure(Exception exception) {
        PaycoLog.logError("ThirdPartyListener", "getThirdPartyYn failed: " + exception.getMessage(), exception);
        openPage();
    }

    private void openPage() {
        if (!activity.isFinishing()) {
            activity.loadAuthUrl(activity.authActionType);
            activity.initWebView();
        }
    }
}
