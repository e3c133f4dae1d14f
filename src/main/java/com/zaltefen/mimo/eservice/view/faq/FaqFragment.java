/*
 * Shows a fixed list of question-and-answer pairs as expandable rows. On a fresh start,
 * onViewCreated builds the five pairs from string resources. After recreation, onCreate instead
 * restores the list that onSaveInstanceState wrapped with Parceler under KEY_FAQ_LIST. Either way,
 * updateFaqView hands the list and the target LinearLayout to a new FaqManager, which rebuilds
 * every row. onCreate must run before onViewCreated so that a restored list is in place when the
 * view is filled.
 */
package com.zaltefen.mimo.eservice.view.faq;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.common.AISFragment;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FaqFragment extends AISFragment {

    public static final String KEY_FAQ_LIST = "key_faq_list";
    private static final String TAG = FaqFragment.class.getSimpleName();

    private OnActivityListener activityListener;
    private ArrayList<FaqData> faqDataList;
    private LinearLayout layoutFaqList;

    public FaqFragment() {
    }

    public static FaqFragment newInstance() {
        return new FaqFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity is cast to OnActivityListener, so placing this fragment in an
        // activity that does not implement it throws ClassCastException here.
        activityListener = (OnActivityListener) getActivity();
        NLog.d(TAG, "Created");

        // restore instance state
        if (savedInstanceState != null) {
            faqDataList = Parcels.unwrap(savedInstanceState.getParcelable(KEY_FAQ_LIST));
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_faq, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activityListener.setTitle(R.string.menu_ask);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_faq);

        layoutFaqList = (LinearLayout) view.findViewById(R.id.layout_faq_list);

        // The list is built only on a fresh start. With saved state, the list restored in onCreate
        // is kept and is not rebuilt from resources.
        if (savedInstanceState == null) {
            faqDataList = createFAQData();
        }

        updateFaqView();
    }

    /**
     * Needs layoutFaqList, so it only works after onViewCreated has found it. Each call makes a
     * fresh FaqManager, which re-inflates every row.
     */
    public void updateFaqView() {
        FaqManager faqManager = new FaqManager(getActivity(), layoutFaqList);
        faqManager.setMenuList(faqDataList);
        faqManager.updateView();
    }

    /**
     * Returns a new list on each call, pairing questionN with answerN in order from 1 to 5.
     */
    public ArrayList<FaqData> createFAQData() {
        ArrayList<FaqData> faqDataList = new ArrayList<>();
        faqDataList.add(new FaqData(getString(R.string.question1), getString(R.string.answer1)));
        faqDataList.add(new FaqData(getString(R.string.question2), getString(R.string.answer2)));
        faqDataList.add(new FaqData(getString(R.string.question3), getString(R.string.answer3)));
        faqDataList.add(new FaqData(getString(R.string.question4), getString(R.string.answer4)));
        faqDataList.add(new FaqData(getString(R.string.question5), getString(R.string.answer5)));
        return faqDataList;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_FAQ_LIST, Parcels.wrap(faqDataList));
    }
}
