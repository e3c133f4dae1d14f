package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/*
 * Bindings the features module's data binding mapper (com.norterio.android.features) names for
 * the loyalty profile's rows, which the profile in the build draws in a section row of its own
 * (item_loyalty_profile_section): no code looks up their views.
 */

/** layout/layout_serenade_level */
class LayoutSerenadeLevelBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_benefit */
class ViewholderBenefitBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_how_to_upgrade_item */
class ViewholderHowToUpgradeItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_how_to_upgrade_section */
class ViewholderHowToUpgradeSectionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_how_to_upgrade_section_skeleton */
class ViewholderHowToUpgradeSectionSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_loyalty_profile_benefit_category */
class ViewholderLoyaltyProfileBenefitCategoryBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_loyalty_profile_benefit_section */
class ViewholderLoyaltyProfileBenefitSectionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_loyalty_profile_header */
class ViewholderLoyaltyProfileHeaderBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_loyalty_profile_point_registered */
class ViewholderLoyaltyProfilePointRegisteredBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_loyalty_profile_point_unregistered */
class ViewholderLoyaltyProfilePointUnregisteredBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_loyalty_profile_register_my_ais */
class ViewholderLoyaltyProfileRegisterNorteRioBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_serenade_parking_profile_item */
class ViewholderSerenadeParkingProfileItemBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_serenade_parking_profile_section */
class ViewholderSerenadeParkingProfileSectionBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** layout/viewholder_serenade_parking_profile_section_skeletion */
class ViewholderSerenadeParkingProfileSectionSkeletonBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
