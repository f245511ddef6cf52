/*
 * Screen that hosts GifticonListFragment in containerView, below a toolbar showing the gifticon
 * title whose icon closes the activity. The companion offers an intent factory and a helper that
 * launches that same intent.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityGifticonListBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class GifticonListActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityGifticonListBinding

    override fun getBuzzBoosterPage(): Page
        = Page.Unknown
    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag
        = BuzzBoosterActivityTag.GIFTICON_LIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityGifticonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Reuses a fragment already registered under the tag, as after the activity is recreated,
        // and creates one only otherwise. Replacing under the same tag keeps a single list
        // fragment in the container.
        val fragment = supportFragmentManager.findFragmentByTag("GifticonListFragment") ?: GifticonListFragment()
        supportFragmentManager.run {
            beginTransaction().replace(
                R.id.containerView,
                fragment,
                "GifticonListFragment",
            ).commit()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.bst_gifticon_title)
        binding.toolbar.setIconOnClickListener {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, GifticonListActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
