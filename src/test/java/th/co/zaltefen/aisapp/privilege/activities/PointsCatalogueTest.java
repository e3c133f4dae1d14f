package th.co.zaltefen.aisapp.privilege.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import norterio.stubs.server.StandInServer;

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

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aLaterPageOfItemsIsListedAfterTheFirst() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990003");
        // the voucher category's second page holds one more item, asked for once
        AtomicBoolean asked = new AtomicBoolean();
        StandInServer.start().on("GET", "/rest/category/ais-points-new/voucher/2", r -> asked.getAndSet(true)
                ? StandInServer.Response.json(404, "{}")
                : StandInServer.Response.json("{\"items\":[{\"title\":\"Gift card\",\"detail\":\"Gift card for 500 points\","
                + "\"thumbnail\":\"\",\"customAttributes\":{\"point\":500,\"displayChannel\":\"AISAPP\"}}]}"));
        PrivilegeAllPointActivity activity = PrivilegeTestSupport.start(PrivilegeAllPointActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        PrivilegeTestSupport.waitFor(() -> pager.getAdapter() != null && count(activity, pager, 0) == 3);
        RecyclerView list = activity.getActiveFragment(pager, 0).getView().findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            titles[i] = ((TextView) holder.itemView.findViewById(R.id.tvList)).getText().toString();
        }
        assertEquals(Arrays.asList("Movie ticket", "Coffee voucher", "Gift card"), Arrays.asList(titles));
    }

    private static int count(PrivilegeAllPointActivity activity, ViewPager pager, int page) {
        androidx.fragment.app.Fragment f = activity.getActiveFragment(pager, page);
        if (f == null || f.getView() == null) return 0;
        RecyclerView list = f.getView().findViewById(R.id.list);
        return list.getAdapter().getItemCount();
    }
}
