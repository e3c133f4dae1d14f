/*
 * Callbacks for selecting and long-clicking a menu item, each receiving the menu and the item.
 */
package norterio;

import android.view.MenuItem;

public interface MenuItemListener {
	public void onMenuItemSelected(androidx.appcompat.view.menu.e menu, MenuItem item);
	public void onMenuItemLongClick(androidx.appcompat.view.menu.e menu, MenuItem item);
}
