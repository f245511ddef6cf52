/*
 * Loads one house interstitial image and shows it full screen with a tap-through to landingUrl.
 * requestLoad has Glide preload imageUrl, and requestListener sends the result either to
 * bindHouseBannerView, which binds the drawable and click handler, sets isResourceLoaded and
 * reports onLoaded, or to requestErrorCallback, which reports onFailed. show works only after that
 * success, handing the inflated root to InterstitialViewer. Every entry point first checks
 * weakActivity for a live activity, and the lifecycle overrides only log.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrovel.cashblock.domain.support.extension.isAlive
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialViewer
import com.zenrovel.cashblock.library.component.adsvise.databinding.AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

class InterstitialHouseLoader(
    private val activity: Activity,
    private val imageUrl: String,
    private val landingUrl: String,
    private val option: InterstitialLoaderOption? = null,
    private val callback: InterstitialLoaderCallback
) : InterstitialLoaderBase() {

    private val sourceName: String = "InterstitialHouseLoader"
    /**
     * Every entry point reads the activity through this and does nothing when it is gone or fails
     * isAlive.
     */
    private val weakActivity = WeakReference(activity)
    override val interstitialUnit: InterstitialUnit = InterstitialUnit.INTERSTITIAL_HOUSE
    override val loaderName: String = sourceName
    override val networkUnitNum: Int = AdsviserNetworkUnit.HOUSE.value

    //region [관리 변수]
    private var isResourceLoaded = false

    /**
     * True only after a drawable has been bound; a failed or empty load sets it back to false.
     */
    override fun isLoaded(): Boolean = this.isResourceLoaded

    /**
     * Stays null when the activity was not alive at construction, in which case binding and show
     * do nothing.
     */
    private var leakView: AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding? = null

    init {
        weakActivity.get()?.takeIf { it.isAlive() }?.let {
            this.leakView = AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding.inflate(LayoutInflater.from(it))
        }
    }
    //endregion

    //region [생명 주기 관리]
    override fun onDestroy() {
        AdsviseSettings.pixel.info(source = sourceName, logName = DestroyLogName.instance)
    }

    override fun onPause() {
        AdsviseSettings.pixel.info(source = sourceName, logName = PauseLogName.instance)
    }

    override fun onResume() {
        AdsviseSettings.pixel.info(source = sourceName, logName = ResumeLogName.instance)
    }
    //endregion

    //region [광고 로드 관리]
    override fun requestLoad() {
        AdsviseSettings.pixel.info(source = sourceName, logName = RequestLoadLogName.instance)
        // preload loads without a view target, so the drawable arrives only through
        // requestListener; with no live activity, neither onLoaded nor onFailed is ever called.
        weakActivity.get()?.takeIf { it.isAlive() }?.let { activity ->
            Glide.with(activity)
                .asDrawable()
                .load(imageUrl)
                .listener(requestListener)
                .preload()
        }
    }

    private fun bindHouseBannerView(drawable: Drawable) {
        AdsviseSettings.pixel.info(source = sourceName, logName = BindBannerLogName.instance)
        // onLoaded is reported only when the activity is alive and the binding exists, otherwise
        // the caller gets no result.
        weakActivity.get()?.takeIf { it.isAlive() }?.let { activity ->
            this.leakView?.apply {
                this.interstitialHouseContent.apply {
                    this.setImageDrawable(drawable)
                    this.setOnClickListener { openLanding(activity) }
                }
                this@InterstitialHouseLoader.isResourceLoaded = true
                this@InterstitialHouseLoader.callback.onLoaded(interstitialUnit, networkUnit)
            }
        }
    }

    /** The house image's tap: opens landingUrl; the click is reported whatever happens. */
    fun openLanding(activity: Activity) {
        // A failure to start the intent, for example no app handling the URI, is logged instead of
        // thrown, and finally still fires onClicked.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(landingUrl)
            activity.startActivity(intent)
        } catch (e: Exception) {
            AdsviseSettings.pixel.error(e, sourceName, ClickedLogName.instance)
        } finally {
            this@InterstitialHouseLoader.callback.onClicked()
        }
    }

    /**
     * a ignores view and forwards to openLanding with the given activity and loader.
     */
    companion object {
        /** The house image's click, as the shared click listener calls it. */
        @JvmStatic fun a(activity: Activity, loader: InterstitialHouseLoader, view: View) = loader.openLanding(activity)
    }

    private val requestListener = object : RequestListener<Drawable> {
        // A null resource counts as a failure; returning false in both callbacks leaves Glide's
        // own handling of the target unchanged.
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            resource?.let {
                bindHouseBannerView(it)
            } ?: run {
                isResourceLoaded = false
                requestErrorCallback()
            }
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            isResourceLoaded = false
            requestErrorCallback()
            return false
        }
    }

    /**
     * onFailed carries INVALID_HOUSE_AD with this loader's networkUnit, and is skipped entirely
     * when the activity is no longer alive.
     */
    private fun requestErrorCallback() {
        weakActivity.get()?.takeIf { it.isAlive() }?.let {
            this.callback.onFailed(error = AdsviserErrorUnit.of(AdsviserErrorUnit.INVALID_HOUSE_AD, networkUnit))
        }
    }
    //endregion

    //region [광고 뷰어]
    override fun show(blockCallback: (Boolean) -> Unit) {
        AdsviseSettings.pixel.info(source = sourceName, logName = ShowLogName.instance)
        weakActivity.get()?.takeIf { it.isAlive() }?.let { activity ->
            this.leakView?.let { leakView ->
                if (isLoaded()) {
                    // onOpened fires only for a true show result, and always before blockCallback
                    // receives that result.
                    val showCallback: (Boolean) -> Unit = { result ->
                        if (result) {
                            this.callback.onOpened()
                        }
                        blockCallback.invoke(result)
                    }
                    (leakView.root.parent as? ViewGroup)?.removeView(leakView.root)
                    // The viewer is not cancelable, and dismissing it reports onClosed(true).
                    InterstitialViewer.create(
                        activity = this.activity,
                        adView = leakView.root,
                        actionDismiss = object : InterstitialViewer.DismissActionCallback {
                            override fun onDismiss() {
                                this@InterstitialHouseLoader.callback.onClosed(true)
                            }
                        }
                    ).show(cancelable = false, showCallback)
                } else {
                    // An unloaded ad answers false; a dead activity or null leakView, by contrast,
                    // never calls blockCallback.
                    blockCallback.invoke(false)
                }
            }
        }
    }
    //endregion

}
