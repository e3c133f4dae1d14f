package th.co.zaltefen.aisapp.privilege.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.PrivilegeTestSupport;
import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivilegeListsTest {

    @Before
    public void signIn() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990004");
    }

    /** Items listed on one page of the screen's pager, -1 while the page is not there. */
    private static int count(FragmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
        if (f == null || f.getView() == null) return -1;
        return ((RecyclerView) f.getView().findViewById(R.id.list)).getAdapter().getItemCount();
    }

    @Test
    public void eachCategoryTabListsThePrivilegesOfItsCategory() throws Exception {
        PrivilegeAllPrivilegesActivity activity = PrivilegeTestSupport.start(PrivilegeAllPrivilegesActivity.class, null);
        // tabs: serenade, food, shopping, ...
        PrivilegeTestSupport.waitFor(() -> count(activity, 0) > 0 && count(activity, 1) > 0 && count(activity, 2) > 0);
        assertEquals(1, count(activity, 0));
        assertEquals(2, count(activity, 1));
        assertEquals(1, count(activity, 2));
    }

    @Test
    public void searchListsTheMatchesInAllAndInTheirCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivilegeResultSearchActivity.class)
                .putExtra("search", "sushi").putExtra("menu", 0);
        PrivilegeResultSearchActivity activity = PrivilegeTestSupport.start(PrivilegeResultSearchActivity.class, intent);
        // the pages kept (all, serenade, food) hold untagged fragments: their lists' sizes, in any order
        java.util.function.Supplier<java.util.List<Integer>> counts = () -> {
            java.util.List<Integer> n = new java.util.ArrayList<>();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof th.co.zaltefen.aisapp.privilege.fragment.PrivilegeFragmentAllSearch && f.getView() != null) {
                    n.add(((RecyclerView) f.getView().findViewById(R.id.list)).getAdapter().getItemCount());
                }
            }
            java.util.Collections.sort(n);
            return n;
        };
        PrivilegeTestSupport.waitFor(() -> counts.get().stream().mapToInt(Integer::intValue).sum() == 2);
        assertEquals(java.util.Arrays.asList(0, 1, 1), counts.get());
        // the tab with no match says so
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof th.co.zaltefen.aisapp.privilege.fragment.PrivilegeFragmentAllSearch && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.list)).getAdapter().getItemCount() == 0) {
                assertEquals(android.view.View.VISIBLE, f.getView().findViewById(R.id.container_not_found).getVisibility());
            }
        }
    }

    @Test
    public void theTappedSearchTabIsTheOneMarked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivilegeResultSearchActivity.class)
                .putExtra("search", "sushi").putExtra("menu", 0);
        PrivilegeResultSearchActivity activity = PrivilegeTestSupport.start(PrivilegeResultSearchActivity.class, intent);
        android.view.View food = activity.findViewById(R.id.menu_food);
        food.performClick();
        assertEquals(activity.getResources().getColor(R.color.privilege_selected_privileges),
                ((android.graphics.drawable.ColorDrawable) food.getBackground()).getColor());
    }

    @Test
    public void aCategoryWithNoPrivilegesReadsAsAnEmptyList() throws Exception {
        Object[] got = {null};
        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getInfo(new TypedString("<Envelope><Body><getPrivilegeInfo>"
                + "<pageNumber>1</pageNumber><privCategory>none</privCategory></getPrivilegeInfo></Body></Envelope>"),
                new Callback<ApiPrivilegesAIS.ResponseInfo>() {
                    public void success(ApiPrivilegesAIS.ResponseInfo info, Response response) { got[0] = info.mReturn.privilegeInfos; }
                    public void failure(RetrofitError error) { got[0] = error; }
                });
        PrivilegeTestSupport.waitFor(() -> got[0] != null);
        assertEquals(java.util.Collections.emptyList(), got[0]);
    }

    @Test
    public void aPageWithNoEntryForTheAppStillLeadsToTheNextPage() throws Exception {
        // page 1 holds only an entry for another channel, page 2 one for the app, then no more
        String server = ApiPrivilegesAIS.SERVER;
        norterio.stubs.server.StandInServer.start().on("POST", "/channels/PrivAPIService", r -> {
            String body = r.bodyText();
            String channel = body.contains("<pageNumber>1<") ? "USSD" : body.contains("<pageNumber>2<") ? "AISAPP" : null;
            return norterio.stubs.server.StandInServer.Response.text(200, "text/xml", "<Envelope><Body><getPrivilegeInfoResponse>"
                    + "<return>" + (channel == null ? "" : "<PrivilegeInfoArr><BizName>Noodle House</BizName><DisplayChannel>"
                    + channel + "</DisplayChannel></PrivilegeInfoArr>") + "</return></getPrivilegeInfoResponse></Body></Envelope>");
        });
        ApiPrivilegesAIS.SERVER = server.replaceAll("/$", "") + "/channels";
        try {
            PrivilegeAllPrivilegesActivity activity = PrivilegeTestSupport.start(PrivilegeAllPrivilegesActivity.class, null);
            PrivilegeTestSupport.waitForAnswers();
            assertEquals(1, count(activity, 0));
        } finally {
            ApiPrivilegesAIS.SERVER = server;
        }
    }

    @Test
    public void refreshingTwiceQuicklyListsTheCategoryOnce() throws Exception {
        PrivilegeAllPrivilegesActivity activity = PrivilegeTestSupport.start(PrivilegeAllPrivilegesActivity.class, null);
        PrivilegeTestSupport.waitFor(() -> count(activity, 1) == 2);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        th.co.zaltefen.aisapp.privilege.fragment.PrivilegeFragmentAllPrivilege food = (th.co.zaltefen.aisapp.privilege.fragment.PrivilegeFragmentAllPrivilege)
                activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1");
        food.onRefresh();
        food.onRefresh();
        PrivilegeTestSupport.waitForAnswers();
        assertEquals(2, count(activity, 1));
    }
}
