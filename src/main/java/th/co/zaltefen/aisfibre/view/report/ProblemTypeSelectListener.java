package th.co.zaltefen.aisfibre.view.report;

import android.view.View;
import android.widget.AdapterView;

/**
 * The problem type decides the second field: internet problems (1) ask for the condition, package
 * changes (3) for the package type; the placeholder (0) and other types need none.
 */
class ProblemTypeSelectListener implements AdapterView.OnItemSelectedListener {
    private final ReportUsageProblemDetailFragment fragment;

    ProblemTypeSelectListener(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.problemTypeSelection = position;
        if (position == 1) {
            fragment.showDetailSpinner();
        } else if (position == 3) {
            fragment.showPackageTypeSpinner();
        } else if (position == 0) {
            fragment.selectDefaultProblem();
        } else {
            fragment.hideDetailAndSpeedTest();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
