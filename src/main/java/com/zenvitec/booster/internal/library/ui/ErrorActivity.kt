/*
 * Full-screen error page opened through the static startActivity helper, which packs a title and a
 * message into intent extras. onCreate inflates the layout, and then the toolbar and error view
 * read those extras. Each falls back to a string resource when its extra is missing, and the
 * toolbar icon closes the page.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityErrorBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class ErrorActivity : DestroyableAppCompatActivity() {
    companion object {
        /**
         * These extra keys are shared by startActivity and the setup methods. Changing one side
         * alone makes the page show its fallback text.
         */
        private const val ERROR_TITLE_ARG = "BuzzBoosterErrorTitle"
        private const val ERROR_MESSAGE_ARG = "BuzzBoosterErrorMessage"

        @JvmStatic
        fun startActivity(context: Context, errorTitle: String, errorMessage: String) {
            val intent = Intent(context, ErrorActivity::class.java)
            intent.putExtra(ERROR_TITLE_ARG, errorTitle)
            intent.putExtra(ERROR_MESSAGE_ARG, errorMessage)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: BstActivityErrorBinding

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag = BuzzBoosterActivityTag.ERROR

    override fun getBuzzBoosterPage(): Page = Page.Unknown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before setupToolbar and setupMessage run, since both read
        // this lateinit field.
        binding = BstActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupMessage()
    }

    private fun setupToolbar() {
        binding.toolbar.setIconOnClickListener {
            finish()
        }

        val titleText = intent.getStringExtra(ERROR_TITLE_ARG)
        if (titleText != null) {
            binding.toolbar.setTitle(titleText)
        } else {
            binding.toolbar.setTitle(R.string.bst_error_title)
        }
    }

    private fun setupMessage() {
        val message = intent.getStringExtra(ERROR_MESSAGE_ARG)
        if (message != null) {
            binding.errorView.setMessage(message)
        } else {
            binding.errorView.setMessage(getString(R.string.bst_unknown_error))
        }
    }
}
