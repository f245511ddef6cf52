package com.quavibex.secondhandstore.start

import adloader.VastAdLoader
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.quavibex.secondhandstore.MainActivity
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.bi.internal.data.source.event.remote.EventsRemoteDataSourceImpl
import com.zenvitec.booster.internal.di.ErrorTrackerModule
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.di.SelbeRenBenefitModule
import com.zenvitec.selberen.benefit.presentation.interstitial.InterstitialAdListener
import com.zenvitec.selberen.benefit.presentation.interstitial.SelbeRenInterstitial
import endpoints.EndpointConfig
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import paycoapi.PaycoEnv
import standin.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.net.URL
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command: runs the app under Robolectric as Android would (the application from the
 * manifest, then the launcher activity) and plays the Dart side and the rest of the host, as the
 * actions on the command line say (see README).
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("start.args", args.joinToString("\u001f"))
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PageLoadingWebView::class], qualifiers = "w360dp-h760dp")
class StartRun {
    /** An activity that runs, with who started it for a result and with which request. */
    private class Shown(val controller: ActivityController<out Activity>, val caller: Activity?, val request: Intent?, val requestCode: Int)

    private val stack = ArrayList<Shown>()
    private val top get() = stack.last().controller.get()

    /** The web page that the app last opened in the browser (a VIEW of an http or https URL). */
    private var page: String? = null

    companion object {
        /** Before the application is created (its onCreate starts the reward SDK), as at a real start. */
        @BeforeClass
        @JvmStatic
        fun pointSettingsAtTheStandIn() {
            val server = StandInServer.start()
            println("stand-in server at ${server.url()}")
            ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + URI(ServerUrlSettings[it].url).path) }
            EventsRemoteDataSourceImpl.BASE_EVENT_URL = "${server.url()}/events/"
            SelbeRenBenefitModule.sentryDsn = "http://public@${server.host()}/1"
            // The booster's crash reporter (SentryLight) sends to the stand-in too.
            ErrorTrackerModule.dsn = "http://booster@${server.host()}/1"
            // The Payco sign-in's hosts (pages and API) point at the stand-in.
            PaycoEnv.endpointConfig = EndpointConfig(server.host(), server.host(), "http")
        }
    }

    @Test
    fun run() {
        val args = System.getProperty("start.args").orEmpty().split("\u001f").filter { it.isNotEmpty() }
        val server = StandInServer.start()
        // The Covi video ad's config and VAST servers (here: VastAdLoader makes a main-thread Handler
        // when first used, and before the application there is no main looper).
        VastAdLoader.configUrl = "${server.url()}/covi/config.covi"
        VastAdLoader.devConfigUrl = VastAdLoader.configUrl
        VastAdLoader.vastUrl = "${server.url()}/covi/vast"
        VastAdLoader.devVastUrl = VastAdLoader.vastUrl
        // Device settings that Robolectric leaves unset and a phone has: its id and its keyboard.
        val settings = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        Settings.Secure.putString(settings, Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
        // Its ad-mute feedback list.
        ad.render.AdMuteFeedbackRequest.feedbackUrl = "${server.url()}/admute/mute_fb.json"
        // The ad network under BuzzBanner (adcash), whose interstitials the lucky box shows.
        com.zenrovel.cashblock.unit.adcash.loader.InterstitialAdLoader.serverUrl = server.url()
        // Frames come as the device's clock goes on (a looping animation would otherwise run the clock on by itself).
        ShadowChoreographer.setPaused(true)
        // `open URI` as the first action: the app is launched by that link (a VIEW intent), as from a browser.
        val opened = args.firstOrNull() == "open"
        val launch = if (opened) Intent(Intent.ACTION_VIEW, Uri.parse(args[1])).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java) else launcherIntent()
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        stack.add(Shown(main, null, null, -1))
        println("started ${main.get().javaClass.name}")
        val engine = (main.get() as FlutterActivity).flutterEngine
        val messenger = engine.dartExecutor
        // What the platform sends on channels that no action listens on (a platform view's events).
        messenger.setUnhandledDartMessageWatcher { channel, message ->
            println(if (message is MethodCall) "$channel sends ${message.method} ${message.arguments}" else "$channel sends $message")
        }
        var i = if (opened) 2 else 0
        fun next() = args.getOrElse(i++) { throw IllegalArgumentException("missing argument after ${args.getOrNull(i - 2)}") }
        while (i < args.size) {
            val windows = WindowManagerGlobal.getInstance().windowViews.toList()
            when (val action = next()) {
                "call" -> {
                    val channel = next()
                    val method = next()
                    val call = MethodCall(method, fromJson(next()))
                    var answered = false
                    messenger.sendToPlatform(channel, call) { reply ->
                        answered = true
                        MethodChannel.deliver(reply, object : MethodChannel.Result {
                            override fun success(result: Any?) = println("$channel $method -> success: $result")
                            override fun error(code: String?, message: String?, details: Any?) = println("$channel $method -> error: $code $message $details")
                            override fun notImplemented() = println("$channel $method -> not implemented")
                        })
                    }
                    settle { answered }
                    if (!answered) println("$channel $method -> no reply")
                }
                "send" -> {
                    // A plain message (a plugin's API channel): the JSON value goes as it is.
                    val channel = next()
                    var answered = false
                    messenger.sendToPlatform(channel, fromJson(next())) { reply ->
                        answered = true
                        println("$channel -> $reply")
                    }
                    settle { answered }
                    if (!answered) println("$channel -> no reply")
                }
                "listen" -> {
                    val channel = next()
                    messenger.setDartMessageHandler(channel) { event, _ -> println("$channel event: ${(event as List<*>?)?.firstOrNull()}") }
                    messenger.sendToPlatform(channel, MethodCall("listen", null)) { }
                    println("listening on $channel")
                }
                "view" -> {
                    // As the engine does when Dart embeds a view: the factory registered for the view
                    // type makes it with the creation arguments, and it goes on screen at the size Dart
                    // gives it (VIEWID:WIDTHxHEIGHT in dp; else the screen's width and its own height).
                    val viewType = next()
                    val (viewId, size) = next().split(":").let { it[0].toInt() to it.getOrNull(1)?.split("x") }
                    val factory = engine.platformViewRegistry.getFactory(viewType)
                        ?: throw IllegalArgumentException("no platform view factory registered for $viewType")
                    val view = factory.create(top, viewId, fromJson(next()))
                    val dp = top.resources.displayMetrics.density
                    platformViews(top).addView(view.view, if (size == null) ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        else ViewGroup.LayoutParams((size[0].toInt() * dp).toInt(), (size[1].toInt() * dp).toInt()))
                    println("showing $viewType #$viewId: ${view.view.javaClass.name}")
                }
                "link", "browse" -> {
                    // As Android resolves a browser's link: MainActivity takes its links through
                    // onNewIntent; a link that another activity of the manifest takes starts that one.
                    // `browse` taps the first link of the web page that the app last opened in the browser.
                    val uri = Uri.parse(if (action == "link") next() else Regex("href=\"([^\"]+)\"")
                        .find(URL(page ?: throw IllegalStateException("no web page was opened")).readText())!!.groupValues[1])
                    val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
                    if (RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name == MainActivity::class.java.name) {
                        stack.first().controller.newIntent(intent)
                        println("delivered VIEW $uri")
                    } else {
                        println("link $uri")
                        show(intent, null, -1)
                    }
                }
                "click" -> {
                    // A tap on the N-th shown view with that resource entry name (or, for a view with no
                    // id, that content description or text): in a window shown over the screen (a dialog, a
                    // bottom sheet) first, then on the screen; a view that isn't clickable passes the
                    // tap to its nearest clickable parent.
                    val (name, n) = next().split("#").let { it[0] to (it.getOrNull(1)?.toInt() ?: 1) }
                    val roots = windowsOver(top).reversed() + top.window.decorView
                    val view = roots.firstNotNullOfOrNull { root -> views(root).filter { it.isShown && (entryName(it) ?: it.contentDescription ?: (it as? TextView)?.text)?.toString() == name }.getOrNull(n - 1) }
                        ?: throw IllegalArgumentException("no view $name${if (n > 1) " #$n" else ""} on ${top.javaClass.name}")
                    val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
                    println("click $name -> ${target.javaClass.name}${entryName(target)?.let { " ($it)" } ?: ""}: ${target.performClick()}")
                }
                "activity" -> {
                    val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), next())
                    intent.putExtras(toBundle(JSONObject(next())))
                    show(intent, null, -1)
                }
                "webview" -> {
                    val url = next()
                    val webView = findWebView(top.window.decorView) ?: throw IllegalStateException("${top.javaClass.name} shows no WebView")
                    println("webview showed ${shadowOf(webView).lastLoadedUrl}")
                    // As the page would: the WebViewClient decides first, else the WebView loads it.
                    if (shadowOf(webView).webViewClient?.shouldOverrideUrlLoading(webView, url) == true) {
                        println("webview $url -> handled by the WebViewClient")
                    } else {
                        webView.loadUrl(url)
                        println("webview $url -> loaded")
                    }
                }
                "png" -> {
                    val file = File(next())
                    val decor = top.window.decorView
                    val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    decor.draw(canvas)
                    // The dialogs and bottom sheets shown over the screen, each where its window sits.
                    windowsOver(top).forEach { root ->
                        val at = IntArray(2).also { root.getLocationOnScreen(it) }
                        canvas.save()
                        canvas.translate(at[0].toFloat(), at[1].toFloat())
                        root.draw(canvas)
                        canvas.restore()
                    }
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("wrote ${file.path} (${bitmap.width}x${bitmap.height}) of ${top.javaClass.name}")
                    // Robolectric has no WebView engine to draw a page: what each WebView holds is printed instead.
                    webViews(decor).forEach { println("  a WebView there shows ${shadowOf(it).lastLoadDataWithBaseURL?.data?.take(300) ?: shadowOf(it).lastLoadedUrl}") }
                }
                "back" -> {
                    // The system back key on the top screen.
                    println("back on ${top.javaClass.name}")
                    @Suppress("DEPRECATION") top.onBackPressed()
                }
                "requests" -> server.requests().forEach { println("stand-in got: $it") }
                "interstitial" -> {
                    // As an app would show the reward SDK's interstitial: the unit's ads are loaded, then shown over the top screen.
                    val unit = next()
                    val builder = SelbeRenInterstitial.Builder(unit)
                    val interstitial = if (next() == "sheet") builder.buildBottomSheet() else builder.buildDialog()
                    var loaded: String? = null
                    interstitial.load(object : InterstitialAdListener {
                        override fun onAdLoaded() { loaded = "loaded" }
                        override fun onAdLoadFailed(error: AdError?) { loaded = "failed: ${error?.adErrorType}" }
                        override fun onAdClosed() = println("interstitial $unit closed")
                    })
                    settle { loaded != null }
                    println("interstitial $unit -> ${loaded ?: "not loaded"}")
                    interstitial.show(top)
                }
                else -> throw IllegalArgumentException("unknown action $action")
            }
            // A window that opens over the screen (a dialog, a popup) ends the wait half a second later,
            // so that one which closes itself is still there for the next action.
            var shownAt = Long.MAX_VALUE
            settle {
                if (shownAt == Long.MAX_VALUE && windowsOver(top).any { it !in windows }) shownAt = SystemClock.uptimeMillis()
                SystemClock.uptimeMillis() - shownAt >= 500
            }
            followActivities()
        }
    }

    /** The windows (dialogs, bottom sheets) shown over the activity's own, lowest first. */
    private fun windowsOver(top: Activity): List<View> =
        WindowManagerGlobal.getInstance().windowViews.let { it.drop(it.indexOf(top.window.decorView) + 1) }

    private fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().packageName)

    /** Runs the main looper until the condition holds or a few seconds pass (background threads answer late). */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
            // The device's clock goes on as time does here (timers, animations).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        } while (System.currentTimeMillis() < end)
    }

    /** Prints each activity that the running ones started and starts those of this app; hands results back. */
    private fun followActivities() {
        while (true) {
            // What a screen started (one that is finishing too) comes first, then the finished screens go.
            val (caller, forResult) = stack.firstNotNullOfOrNull { s -> shadowOf(s.controller.get()).nextStartedActivityForResult?.let { s.controller.get() to it } }
                ?: (null to null)
            if (forResult != null) {
                println("started activity: ${forResult.intent}" + if (forResult.requestCode >= 0) " for request ${forResult.requestCode}" else "")
                show(forResult.intent, caller, forResult.requestCode)
                settle { false }
                continue
            }
            finish(stack.drop(1).lastOrNull { it.controller.get().isFinishing } ?: return)
        }
    }

    /** Takes a screen off the stack and hands its result to the screen that started it for one. */
    private fun finish(shown: Shown) {
        val finished = shadowOf(shown.controller.get())
        println("finished ${shown.controller.get().javaClass.name} with result ${finished.resultCode}")
        stack.remove(shown)
        shown.controller.pause().stop().destroy()
        if (shown.caller != null && shown.requestCode >= 0) {
            shadowOf(shown.caller).receiveResult(shown.request, finished.resultCode, finished.resultIntent)
        }
        settle { false }
    }

    private fun show(intent: Intent, caller: Activity?, requestCode: Int) {
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != RuntimeEnvironment.getApplication().packageName) {
            if (intent.action == Intent.ACTION_VIEW && intent.data?.scheme?.startsWith("http") == true) page = intent.data.toString()
            println("  (handled outside the app)")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        // As on a phone: CLEAR_TOP closes the screens above a running one, and it (or a singleTop one
        // on top) gets the intent through onNewIntent instead of a second copy.
        val running = stack.indexOfLast { it.controller.get().javaClass == cls }
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        if (running >= 0 && (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || singleTop && running == stack.lastIndex)) {
            stack.drop(running + 1).reversed().forEach { it.controller.get().finish(); finish(it) }
            stack[running].controller.newIntent(intent)
            println("  ${cls.name} got it through onNewIntent")
            return
        }
        stack.add(Shown(Robolectric.buildActivity(cls, intent).setup(), caller, intent, requestCode))
        println("  now showing ${cls.name}")
    }

    /** Where the platform views go on the screen: one under the other, as a page would lay them out. */
    private fun platformViews(activity: Activity): LinearLayout =
        activity.window.decorView.findViewWithTag("platform views") ?: LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            tag = "platform views"
            activity.addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

    private fun findWebView(view: View): WebView? = webViews(view).firstOrNull()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun entryName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun webViews(view: View): List<WebView> = views(view).filterIsInstance<WebView>()

    private fun fromJson(text: String): Any? = unwrap(JSONArray("[$text]").get(0))

    private fun unwrap(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { unwrap(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { unwrap(value.get(it)) }
        else -> value
    }

    private fun enumOf(name: String): java.io.Serializable {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name.substringBeforeLast('.')) as Class<out Enum<*>>
        return cls.enumConstants.first { it.name == name.substringAfterLast('.') }
    }

    private fun toBundle(json: JSONObject): Bundle = Bundle().apply {
        for (key in json.keys()) {
            when (val v = json.get(key)) {
                is Int -> putInt(key, v)
                is Boolean -> putBoolean(key, v)
                is Number -> putLong(key, v.toLong())
                // {"enum": "CLASS.CONSTANT"}: an enum constant, as the app puts serializable extras.
                is JSONObject -> putSerializable(key, enumOf(v.getString("enum")))
                else -> putString(key, v.toString())
            }
        }
    }
}

/**
 * The WebView engine's part that Robolectric leaves out: a page given as data (an ad's markup)
 * finishes loading, so its WebViewClient hears onPageFinished as on a phone.
 */
@Implements(WebView::class)
class PageLoadingWebView : ShadowWebView() {
    @RealObject
    private lateinit var web: WebView

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        // Not web.post: a WebView not yet in a window would hold the call until it is attached.
        Handler(Looper.getMainLooper()).post { webViewClient?.onPageFinished(web, baseUrl) }
    }
}
