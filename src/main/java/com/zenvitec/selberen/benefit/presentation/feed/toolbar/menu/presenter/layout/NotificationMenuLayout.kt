package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 안 읽은 알림 Badge를 1이상인 경우 표시하는 메뉴 레이아웃
 *
 * @param iconResId 메뉴 아이콘 리소스 id
 * @param tintResId 메뉴 아이콘 tint 색상
 */
class NotificationMenuLayout(context: Context, @DrawableRes val iconResId: Int, @ColorRes val tintResId: Int?) :
    MenuLayout(context, iconResId, tintResId) {
    @SuppressLint("RestrictedApi")
    override fun updateNotificationBadge(count: Int) {
        // Shows a dot only, not the number. Zero or negative counts hide it.
        if (count > 0) {
            getNotificationBadge().setVisibility(View.VISIBLE)
        } else {
            getNotificationBadge().setVisibility(View.GONE)
        }
    }
}
