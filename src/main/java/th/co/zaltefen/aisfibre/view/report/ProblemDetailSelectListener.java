package th.co.zaltefen.aisfibre.view.report;

import android.view.View;
import android.widget.AdapterView;

/**
 * A slow internet condition (2) offers the speed test and its result; other conditions hide it.
 */
class ProblemDetailSelectListener implements AdapterView.OnItemSelectedListener {
    private final ReportUsageProblemDetailFragment fragment;

    ProblemDetailSelectListener(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.detailSelection = position;
        fragment.selectedDetail = (String) parent.getItemAtPosition(position);
        if (position == 2) {
            fragment.showSpeedTestResult();
        } else {
            fragment.hideSpeedTestButton();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
