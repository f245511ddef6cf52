/*
 * Hosts a full-screen ad. onCreate hides the system bars, reads the options and two type strings
 * from the intent extras, and builds fullScreenController. After that the controller receives
 * every lifecycle, configuration, save and restore callback of the activity. The controller is a
 * base AppInfo2 that may be wrapped first by AdSlotHolder and then by RewardVideoDecorator, so
 * each call reaches the outer layer first. Resume and pause come both from the lifecycle and from
 * window focus changes, and windowHasFocus keeps the two sources in step.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import app.bridge3.CallbackHandler as IndexedCallback
import com.naver.gfpsdk.internal.provider.FullScreenOptions
import androidx.appcompat.app.AppCompatActivity as SupportActivity
import app.info.AppInfo2
import ad.render.AdHost
import ad.render.AdSlotHolder
import ad.render.RewardVideoDecorator
import display.LayoutParamsCompat
import io.flutter.plugin.editing.b_2

/**
 * @suppress
 */
@PublishedApi
internal class FullScreenActivity : SupportActivity() {

    var windowHasFocus = true
    var fullScreenOption: FullScreenOptions? = null
    /**
     * While false, onBackPressed does nothing at all, so the back key cannot close the activity.
     */
    var finishOnBack = false
    val uiHandler = IndexedCallback(this, 25)
    lateinit var fullScreenController: AdHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // On R and later the bars are hidden through the insets controller; older versions fall
        // back to the deprecated flag set in DEFAULT_FLAGS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            b_2.i(window)
            window.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                b_2.k(this)
            }
            LayoutParamsCompat.applyFullScreen(window.attributes)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = DEFAULT_FLAGS
        }

        fullScreenOption = intent.getParcelableExtra("gfp_full_screen_option")
        val renderType = intent.extras?.getString("gfp_render_type")
        val creativeType = intent.extras?.getString("gfp_creative_type")
        // With render type "GV" and creative type "VIDEO" the result is
        // RewardVideoDecorator(AdSlotHolder(base)). Any other or missing value leaves that layer
        // out, so with no extras the controller is the bare base.
        fullScreenController = AppInfo2(
            host = this,
            options = fullScreenOption,
            forwarder = uiHandler,
        )
            .let { base ->
                when (renderType) {
                    "GV" -> AdSlotHolder(base)
                    else -> base
                }
            }.let { base ->
                when (creativeType) {
                    "VIDEO" -> RewardVideoDecorator(base)
                    else -> base
                }
            }
        // Only an explicit false locks the orientation; a null option or a true value leaves it
        // unchanged.
        if (fullScreenOption?.changeOrientationIsAllowed == false) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        // Runs only when the activity is being recreated, and must come after the controller is
        // built, since the bundle goes straight to it.
        savedInstanceState?.run(fullScreenController::restoreInstanceState)
        if (fullScreenOption?.playOnCreate == true) {
            fullScreenController.onRelease()
        }
    }

    override fun onDestroy() {
        fullScreenController.onDestroy()
        // Clears any orientation lock set in onCreate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        fullScreenController.onPause()
    }

    override fun onResume() {
        super.onResume()
        // windowHasFocus starts true, so the first resume calls onResume even before any focus
        // callback.
        if (windowHasFocus) {
            fullScreenController.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fullScreenController.saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        fullScreenController.onStart()
    }

    override fun onStop() {
        super.onStop()
        fullScreenController.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A repeated focus value is ignored, so onResume or onPause is not sent twice.
        if (windowHasFocus == hasFocus) return
        windowHasFocus = hasFocus
        when (hasFocus) {
            true -> fullScreenController.onResume()
            false -> fullScreenController.onPause()
        }
    }

    override fun onBackPressed() {
        if (finishOnBack) {
            super.onBackPressed()
            finish()
        }
    }

    @SuppressLint("InlinedApi")
    private companion object {
        /**
         * Combines stable layout, hidden navigation, immersive mode and fullscreen, and is applied
         * only below Android R.
         */
        const val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fullScreenController.onConfigurationChanged(newConfig)
    }
}
