/*
 * Hosts BenefitHubFragment, built from a FeedConfig and an EntryPoint carried in the launching
 * intent. A missing config ends the activity at once, while a missing entry point falls back to an
 * UNKNOWN one. Both extras are read through version-dependent calls, because API 33 added typed
 * getters and deprecated the untyped ones.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog

import androidx.appcompat.app.AppCompatActivity as CompatActivity

import java.io.Serializable

class BenefitHubActivity : CompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zenvitec_feed_activity_benefit_hub)

        // Launchers must put the config under exactly this key, which is prefixed with the
        // fragment's name.
        val feedConfig = getSerializableExtraCompat(
            intent,
            "com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment.EXTRA_FEED_CONFIG",
            FeedConfig::class.java,
        )
        // The fragment cannot be built without a config, so the activity closes instead of showing
        // an empty container; the return skips the rest of onCreate.
        if (feedConfig == null) {
            BuzzLog.e("BenefitHubActivity", "FeedConfig is null. BenefitHubActivity is finished.")
            finish()
            return
        }

        // The elvis fallback means the fragment always receives a non-null EntryPoint.
        val entryPoint =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT",
                    EntryPoint::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<EntryPoint>(
                    "com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT",
                )
            }
                ?: EntryPoint(EntryPoint.Type.UNKNOWN)

        // On recreation the fragment manager restores the existing fragment itself, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = BenefitHubFragment.getInstance(feedConfig, entryPoint)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragmentContainer, fragment, null)
                .commit()
        }
    }

    /**
     * From API 33 the typed getter returns null when the stored value is not of clazz; below that
     * the cast is unchecked at runtime because T is erased.
     */
    private fun <T : Serializable> getSerializableExtraCompat(
        intent: Intent,
        key: String,
        clazz: Class<T>,
    ): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            intent.getSerializableExtra(key) as T?
        }
    }

    companion object
}
