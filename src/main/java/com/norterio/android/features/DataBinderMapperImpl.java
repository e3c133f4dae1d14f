/*
 * Resolves the data-binding layouts of the benefit-list, loyalty-profile, upgrade and
 * parking-profile screens to their generated binding classes. A static table assigns each of the
 * 16 layout resource ids a local id from 1 to 16. The single-view getDataBinder switches on that
 * local id and checks the root view's tag before constructing the binding. Views with no tag or a
 * mismatched tag raise exceptions, and unknown layouts give null. The remaining overrides resolve
 * nothing and return 0 or null. collectDependencies hands out fresh instances of the mappers of
 * the modules this one depends on.
 */
package com.norterio.android.features;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import norterio.FragmentBenefitListBinding;
import norterio.FragmentLoyaltyProfileBinding;
import norterio.LayoutSerenadeLevelBinding;
import norterio.ViewholderBenefitBinding;
import norterio.ViewholderHowToUpgradeItemBinding;
import norterio.ViewholderHowToUpgradeSectionBinding;
import norterio.ViewholderHowToUpgradeSectionSkeletonBinding;
import norterio.ViewholderLoyaltyProfileBenefitCategoryBinding;
import norterio.ViewholderLoyaltyProfileBenefitSectionBinding;
import norterio.ViewholderLoyaltyProfileHeaderBinding;
import norterio.ViewholderLoyaltyProfilePointRegisteredBinding;
import norterio.ViewholderLoyaltyProfilePointUnregisteredBinding;
import norterio.ViewholderLoyaltyProfileRegisterNorteRioBinding;
import norterio.ViewholderSerenadeParkingProfileItemBinding;
import norterio.ViewholderSerenadeParkingProfileSectionBinding;
import norterio.ViewholderSerenadeParkingProfileSectionSkeletonBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values begin at 1 because SparseIntArray.get reports a missing key as 0, and getDataBinder
   * reads 0 as "not handled here". The numbers are arbitrary but must stay unique and agree with
   * the puts and switch cases below.
   */
  private static final int LAYOUT_FRAGMENTBENEFITLIST = 1;

  private static final int LAYOUT_FRAGMENTLOYALTYPROFILE = 2;

  private static final int LAYOUT_LAYOUTSERENADELEVEL = 3;

  private static final int LAYOUT_VIEWHOLDERBENEFIT = 4;

  private static final int LAYOUT_VIEWHOLDERHOWTOUPGRADEITEM = 5;

  private static final int LAYOUT_VIEWHOLDERHOWTOUPGRADESECTION = 6;

  private static final int LAYOUT_VIEWHOLDERHOWTOUPGRADESECTIONSKELETON = 7;

  private static final int LAYOUT_VIEWHOLDERLOYALTYPROFILEBENEFITCATEGORY = 8;

  private static final int LAYOUT_VIEWHOLDERLOYALTYPROFILEBENEFITSECTION = 9;

  private static final int LAYOUT_VIEWHOLDERLOYALTYPROFILEHEADER = 10;

  private static final int LAYOUT_VIEWHOLDERLOYALTYPROFILEPOINTREGISTERED = 11;

  private static final int LAYOUT_VIEWHOLDERLOYALTYPROFILEPOINTUNREGISTERED = 12;

  private static final int LAYOUT_VIEWHOLDERLOYALTYPROFILEREGISTERMYAIS = 13;

  private static final int LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILEITEM = 14;

  private static final int LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILESECTION = 15;

  private static final int LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILESECTIONSKELETION = 16;

  /**
   * The capacity of 16 equals the sixteen entries added in the static block, so filling the table
   * at class load causes no resizing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put links a resource id to exactly one switch case in getDataBinder. A layout that is
    // never put here looks up as 0 and gets null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_benefit_list, LAYOUT_FRAGMENTBENEFITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.fragment_loyalty_profile, LAYOUT_FRAGMENTLOYALTYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.layout_serenade_level, LAYOUT_LAYOUTSERENADELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_benefit, LAYOUT_VIEWHOLDERBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_how_to_upgrade_item, LAYOUT_VIEWHOLDERHOWTOUPGRADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_how_to_upgrade_section, LAYOUT_VIEWHOLDERHOWTOUPGRADESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_how_to_upgrade_section_skeleton, LAYOUT_VIEWHOLDERHOWTOUPGRADESECTIONSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_loyalty_profile_benefit_category, LAYOUT_VIEWHOLDERLOYALTYPROFILEBENEFITCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_loyalty_profile_benefit_section, LAYOUT_VIEWHOLDERLOYALTYPROFILEBENEFITSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_loyalty_profile_header, LAYOUT_VIEWHOLDERLOYALTYPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_loyalty_profile_point_registered, LAYOUT_VIEWHOLDERLOYALTYPROFILEPOINTREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_loyalty_profile_point_unregistered, LAYOUT_VIEWHOLDERLOYALTYPROFILEPOINTUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_loyalty_profile_register_my_ais, LAYOUT_VIEWHOLDERLOYALTYPROFILEREGISTERMYAIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_serenade_parking_profile_item, LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_serenade_parking_profile_section, LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILESECTION);
    // Example: the resource id of viewholder_serenade_parking_profile_section_skeletion maps to
    // 16, the last case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(norterio.R.layout.viewholder_serenade_parking_profile_section_skeletion, LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILESECTIONSKELETION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 is the number of dependencies the module has in all (the mappers of the
    // modules still waiting join here when they come in). A longer list only causes growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Eight mappers are added, each a new instance, so every call returns an independent list that
    // the caller may change freely.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
    result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
    result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
    result.add(new com.norterio.android.features.sidebar.DataBinderMapperImpl());
    result.add(new com.norterio.resource_base.DataBinderMapperImpl());
    result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
    result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 whatever the tag, so tag-to-layout resolution never succeeds through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id, since this mapper names no binding variables.
    return null;
  }

  /**
   * Result by case: an unlisted layout returns null, a listed layout with a null tag throws
   * RuntimeException, and a listed layout with an unexpected tag throws IllegalArgumentException.
   * Only the exact expected tag yields a new binding wrapping the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 when layoutId was never put into the table, and the method then skips to the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so every one of the sixteen layouts fails alike on
      // an untagged view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case ends in a return or a throw, so cases never fall through into one another.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBENEFITLIST: {
          // Example: the resource id of fragment_benefit_list looks up as 1. A tag of
          // "layout/fragment_benefit_list_0" returns a FragmentBenefitListBinding, while a tag
          // such as "layout/fragment_benefit_list_1" throws IllegalArgumentException quoting that
          // tag.
          if("layout/fragment_benefit_list_0".equals(tag)) {
            return new FragmentBenefitListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYPROFILE: {
          if("layout/fragment_loyalty_profile_0".equals(tag)) {
            return new FragmentLoyaltyProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERENADELEVEL: {
          if("layout/layout_serenade_level_0".equals(tag)) {
            return new LayoutSerenadeLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_serenade_level is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERBENEFIT: {
          if("layout/viewholder_benefit_0".equals(tag)) {
            return new ViewholderBenefitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOWTOUPGRADEITEM: {
          if("layout/viewholder_how_to_upgrade_item_0".equals(tag)) {
            return new ViewholderHowToUpgradeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_how_to_upgrade_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOWTOUPGRADESECTION: {
          if("layout/viewholder_how_to_upgrade_section_0".equals(tag)) {
            return new ViewholderHowToUpgradeSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_how_to_upgrade_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOWTOUPGRADESECTIONSKELETON: {
          if("layout/viewholder_how_to_upgrade_section_skeleton_0".equals(tag)) {
            return new ViewholderHowToUpgradeSectionSkeletonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_how_to_upgrade_section_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLOYALTYPROFILEBENEFITCATEGORY: {
          if("layout/viewholder_loyalty_profile_benefit_category_0".equals(tag)) {
            return new ViewholderLoyaltyProfileBenefitCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loyalty_profile_benefit_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLOYALTYPROFILEBENEFITSECTION: {
          if("layout/viewholder_loyalty_profile_benefit_section_0".equals(tag)) {
            return new ViewholderLoyaltyProfileBenefitSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loyalty_profile_benefit_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLOYALTYPROFILEHEADER: {
          if("layout/viewholder_loyalty_profile_header_0".equals(tag)) {
            return new ViewholderLoyaltyProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loyalty_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLOYALTYPROFILEPOINTREGISTERED: {
          if("layout/viewholder_loyalty_profile_point_registered_0".equals(tag)) {
            return new ViewholderLoyaltyProfilePointRegisteredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loyalty_profile_point_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLOYALTYPROFILEPOINTUNREGISTERED: {
          if("layout/viewholder_loyalty_profile_point_unregistered_0".equals(tag)) {
            return new ViewholderLoyaltyProfilePointUnregisteredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loyalty_profile_point_unregistered is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERLOYALTYPROFILEREGISTERMYAIS: {
          // Local id 13 accepts only this tag and builds the binding class below. Match a layout
          // to its binding by this case, not by similarity of names.
          if("layout/viewholder_loyalty_profile_register_my_ais_0".equals(tag)) {
            return new ViewholderLoyaltyProfileRegisterNorteRioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loyalty_profile_register_my_ais is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILEITEM: {
          if("layout/viewholder_serenade_parking_profile_item_0".equals(tag)) {
            return new ViewholderSerenadeParkingProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_serenade_parking_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILESECTION: {
          if("layout/viewholder_serenade_parking_profile_section_0".equals(tag)) {
            return new ViewholderSerenadeParkingProfileSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_serenade_parking_profile_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSERENADEPARKINGPROFILESECTIONSKELETION: {
          // The tag string must spell the resource name exactly as it is. Renaming the layout file
          // means changing the put, this string and the error message together.
          if("layout/viewholder_serenade_parking_profile_section_skeletion_0".equals(tag)) {
            return new ViewholderSerenadeParkingProfileSectionSkeletonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_serenade_parking_profile_section_skeletion is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every local id from 1 to 16 has a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] read below, so a null or empty array returns null without touching the
    // table.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method: 0 means the layout is not one of the sixteen
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a listed layout whose first view carries a tag, and for every other input that passes
    // the guards, the result is null. No layout here is built from several root views.
    return null;
  }

}
