/*
 * Holds a fixed table mapping the int keys 0 and 1 to binding names.
 */
package ads.res;

import android.util.SparseArray;

public abstract class BindingNames {

  public static final SparseArray<String> names;
 
  static {
    names=new SparseArray<String>(2);
    names.put(0, "_all");
    names.put(1, "clickListener");
  };
  
}
