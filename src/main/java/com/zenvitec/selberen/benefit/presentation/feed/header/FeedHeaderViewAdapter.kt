package com.zenvitec.selberen.benefit.presentation.feed.header

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Makes the feed's header, which shows the total reward; a FeedConfig may give its own. */
interface FeedHeaderViewAdapter {
    fun onCreateView(context: Context, parent: ViewGroup): View

    fun onBindView(view: View, reward: Int)

    fun onDestroyView()
}
