package th.co.zaltefen.aisapp.privilege.ui.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import th.co.zaltefen.aisapp.privilege.MainActivity;
import th.co.zaltefen.aisapp.privilege.PrivilegeTestSupport;
import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.dialog.IdCardDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointsRegistrationTest {

    private static void enterIdCard(String idCard) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputIdCard)).setText(idCard);
        dialog.findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void registeringWithAnIdCardShowsThePointsBalance() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990001");
        MainActivity activity = PrivilegeTestSupport.start(MainActivity.class, null);
        View register = activity.findViewById(R.id.layoutRegister);
        TextView points = activity.findViewById(R.id.tvPoint);
        PrivilegeTestSupport.waitFor(() -> register.getVisibility() == View.VISIBLE);

        // a number with a wrong check digit is refused by the service and no points are shown
        register.performClick();
        PrivilegeTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IdCardDialog && ShadowDialog.getLatestDialog().isShowing());
        enterIdCard("1101700203451");
        PrivilegeTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_fragment") != null);
        assertEquals(View.VISIBLE, register.getVisibility());

        register.performClick();
        PrivilegeTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IdCardDialog && ShadowDialog.getLatestDialog().isShowing());
        enterIdCard("1101700203450");
        PrivilegeTestSupport.waitFor(() -> points.getText().toString().startsWith("1000"));
        assertEquals("1000 points", points.getText().toString());
        assertNotEquals(View.VISIBLE, register.getVisibility());
    }
}
