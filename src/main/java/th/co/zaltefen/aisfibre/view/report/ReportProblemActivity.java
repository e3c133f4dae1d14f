/*
 * Hosts the usage-problem report flow. On first creation it places the detail form fragment in the
 * container. The title back button and system Back share one rule: close the activity from the
 * form or done screens, otherwise step back from any other fragment. It also implements the
 * fragments' listener interface, resolving string-resource ids to text and forwarding alerts,
 * confirm dialogs and the loading indicator to the base activity's dialog helpers, so fragments
 * report through the activity rather than showing dialogs themselves.
 */
package th.co.zaltefen.aisfibre.view.report;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.view.FibreActivityListener;

public class ReportProblemActivity extends AISActivity implements View.OnClickListener, FibreActivityListener {

    private ImageButton backButton;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibre_activity_report_problem);

        titleView = (TextView) findViewById(R.id.fibre_tv_title);
        backButton = (ImageButton) findViewById(R.id.fibre_btn_title_back);

        titleView.setText(R.string.fibre_menu_problem);

        backButton.setOnClickListener(this);

        // Added rather than replaced, so the form is the container's first fragment and has no
        // back-stack entry of its own. After recreation the restored fragment is kept.
        if (savedInstanceState != null) return;
        Fragment fragment = new ReportUsageProblemDetailFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fibre_layout_fragment_container, fragment);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The decision rests on the fragment currently in the container. The form and done screens
        // end the activity outright. Any other screen, such as the speed-test screen opened from
        // the form, goes through default Back handling, which pops a back-stack entry if there is
        // one before finishing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fibre_layout_fragment_container);
        boolean finish = fragment instanceof ReportUsageProblemDoneFragment || fragment instanceof ReportUsageProblemDetailFragment;
        if (finish) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showAlertMessage(String message) {
        showAlertDialog(message);
    }

    @Override
    public void showAlertMessage(int message) {
        showAlertDialog(message);
    }

    @Override
    public void showAlertMessage(String message, boolean finishActivityOnDismiss) {
        // Wraps the flag in a dismiss listener bound to this activity; the int overload below
        // takes the same path after resolving its string.
        showAlertDialog(message, new AlertDismissListener(this, finishActivityOnDismiss));
    }

    @Override
    public void showAlertMessage(int message, boolean finishActivityOnDismiss) {
        showAlertMessage(getString(message), finishActivityOnDismiss);
    }

    @Override
    public void showAlertMessage(String message, AlertDialogFragment.OnDialogClickListener onDialogClickListener) {
        showAlertDialog(message, onDialogClickListener);
    }

    @Override
    public void showAlertMessage(int message, AlertDialogFragment.OnDialogClickListener onDialogClickListener) {
        showAlertDialog(message, onDialogClickListener);
    }

    @Override
    public void showAlertMessageWithChoice(String message, AlertDialogFragment.OnDialogClickListener onDialogClickListener) {
        // Confirm dialogs always use the shared OK and Cancel labels, and the caller's listener
        // receives the button clicks.
        showConfirmDialog(message, getString(R.string.ok), getString(R.string.cancel), onDialogClickListener);
    }

    @Override
    public void showAlertMessageWithChoice(int message, AlertDialogFragment.OnDialogClickListener onDialogClickListener) {
        showConfirmDialog(getString(message), getString(R.string.ok), getString(R.string.cancel), onDialogClickListener);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity because the back button is the only view this activity registers
        // for clicks.
        if (v == backButton) {
            onBackPressed();
        }
    }
}
