package th.co.zaltefen.aisapp.privilege.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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
import th.co.zaltefen.aisapp.privilege.services.ApiPointAIS;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedeemPointsTest {

    private static PrivilegeDetailsGetPrivilegesActivity redeem(ApiPointAIS.Items item, ArrayList<String> images) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivilegeDetailsGetPrivilegesActivity.class)
                .putExtra("menu", 7).putExtra("isMenu", true).putExtra("icon", "Points").putExtra("bizName", item.title)
                .putExtra("listImage", images)
                .putExtra("itemPoint", item.customAttributes.point).putExtra("redeemCode", item.customAttributes.redeemCode)
                .putExtra("ussdNo", item.customAttributes.redeemCode).putExtra("redeemChannel", "AISAPP,USSD")
                .putExtra("infoId", "nomap").putExtra("Items", item);
        PrivilegeDetailsGetPrivilegesActivity activity = PrivilegeTestSupport.start(PrivilegeDetailsGetPrivilegesActivity.class, intent);
        PrivilegeTestSupport.waitForAnswers(); // the screen has loaded
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.btnGet).getVisibility());
        activity.findViewById(R.id.btnGet).performClick();
        PrivilegeTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_fragment") != null);
        // the confirm dialog's second button confirms
        ((AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_fragment")).performNegativeButtonClick();
        return activity;
    }

    @Test
    public void redeemingAPointsItemLowersTheBalanceAndIssuesACode() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990002");
        assertEquals("1000", PrivilegeTestSupport.registerForPoints());

        PrivilegeDetailsGetPrivilegesActivity activity = redeem(PrivilegeTestSupport.pointItem("Movie ticket", 300, "*550*101#", "SMS"),
                new ArrayList<>(Collections.singletonList("")));
        PrivilegeTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivilegeGetPrivilegesActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("msg"), result.getStringExtra("msg").matches(".*Code%20RC\\d{6}.*"));
        assertEquals("700", PrivilegeTestSupport.balance());
    }

    @Test
    public void redeemingAPointsItemWithoutAPictureOpensItsCode() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990006");
        PrivilegeTestSupport.registerForPoints();

        // a catalogue item without a thumbnail comes with no picture at all
        PrivilegeDetailsGetPrivilegesActivity activity = redeem(PrivilegeTestSupport.pointItem("Coffee voucher", 150, "*550*102#", "SMS"), new ArrayList<>());
        PrivilegeTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PrivilegeGetPrivilegesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
