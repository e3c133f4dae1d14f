/*
 * Binds the single layout activity_tutorial to ActivityTutorialBinding. Its resource ID maps to
 * internal ID 1 in INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder(View) turns that ID plus a root view
 * tagged "layout/activity_tutorial_0" into the binding. A missing or different tag throws, and any
 * other ID returns null. collectDependencies builds a new list of nineteen other mappers on each
 * call.
 */
package com.norterio.android.features.tutorial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.ActivityTutorialBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1, not 0, because SparseIntArray.get returns 0 for an absent key. A constant of 0
   * would make activity_tutorial look unknown and getDataBinder would return null.
   */
  private static final int LAYOUT_ACTIVITYTUTORIAL = 1;

  /**
   * Holds one entry, written only by the static block, which finishes before any method of the
   * class can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 21 is the number of mappers the module depends on in all (those still waiting join
    // here when they come in), so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.history.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.home.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.image_preview.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.loyalty.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.mycoupon.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.privilege_detail.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.redeem.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an ID not in the table, get returns its default 0 and control goes to the final null.
    // That null is what lets a merging lookup move on to one of the mappers that
    // collectDependencies lists.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a missing tag gives the plain "must have a tag"
      // error rather than the invalid-tag message below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTUTORIAL: {
          // Example: a tag of "layout/activity_tutorial_0" builds the binding. A tag of
          // "layout/activity_tutorial_1", or a tag that is not a String, reaches the
          // IllegalArgumentException, whose message includes the received tag.
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, including a known ID whose first view carries a
    // tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The answer is 0 whatever the tag, so every tag string reads as unknown to this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId, so this mapper names no binding variables.
    return null;
  }
}
