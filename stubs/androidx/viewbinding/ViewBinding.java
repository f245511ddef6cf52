// Stand-in for androidx.viewbinding (the Android Gradle plugin's view-binding library, served only
// by Google's repository): the one member the bindings have.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
