/*
 * Renders a call-to-action bar of a label, a reward amount and a reward icon, inflated from a
 * layout into this view. Icons come from a theme, the global one unless setSelbeRenTheme replaces
 * it, and are combined into a state list drawable holding a participated and a default icon. The
 * CtaView render methods switch the whole bar between reward-available, reward-not-available,
 * participating and participated looks. The individual setters change one part at a time and keep
 * the reward padding hidden only while both reward text and icon are gone.
 */
package com.zenvitec.selberen.benefit.presentation.media;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitec.selberen.benefit.nativead.Resources2;
import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme;
import com.zenvitec.selberen.benefit.presentation.theme.ZenvitecTheme;

import java.util.Locale;


public class DefaultCtaView extends CtaView {
    /**
     * Set to the global theme in the constructor; replacing it through setSelbeRenTheme rebuilds
     * all three icon drawables.
     */
    private ZenvitecTheme selbeRenTheme;
    private final TextView ctaTextView;
    private final ParticipatableImageView rewardImageView;
    private Drawable rewardIconDrawable;
    private final TextView rewardTextView;
    private Drawable participatedIconDrawable;
    /**
     * Built by applyIcons or setRewardImageDrawable; while non-null, showRewardImage reuses it and
     * only flips the participated flag instead of swapping drawables.
     */
    private Drawable stateDrawable;

    public enum ImageType {
        Default,
        Participated
    }

    /**
     * Must run after rewardImageView is assigned, which is why the constructor calls it last; it
     * overwrites any drawables set earlier through setRewardImageDrawable.
     */
    private void applyIcons(Context context) {
        Drawable drawableL = ContextCompat.getDrawable(context, this.selbeRenTheme.getRewardIcon());
        this.rewardIconDrawable = drawableL;
        Drawable drawableL2 = ContextCompat.getDrawable(context, this.selbeRenTheme.getParticipatedIcon());
        this.participatedIconDrawable = drawableL2;
        Drawable drawableCreateStateDrawable = createStateDrawable(drawableL, drawableL2);
        this.stateDrawable = drawableCreateStateDrawable;
        this.rewardImageView.setImageDrawable(drawableCreateStateDrawable);
    }

    /**
     * A StateListDrawable picks the first entry whose states match, and WILD_CARD matches every
     * state, so the participated entry must be added first or it would never be chosen.
     */
    private Drawable createStateDrawable(Drawable defaultDrawable, Drawable participatedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{Resources2.attr.buzz_native_state_participated}, participatedDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, defaultDrawable);
        return stateListDrawable;
    }

    private void hideRewardPaddingIfEmpty() {
        // 8 is View.GONE; the shared padding view is removed only when neither the reward text nor
        // the reward icon is showing.
        if (this.rewardTextView.getVisibility() == 8 && this.rewardImageView.getVisibility() == 8) {
            findViewById(Resources2.Ids.rewardPadding).setVisibility(8);
        }
    }

    /**
     * densityDpi divided by 160 is the pixels-per-dp scale; for example densityDpi 480 and dp 14
     * give 3.0 × 14 = 42 pixels.
     */
    private float dpToPx(Context context, int dp) {
        return (context.getResources().getDisplayMetrics().densityDpi / 160.0f) * dp;
    }

    /**
     * Recurses into nested groups so every descendant, not just direct children, takes the new
     * enabled state.
     */
    private void setChildrenEnabled(ViewGroup viewGroup, boolean z) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setEnabled(z);
            if (childAt instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) childAt, z);
            }
        }
    }

    /**
     * Loads a new drawable from the current theme on each call rather than reusing
     * participatedIconDrawable.
     */
    private Drawable getParticipatedIcon() {
        return AppCompatResources.getDrawable(getContext(), this.selbeRenTheme.getParticipatedIcon());
    }

    private Drawable getRewardIcon() {
        return AppCompatResources.getDrawable(getContext(), this.selbeRenTheme.getRewardIcon());
    }

    private void setCtaTextSizeInPixel(float textSizeInPixel) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value is applied as raw pixels to both
        // texts.
        this.rewardTextView.setTextSize(0, textSizeInPixel);
        this.ctaTextView.setTextSize(0, textSizeInPixel);
    }

    public TextView ctaTextView() {
        return this.ctaTextView;
    }

    public TextView getCtaTextView() {
        return this.ctaTextView;
    }

    public ImageView getRewardImageView() {
        return this.rewardImageView;
    }

    @Override // com.zenvitec.selberen.benefit.presentation.media.CtaView
    public void renderViewParticipatedState(String ctaText) {
        ctaTextView().setVisibility(0);
        ctaTextView().setText(getContext().getString(Resources2.string.buzz_native_cta_done));
        rewardTextView().setVisibility(8);
        rewardImageView().setVisibility(0);
        rewardImageView().setImageDrawable(getParticipatedIcon());
        setSelected(true);
    }

    @Override // com.zenvitec.selberen.benefit.presentation.media.CtaView
    public void renderViewParticipatingState(String ctaText) {
        ctaTextView().setVisibility(0);
        // The participating look shows only this fixed string, hiding both reward parts.
        ctaTextView().setText(getContext().getString(com.zenvitec.selberen.benefit.base.R.string.buzz_base_action_ad_participating));
        rewardImageView().setVisibility(8);
        rewardTextView().setVisibility(8);
        setSelected(false);
    }

    @Override // com.zenvitec.selberen.benefit.presentation.media.CtaView
    public void renderViewRewardAvailableState(String callToActionText, int reward) {
        ctaTextView().setVisibility(0);
        ctaTextView().setText(callToActionText);
        rewardTextView().setVisibility(0);
        // The comma flag groups thousands and Locale.US fixes the separator, so a reward of 1500
        // shows as +1,500 on any device locale.
        rewardTextView().setText(String.format(Locale.US, "+%,d", Integer.valueOf(reward)));
        rewardImageView().setVisibility(0);
        rewardImageView().setImageDrawable(getRewardIcon());
        setSelected(false);
    }

    @Override // com.zenvitec.selberen.benefit.presentation.media.CtaView
    public void renderViewRewardNotAvailableState(String callToActionText) {
        ctaTextView().setVisibility(0);
        ctaTextView().setText(callToActionText);
        rewardTextView().setVisibility(8);
        rewardImageView().setVisibility(8);
        setSelected(false);
    }

    public ImageView rewardImageView() {
        return this.rewardImageView;
    }

    public TextView rewardTextView() {
        return this.rewardTextView;
    }

    /**
     * Icons are rebuilt at once from the new theme's resource ids.
     */
    public void setSelbeRenTheme(ZenvitecTheme theme) {
        this.selbeRenTheme = theme;
        applyIcons(getContext());
    }

    public void setCallToActionText(String text) {
        // Null or empty hides the label and leaves its previous text in place.
        if (TextUtils.isEmpty(text)) {
            this.ctaTextView.setVisibility(8);
        } else {
            this.ctaTextView.setVisibility(0);
            this.ctaTextView.setText(text);
        }
    }

    public void setCtaBackground(Drawable drawable) {
        setBackground(drawable);
        // Forces a redraw so the new background shows without waiting for another layout pass.
        invalidate();
    }

    public void setCtaTextColor(int color) {
        this.rewardTextView.setTextColor(color);
        this.ctaTextView.setTextColor(color);
    }

    public void setCtaTextSize(int textSize) {
        // textSize is taken in dp and converted with dpToPx before being applied to both texts.
        setCtaTextSizeInPixel(dpToPx(getContext(), textSize));
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setChildrenEnabled(this, enabled);
    }

    /**
     * A null argument falls back to a built-in resource, not to the theme's icon.
     */
    public void setRewardImageDrawable(Drawable rewardDrawable, Drawable participatedDrawable) {
        if (rewardDrawable == null) {
            rewardDrawable = AppCompatResources.getDrawable(getContext(), com.zenvitec.buzzresource.R.drawable.zenvitec_ic_reward);
        }
        this.rewardIconDrawable = rewardDrawable;
        if (participatedDrawable == null) {
            participatedDrawable = AppCompatResources.getDrawable(getContext(), com.zenvitec.selberen.benefit.base.R.drawable.buzz_base_ic_default_cta_participated);
        }
        this.participatedIconDrawable = participatedDrawable;
        Drawable drawableCreateStateDrawable = createStateDrawable(rewardDrawable, participatedDrawable);
        this.stateDrawable = drawableCreateStateDrawable;
        this.rewardImageView.setImageDrawable(drawableCreateStateDrawable);
    }

    public void setRewardText(String text) {
        // Showing text always restores the padding, while hiding it removes the padding only if
        // the icon is also gone.
        if (TextUtils.isEmpty(text)) {
            this.rewardTextView.setVisibility(8);
            hideRewardPaddingIfEmpty();
        } else {
            this.rewardTextView.setVisibility(0);
            findViewById(Resources2.Ids.rewardPadding).setVisibility(0);
            this.rewardTextView.setText(text);
        }
    }

    public void showRewardImage(ImageType imageType) {
        // Null hides the icon; any other value shows it along with the padding.
        if (imageType == null) {
            this.rewardImageView.setVisibility(8);
            hideRewardPaddingIfEmpty();
            return;
        }
        this.rewardImageView.setVisibility(0);
        findViewById(Resources2.Ids.rewardPadding).setVisibility(0);
        if (this.stateDrawable != null) {
            this.rewardImageView.setImageDrawable(this.stateDrawable);
            // Only the boolean result of the comparison is passed to the image view.
            this.rewardImageView.setParticipated(imageType == ImageType.Participated);
        } else {
            // Reached only when stateDrawable is null; Default selects the reward icon and
            // Participated the participated one.
            this.rewardImageView.setImageDrawable(imageType.equals(ImageType.Default) ? this.rewardIconDrawable : this.participatedIconDrawable);
        }
    }

    public DefaultCtaView(Context context) {
        this(context, null);
    }

    public DefaultCtaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultCtaView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.selbeRenTheme = SelbeRenTheme.getGlobalTheme();
        // Passing this as root attaches the inflated children directly to this view, so the
        // findViewById calls below can find them.
        View.inflate(getContext(), Resources2.layout.buzz_native_view_cta, this);
        this.rewardImageView = (ParticipatableImageView) findViewById(Resources2.Ids.imageReward);
        this.rewardTextView = (TextView) findViewById(Resources2.Ids.textReward);
        this.ctaTextView = (TextView) findViewById(Resources2.Ids.textCta);
        applyIcons(context);
    }
}
