package norterio

import android.view.View
import androidx.databinding.DataBindingComponent

/** The generated binding of layout/fragment_search, the search screen's binding. */
class FragmentSearchBindingImpl(component: DataBindingComponent?, root: View) : SearchBinding(component, root)

/** The generated binding of layout/fragment_search_result, the search result screen's binding. */
class FragmentSearchResultBindingImpl(component: DataBindingComponent?, root: View) : SearchResultBinding(component, root)

/** The generated binding of layout/layout_search_input, the search field's binding. */
class LayoutSearchInputBindingImpl(component: DataBindingComponent?, root: View) : LayoutSearchInputBinding(component, root)

/** The binding of layout/layout_search_empty_state: no screen in the build looks up a view of it. */
class LayoutSearchEmptyStateBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_search_category_item: no screen in the build looks up a view of it. */
class ViewholderSearchCategoryItemBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_search_data_storage_item: no screen in the build looks up a view of it. */
class ViewholderSearchDataStorageItemBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_search_history_item: no screen in the build looks up a view of it. */
class ViewholderSearchHistoryItemBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)

/** The binding of layout/viewholder_search_menu_item: no screen in the build looks up a view of it. */
class ViewholderSearchMenuItemBindingImpl(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root)
