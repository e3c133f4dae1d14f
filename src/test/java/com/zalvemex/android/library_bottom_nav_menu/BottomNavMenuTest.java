package com.zalvemex.android.library_bottom_nav_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.norterio.common.core.domain.home.model.Menu;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import norterio.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bottom menu: a tap reports the item's menu and highlights it; an update alert holds the selection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "en")
public class BottomNavMenuTest {

    private Activity activity;
    private BottomNavMenu menuView;
    private final List<Menu> clicked = new ArrayList<>();
    private Menu home;
    private Menu more;

    @Before
    public void showMenu() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        menuView = new BottomNavMenu(activity);
        activity.setContentView(menuView);
        home = new Menu("th-home", "Home", null, null, null, null, null, null, true, null, null, null,
                null, null, null, null, null, null, null, null, null);
        more = new Menu("th-more", "More", null, "", null, null, null, null, false, null, null, null,
                null, null, null, null, null, null, null, null, null);
        menuView.setMenuItemList(Arrays.asList(new NavMenu(null, 0, null, home), new NavMenu(null, 0, null, more)));
        menuView.setOnMenuClick(menu -> { clicked.add(menu); return kotlin.Unit.INSTANCE; });
    }

    @Test
    public void tapReportsTheItemAndSelectsIt() {
        assertEquals("Home", title(0).getText().toString());
        assertEquals(View.VISIBLE, item(0).findViewById(R.id.bottomNavItemNewBadge).getVisibility());
        assertEquals(View.GONE, item(1).findViewById(R.id.bottomNavItemNewBadge).getVisibility());

        item(1).performClick();

        assertEquals(Arrays.asList(more), clicked);
        assertEquals(1, menuView.getSelectedItem());
        assertEquals(color(R.color.bottom_menu_selected), title(1).getCurrentTextColor());
        assertEquals(color(R.color.bottom_menu_unselected), title(0).getCurrentTextColor());
    }

    @Test
    public void updateAlertReportsTheTapButKeepsTheSelection() {
        menuView.setShowAlertUpdate(true);

        item(1).performClick();

        assertEquals(Arrays.asList(more), clicked);
        assertEquals(0, menuView.getSelectedItem());
        assertEquals(color(R.color.bottom_menu_selected), title(0).getCurrentTextColor());
    }

    @Test
    public void emptyMenuOfAnItemShowsNoTitleAndReportsNull() {
        menuView.setMenuItemList(Arrays.asList(new NavMenu(null, 0, "x", null)));
        assertEquals("", title(0).getText().toString());
        item(0).performClick();
        assertNull(clicked.get(0));
    }

    /** An item of the container the menu filled (the one drawn on top). */
    private View item(int i) {
        ViewGroup shown = (ViewGroup) menuView.getChildAt(menuView.getChildCount() - 1);
        return ((ViewGroup) shown.findViewById(R.id.bottomNavContainer)).getChildAt(i);
    }

    private TextView title(int i) {
        return item(i).findViewById(R.id.bottomNavItemTitle);
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }
}
