/*
 * Sends one getPrivilegeInfo SOAP request when the screen is created and only logs the outcome.
 * onCreate sets the layout and calls pond. pond shows a progress dialog, builds the XML envelope
 * from fixed field values and posts it through ApiPrivilegesAIS. Both callbacks dismiss the dialog
 * before logging. Dialogs are added and removed through the support fragment manager under one
 * shared tag.
 */
package th.co.zaltefen.aisapp.privilege;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.cylatra.lib.allforone.widget.ProgressDialogFragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;

public class OtherActivity extends AppCompatActivity {

    /**
     * Tag under which showFragmentDialog adds a dialog and dismissDialog finds it again, so both
     * must use the same value.
     */
    private static final String TAG_DIALOG_FRAGMENT = "dialog_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_other);

        pond();
    }

    private void pond(){
        // The dialog goes up before the request so it covers the whole round trip, and each
        // callback below takes it down.
        showProgressDialog();

        StringBuilder sb = new StringBuilder();
        sb.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<Body><getPrivilegeInfo xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sb.append("<transactionID>1</transactionID>");
        sb.append("<username>AllForOne</username>");
        sb.append("<password>PASSWORD_PLACEHOLDER</password>");
        sb.append("<ipAddress>203.0.113.9</ipAddress>");
        sb.append("<latCurrent>13.746976</latCurrent>");
        sb.append("<lonCurrent>100.534934</lonCurrent>");
        sb.append("<serviceType>0</serviceType>");
        sb.append("<radius></radius>");
        sb.append("<pageNumber>1</pageNumber>");
        sb.append("<resultPerPage>10</resultPerPage>");
        sb.append("<sortBy></sortBy>");
        sb.append("<sortType></sortType>");
        sb.append("<language>T</language>");
        sb.append("<privDesc></privDesc>");
        sb.append("<privCategory></privCategory>");
        sb.append("<privCode></privCode>");
        sb.append("</" + "getPrivilegeInfo" + ">");
        sb.append("</Body>");
        sb.append("</Envelope>");
        String convertList = sb.toString();

        Log.i("POND","convert to string : "+convertList);

        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getInfo(new TypedString(convertList), new Callback<ApiPrivilegesAIS.ResponseInfo>() {
            @Override
            public void success(ApiPrivilegesAIS.ResponseInfo responseInfo, Response response) {

                dismissDialog();

                // Any level of the response may be absent. The size is logged only when the whole
                // chain is present, and the data is used for nothing else.
                if (responseInfo != null && responseInfo.mReturn != null
                        && responseInfo.mReturn.privilegeInfos != null) {
                    Log.i("POND","size : "+responseInfo.mReturn.privilegeInfos.size());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                dismissDialog();

                Log.i("POND","error : "+error.getMessage());
            }
        });
    }

    public void showProgressDialog() {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment.Builder().build();
        createFragmentDialog(progressDialogFragment);
    }

    private void createFragmentDialog(DialogFragment dialogFragment) {
        // Any dialog already under the shared tag is removed first, so progress dialogs do not
        // stack. The removal is committed before show commits its own transaction, so the two run
        // in that order.
        dismissDialog();
        showFragmentDialog(dialogFragment);
    }

    private void showFragmentDialog(DialogFragment dialogFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        try {
            // show commits the transaction and throws IllegalStateException if the activity state
            // is already saved. Catching it lets pond go on to send the request with no dialog.
            dialogFragment.show(ft, TAG_DIALOG_FRAGMENT);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Nothing is committed when no fragment holds the tag, so calling this with no dialog
        // shown does nothing.
        DialogFragment prevDialogFragment = (DialogFragment) fm.findFragmentByTag(TAG_DIALOG_FRAGMENT);
        if (prevDialogFragment != null) {
            ft.remove(prevDialogFragment);
            ft.commitAllowingStateLoss();
        }
    }
}
