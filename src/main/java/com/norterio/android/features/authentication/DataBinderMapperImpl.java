/*
 * Maps this module's eleven data-bound layouts to their generated binding classes, and names the
 * other mappers to ask for layouts it does not hold. A static table turns each framework layout id
 * into a local constant from 1 to 11. getDataBinder switches on that constant and builds the
 * binding only when the root view's tag equals the string expected for that layout. Unknown
 * layouts give null, and a mapped layout whose root view has a wrong or missing tag throws. The
 * array overload and the tag and BR lookups return null or 0 for every input.
 */
package com.norterio.android.features.authentication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.DialogFragmentBypassLoginBinding;
import norterio.FragmentExistingUserLoginWithPasswordBinding;
import norterio.FragmentFirstTimeLoginWithPasswordBinding;
import norterio.FragmentLoginBinding;
import norterio.FragmentLoginRouteBinding;
import norterio.FragmentOnBoardingBinding;
import norterio.FragmentResetPasswordBinding;
import norterio.FragmentResetPasswordSuccessBinding;
import norterio.FragmentTermsAndConditionsBinding;
import norterio.LayoutExistingUserLoginWithPasswordBodyBinding;
import norterio.LayoutExistingUserLoginWithPasswordHeaderBinding;
import norterio.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants are 1 to 11 with no gaps or repeats, and none may be 0. SparseIntArray.get
   * returns 0 for an absent key, and 0 is the "not mine" signal in both getDataBinder methods.
   */
  private static final int LAYOUT_DIALOGFRAGMENTBYPASSLOGIN = 1;

  private static final int LAYOUT_FRAGMENTEXISTINGUSERLOGINWITHPASSWORD = 2;

  private static final int LAYOUT_FRAGMENTFIRSTTIMELOGINWITHPASSWORD = 3;

  private static final int LAYOUT_FRAGMENTLOGIN = 4;

  private static final int LAYOUT_FRAGMENTLOGINROUTE = 5;

  private static final int LAYOUT_FRAGMENTONBOARDING = 6;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDSUCCESS = 8;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 9;

  private static final int LAYOUT_LAYOUTEXISTINGUSERLOGINWITHPASSWORDBODY = 10;

  private static final int LAYOUT_LAYOUTEXISTINGUSERLOGINWITHPASSWORDHEADER = 11;

  /**
   * The initial capacity of 11 equals the number of puts below, so the table does not need to grow
   * while the static block runs.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // The static block fills the table once, when the class loads, and nothing here changes it
    // afterwards. Each key is a framework layout id and each value is one of the constants above.
    layoutIds.put(R.layout.dialog_fragment_bypass_login, LAYOUT_DIALOGFRAGMENTBYPASSLOGIN);
    layoutIds.put(R.layout.fragment_existing_user_login_with_password, LAYOUT_FRAGMENTEXISTINGUSERLOGINWITHPASSWORD);
    layoutIds.put(R.layout.fragment_first_time_login_with_password, LAYOUT_FRAGMENTFIRSTTIMELOGINWITHPASSWORD);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_login_route, LAYOUT_FRAGMENTLOGINROUTE);
    layoutIds.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.fragment_reset_password_success, LAYOUT_FRAGMENTRESETPASSWORDSUCCESS);
    layoutIds.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    layoutIds.put(R.layout.layout_existing_user_login_with_password_body, LAYOUT_LAYOUTEXISTINGUSERLOGINWITHPASSWORDBODY);
    layoutIds.put(R.layout.layout_existing_user_login_with_password_header, LAYOUT_LAYOUTEXISTINGUSERLOGINWITHPASSWORDHEADER);
  }

  /**
   * Each call builds a new list of fourteen newly constructed mappers. Nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 is the number of mappers the module depends on in all (those still waiting join
    // here when they come in). It is only a sizing hint.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(14);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    mappers.add(new com.tordevia.loadingdots.DataBinderMapperImpl());
    mappers.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.app_settings.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.feature.usage_detail.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.passcode.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.register_my_ais.DataBinderMapperImpl());
    mappers.add(new com.norterio.android.features.terms_and_conditions.DataBinderMapperImpl());
    mappers.add(new com.norterio.resource_base.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    mappers.add(new com.zalvemex.android.library_header_view.DataBinderMapperImpl());
    mappers.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // This lookup is the only gate. A layout id that is not among the eleven keys yields 0, skips
    // the whole block, and reaches the null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must be non-null for a mapped layout, because getTag is called on it before any
      // other check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException, separate from the
        // IllegalArgumentException thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTBYPASSLOGIN: {
          // Tags are compared with String.equals on the literal, so a non-String tag object never
          // matches and always reaches the throw.
          if ("layout/dialog_fragment_bypass_login_0".equals(tag)) {
            return new DialogFragmentBypassLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_bypass_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXISTINGUSERLOGINWITHPASSWORD: {
          if ("layout/fragment_existing_user_login_with_password_0".equals(tag)) {
            return new FragmentExistingUserLoginWithPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_existing_user_login_with_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTTIMELOGINWITHPASSWORD: {
          if ("layout/fragment_first_time_login_with_password_0".equals(tag)) {
            return new FragmentFirstTimeLoginWithPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_time_login_with_password is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_login maps to 4, so the switch lands here. The tag
        // "layout/fragment_login_0" gives a FragmentLoginBinding, and any other tag throws with
        // that tag in the message.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINROUTE: {
          if ("layout/fragment_login_route_0".equals(tag)) {
            return new FragmentLoginRouteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new FragmentOnBoardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORDSUCCESS: {
          if ("layout/fragment_reset_password_success_0".equals(tag)) {
            return new FragmentResetPasswordSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
          if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
            return new FragmentTermsAndConditionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXISTINGUSERLOGINWITHPASSWORDBODY: {
          if ("layout/layout_existing_user_login_with_password_body_0".equals(tag)) {
            return new LayoutExistingUserLoginWithPasswordBodyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_existing_user_login_with_password_body is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXISTINGUSERLOGINWITHPASSWORDHEADER: {
          if ("layout/layout_existing_user_login_with_password_header_0".equals(tag)) {
            return new LayoutExistingUserLoginWithPasswordHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_existing_user_login_with_password_header is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if the table yields a constant with no case, though each of the eleven values
    // has one.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The others in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a mapped layout whose first view has a tag, the method still returns null, because no
    // case here builds a binding from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag string gives 0, the same value that means "absent" in the table lookups above.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every id gives null, so no BR id is named by this mapper.
    return null;
  }
}
