/*
 * A FrameLayout menu that inflates its container layout once, then fills it with one item view per
 * NavMenu given to setMenuItemList. Each rebuild clears the container and itemBindings together,
 * so binding j always belongs to the j-th added item, which highlightItem uses to tint the item at
 * selectedItem. A click passes the item's Menu to the onMenuClick callback and, unless
 * showAlertUpdate is true, moves the selection. The selected index is saved and restored through
 * SavedState, and restoring it rebuilds the menu from the current menuItems.
 */
package com.zalvemex.android.library_bottom_nav_menu

import android.content.Context
import android.graphics.PorterDuff
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norterio.common.core.domain.home.model.Menu
import com.norterio.common.core.domain.shared.model.Language
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import norterio.R
import norterio.LayoutBottomMenuContainerBinding
import norterio.LayoutBottomMenuItemBinding
import norterio.LeveledLog
import norterio.getLanguage

class BottomNavMenu : FrameLayout
{
	// Kept parallel to the container's children: entry j is the binding for menuItems[j], so
	// highlightItem can address items by index.
	private val itemBindings: ArrayList<LayoutBottomMenuItemBinding> = arrayListOf()

	private lateinit var inflater: LayoutInflater
	private lateinit var bindingContainer: LayoutBottomMenuContainerBinding

	/**
	 * Index of the highlighted item; setting it rebuilds the menu items
	 */
	var selectedItem: Int = 0
		set(value) {
			// Any value is accepted; an index with no matching item leaves every item unselected
			// after the rebuild.
			field = value
			rebuildMenuItems()
		}

	private var onMenuClick: (Menu?) -> Unit = DefaultMenuClick

	// The constructors chain one into the next and each calls inflateContainer, so it can run up
	// to three times; its isInitialized guard turns the later calls into no-ops.
	constructor(context: Context): this(context, null) { inflateContainer() }

	constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) { inflateContainer() }

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { inflateContainer() }

	// imageRes wins over imageUrl when both are set; with neither, the image view keeps what the
	// item layout gives it. The title follows the app language, and MY and KM fall back to nameEn
	// when their name is null or empty; any language not listed uses nameEn.
	private fun bindItem(bindingItem: LayoutBottomMenuItemBinding, menu: NavMenu) = bindingItem.run {
		if (menu.imageRes != 0)
			bindingItem.bottomNavItemImageView.setImageResource(menu.imageRes)
		else if (menu.imageUrl != null) {
			val imageView = bindingItem.bottomNavItemImageView
			Glide.with(imageView.context).load(menu.imageUrl).into(imageView)
		}

		bindingItem.bottomNavItemTitle.text = if(context.getLanguage() == Language.EN) {
			menu.menu?.nameEn
		} else if(context.getLanguage() == Language.TH) {
			menu.menu?.nameTh
		} else if(context.getLanguage() == Language.MY) {
			if(menu.menu?.nameMy.isNullOrEmpty()) {
				menu.menu?.nameEn
			} else {
				menu.menu?.nameMy
			}

		} else if(context.getLanguage() == Language.KM) {
			if(menu.menu?.nameKm.isNullOrEmpty()) {
				menu.menu?.nameEn
			} else {
				menu.menu?.nameKm
			}
		} else {
			menu.menu?.nameEn
		}
		// Only an explicit true shows the badge; a null menu or a false isNew hides it.
		if(menu.menu?.isNew == true) {
			bindingItem.bottomNavItemNewBadge.visibility = View.VISIBLE
		} else {
			bindingItem.bottomNavItemNewBadge.visibility = View.GONE
		}
		Unit
	}

	private var menuItems: ArrayList<NavMenu> = arrayListOf()

	var showAlertUpdate: Boolean = false

	/**
	 * Sets the callback for a bottom menu click
	 * @param onMenuClicked receives the clicked item's Menu, or null
	 */
	fun setOnMenuClick(onMenuClicked: (Menu?) -> Unit) {
		this.onMenuClick = onMenuClicked
	}

	private fun rebuildMenuItems() {
		bindingContainer.bottomNavContainer.removeAllViews()
		itemBindings.clear()

		for ((i, menu) in menuItems.withIndex()) {
			val bindingItem: LayoutBottomMenuItemBinding = DataBindingUtil.inflate(
				inflater,
				R.layout.layout_bottom_menu_item,
				bindingContainer.bottomNavContainer,
				false
			)

			bindItem(bindingItem, menu)
			// The callback fires on every click, but while showAlertUpdate is true the highlighted
			// item stays the same.
			bindingItem.root.setOnClickListener { view ->
				LeveledLog.log("root click")
				onMenuClick.invoke(menu.menu)
				if(!showAlertUpdate) {
					highlightItem(i)
					// Assigning selectedItem rebuilds the whole menu, so this listener's view is
					// replaced right after it runs.
					selectedItem = i
				}
			}

			bindingContainer.bottomNavContainer.addView(bindingItem.root)
			itemBindings.add(bindingItem)
		}

		// Runs after every item is added, so the highlight reaches all the new bindings.
		highlightItem(selectedItem)
	}

	private fun inflateContainer() {
		if (::bindingContainer.isInitialized) return
		inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

		bindingContainer = DataBindingUtil.inflate(
			inflater,
			R.layout.layout_bottom_menu_container,
			this,
			true
		)
	}

	fun setMenuItemList(menuList: List<NavMenu>) {
		// The list is copied, so later changes to the caller's list don't reach the shown items
		// until the next call.
		menuItems = ArrayList(menuList)
		rebuildMenuItems()
	}

	/**
	 * Function to highlight current position
	 */
	private fun highlightItem(i: Int) {
		for ((j, bindingItem) in itemBindings.withIndex()) {
			if (j == i) {
				bindingItem.bottomNavItemImageView.setColorFilter(ContextCompat.getColor(context, R.color.bottom_menu_selected), PorterDuff.Mode.SRC_IN)
				bindingItem.bottomNavItemTitle.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_selected))
			} else {
				bindingItem.bottomNavItemImageView.colorFilter = null
				bindingItem.bottomNavItemTitle.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_unselected))
			}
		}
	}

	override fun onRestoreInstanceState(parcelable: Parcelable?) {
		if (parcelable is SavedState) {
			val state = parcelable
			super.onRestoreInstanceState(state.superState)
			// Goes through the setter, so the menu is rebuilt with the restored selection.
			this.selectedItem = state.selectedItem
		} else {
			super.onRestoreInstanceState(parcelable)
		}
	}

	override fun onSaveInstanceState(): Parcelable? {
		val parcelable = super.onSaveInstanceState()
		val savedState = SavedState(parcelable)
		savedState.selectedItem = this.selectedItem
		return savedState
	}

	class SavedState: View.BaseSavedState {
		var selectedItem = 0

		constructor(superState: Parcelable?): super(superState)

		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			// Written after the superclass data; the Parcel constructor reads it back in that same
			// order.
			out.writeInt(this.selectedItem)
		}

		constructor(source: Parcel): super(source) {
			selectedItem = source.readInt()
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<SavedState?> = object: Parcelable.Creator<SavedState?> {
				override fun createFromParcel(source: Parcel): SavedState {
					return SavedState(source)
				}

				override fun newArray(size: Int): Array<SavedState?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	internal object DefaultMenuClick: (Menu?) -> Unit {
		override fun invoke(menu: Menu?) {
		}
	}
}
