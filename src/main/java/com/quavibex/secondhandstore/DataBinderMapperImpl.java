/*
 * Builds the data-binding object for the one layout this module registers, activity_buzz_ad, as a
 * WindowHost. getDataBinder turns the resource layout id into a local number through layoutIdMap.
 * It then checks that the root view's tag names the expected layout variant. Next it collects the
 * child views with mapBindings, wires them into the binding and clears their tags. getLayoutId and
 * convertBrIdToString read the LayoutIdMap and BindingNames tables, and collectDependencies
 * returns two further mappers for layouts this one does not know.
 */
package com.quavibex.secondhandstore;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ads.res.BindingNames;
import ads.res.LayoutIdMap;
import ads.res.LayoutRes;

import binding.WindowHost;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1 and 0 means the
   * layout belongs to another mapper.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(LayoutRes.activity_buzz_ad, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // An unregistered layoutId yields 0 and falls through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag comes from the generated layout; any other tag value throws instead of binding
          // the wrong views.
          if ("layout/activity_buzz_ad_0".equals(tag)) {
            // bindings[0] is the root LinearLayout, [1] and [2] the images, [3] the frame
            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                WindowHost.viewsWithIds);
            WindowHost binding = new WindowHost(bindingComponent, view,
                (FrameLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
            // -1L sets every dirty bit, so the first pass evaluates all binding expressions.
            binding.dirtyFlags = -1L;
            // The tags only served to find the views during mapping, so they are cleared
            // afterwards.
            binding.firstImageView.setTag(null);
            binding.secondImageView.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_buzz_ad is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only the first view's tag is checked. No multi-root binding is built, so even a registered
    // id returns null.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is missing from the table, like a null tag, maps to 0.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return BindingNames.names.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenvitec.sdk.DataBinderMapperImpl());
    return result;
  }
}
