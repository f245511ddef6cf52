/*
 * Maps one layout key string to a LayoutRes id that is read once, when the class initializes.
 */
package ads.res;

import java.util.HashMap;

public abstract class LayoutIdMap {

  public static final HashMap<String, Integer> layoutIds;
 
  static {
    layoutIds=new HashMap<String, Integer>(1);
    layoutIds.put("layout/activity_buzz_ad_0", LayoutRes.activity_buzz_ad);
  };
  
}
