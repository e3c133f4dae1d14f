package th.co.zaltefen.aisapp.privilege.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.util.ArrayList;
import java.util.Collections;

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
        // a shopping privilege as its list passes it on
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivilegeDetailsGetPrivilegesActivity.class)
                .putExtra("menu", 2).putExtra("bizName", "Fashion Mall").putExtra("descTH", "200 THB voucher")
                .putExtra("listImage", new ArrayList<>(Collections.singletonList("p3.png"))).putExtra("ussdNo", "*545*1003#")
                .putExtra("infoId", "P3").putExtra("serviceType", "1").putExtra("category", "shopping");
        PrivilegeDetailsGetPrivilegesActivity details = PrivilegeTestSupport.start(PrivilegeDetailsGetPrivilegesActivity.class, intent);
        PrivilegeTestSupport.waitFor(() -> th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo.getInstance() != null
                && !th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo.getInstance().getPhoneNumber().isEmpty());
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
