/*
 * Shows the report-finished screen by inflating its layout; the activity treats this fragment like
 * the form, so Back from it closes the activity.
 */
package th.co.zaltefen.aisfibre.view.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;

public class ReportUsageProblemDoneFragment extends BaseFragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fibre_fragment_report_usage_problem_done, container, false);
        return view;
    }
}
