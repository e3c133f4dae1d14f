package th.co.zaltefen.aisapp.privilege.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import androidx.fragment.app.Fragment;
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
public class RedeemPrivilegeTest {
    @Test
    public void redeemingAPrivilegeShowsTheIssuedCode() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990005");
        // the shopping tab's privilege, opened from its list
        PrivilegeAllPrivilegesActivity list = PrivilegeTestSupport.start(PrivilegeAllPrivilegesActivity.class, null);
        ViewPager pager = list.findViewById(R.id.view_pager);
        java.util.function.Supplier<RecyclerView> shopping = () -> {
            Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
            return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.list);
        };
        PrivilegeTestSupport.waitFor(() -> shopping.get() != null && shopping.get().getChildCount() > 0);
        shopping.get().getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        PrivilegeDetailsGetPrivilegesActivity details = PrivilegeTestSupport.start(PrivilegeDetailsGetPrivilegesActivity.class, intent);
        PrivilegeTestSupport.waitForAnswers(); // the screen has loaded
        assertEquals(android.view.View.VISIBLE, details.findViewById(R.id.btnGet).getVisibility());
        details.findViewById(R.id.btnGet).performClick();
        PrivilegeTestSupport.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("dialog_fragment") instanceof AlertDialogFragment);
        ((AlertDialogFragment) details.getSupportFragmentManager().findFragmentByTag("dialog_fragment")).performNegativeButtonClick();
        PrivilegeTestSupport.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        // the code screen the details screen opens
        PrivilegeGetPrivilegesActivity shown = PrivilegeTestSupport.start(PrivilegeGetPrivilegesActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("Fashion Mall", ((TextView) shown.findViewById(R.id.tvBizName)).getText().toString());
        String msg = ((TextView) shown.findViewById(R.id.tvMsg)).getText().toString();
        assertTrue(msg, msg.matches("Fashion Mall: 200 THB voucher\\. Code RC\\d{6}\\."));
    }
}
