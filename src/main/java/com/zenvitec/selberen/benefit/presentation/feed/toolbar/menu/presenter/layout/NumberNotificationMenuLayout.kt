/*
 * Shows the unread count as a number badge: the count layout appears for any count above zero,
 * with a digit for one through nine and a separate nine-plus image beyond that.
 */
package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * 안 읽은 알림 Badge 상세 숫자를 표시하는 메뉴 레이아웃
 *
 * @param iconResId 메뉴 아이콘 리소스 id
 * @param tintResId 메뉴 아이콘 tint 색상
 */
class NumberNotificationMenuLayout(context: Context, @DrawableRes val iconResId: Int, @ColorRes val tintResId: Int?) :
    MenuLayout(context, iconResId, tintResId) {
    @SuppressLint("RestrictedApi")
    override fun updateNotificationBadge(count: Int) {
        if (count > 0) {
            getCountNotificationBadgeLayout().setVisibility(View.VISIBLE)
            // Example: a count of 12 shows the nine-plus image and hides the digit, while a count
            // of 9 shows the text 9.
            if (count > 9) {
                getCountNotificationBadgeNinePlus().setVisibility(View.VISIBLE)
                getCountNotificationBadge().setVisibility(View.GONE)
            } else {
                getCountNotificationBadgeNinePlus().setVisibility(View.GONE)
                val countNotificationBadge = getCountNotificationBadge()
                countNotificationBadge.setVisibility(View.VISIBLE)
                countNotificationBadge.setText(count.toString())
            }
        } else {
            // Zero or a negative count hides the whole count layout, and its inner children keep
            // their last visibility.
            getCountNotificationBadgeLayout().setVisibility(View.GONE)
        }
    }
}
