/*
 * Callback contract for a menu's lifecycle: creating it from an inflater, preparing it, handling a
 * selected item with a boolean result, and reacting when it closes.
 */
package norterio;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public abstract interface MenuCallbacks
{
		public abstract void onCreateMenu(Menu menu, MenuInflater menuInflater);

  public abstract void onMenuClosed(Menu menu);

		public abstract boolean onMenuItemSelected(MenuItem menuItem);

  public abstract void onPrepareMenu(Menu menu);

}
