/*
 * Builds one toolbar menu item by inflating a shared item layout into a RelativeLayout, setting
 * its icon and optional tint, and holding the badge views that layout contains. Subclasses decide
 * how a count becomes badge visibility through updateNotificationBadge, and they reach the badge
 * views through the public getters. Tint can be set directly with setTint, or through changeTint,
 * which acts only when the icon already carries a tint list.
 */
package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.zenvitec.selberen.benefit.presentation.feed.R

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat as ImageTint

abstract class MenuLayout(context: Context, @DrawableRes iconResId: Int, @ColorRes tintResId: Int? = null) : RelativeLayout(context) {
    companion object {
        const val SHOW_BADGE_COUNT = 1
        const val HIDE_BADGE_COUNT = 0
    }

    /**
     * Inflated with a null root, so it stays detached until init adds it; the badge lookups below
     * run on this detached view, since property initializers run before init.
     */
    private val menuView = View.inflate(context, R.layout.zenvitec_feed_view_feed_toolbar_menu_item, null)

    /**
     * Each lookup asserts non-null, so construction throws if the inflated layout lacks the id.
     */
    private val notificationBadge: ImageView = menuView.findViewById<ImageView>(R.id.notificationBadge)!!
    private val countNotificationBadgeLayout = menuView.findViewById<LinearLayout>(R.id.countNotificationBadgeLayout)!!
    private val countNotificationBadgeNinePlus = menuView.findViewById<ImageView>(R.id.countNotificationBadgeNinePlus)!!
    private val countNotificationBadge = menuView.findViewById<TextView>(R.id.countNotificationBadge)!!
    /**
     * A getter, so the icon is looked up again on each access rather than cached.
     */
    private val icon: ImageView
        get() = menuView.findViewById<ImageView>(R.id.menuIcon)!!

    init {
        icon.setImageResource(iconResId)
        // Without a tint id no tint list is set here, so changeTint later acts only if the
        // inflated icon already has one.
        if(tintResId != null) {
            ImageTint.setImageTintList(icon, ColorStateList.valueOf(ContextCompat.getColor(context, tintResId)))
        }

        addView(menuView)
    }

    abstract fun updateNotificationBadge(count: Int)

    private fun hasIconTint(): Boolean {
        return ImageTint.getImageTintList(icon) != null
    }

    /**
     * Tint 변경을 지원하는 경우에만 동작합니다.
     */
    @SuppressLint("RestrictedApi")
    internal fun changeTint(@ColorRes tintResId: Int) {
        if(hasIconTint()) {
            setTint(tintResId)
        }
    }

    fun getNotificationBadge(): ImageView {
        return notificationBadge
    }

    fun getCountNotificationBadgeLayout(): LinearLayout {
        return countNotificationBadgeLayout
    }

    fun getCountNotificationBadgeNinePlus(): ImageView {
        return countNotificationBadgeNinePlus
    }

    fun getCountNotificationBadge(): TextView {
        return countNotificationBadge
    }

    /**
     * Unlike changeTint, applies the color unconditionally, giving an untinted icon a tint list.
     */
    fun setTint(@ColorRes tintResId: Int) {
        ImageTint.setImageTintList(icon, ColorStateList.valueOf(ContextCompat.getColor(context, tintResId)))
    }
}
