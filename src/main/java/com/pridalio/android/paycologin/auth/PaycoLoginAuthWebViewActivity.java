/*
 * Hosts the Payco login and join pages in a WebView and hands the outcome back to the caller
 * through setResult. onCreate reads the requested AuthType from the intent. If RemoteConfig
 * already holds a third_party value, it loads the auth URL at once; otherwise it posts an
 * asynchronous request whose response goes to a ThirdPartyListener. loadAuthUrl must run before
 * initWebView, because it fills the url field that initWebView loads. The SMS receiver is
 * registered only between onResume and onPause, and a granted phone-state permission lets
 * fillPhoneNumber pass the device number into the page through a JavaScript callback.
 */
package com.pridalio.android.paycologin.auth;

import D6.SmsReceiver;

import I2.DialogHolder;

import Nc.AuthWebChromeClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.pridalio.android.paycologin.widget.TitleMenuView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ResponseParser;
import app.http.HttpClient;
import app.request.HttpRequest;

import B.HashCombiner;

import appcontext.AppContextHolder;

import com.quavibex.secondhandstore.R;

import endpoints.EndpointConfig;

import logging.PaycoLog;

import payco.PaycoLanguage;
import payco.PaycoLoginEnvironment;
import payco.PaycoLoginManager;

import paycoapi.PaycoEnv;

import util.StringUtils;

import checks.ProvisionTokenInfoHandler;

import qe.ThirdPartyListener;

import Ib.RemoteConfig;

import app.overlay.AuthType;
import app.overlay.AuthWebViewClient;
import app.overlay.DialogClickListener;
import app.overlay.PaycoConstants;
import app.overlay.ResultCode;

public class PaycoLoginAuthWebViewActivity extends Activity {

	public static final int DEFAULT_STATE = 0;
	public static final int INITIAL_STATE = 0;
	/**
	 * Result sent when the title view is clicked; with null data the caller gets RESULT_OK and no
	 * extras.
	 */
	public final int resultCode = Activity.RESULT_OK;

	public WebView webView = null;
	/**
	 * Empty until loadAuthUrl picks an address for the action; initWebView loads whatever this
	 * holds.
	 */
	public String url = "";
	public AuthType authActionType = null;
	/**
	 * Set by loadAuthUrl to the ResultCode that matches the action, e.g. LOGIN_FAIL for LOGIN.
	 */
	public int failCode = 0;
	public PaycoLanguage language = PaycoLanguage.KOREAN;
	public TitleMenuView titleMenuView;

	/**
	 * Name of the page's JavaScript function; fillPhoneNumber returns without effect while this is
	 * null.
	 */
	public String javascriptCallback;
	public final SmsReceiver smsReceiver = new SmsReceiver(this, 16);
	public boolean permissionRequested = false;
	/**
	 * Holds a pending JsResult and its dialog; onDestroy cancels and dismisses both and then drops
	 * the holder.
	 */
	public DialogHolder dialogHolder;

	public static void showLoadError(PaycoLoginAuthWebViewActivity activity) {
		// Skipping a finishing activity avoids showing a dialog on a window that is going away.
		if (!activity.isFinishing()) {
			activity.findViewById(R.id.com_pridalio_android_paycologin_auth_webview_empty).setVisibility(View.VISIBLE);
			int errorMessage = R.string.com_pridalio_android_paycologin_webview_error_msg;
			// When F1_2.x returns false, the network-unavailable message replaces the generic
			// load-error message.
			int messageId = !F1_2.x(activity) ? R.string.com_pridalio_android_paycologin_network_state_not_available
					: errorMessage;
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
			dialogBuilder.setMessage(y1_2.j(activity, activity.language, messageId));
			dialogBuilder.setPositiveButton(y1_2.j(activity, activity.language, R.string.com_pridalio_android_paycologin_confirm),
					new DialogClickListener(activity)).create().show();
		}
	}

	public static void updateTitle(PaycoLoginAuthWebViewActivity activity, String title) {
		// The trimmed page title is compared with the string built for the webview_error resource,
		// so an error page never shows its own title.
		if (y1_2.j(activity, activity.language, R.string.com_pridalio_android_paycologin_webview_error).equals(title.trim())) {
			// 오류 페이지 제목 대신 기본 제목을 표시한다.
			TitleMenuView menuView = activity.titleMenuView;
			PaycoLoginManager settings = PaycoLoginManager.getInstance();
			// ensureInitialized runs before configuration is read, the same order used everywhere
			// this manager is accessed.
			settings.ensureInitialized();
			menuView.setCenterTitle(settings.configuration.clientName);
		} else {
			activity.titleMenuView.setCenterTitle(title.trim());
		}
	}

	@Override
	public final void onCreate(Bundle pSavedInstanceState) {
		defaultCreate(pSavedInstanceState);

		language = PaycoEnv.getEnvironmentConfig();
		setContentView(R.layout.com_pridalio_android_paycologin_auth_webview);

		titleMenuView = findViewById(R.id.com_pridalio_android_paycologin_title_menu_view);
		// Clicking the title finishes the activity with RESULT_OK and no data.
		titleMenuView.setTitleClickListener(view -> finishWithResult(resultCode, null));

		authActionType = (AuthType) getIntent().getSerializableExtra("authActionType");

		RemoteConfig remoteConfig;
		// The singleton is created lazily under the class lock, so concurrent callers share one
		// instance that starts with enabled set to true.
		synchronized (RemoteConfig.class) {
			if (RemoteConfig.instance == null) {
				RemoteConfig newConfig = new RemoteConfig();
				newConfig.enabled = true;
				RemoteConfig.instance = newConfig;
			}
			remoteConfig = RemoteConfig.instance;
		}

		Boolean isThirdParty = null;
		Object thirdPartyValue = remoteConfig.getValue(null, "third_party");
		if (thirdPartyValue != null) {
			// A stored Boolean is used as is; any other type is converted through its string form,
			// so "true" in any letter case gives true and every other text gives false.
			if (thirdPartyValue instanceof Boolean) {
				isThirdParty = (Boolean) thirdPartyValue;
			} else {
				try {
					isThirdParty = Boolean.parseBoolean(thirdPartyValue.toString());
				} catch (Exception e) {
					PaycoLog.logError("a", e.getMessage(), e);
				}
			}
		}

		// Only a missing value triggers the server request; here the WebView is not set up, and
		// the url is not loaded.
		if (isThirdParty == null) {
			// 저장된 값이 없으면 서버에 third party 여부를 요청한다.
			ThirdPartyListener listener = new ThirdPartyListener(this, remoteConfig);
			PaycoLoginManager settings = PaycoLoginManager.getInstance();
			settings.ensureInitialized();
			String serviceProviderCode = settings.configuration.serviceProviderCode;
			String serviceClientId = PaycoEnv.getSettingsId();
			getIsThirdPartyFlag(serviceProviderCode, serviceClientId, listener);
		} else {
			// loadAuthUrl must come first because initWebView loads the url field it sets.
			loadAuthUrl(authActionType);
			initWebView();
		}
	}

	private void getIsThirdPartyFlag(String serviceProviderCode, String serviceClientId, ThirdPartyListener listener) {
		try {
			HttpRequest request = new HttpRequest("POST");
			request.url = PaycoEnv.joinPath("payco", "member", "getThirdPartyYn.json");
			// The null check repeats before each put so the body exists whichever field is added
			// first.
			if (request.body == null) {
				request.body = new JSONObject();
			}
			request.body.put("serviceProviderCode", serviceProviderCode);
			if (request.body == null) {
				request.body = new JSONObject();
			}
			request.body.put("serviceClientId", serviceClientId);
			request.addHeader("Content-Type", "application/json");

			String userAgent;
			StringBuilder stringBuilder = new StringBuilder();
			try {
				userAgent = System.getProperty("http.agent");
			} catch (Exception e) {
				PaycoLog.log("e", e.getMessage());
				userAgent = "";
			}

			// The User-Agent is the system http.agent followed by ";PAYCOLOGINSDK"; if reading the
			// property throws, only the suffix is sent.
			request.addHeader("User-Agent", stringBuilder.append(userAgent).append(";PAYCOLOGINSDK").toString());

			HttpRequest thirdParty = request.build();
			HttpClient httpClient = new HttpClient(PaycoEnv.getPrimaryBaseUrl());
			// The call returns at once; the parsed response is handed to the listener built in
			// onCreate.
			httpClient.executeAsync(thirdParty, new ResponseParser(0), listener);
		} catch (JSONException e) {
			PaycoLog.log("d", e.getMessage());
		}
	}

	@Override
	public final void onDestroy() {
		defaultDestroy();
		DialogHolder holder = dialogHolder;
		if (holder != null) {
			// Cancelling the pending JsResult stops the page's JavaScript from waiting on a dialog
			// that will never be answered.
			JsResult jsResult = (JsResult) holder.jsResult;
			if (jsResult != null) {
				jsResult.cancel();
				holder.jsResult = null;
			}
			Dialog dialog = (AlertDialog) holder.dialog;
			// A dialog still showing when the activity is destroyed would leak its window, so it
			// is dismissed first.
			if (dialog != null && dialog.isShowing()) {
				((AlertDialog) holder.dialog).dismiss();
			}
			holder.dialog = null;
			dialogHolder = null;
		}
	}

	@Override
	public final void onBackPressed() {
		// Back steps through the page history first; the activity closes only when there is
		// nothing to go back to.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			defaultBackPressed();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Registration here is paired with unregistration in onPause, so SMS broadcasts reach the
		// receiver only while the activity is in the foreground.
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
	}

	@Override
	public final void onPause() {
		unregisterReceiver(smsReceiver);
		super.onPause();
	}

	/**
	 * 단말의 핸드폰 번호를 JavaScript 콜백으로 웹뷰에 전달한다.
	 */
	public final void fillPhoneNumber() {
		// Without a callback name there is nothing to call in the page, so the method logs and
		// stops.
		if (javascriptCallback == null) {
			PaycoLog.log("PaycoLoginAuthWebViewActivity", "Not found javascript callback for filling phone number");
			return;
		}

		String carrier;
		try {
			// A failure to get the operator name leaves carrier empty, which later clears the
			// phone number too.
			carrier = ((TelephonyManager) AppContextHolder.get().getSystemService("phone")).getNetworkOperatorName();
		} catch (Exception e) {
			PaycoLog.logError("e", e.getMessage(), e);
			carrier = "";
		}
		String phoneNumber = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.get().getSystemService("phone");
			if (telephonyManager != null) {
				phoneNumber = telephonyManager.getLine1Number();
			} else {
				phoneNumber = "";
			}
			if (StringUtils.isNotEmpty(phoneNumber)) {
				// Only the last ten characters are kept, e.g. "01012345678" becomes "1012345678".
				phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
			}
		} catch (Exception e) {
			PaycoLog.logError("e", e.getMessage(), e);
		}
		// The number is sent only when both the carrier and the number are non-empty.
		if (!StringUtils.isNotEmpty(carrier) || !StringUtils.isNotEmpty(phoneNumber)) {
			phoneNumber = "";
		}
		if (StringUtils.isNotEmpty(phoneNumber)) {
			Locale locale = Locale.KOREA;
			// locale is fixed to KOREA here, so this branch always runs and the +82 prefix is
			// always added.
			if (locale.equals(Locale.KOREA) || locale.equals(Locale.KOREAN)) {
				// remove preceding 0 char and use internationl format.
				if (phoneNumber.startsWith("0")) {
					phoneNumber = phoneNumber.substring(1);
				}
				// Continuing the example, "1012345678" does not start with 0 and becomes
				// "+821012345678".
				phoneNumber = String.format("+%d%s", 82, phoneNumber);
			}

			Object[] params = {"0", phoneNumber};
			StringBuilder paramBuilder = new StringBuilder("");
			// String parameters are quoted and joined with commas, giving "0","+821012345678" for
			// the example above.
			for (int index = 0; index < 2; index++) {
				if (index >= 1) {
					paramBuilder.append(",");
				}
				Object param = params[index];
				paramBuilder.append(param instanceof String ? String.format("\"%s\"", param) : param.toString());
			}
			// The result is a javascript: URL such as javascript:cb("0","+821012345678"); where cb
			// is the stored callback name.
			webView.loadUrl(HashCombiner.concat("javascript:", javascriptCallback, "(", paramBuilder.toString(), ");"));
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Requests whose code lacks any bit of 0x0A443000 are not handled here and return right
		// after the superclass call.
		if ((requestCode & 0x0A443000) != 0x0A443000) {
			return;
		}

		// The flag is cleared for every matching result, whether or not the permission was
		// granted.
		permissionRequested = false;
		// A code that also has the low bit set is treated as a phone-state request; a grant result
		// of 0 (PERMISSION_GRANTED) triggers fillPhoneNumber.
		if ((requestCode & 0x0A443001) == 0x0A443001) {
			for (int i = 0; i < permissions.length; i++) {
				if (permissions[i].equals("android.permission.READ_PHONE_STATE") && grantResults[i] == 0) {
					fillPhoneNumber();
				}
			}
		}
	}

	public final void initWebView() {
		webView = findViewById(R.id.com_pridalio_android_paycologin_auth_webview);
		webView.setWebViewClient(new AuthWebViewClient(this));

		// JavaScript is required because the page is driven through javascript: URLs and its
		// dialogs go to the chrome client; DOM storage is enabled for the auth page's scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		String userDefaultUserAgentString = webView.getSettings().getUserAgentString();
		// The result looks like "<default agent>;PAYCOLOGINSDK|1.5.2|Android|<package>|<app
		// version>", extending the WebView's own agent rather than replacing it.
		String userAgent = String.format("%1$s;%2$s|%3$s|%4$s|%5$s|%6$s"
				, userDefaultUserAgentString
				, "PAYCOLOGINSDK"
				, "1.5.2"
				, "Android"
				, PaycoConstants.appPackageName
				, PaycoConstants.appVersion
		);
		webView.getSettings().setUserAgentString(userAgent);

		webView.setWebChromeClient(new AuthWebChromeClient(this, 2));
		String authUrl = url;
		int logLevel = PaycoLog.logLevel;
		// Loads the address chosen earlier by loadAuthUrl; if that method left url untouched, the
		// empty string is loaded.
		webView.loadUrl(authUrl);
	}

	public final void loadAuthUrl(AuthType pAuthActionType) {
		// Each handled case sets both url and failCode; the default case leaves them unchanged.
		switch (pAuthActionType) {
		case LOGIN:
			url = buildAuthUrl("authorize");
			failCode = ResultCode.LOGIN_FAIL.toResultCode();
			break;
		case JOIN:
			url = buildAuthUrl("join");
			failCode = ResultCode.JOIN_FAIL.toResultCode();
			break;
		case SERVICE_AGREEMENT:
			ProvisionTokenInfoHandler.getProvisionTokenInfo(getIntent().getSerializableExtra("provisionTokenInfo"));
			throw new NullPointerException();
		default:
			break;
		}
	}

	/**
	 * Both branches build the same oauth2.0/authorize address with the same parameters except
	 * viewType, which is mobile_app for authorize and app_join for anything else.
	 */
	private String buildAuthUrl(String authAction) {
		PaycoLoginManager settings = PaycoLoginManager.getInstance();
		settings.ensureInitialized();
		String serviceProviderCode = settings.configuration.serviceProviderCode;
		String serviceClientId = PaycoEnv.getSettingsId();
		String userLocale;
		Uri.Builder builder;
		String sdkVersion;
		if (authAction.equals("authorize")) {
			// userLocale comes from the language field set in onCreate.
			userLocale = language.getLocaleCode();
			EndpointConfig endpointConfig = PaycoEnv.getEndpointConfig();
			builder = new Uri.Builder()
					.scheme(endpointConfig.scheme())
					.encodedAuthority(endpointConfig.primaryHost())
					.appendPath("oauth2.0")
					.appendPath("authorize")
					.appendQueryParameter("serviceProviderCode", serviceProviderCode)
					.appendQueryParameter("response_type", "code")
					.appendQueryParameter("titleYN", "N")
					.appendQueryParameter("viewType", "mobile_app")
					.appendQueryParameter("client_id", serviceClientId)
					.appendQueryParameter("redirect_uri", "https://payco/oauth2.0/appCallback")
					.appendQueryParameter("termsYN", "Y")
					.appendQueryParameter("smsAuthInfoYn", "Y")
					.appendQueryParameter("userLocale", userLocale);

			PaycoLoginManager currentSettings = PaycoLoginManager.getInstance();
			currentSettings.ensureInitialized();
			PaycoLoginEnvironment environment = currentSettings.configuration.environment;
			// Only the authorize branch tags the SDK version with the environment, e.g. DEMO gives
			// sdkVersion=1.5.2-demo; other environments give plain 1.5.2.
			switch (environment) {
			case DEMO:
				sdkVersion = "1.5.2-demo";
				break;
			case ALPHA:
				sdkVersion = "1.5.2-alpha";
				break;
			default:
				sdkVersion = "1.5.2";
				break;
			}
		} else {
			userLocale = language.getLocaleCode();
			EndpointConfig endpointConfig = PaycoEnv.getEndpointConfig();
			builder = new Uri.Builder()
					.scheme(endpointConfig.scheme())
					.encodedAuthority(endpointConfig.primaryHost())
					.appendPath("oauth2.0")
					.appendPath("authorize")
					.appendQueryParameter("serviceProviderCode", serviceProviderCode)
					.appendQueryParameter("response_type", "code")
					.appendQueryParameter("titleYN", "N")
					.appendQueryParameter("viewType", "app_join")
					.appendQueryParameter("client_id", serviceClientId)
					.appendQueryParameter("redirect_uri", "https://payco/oauth2.0/appCallback")
					.appendQueryParameter("termsYN", "Y")
					.appendQueryParameter("smsAuthInfoYn", "Y")
					.appendQueryParameter("userLocale", userLocale);
			sdkVersion = "1.5.2";
		}
		// sdkVersion is always the last query parameter, appended after the branch picks its
		// value.
		builder.appendQueryParameter("sdkVersion", sdkVersion);

		return builder.build().toString();
	}

	public final void finishWithResult(int pResultCode, Intent pData) {
		io.sentry.config.a_2.X();

		// setResult must come before finish so the caller receives this code and data.
		setResult(pResultCode, pData);
		finish();
	}

	/**
	 * Wrapper around the superclass onCreate, called before any view is set up.
	 */
	public final void defaultCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	public final void defaultDestroy() {
		// Wrapper around the superclass onDestroy, called by onDestroy before the dialog holder is
		// released.
		super.onDestroy();
		io.sentry.config.a_2.X();
	}

	public final void defaultBackPressed() {
		// Wrapper around the default back behavior, reached only when the WebView has no history
		// to go back to.
		super.onBackPressed();
	}
}
