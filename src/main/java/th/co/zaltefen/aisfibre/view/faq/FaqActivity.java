/*
 * Shows a screen of twenty question and answer pairs read from string resources, under a title bar
 * with a back button. onCreate binds the views, builds the list with createFAQData and passes it
 * to updateFaqView. updateFaqView hands the list to a new FaqManager, which fills faqListLayout
 * with one expandable row per entry. The back button is the only view whose clicks onClick acts
 * on.
 */
package th.co.zaltefen.aisfibre.view.faq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.lib.allforone.common.AISActivity;

import java.util.ArrayList;

import th.co.zaltefen.aisfibre.R;

public class FaqActivity extends AISActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    private LinearLayout faqListLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which look up views in it;
        // an id missing from it leaves a null field and a NullPointerException at the setText or
        // setOnClickListener call.
        setContentView(R.layout.fibre_activity_faq);
        titleView = (TextView) findViewById(R.id.fibre_tv_title);
        backButton = (ImageButton) findViewById(R.id.fibre_btn_title_back);
        faqListLayout = (LinearLayout) findViewById(R.id.fibre_layout_faq_list);

        titleView.setText(R.string.fibre_menu_faq);
        backButton.setOnClickListener(this);

        // Runs last so faqListLayout is already bound when the manager is built around it.
        updateFaqView(createFAQData());
    }

    /**
     * Pairs question n with answer n for n from 1 to 20 in that order; list position decides the
     * row label, so the first entry shows as Q1 and the last as Q20.
     */
    public ArrayList<FaqData> createFAQData() {
        ArrayList<FaqData> faqList = new ArrayList<>();
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_1), getString(R.string.fibre_faq_answer_1)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_2), getString(R.string.fibre_faq_answer_2)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_3), getString(R.string.fibre_faq_answer_3)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_4), getString(R.string.fibre_faq_answer_4)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_5), getString(R.string.fibre_faq_answer_5)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_6), getString(R.string.fibre_faq_answer_6)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_7), getString(R.string.fibre_faq_answer_7)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_8), getString(R.string.fibre_faq_answer_8)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_9), getString(R.string.fibre_faq_answer_9)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_10), getString(R.string.fibre_faq_answer_10)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_11), getString(R.string.fibre_faq_answer_11)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_12), getString(R.string.fibre_faq_answer_12)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_13), getString(R.string.fibre_faq_answer_13)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_14), getString(R.string.fibre_faq_answer_14)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_15), getString(R.string.fibre_faq_answer_15)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_16), getString(R.string.fibre_faq_answer_16)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_17), getString(R.string.fibre_faq_answer_17)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_18), getString(R.string.fibre_faq_answer_18)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_19), getString(R.string.fibre_faq_answer_19)));
        faqList.add(new FaqData(getString(R.string.fibre_faq_question_20), getString(R.string.fibre_faq_answer_20)));

        return faqList;
    }

    /**
     * Builds a fresh manager on each call; its updateView removes every child of faqListLayout
     * first, so calling this again replaces the rows rather than adding to them.
     */
    public void updateFaqView(ArrayList<FaqData> faqList) {
        FaqManager faqManager = new FaqManager(this, faqListLayout);
        faqManager.setMenuList(faqList);
        faqManager.updateView();
    }

    @Override
    public void onClick(View view) {
        // Compares by reference with the bound back button; clicks from any other view are
        // ignored.
        if (view == backButton) {
            onBackPressed();
        }
    }
}
