package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import th.co.zaltefen.aisapp.privilege.PrivilegeTestSupport;
import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedeemElectronicTest {

    @Test
    public void deliveredItemIsRedeemedToTheAddressWithAReferenceCode() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990003");
        PrivilegeTestSupport.registerForPoints();
        UserInfo.newInstance().setPoint("1000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemElectronicActivity.class)
                .putExtra("Items", PrivilegeTestSupport.pointItem("Power bank", 800, "*550*103#", "AISAPP"))
                .putExtra("menu", 7).putExtra("isMenu", true);
        RedeemElectronicActivity activity = PrivilegeTestSupport.start(RedeemElectronicActivity.class, intent);

        // no name: the field is marked and nothing is sent
        activity.findViewById(R.id.eleSubmit).performClick();
        assertEquals(activity.getString(R.string.privileage_redeem_electronic_input_edittext_error),
                ((EditText) activity.findViewById(R.id.eleCustomerAddress10)).getHint().toString());

        ((EditText) activity.findViewById(R.id.eleCustomerAddress10)).setText("Somchai");
        ((EditText) activity.findViewById(R.id.eleCustomerAddress2)).setText("12");
        for (int id : new int[]{R.id.eleCustomerAddress5, R.id.eleCustomerAddress6, R.id.eleCustomerAddress7, R.id.eleCustomerAddress8}) {
            Spinner spinner = activity.findViewById(id);
            PrivilegeTestSupport.waitFor(() -> spinner.getCount() > 1);
            spinner.setSelection(1);
            PrivilegeTestSupport.waitFor(() -> true);
        }
        activity.findViewById(R.id.eleSubmit).performClick();
        PrivilegeTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.alertRedeemValue1) != null);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertRedeemValue1)).getText().toString();
        assertTrue(code, code.matches("RC\\d{6}"));
        assertEquals("200", UserInfo.getInstance().getPoint());
        assertEquals("200", PrivilegeTestSupport.balance());
    }

    @Test
    public void anotherProvinceClearsTheAreaDistrictAndPostcodePickedBefore() throws Exception {
        PrivilegeTestSupport.signIn(RuntimeEnvironment.getApplication(), "0819990007");
        UserInfo.newInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemElectronicActivity.class)
                .putExtra("Items", PrivilegeTestSupport.pointItem("Power bank", 800, "*550*103#", "AISAPP"))
                .putExtra("menu", 7).putExtra("isMenu", true);
        RedeemElectronicActivity activity = PrivilegeTestSupport.start(RedeemElectronicActivity.class, intent);
        int[] below = {R.id.eleCustomerAddress6, R.id.eleCustomerAddress7, R.id.eleCustomerAddress8};
        for (int id : new int[]{R.id.eleCustomerAddress5, below[0], below[1], below[2]}) {
            Spinner spinner = activity.findViewById(id);
            PrivilegeTestSupport.waitFor(() -> spinner.getCount() > 1);
            spinner.setSelection(1);
            PrivilegeTestSupport.waitFor(() -> true);
        }
        ((Spinner) activity.findViewById(R.id.eleCustomerAddress5)).setSelection(2);
        PrivilegeTestSupport.waitFor(() -> true);
        for (int id : below) {
            assertEquals(0, ((Spinner) activity.findViewById(id)).getSelectedItemPosition());
        }
    }
}
