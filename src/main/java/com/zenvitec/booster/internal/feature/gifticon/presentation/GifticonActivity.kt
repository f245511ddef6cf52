/*
 * Full-screen activity that shows one gifticon image. The image URL arrives in a Bundle nested
 * inside the launching intent. The companion's startActivity builds that intent. onCreate injects
 * dependencies, inflates the layout, loads the image into the view and then wires the clicks. A
 * tap on the close text or anywhere on the root finishes the activity.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenvitec.booster.databinding.BstActivityGifticonBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class GifticonActivity : DestroyableAppCompatActivity() {
    @Inject
    lateinit var imageLoader: ImageLoader
    private lateinit var binding: BstActivityGifticonBinding

    fun onCloseClick(view: View) {
        finish()
    }

    fun onRootClick(view: View) {
        finish()
    }

    private fun bindClickListeners() {
        binding.closeTextView.setOnClickListener { onCloseClick(it) }
        binding.root.setOnClickListener { onRootClick(it) }
    }

    private fun setupImageView() {
        // Clips the image to the container's outline, so the picture follows the shape of the
        // container's background.
        binding.imageViewContainer.clipToOutline = true

        // Both lookups are null-safe. If the nested bundle or the URL key is missing, imageUrl is
        // null and is passed to the loader as it is.
        val bundle = intent?.getBundleExtra(GIFTICON_DETAIL_ACTIVITY_BUNDLE_KEY)
        val imageUrl = bundle?.getString(IMAGE_URL_KEY)
        imageLoader.loadImageIntoAmbiguousSizeImage(binding.imageView, imageUrl)
    }

    override fun getBuzzBoosterPage(): Page
        = Page.Unknown
    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag
        = BuzzBoosterActivityTag.GIFTICON

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before setupImageView. Otherwise reading the lateinit imageLoader
        // would throw UninitializedPropertyAccessException.
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = BstActivityGifticonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupImageView()
        bindClickListeners()
    }

    companion object {
        const val TAG = "GifticonDialogFragment"
        private const val GIFTICON_DETAIL_ACTIVITY_BUNDLE_KEY = "GIFTICON_DETAIL_ACTIVITY_BUNDLE"
        private const val IMAGE_URL_KEY = "IMAGE_URL"

        @JvmStatic
        fun startActivity(context: Context, imageUrl: String) {
            // Stores the URL in its own Bundle under IMAGE_URL_KEY and nests that Bundle under the
            // bundle key. setupImageView reads the URL back through the same two keys.
            Intent(context, GifticonActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString(IMAGE_URL_KEY, imageUrl)
                }
                putExtra(GIFTICON_DETAIL_ACTIVITY_BUNDLE_KEY, bundle)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
