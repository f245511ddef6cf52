/*
 * Binds the activity_buzz_ad layout. inflate builds the LinearLayout root with no parent, and the
 * constructor looks up the content frame and both icons by id. setClickListener stores one
 * listener and attaches it to both icons, so the listener tells back taps from inquiry taps by the
 * clicked view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.quavibex.secondhandstore.R;

/** The binding of activity_buzz_ad (SelbeRenActivity): its click listener goes to both icons. */
public final class ActivityBuzzAdBinding {
  private final LinearLayout rootView;

  public final FrameLayout content;

  public final ImageView ivSelbeRenBack;

  public final ImageView ivSelbeRenInquiry;

  private View.OnClickListener clickListener;

  private ActivityBuzzAdBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup searches the root's child views for the id and yields null when it is absent.
    this.content = ViewBindings.findChildViewById(rootView, R.id.content);
    this.ivSelbeRenBack = ViewBindings.findChildViewById(rootView, R.id.ivSelbeRenBack);
    this.ivSelbeRenInquiry = ViewBindings.findChildViewById(rootView, R.id.ivSelbeRenInquiry);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    ivSelbeRenBack.setOnClickListener(clickListener);
    ivSelbeRenInquiry.setOnClickListener(clickListener);
  }

  public static ActivityBuzzAdBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds the returned root to its window itself.
    return new ActivityBuzzAdBinding((LinearLayout) inflater.inflate(R.layout.activity_buzz_ad, null, false));
  }
}
