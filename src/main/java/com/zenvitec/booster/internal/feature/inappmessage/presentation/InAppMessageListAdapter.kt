/*
 * Shows in-app messages as RecyclerView rows, each row an image that the constructor's onBind
 * function loads. New lists are diffed by campaignId and equality. Each holder keeps its message's
 * campaign ID, deep link and destination, so a tap can report them to the listener set through
 * setInAppMessageClickListener.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.booster.databinding.BstInAppMessageItemBinding
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage

import java.lang.ref.WeakReference

internal class InAppMessageListAdapter(
    private val onBind: (ImageView, String?) -> Unit,
) : ListAdapter<InAppMessage, InAppMessageListAdapter.InAppMessageViewHolder>(diffUtil) {
    /**
     * The listener is held weakly, so the adapter does not keep it alive. Once it is collected, or
     * before one is set, taps do nothing.
     */
    private var clickListener: WeakReference<InAppMessageClickListener?> = WeakReference(null)

    override fun onBindViewHolder(
        holder: InAppMessageViewHolder,
        position: Int,
    ) {
        val inAppMessage = getItem(position)
        holder.bind(inAppMessage)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InAppMessageViewHolder {
        val binding =
            BstInAppMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InAppMessageViewHolder(binding)
    }

    /**
     * This replaces any earlier listener, so only the last one set gets clicks.
     */
    fun setInAppMessageClickListener(inAppMessageClickListener: InAppMessageClickListener) {
        clickListener = WeakReference(inAppMessageClickListener)
    }

    inner class InAppMessageViewHolder(
        private val binding: BstInAppMessageItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These fields are overwritten on every bind because the holder is reused for other
         * positions. They stay null until the first bind.
         */
        private var campaignId: String? = null
        private var deepLink: String? = null
        private var destination: String? = null

        init {
            binding.root.setOnClickListener { onItemClick() }
        }

        /**
         * Null fields are passed on as empty strings.
         */
        fun onItemClick() {
            run {
                clickListener.get()?.onClick(
                    campaignId.orEmpty(),
                    deepLink.orEmpty(),
                    destination.orEmpty(),
                )
            }
        }

        fun bind(inAppMessage: InAppMessage) {
            campaignId = inAppMessage.campaignId
            deepLink = inAppMessage.deepLink
            destination = inAppMessage.destination
            // The image URL may be null, and what to show then is up to onBind.
            onBind.invoke(binding.imageView, inAppMessage.imageUrl)
        }
    }

    companion object {
        /** The row's click, as the shared click listener calls it. */
        @JvmStatic fun b(adapter: InAppMessageListAdapter, holder: InAppMessageViewHolder, view: View) = holder.onItemClick()

        private val diffUtil =
            object : DiffUtil.ItemCallback<InAppMessage>() {
                // Rows are matched by campaignId alone, so two messages that share an ID count as
                // the same item.
                override fun areItemsTheSame(
                    oldItem: InAppMessage,
                    newItem: InAppMessage,
                ): Boolean = (oldItem.campaignId == newItem.campaignId)

                // This uses ==, so InAppMessage's equals decides whether a matched row is rebound.
                override fun areContentsTheSame(
                    oldItem: InAppMessage,
                    newItem: InAppMessage,
                ): Boolean = oldItem == newItem
            }
    }
}
