/*
 * Hosts the Flutter UI and bridges it to native code. onCreate records this activity in static
 * fields and reads the launch link. configureFlutterEngine wires a method channel, the plugins and
 * a deep-link event channel. Later VIEW intents reach Dart through a BroadcastReceiver object that
 * exists only while Dart listens, and onNewIntent calls its onReceive directly. A MethodChannel
 * Result can be parked in pendingResult and is answered when an activity result with the Payco
 * request code arrives.
 */
package com.quavibex.secondhandstore

import io.flutter.embedding.android.FlutterActivity
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ads.res.WebViewPlugin
import app.badge.AppBadgePlugin
import app.bridge3.CallbackHandler
import app.threading.LocalAuthPlugin
import co.ab180.airbridge.flutter.AirbridgeFlutter
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import com.google.android.gms.internal.measurement.e2_2
import io.flutter.plugin.common.MethodChannel.Result
import galrofen.widget.GalroFenNativeViewPlugin
import naver.widget.NaverAdPlugin
import naver.widget.NaverBannerPlugin
import selberen.SelbeRenViewsPlugin
import startup.StartupThread

class MainActivity : FlutterActivity() {
    //define Channel Name
    private val channelName = "joongna.mobile/channel"
    private val eventChannelName = "joongna.deeplink/events"

    /**
     * Set only in onCreate from the launching intent; onNewIntent never updates it, so initialLink
     * keeps reporting the first link.
     */
    private var deeplinkUrl : String? = null
    /** The launching intent's link, for the channel's getInitialLink. */
    val initialLink: String? get() = deeplinkUrl
    private var deeplinkReceiver : BroadcastReceiver? = null
    /**
     * Replied to with "true" only for requestCode 9000, but any activity result clears it, so this
     * activity answers each parked Result at most once.
     */
    var pendingResult: Result? = null


    companion object {
        const val paycoLoginCode : Int = 9000
        /**
         * Both are lateinit, so reading them before the first onCreate throws; mActivity is the
         * accessor that returns null instead.
         */
        lateinit var appContext : Context
        lateinit var currentActivity : Activity
        /** currentActivity, or null before the first onCreate. */
        val mActivity: Activity? get() = if (::currentActivity.isInitialized) currentActivity else null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = this
        currentActivity = this

        // Started on every onCreate, including each recreation of the activity.
        StartupThread(appContext, 4).start()

        // Null when the launching intent carries no data URI.
        deeplinkUrl = this.intent.data?.toString()


    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The main channel; e2_2.a holds it for the calls the platform makes back to Dart.
        e2_2.a = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, channelName)
        e2_2.a!!.setMethodCallHandler(CallbackHandler(this, 14))
        // The plugins, added as a generated plugin registrant would.
        flutterEngine.plugins.add(AppBadgePlugin())
        flutterEngine.plugins.add(LocalAuthPlugin())
        flutterEngine.plugins.add(WebViewPlugin())
        flutterEngine.plugins.add(SelbeRenViewsPlugin())
        flutterEngine.plugins.add(NaverAdPlugin())
        flutterEngine.plugins.add(NaverBannerPlugin())
        flutterEngine.plugins.add(GalroFenNativeViewPlugin())
        // While Dart listens, each VIEW link that onNewIntent gets goes to it.
        EventChannel(flutterEngine.dartExecutor.binaryMessenger, eventChannelName).setStreamHandler(
            object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                    // The object is only created, never registered with the system, so it sees
                    // only the intents onNewIntent hands it; the dataString check skips intents
                    // with no data.
                    deeplinkReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            intent.dataString?.let { events.success(it) }
                        }
                    }
                }

                override fun onCancel(arguments: Any?) {
                    // After cancel, onNewIntent finds no receiver, so new links are dropped, not
                    // queued.
                    deeplinkReceiver = null
                }
            })
    }

    // 마켓 상세 페이지를 열거나, 열 수 없으면 미설치 결과를 반환
    fun handleNotInstalled(packageName: String, result: String, openMarket: Boolean) : String{
        var resultString = result
        // With openMarket set and a non-empty package name, this opens the store page and returns
        // result unchanged; otherwise it returns "NotInstalled", so ("", "x", true) gives
        // "NotInstalled".
        if(openMarket && packageName.length > 0){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        }else{
            resultString = "NotInstalled"
        }
        return resultString
    }

    private val buttonParameters = hashMapOf<String, String>()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The when has no other branch, so a result for any other request code still clears
        // pendingResult without replying to it.
        pendingResult?.let {
            when (requestCode) {
                paycoLoginCode -> {
                    it.success("true")
                }
            }
            pendingResult = null
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intent를 설정하고 Deep Link 처리 로직을 실행합니다.
        setIntent(intent)
        if (intent.action == Intent.ACTION_VIEW) {
            deeplinkReceiver?.onReceive(applicationContext, intent)
        }
        // 처리된 intent의 데이터를 null로 설정하여, 한번만 처리되게 합니다.
        this.intent.data = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume with the current intent: the launching one, or the last one passed
        // to setIntent in onNewIntent.
        AirbridgeFlutter.trackDeeplink(intent)
    }
}
