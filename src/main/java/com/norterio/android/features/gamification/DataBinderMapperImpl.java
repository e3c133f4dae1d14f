/*
 * Maps five layout resources of this package to their generated binding classes, and lists eleven
 * dependency mappers. getDataBinder looks the resource id up in layoutIds to get a local id from 1
 * to 5. It checks the root view's tag, then either builds the matching binding or throws. The
 * other overrides build nothing: the array overload returns null or throws on an untagged first
 * view, and getLayoutId and convertBrIdToString return 0 and null.
 */
package com.norterio.android.features.gamification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.DialogFragmentCloseConfirmBinding;
import norterio.DialogFragmentIdcardBinding;
import norterio.DialogFragmentRegisterPointSuccessBinding;
import norterio.FragmentGamificationBinding;
import norterio.FragmentWebviewBaseBinding;
import norterio.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run 1 to 5 with 0 left out, since SparseIntArray.get returns 0 for a key that was
   * never put and getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCLOSECONFIRM = 1;

  private static final int LAYOUT_DIALOGFRAGMENTIDCARD = 2;

  private static final int LAYOUT_DIALOGFRAGMENTREGISTERPOINTSUCCESS = 3;

  private static final int LAYOUT_FRAGMENTGAMIFICATION = 4;

  private static final int LAYOUT_FRAGMENTWEBVIEWBASE = 5;

  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.dialog_fragment_close_confirm, LAYOUT_DIALOGFRAGMENTCLOSECONFIRM);
    layoutIds.put(R.layout.dialog_fragment_idcard, LAYOUT_DIALOGFRAGMENTIDCARD);
    layoutIds.put(R.layout.dialog_fragment_register_point_success, LAYOUT_DIALOGFRAGMENTREGISTERPOINTSUCCESS);
    layoutIds.put(R.layout.fragment_gamification, LAYOUT_FRAGMENTGAMIFICATION);
    layoutIds.put(R.layout.fragment_webview_base, LAYOUT_FRAGMENTWEBVIEWBASE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 is the number of mappers the module depends on in all (those still waiting join
    // here when they come in). Every call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    result.add(new com.norterio.android.pwa_webview.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_gamification gives 4 and reaches the fourth case, while an id
    // from another package gives 0 and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so an untagged root of a known layout fails with
      // RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTCLOSECONFIRM: {
          // The tag must equal the literal exactly; a non-String tag or any other suffix fails the
          // equals and falls to the throw, whose message shows the tag.
          if ("layout/dialog_fragment_close_confirm_0".equals(tag)) {
            return new DialogFragmentCloseConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_close_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTIDCARD: {
          if ("layout/dialog_fragment_idcard_0".equals(tag)) {
            return new DialogFragmentIdcardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_idcard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREGISTERPOINTSUCCESS: {
          if ("layout/dialog_fragment_register_point_success_0".equals(tag)) {
            return new DialogFragmentRegisterPointSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_register_point_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMIFICATION: {
          if ("layout/fragment_gamification_0".equals(tag)) {
            return new FragmentGamificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gamification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWBASE: {
          if ("layout/fragment_webview_base_0".equals(tag)) {
            return new FragmentWebviewBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_base is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is checked, and every path ends in null or this exception, so no binding is
    // ever built from several views.
    if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, null included, so no tag is turned back into a layout id here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
