/*
 * Renders a list of FaqData into a target ViewGroup as rows, each with a "Qn" header, the
 * question, a collapsible answer and a rotating arrow, with dividers between rows. updateView
 * clears the target and calls addView for each item. addView inflates the row, wraps its answer
 * layout in a ToggleIt and appends that toggle and the row's question header to two parallel
 * lists, so index i of toggleList and headerLayoutList belong to the same row. Click handlers on
 * the headers read those lists to expand one row and, in single-expand mode, collapse the rest.
 * The isExpanding flag is shared by all rows.
 */
package com.zaltefen.mimo.eservice.view.faq;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.ToggleIt;

import java.util.ArrayList;

public class FaqManager {

    /**
     * setMenuList stores the caller's list itself, so a later addMenu appends to that same list.
     */
    private ArrayList<FaqData> faqDataList;
    private ArrayList<ToggleIt> toggleList;
    private ArrayList<LinearLayout> headerLayoutList;

    private ViewGroup targetView = null;
    private Context context = null;

    /**
     * When true (the default), expanding one row collapses every other row.
     */
    private boolean isSingleExpand = true;
    /**
     * Shared by every row's click handler, so while any row is expanding, clicks on all rows are
     * ignored.
     */
    private boolean isExpanding = false;

    public FaqManager(Context context, ViewGroup targetView) {
        this.context = context;
        this.targetView = targetView;
        faqDataList = new ArrayList<FaqData>();
        toggleList = new ArrayList<ToggleIt>();
        headerLayoutList = new ArrayList<LinearLayout>();
    }

    public void setMenuList(ArrayList<FaqData> dataList) {
        faqDataList = dataList;
    }

    public FaqManager addMenu(FaqData data) {
        faqDataList.add(data);
        return this;
    }

    public FaqManager addMenu(String strQuestion, String strAnswer) {
        faqDataList.add(new FaqData(strQuestion, strAnswer));
        return this;
    }

    public int getQuestionCount() {
        return faqDataList.size();
    }

    public void setSingleExpand(boolean isSingleExpand) {
        this.isSingleExpand = isSingleExpand;
    }

    public void updateView() {
        // Existing rows are removed first. Rows are then added in list order, and the loop index
        // becomes the row number.
        targetView.removeAllViews();
        for (int i = 0; i < getQuestionCount(); i++) {
            addView(faqDataList.get(i), i);
        }
    }

    @SuppressLint("InflateParams")
    private void addView(final FaqData data, final int i) {
        // Inflated with no parent; the row is attached to the target at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.eservice_view_faq_row, null);

        TextView tvFaqHeader = (TextView) view.findViewById(R.id.eservice_tv_faq_header);
        // The header shows the 1-based position: index 0 becomes "Q1" and index 4 becomes "Q5".
        tvFaqHeader.setText("Q" + (i + 1));

        TextView tvFaqQuestion = (TextView) view.findViewById(R.id.eservice_tv_faq_question);
        tvFaqQuestion.setText(data.getQuestion());

        TextView tvFaqAnswer = (TextView) view.findViewById(R.id.eservice_tv_faq_answer);
        tvFaqAnswer.setText(data.getAnswer());

        final ImageView ivFaqArrow = (ImageView) view.findViewById(R.id.eservice_iv_faq_arrow);

        final LinearLayout layoutAnswer = (LinearLayout) view.findViewById(R.id.eservice_layout_faq_answer);
        final ToggleIt toggleIt = new ToggleIt(layoutAnswer, new DecelerateInterpolator());
        toggleIt.setDuration(300);
        toggleList.add(toggleIt);

        final LinearLayout layoutFaqQuestion = (LinearLayout) view.findViewById(R.id.eservice_layout_faq_question);
        // add layout to array for collapse
        headerLayoutList.add(layoutFaqQuestion);
        layoutFaqQuestion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // check expanding
                if (isExpanding)
                    return;

                // A collapsed row expands. isExpanding is set right away, so a second click
                // arriving before onExpandStart fires is already ignored. The arrow then turns
                // with anim_half_rotate and the header is marked selected.
                if (toggleIt.isCollapse()) {
                    isExpanding = true;
                    toggleIt.expand();
                    ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.anim_half_rotate);
                    animSet.setTarget(ivFaqArrow);
                    animSet.start();

                    layoutFaqQuestion.setSelected(true);

                    // loop collaspe another layout
                    for (int i = 0; i < toggleList.size(); i++) {
                        ToggleIt toggle = toggleList.get(i);
                        // In single-expand mode, every other row is collapsed, deselected and has
                        // its arrow rotated back, whether or not it was open. With single-expand
                        // off, other rows are left as they are.
                        if (toggle != toggleIt) {
                            if (isSingleExpand) {
                                // collapse another answer
                                toggle.collapse();
                                LinearLayout layoutAnotherHeader = headerLayoutList.get(i);
                                layoutAnotherHeader.setSelected(false);

                                // restore rotate back
                                ImageView ivAnotherFaqArrow = (ImageView) layoutAnotherHeader.findViewById(R.id.eservice_iv_faq_arrow);
                                ObjectAnimator animSet1 = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.anim_default_rotate);
                                animSet1.setTarget(ivAnotherFaqArrow);
                                animSet1.start();
                            }
                        }
                    }

                } else if (toggleIt.isExpand()) {
                    // An expanded row collapses and its arrow turns back. If ToggleIt reports
                    // neither collapsed nor expanded, the click does nothing.
                    layoutFaqQuestion.setSelected(false);
                    toggleIt.collapse();
                    ObjectAnimator animSet = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.anim_default_rotate);
                    animSet.setTarget(ivFaqArrow);
                    animSet.start();
                }
            }
        });

        // onExpandFinish clears the shared flag, which re-enables clicks on all rows. Collapsing
        // never touches the flag.
        toggleIt.setOnExpandListener(new ToggleIt.OnExpandListener() {

            @Override
            public void onExpandStart() {
                isExpanding = true;
            }

            @Override
            public void onExpandFinish() {
                isExpanding = false;
            }
        });

        // add dividers
        if (i < (getQuestionCount() - 1)) {
            // For 5 items, rows 0 to 3 get a divider and row 4 does not, so nothing follows the
            // last row. The divider is added inside the row view, which must therefore be a
            // ViewGroup.
            addDivider((ViewGroup) view);
        }

        targetView.addView(view);
    }

    @SuppressLint("InflateParams")
    private void addDivider(ViewGroup parentView) {
        // Inflated against the row to get layout params but not attached; the addView call below
        // attaches it.
        View v = LayoutInflater.from(context).inflate(R.layout.eservice_view_divider, parentView, false);
        LinearLayout layoutDivider = (LinearLayout) v.findViewById(R.id.eservice_layout_divider);
        layoutDivider.setBackgroundColor(context.getResources().getColor(R.color.white));
        parentView.addView(v);
    }
}
