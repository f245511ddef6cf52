/*
 * Interface that builds an ImageView showing a given AdImage in a context.
 */
package ads2;

import android.content.Context;
import android.widget.ImageView;

import ad.view.AdImage;

public interface AdImageLoader {

  ImageView createImageView(Context context, AdImage adImage);
}
