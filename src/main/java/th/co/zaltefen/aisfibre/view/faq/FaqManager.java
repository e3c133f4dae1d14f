/*
 * Turns a list of FaqData into tappable rows inside a container view. updateView clears the
 * container and three parallel lists, then createRow inflates one row per question and stores its
 * ToggleIt, arrow and question layout at that question's index. A tap toggles the answer over 300
 * ms and rotates the arrow. In single-expand mode, later openings also close the other answers.
 */
package th.co.zaltefen.aisfibre.view.faq;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.core.view.ViewCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.lib.allforone.util.HtmlTagHandler;

import java.util.ArrayList;

import th.co.zaltefen.aisfibre.R;

public class FaqManager {
    private ArrayList<FaqData> questions;
    /**
     * toggles, questionLayouts and arrows are indexed like questions and rebuilt by updateView;
     * the tap handler reads toggles and arrows by question index.
     */
    ArrayList<ToggleIt> toggles;
    ArrayList<LinearLayout> questionLayouts;
    private ArrayList<ImageView> arrows;
    private ViewGroup container = null;
    Context context = null;
    /**
     * singleExpand turns on the closing of other answers; expanded records that some answer was
     * opened at least once, and nothing in this class sets it back to false.
     */
    boolean singleExpand = true;
    boolean expanded = false;

    public FaqManager(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        questions = new ArrayList<>();
        toggles = new ArrayList<>();
        questionLayouts = new ArrayList<>();
        arrows = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so addMenu calls later add to that list; call updateView
     * afterwards so the row lists match its size.
     */
    public void setMenuList(ArrayList<FaqData> questions) {
        this.questions = questions;
    }

    public FaqManager addMenu(FaqData question) {
        questions.add(question);
        return this;
    }

    public FaqManager addMenu(String question, String answer) {
        questions.add(new FaqData(question, answer));
        return this;
    }

    public int getQuestionCount() {
        return questions.size();
    }

    public void setSingleExpand(boolean singleExpand) {
        this.singleExpand = singleExpand;
    }

    public void updateView() {
        container.removeAllViews();
        toggles.clear();
        questionLayouts.clear();
        arrows.clear();
        for (int i = 0; i < getQuestionCount(); i++) {
            FaqData question = questions.get(i);
            createRow(question, i);
        }
    }

    @SuppressLint("InflateParams")
    private void createRow(FaqData question, int index) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.fibre_view_faq_row, null);
        TextView headerView = (TextView) rowView.findViewById(R.id.fibre_tv_faq_header);
        // Labels by position, so index 0 shows Q1 and index 19 shows Q20.
        headerView.setText("Q" + (index + 1));
        TextView questionView = (TextView) rowView.findViewById(R.id.fibre_tv_faq_question);
        questionView.setText(question.getQuestion());

        TextView answerView = (TextView) rowView.findViewById(R.id.fibre_tv_faq_answer);
        // Answer text is parsed as HTML with the extra tag handler, and LinkMovementMethod lets
        // links in it respond to taps.
        answerView.setText(Html.fromHtml(question.getAnswer(), null, new HtmlTagHandler()));
        answerView.setMovementMethod(new LinkMovementMethod());

        final ImageView arrowView = (ImageView) rowView.findViewById(R.id.fibre_iv_faq_arrow);
        arrows.add(arrowView);

        LinearLayout toggleLayout = (LinearLayout) rowView.findViewById(R.id.fibre_layout_faq_answer);
        // Built with the initial flag set, so any toggle before the answer layout is measured runs
        // with zero duration.
        final ToggleIt toggle = new ToggleIt(toggleLayout, new DecelerateInterpolator());
        toggle.setDuration(300);
        toggles.add(toggle);

        LinearLayout questionLayout = (LinearLayout) rowView.findViewById(R.id.fibre_layout_faq_question);
        questionLayouts.add(questionLayout);

        questionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (toggle.isExpand()) {
                    toggle.collapse();
                    ViewCompat.animate(arrowView).rotation(0).setDuration(300).start();
                } else {
                    toggle.expand();
                    ViewCompat.animate(arrowView).rotation(180).setDuration(300).start();
                    // In single-expand mode, collapse every other open answer
                    if (singleExpand && expanded) {
                        for (int i = 0; i < getQuestionCount(); i++) {
                            ToggleIt questionToggle = toggles.get(i);
                            if (questionToggle != toggle && questionToggle.isExpand()) {
                                questionToggle.collapse();
                                ViewCompat.animate(arrows.get(i)).rotation(0).setDuration(300).start();
                            }
                        }
                        // Resets every question row, the tapped one included, to the default
                        // colour with no elevation.
                        for (LinearLayout questionLayout : questionLayouts) {
                            questionLayout.setBackgroundColor(context.getResources().getColor(R.color.faq_default));
                            questionLayout.setElevation(0);
                        }
                    }
                    if (!expanded) {
                        expanded = true;
                    }
                }
            }
        });

        toggle.setOnExpandListener(new ToggleIt$OnExpandListener() {

            @Override
            public void onExpandStart() {
            }

            @Override
            public void onExpandFinish() {
            }
        });

        // Every row except the last gets a divider: with 20 questions, indexes 0 to 18 get one and
        // index 19 does not.
        if (index < getQuestionCount() - 1) {
            addDivider((ViewGroup) rowView);
        }

        container.addView(rowView);
    }

    @SuppressLint("InflateParams")
    private void addDivider(ViewGroup rowContainer) {
        // attachToRoot false takes layout parameters from the row before the divider is added as
        // its last child.
        View divider = LayoutInflater.from(context).inflate(R.layout.fibre_view_divider, rowContainer, false);
        divider.findViewById(R.id.fibre_view_divider).setBackgroundColor(context.getResources().getColor(R.color.white));
        rowContainer.addView(divider);
    }

}
