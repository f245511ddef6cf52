/*
 * Holds resource ids and options for styling the benefit screens, set through fluent setters that
 * return this as the self type T so subclass setters can chain. Values stay as resource ids until
 * a getter taking a Context resolves them. apply copies another theme's settings into this one,
 * and Serializable lets a theme be passed across components.
 */
package com.zenvitec.selberen.benefit.presentation.theme;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;

import com.zenvitec.buzzresource.R;
import com.zenvitec.selberen.benefit.presentation.media.CtaView;

import java.io.Serializable;

public class ZenvitecTheme<T extends ZenvitecTheme<?>> implements Serializable {

    @Deprecated
    private int colorPrimary = R.color.zenvitec_benefit_hub_brand_primary;

    @Deprecated
    private int colorPrimaryLight = R.color.zenvitec_benefit_hub_brand_primary_light;
    private int rewardIcon = R.drawable.zenvitec_ic_reward;
    private int participatedIcon = com.zenvitec.selberen.benefit.base.R.drawable.buzz_base_ic_default_cta_participated;
    /**
     * Null by default; nothing here supplies a fallback class.
     */
    private Class<? extends CtaView> ctaViewClass;

    @Deprecated
    private final int tabDefaultIndicatorSelector = com.zenvitec.selberen.benefit.base.R.drawable.buzz_base_tab_indicator;

    @Deprecated
    private int toolbarHeight = -1;
    private boolean usePrimaryColorInFilter = false;

    @Deprecated
    public int colorPrimary(Context context) {
        return ContextCompat.getColor(context, this.colorPrimary);
    }

    @Deprecated
    public int colorPrimaryLight(Context context) {
        return ContextCompat.getColor(context, this.colorPrimaryLight);
    }

    @Deprecated
    public T colorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
        // Unchecked cast: a subclass declared with a T other than its own type fails with
        // ClassCastException at the caller's assignment.
        return (T) this;
    }

    @Deprecated
    public T colorPrimaryLight(int colorPrimaryLight) {
        this.colorPrimaryLight = colorPrimaryLight;
        return (T) this;
    }

    /**
     * Copies every mutable setting but not the final tab indicator; ids are copied, so both themes
     * then refer to the same resources.
     */
    public void apply(ZenvitecTheme theme) {
        this.colorPrimary = theme.colorPrimary;
        this.colorPrimaryLight = theme.colorPrimaryLight;
        this.rewardIcon = theme.rewardIcon;
        this.participatedIcon = theme.participatedIcon;
        this.ctaViewClass = theme.ctaViewClass;
        this.usePrimaryColorInFilter = theme.usePrimaryColorInFilter;
        this.toolbarHeight = theme.toolbarHeight;
    }

    public T ctaViewClass(Class<? extends CtaView> ctaViewClass) {
        this.ctaViewClass = ctaViewClass;
        return (T) this;
    }

    @Deprecated
    public int getColorPrimary() {
        return colorPrimary;
    }

    @Deprecated
    public int getColorPrimaryLight() {
        return colorPrimaryLight;
    }

    public Class<? extends CtaView> getCtaViewClass() {
        return ctaViewClass;
    }

    public int getParticipatedIcon() {
        return participatedIcon;
    }

    public int getRewardIcon() {
        return rewardIcon;
    }

    @Deprecated
    public int getTabDefaultIndicatorSelector() {
        return tabDefaultIndicatorSelector;
    }

    @Deprecated
    public int getToolbarHeight(Context context) {
        // With the default -1 this reads the theme's actionBarSize, falling back to
        // buzz_base_default_toolbar_size when the theme does not define it.
        if (toolbarHeight <= 0) {
            TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.actionBarSize});
            int dimensionPixelSize = styledAttributes.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(com.zenvitec.selberen.benefit.base.R.dimen.buzz_base_default_toolbar_size));
            // The TypedArray must be recycled after reading, which is why the size is stored
            // before returning.
            styledAttributes.recycle();
            return dimensionPixelSize;
        } else {
            // A positive value is treated as a dimension resource id and resolved to pixels here.
            return context.getResources().getDimensionPixelSize(toolbarHeight);
        }
    }

    public boolean getUsePrimaryColorInFilter() {
        return usePrimaryColorInFilter;
    }

    public T participatedIcon(int participatedIcon) {
        this.participatedIcon = participatedIcon;
        return (T) this;
    }

    public T rewardIcon(int rewardIcon) {
        this.rewardIcon = rewardIcon;
        return (T) this;
    }

    @Deprecated
    public T toolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        return (T) this;
    }

    public T usePrimaryColorInFilter(boolean usePrimaryColorInFilter) {
        this.usePrimaryColorInFilter = usePrimaryColorInFilter;
        return (T) this;
    }
}
