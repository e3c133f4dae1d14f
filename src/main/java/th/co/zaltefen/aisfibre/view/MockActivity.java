/*
 * Hosts fragments in a bare activity whose dialog and loading methods have empty bodies, so a
 * fragment that asks for an alert or a loading state gets no visible effect. addFragment stores
 * the fragment and adds it to the content container, and getCurrentFragment returns the one stored
 * last.
 */
package th.co.zaltefen.aisfibre.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import th.co.zaltefen.aisfibre.R;

public class MockActivity extends AppCompatActivity implements FibreActivityListener {
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock);
    }

    /**
     * Uses add rather than replace, so each call stacks another fragment in contentContainer and
     * only the latest is remembered; commit schedules the transaction, so the fragment is attached
     * after this returns, not during it.
     */
    public void addFragment(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.contentContainer, fragment).commit();
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }


    @Override
    public void dismissDialog() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showAlertMessage(String message) {

    }

    @Override
    public void showAlertMessage(int messageResId) {

    }

    @Override
    public void showAlertMessage(String message, boolean cancelable) {

    }

    @Override
    public void showAlertMessage(int messageResId, boolean cancelable) {

    }

    @Override
    public void showAlertMessage(String message, AlertDialogFragment.OnDialogClickListener listener) {

    }

    @Override
    public void showAlertMessage(int messageResId, AlertDialogFragment.OnDialogClickListener listener) {

    }

    @Override
    public void showAlertMessageWithChoice(String message, AlertDialogFragment.OnDialogClickListener listener) {

    }

    @Override
    public void showAlertMessageWithChoice(int messageResId, AlertDialogFragment.OnDialogClickListener listener) {

    }
}
