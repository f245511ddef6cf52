package ad.view;

import android.graphics.drawable.Drawable;

/**
 * Pairs a drawable with its height and the width and height it requires.
 */
public interface SizedDrawable {

  public Drawable getDrawable();

  public int getHeight();

  public int getRequiredWidth();

  public int getRequiredHeight();
}
