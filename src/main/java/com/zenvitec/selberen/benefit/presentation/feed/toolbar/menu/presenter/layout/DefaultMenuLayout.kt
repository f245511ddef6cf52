package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 안 읽은 알림 Badge 업데이트를 하지 않는 메뉴 레이아웃
 */
class DefaultMenuLayout @JvmOverloads constructor(context: Context, @DrawableRes iconResId: Int, @ColorRes tintResId: Int? = null)
    : MenuLayout(context, iconResId, tintResId) {
    /**
     * The count is dropped, so the badge views keep their inflated state.
     */
    override fun updateNotificationBadge(count: Int) {
        // ignore
    }
}
