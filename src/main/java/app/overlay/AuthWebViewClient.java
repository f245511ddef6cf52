/*
 * Runs the in-app authentication WebView. When a page starts, certain paths make it ask for
 * phone-state and SMS permissions. When a page finishes, it updates the activity title and may
 * clear history. URL overrides route the flow's callbacks: an authorization-code callback starts
 * an asynchronous token exchange whose outcome goes to a TokenCallback, and an agreement callback
 * finishes the activity with a success code. market: and intent: links open other apps instead.
 * The state it reads and writes, such as permissionRequested, javascriptCallback and the fail and
 * result codes, lives on the owning activity.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity;

import app.http.HttpClient;
import app.common.ResponseParser;
import app.request.HttpRequest;

import com.pridalio.android.paycologin.util.DialogRunner;

import logging.PaycoLog;
import oauth.TokenCallback;
import payco.PaycoLoginManager;
import paycoapi.PaycoEnv;
import permission.PermissionRequest;
import util.StringUtils;

import java.io.Serializable;
import java.net.URISyntaxException;

import threads.MathUtils;

public final class AuthWebViewClient extends WebViewClient {
    public final PaycoLoginAuthWebViewActivity activity;

    public AuthWebViewClient(PaycoLoginAuthWebViewActivity paycoLoginAuthWebViewActivity) {
        this.activity = paycoLoginAuthWebViewActivity;
    }

    public static boolean isPathEqual(String str, String str2) {
        return str2.equals(Uri.parse(str).getEncodedPath());
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        // A URL that cannot be parsed is only logged. History is then left alone, but the title is
        // still updated.
        super.onPageFinished(webView, str);
        String str2 = null;
        try {
            str2 = Uri.parse(str).getQueryParameter("isBackButton");
        } catch (Exception e) {
            PaycoLog.logError("PaycoLoginAuthWebViewActivity", e.getMessage() + "|| Error URL=" + str, e);
        }
        // The value is trimmed and compared case-insensitively, so " FALSE " also clears history.
        // After that, the back button cannot reach earlier pages.
        if (str2 != null && str2.trim().equalsIgnoreCase("false")) {
            webView.clearHistory();
        }
        if (StringUtils.isNotBlank(webView.getTitle())) {
            PaycoLoginAuthWebViewActivity.updateTitle(this.activity, webView.getTitle());
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (webView == null || str == null) {
            return;
        }
        PaycoLoginAuthWebViewActivity paycoLoginAuthWebViewActivity = this.activity;
        // The flag lives on the activity, so after one request no later page start asks again from
        // here.
        if (paycoLoginAuthWebViewActivity.permissionRequested) {
            return;
        }
        PermissionRequest permissionRequest = null;
        // Order matters: certify.nhn in JOIN mode asks only for RECEIVE_SMS. In other modes that
        // path falls through to the combined phone-state plus SMS request below.
        if (isPathEqual(str, "/certificate/mobile/certify.nhn") && paycoLoginAuthWebViewActivity.authActionType == AuthType.JOIN) {
            permissionRequest = new PermissionRequest(172240898, new String[]{"android.permission.RECEIVE_SMS"});
        } else if (isPathEqual(str, "/joinMobileIdForPay.nhn")) {
            permissionRequest = new PermissionRequest(172240897, new String[]{"android.permission.READ_PHONE_STATE"});
        } else if (isPathEqual(str, "/certificate/mobile/certify.nhn") || isPathEqual(str, "/joinMobile.nhn") || isPathEqual(str, "/phoneOwnerFindPwd.nhn") || isPathEqual(str, "/certificate/phoneOwner/certifyPreprocess.nhn")) {
            permissionRequest = new PermissionRequest(172240899, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"});
        }
        if (permissionRequest != null) {
            // The whole set is requested as soon as any one is not granted (0 means granted);
            // permissionRequested then blocks repeats.
            for (String str2 : (String[]) permissionRequest.permissions) {
                if (paycoLoginAuthWebViewActivity.checkPermission(str2, Process.myPid(), Process.myUid()) != 0) {
                    paycoLoginAuthWebViewActivity.requestPermissions((String[]) permissionRequest.permissions, permissionRequest.requestCode);
                    paycoLoginAuthWebViewActivity.permissionRequested = true;
                    return;
                }
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        // Each load error shows the activity's error display.
        super.onReceivedError(webView, i, str, str2);
        PaycoLoginAuthWebViewActivity.showLoadError(this.activity);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intent intent;
        if (str == null) {
            webView.loadUrl(str);
            return false;
        } else if (str.startsWith("about:blank")) {
            return false;
        } else {
            String str2 = null;
            // Setting str2 to "" marks an intent: URL that has the #Intent; marker, sending it
            // past the first branch to the launcher branch at the end. Without the marker, str2
            // stays null and the URL is loaded into the WebView like an ordinary link.
            if (str.startsWith("intent:")) {
                int indexOf = str.indexOf("#Intent;");
                if (indexOf >= 0) {
                    str.substring(7, indexOf);
                    str2 = "";
                }
            }
            if (str2 == null && !str.startsWith("market:")) {
                // Authorization-code callback. The code and serviceExtra come from its query, for
                // example "...appCallback?code=abc&serviceExtra=x".
                if (str.startsWith("https://payco/oauth2.0/appCallback")) {
                    Uri parse = Uri.parse(str);
                    String queryParameter = parse.getQueryParameter("code");
                    String queryParameter2 = parse.getQueryParameter("serviceExtra");
                    if (StringUtils.isBlank(queryParameter2)) {
                        queryParameter2 = "";
                    }
                    // A blank or missing code ends the flow with the activity's failCode instead of
                    // a token request.
                    if (StringUtils.isNotBlank(queryParameter)) {
                        queryParameter = queryParameter.trim();
                        String trim = queryParameter2.trim();
                        // Both codes are read from the activity now and passed into the
                        // TokenCallback, which receives the token response.
                        int errorCode = this.activity.failCode;
                        int resultCode = this.activity.resultCode;
                        MathUtils.post(new DialogRunner(this.activity, 1));
                        TokenCallback tokenCallback = new TokenCallback(this.activity, trim, resultCode, errorCode);
                        // Exchange the authorization code for a token
                        HttpRequest httpRequest = new HttpRequest("POST");
                        httpRequest.url = PaycoEnv.joinPath("oauth2.0", "token");
                        httpRequest.addParameter("grant_type", "authorization_code");
                        httpRequest.addParameter("client_id", PaycoEnv.getSettingsId());
                        PaycoLoginManager sdkConfig = PaycoLoginManager.getInstance();
                        // Initialization must finish before configuration.clientSecret is read.
                        sdkConfig.ensureInitialized();
                        httpRequest.addParameter("client_secret", sdkConfig.configuration.clientSecret);
                        httpRequest.addParameter("id_yn", "Y");
                        httpRequest.addParameter("code", queryParameter);
                        HttpRequest builtRequest = httpRequest.build();
                        // The request goes to the secondary base URL at path oauth2.0/token.
                        // ResponseParser(0) reads the reply before tokenCallback gets it, and this
                        // method returns without waiting.
                        new HttpClient(PaycoEnv.getSecondaryBaseUrl()).executeAsync(builtRequest, new ResponseParser(0), tokenCallback);
                    } else {
                        PaycoLog.log("PaycoLoginAuthWebViewActivity", "AuthWebView response code not found:url=" + str);
                        this.activity.finishWithResult(this.activity.failCode, null);
                    }
                } else if (str.startsWith("https://payco/agreement/appCallback")) {
                    if (StringUtils.isNotBlank(Uri.parse(str).getQueryParameter("serviceExtra"))) {
                        PaycoLog.log("PaycoLoginAuthWebViewActivity", "AuthWebView agreement callback has serviceExtra");
                    }
                    intent = new Intent();
                    intent.putExtra("provisionTokenInfo", (Serializable) null);
                    this.activity.setResult(ResultCode.AGREEMENT_SUCCESS.toResultCode(), intent);
                    this.activity.finish();
                } else if (str.startsWith(PaycoConstants.phoneNumberUrl) || str.startsWith(PaycoConstants.smsAuthInfoUrl)) {
                    Uri parse2 = Uri.parse(str);
                    if (parse2.getHost().equals(PaycoConstants.phoneNumberMethod)) {
                        // The callback name is kept in javascriptCallback; fillPhoneNumber() runs
                        // now only if READ_PHONE_STATE is already granted.
                        this.activity.javascriptCallback = parse2.getQueryParameter(PaycoConstants.callbackParam);
                        if (this.activity.checkPermission("android.permission.READ_PHONE_STATE", Process.myPid(), Process.myUid()) == 0) {
                            this.activity.fillPhoneNumber();
                        }
                    } else if (parse2.getHost().equals(PaycoConstants.smsAuthInfoMethod)) {
                        parse2.getQueryParameter(PaycoConstants.callbackParam);
                    }
                } else {
                    // Any other URL is loaded into this same WebView.
                    webView.loadUrl(str);
                }
            } else if (str.startsWith("market:")) {
                // market: links go to an external VIEW intent started from the WebView's context.
                Intent addFlags = new Intent("android.intent.action.VIEW").addFlags(268435456);
                intent = addFlags.setData(Uri.parse(str));
                webView.getContext().startActivity(intent);
            } else {
                if (str.startsWith("intent:")) {
                    int indexOf2 = str.indexOf("#Intent;");
                    if (indexOf2 >= 0) {
                        str.substring(7, indexOf2);
                        try {
                            // BROWSABLE is added, and component and selector are cleared, so any
                            // explicit target in the URL is dropped. The intent then resolves only
                            // through its action, data and categories.
                            Intent parseUri = Intent.parseUri(str, 1);
                            parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                            parseUri.setComponent(null);
                            parseUri.setSelector(null);
                            parseUri.addFlags(268435456);
                            String str4 = parseUri.getPackage();
                            // An intent with no package launches nothing, and true is still
                            // returned.
                            if (str4 != null) {
                                Context context = webView.getContext();
                                // Launch the app if installed, otherwise open its store page
                                if (context.getPackageManager().getLaunchIntentForPackage(str4) != null) {
                                    intent = parseUri;
                                } else {
                                    Intent addFlags2 = new Intent("android.intent.action.VIEW").addFlags(268435456);
                                    intent = addFlags2.setData(Uri.parse("market://details?id=" + str4));
                                }
                                context.startActivity(intent);
                            }
                        } catch (URISyntaxException e) {
                            // A malformed intent URI is logged, nothing is launched, and the URL
                            // is still reported as handled.
                            PaycoLog.logError("e", "Raised exception when launching a application of the credit card : " + e.getMessage(), e);
                        }
                    }
                }
            }
            return true;
        }
    }
}
