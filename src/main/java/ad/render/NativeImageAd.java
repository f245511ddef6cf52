/*
 * Renders an image ad from a required main image and an optional blurred image, both resolved from
 * the request bundle. render empties the options' media view and fills it with a single view built
 * by the AdImageLoader, sized to match its parent and given a content description. getAspectRatio
 * is derived from the main image's size, and getThumbnail offers the blurred image's drawable when
 * it is present.
 */
package ad.render;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads2.AdImageLoader;
import ad.view.AdImage;
import app.dispatch6.MultiHandler;
import app.misc.MiscHelper;
import app.tasks.Preconditions;
import mraid.MraidLayoutView;
import com.quavibex.secondhandstore.R;

public final class NativeImageAd extends BaseAdRenderer {
    public final AdImageLoader renderer;
    public final ImageResource mainImage;
    public final ImageResource blurImage;

    public NativeImageAd(AdRequestBundle request, AdImageLoader renderer) {
        super(request, MiscHelper.mode25);

        this.renderer = renderer;

        ImageResource mainImage = request.getResolvedImage("main_image");
        // Checked non-null with this message before it is stored; later methods read mainImage
        // without a null check.
        Preconditions.checkNotNull(mainImage, "Main image is required.");
        this.mainImage = mainImage;

        // May be null; getThumbnail checks both it and its image.
        this.blurImage = request.getResolvedImage("main_blur_image");
    }

    @Override
    public final void render(Context context, MediaRenderingOptions options, MultiHandler result) {
        super.render(context, options, result);

        MraidLayoutView mediaView = options.mediaView;
        // Emptying the view first means repeated render calls leave only one image view.
        mediaView.removeAllViews();

        AdImage image = mainImage.image;

        View imageView = this.renderer.createImageView(context, image);
        imageView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );
        imageView.setContentDescription(
                imageView.getResources().getString(R.string.gfp__ad__native_image_ad_desc)
        );

        mediaView.addView(imageView);
    }

    @Override
    public final float getAspectRatio() {
        AdImage image = this.mainImage.image;

        // Float division: a 1200x600 image gives 2.0.
        return image.getWidth() / (float) image.getHeight();
    }

    @Override
    public final Drawable getThumbnail() {
        if (this.blurImage != null && this.blurImage.image != null) {
            AdImage image = this.blurImage.image;

            return image.getDrawable();
        }
        return null;
    }

    @Override
    public final int getType() {
        return 1;
    }
}
