package th.co.zaltefen.aisapp.privilege.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import th.co.zaltefen.aisapp.privilege.PrivilegeTestSupport;
import th.co.zaltefen.aisapp.privilege.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointsCatalogueTest {
    @Test
    public void eachPointsCategoryTabListsItsItems() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990003");
        PrivilegeAllPointActivity activity = PrivilegeTestSupport.start(PrivilegeAllPointActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // the menu answer makes one tab per category; each tab's page loads its own items
        PrivilegeTestSupport.waitFor(() -> pager.getAdapter() != null && activity.getActiveFragment(pager, 1) != null
                && count(activity, pager, 0) > 0 && count(activity, pager, 1) > 0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, count(activity, pager, 0));
        assertEquals(2, count(activity, pager, 1));
    }

    private static int count(PrivilegeAllPointActivity activity, ViewPager pager, int page) {
        androidx.fragment.app.Fragment f = activity.getActiveFragment(pager, page);
        if (f == null || f.getView() == null) return 0;
        RecyclerView list = f.getView().findViewById(R.id.list);
        return list.getAdapter().getItemCount();
    }
}
