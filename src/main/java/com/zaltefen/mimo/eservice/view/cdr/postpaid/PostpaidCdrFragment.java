/*
 * Shows a postpaid subscriber's usage records in three tabs: voice, VAS and an iSwop tab that
 * lists transform records. On first creation it sends two service requests and counts them.
 * Results come back as Otto bus events, and each answered request lowers the counter; the content
 * view appears once both have answered. Tab clicks record the selected tab, disable the clicked
 * tab and rebuild the list container from the stored results. The results, selected tab and
 * counter are saved to instance state, so a recreated fragment redraws by clicking its saved tab
 * instead of requesting again.
 */
package com.zaltefen.mimo.eservice.view.cdr.postpaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.cdr.CdrServiceManager;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrTransform;
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrVoiceVas;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

public class PostpaidCdrFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = PostpaidCdrFragment.class.getSimpleName();

    /**
     * Bundle keys used by onSaveInstanceState and restoreInstanceState; each pair must match.
     */
    private static final String KEY_CDR_VOICE_VAS_INFO = "key_cdr_voice_vas_info";
    private static final String KEY_CDR_TRANSFORM_INFO = "key_cdr_transform_info";
    private static final String KEY_CURRENT_SELECTED_TAB = "key_current_selected_tab";
    private static final String KEY_DATA_LOAD_COUNT = "key_data_load_count";

    /**
     * Tab identifiers stored in selectCurrent and compared in restoreView and
     * setPostpaidCdrVoiceVas.
     */
    private static final int TYPE_VOICE = 0;
    private static final int TYPE_VAS = 1;
    private static final int TYPE_ISWOP = 2;

    private OnActivityListener activityListener;

    private PostpaidCdrVoiceVas postpaidCdrVoiceVas;
    private PostpaidCdrTransform postpaidCdrTransform;

    private LinearLayout layoutContentHeader;
    private LinearLayout frameContentList;

    private LinearLayout layoutVoiceTab;
    private LinearLayout layoutVasTab;
    private LinearLayout layoutISwopTab;

    /**
     * Defaults to TYPE_VOICE (0), which matches initDefaultView leaving the voice tab disabled as
     * the selected one.
     */
    int selectCurrent = 0;
    /**
     * Number of service requests still unanswered. It goes up before each request and down in
     * viewLoaded. A session-timeout result does not lower it, so the content view is not shown on
     * that path.
     */
    int count = 0;

    public static PostpaidCdrFragment newInstance() {
        return new PostpaidCdrFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement OnActivityListener; any other host throws
        // ClassCastException here.
        activityListener = (OnActivityListener) getActivity();
        // Registering here, before onViewCreated sends the requests, lets the @Subscribe handlers
        // receive the results; onDestroy undoes it.
        AISBusProvider.getBusProvider().register(this);


        NLog.e(TAG, "Created");
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered; it is caught and printed.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


    /**
     * Both requests are counted, so count goes 0 → 1 → 2. The first result brings it to 1 and the
     * second to 0, which then reveals the content.
     */
    private void callService() {
        activityListener.hideContentView();
        activityListener.showLoadingProgress();


        callGetTransformCDR();
        callGetPostPaidHistory();
    }

    private void callGetTransformCDR() {
        count++;
        CdrServiceManager.getInstance().getPostpaidTransformUsage();
    }

    private void callGetPostPaidHistory() {
        count++;
        CdrServiceManager.getInstance().getPostpaidVoiceVasUsage();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.eservice_fragment_cdr_postpaid_2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutContentHeader = (LinearLayout) view.findViewById(R.id.layout_content_header);
        frameContentList = (LinearLayout) view.findViewById(R.id.frame_content_list);
        layoutVoiceTab = (LinearLayout) view.findViewById(R.id.layout_voice_tab);
        layoutVasTab = (LinearLayout) view.findViewById(R.id.layout_vas_tab);
        layoutISwopTab = (LinearLayout) view.findViewById(R.id.layout_iswop_tab);

        // Must run before restoreView, because performClick only reaches onClick once the click
        // listeners are set.
        initDefaultView();

        if (savedInstanceState == null) {

            // A fresh start fetches data. The voice list is drawn when the voice/VAS result
            // arrives, not here.
            callService();

        } else {
            restoreView();
        }

    }

    /**
     * performClick runs through onClick into the matching tab method, which sets the tab states
     * and redraws from the restored results.
     */
    private void restoreView() {

        if (selectCurrent == TYPE_VOICE) {
            layoutVoiceTab.performClick();
        } else if (selectCurrent == TYPE_VAS) {
            layoutVasTab.performClick();
        } else if (selectCurrent == TYPE_ISWOP) {
            layoutISwopTab.performClick();
        }
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // Runs from onCreate, before the view exists, so restoreView in onViewCreated already sees
        // the restored data and tab.
        postpaidCdrVoiceVas = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CDR_VOICE_VAS_INFO));
        postpaidCdrTransform = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CDR_TRANSFORM_INFO));
        // getInt returns 0 when the key is absent, which falls back to TYPE_VOICE.
        selectCurrent = savedInstanceState.getInt(KEY_CURRENT_SELECTED_TAB);
        count = savedInstanceState.getInt(KEY_DATA_LOAD_COUNT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(KEY_CDR_VOICE_VAS_INFO, Parcels.wrap(postpaidCdrVoiceVas));
        outState.putParcelable(KEY_CDR_TRANSFORM_INFO, Parcels.wrap(postpaidCdrTransform));
        outState.putInt(KEY_CURRENT_SELECTED_TAB, selectCurrent);
        outState.putInt(KEY_DATA_LOAD_COUNT, count);


    }

    private void initDefaultView() {
        // A disabled tab marks the selected one, so voice starts selected. The iSwop tab is hidden
        // unless Mobile.isISwop() holds.
        activityListener.setTitle(R.string.sub_menu_check_balance3);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.setTermConditionMessage(R.string.pack_term_detail);
        activityListener.showTermConditionBar();
        layoutVoiceTab.setOnClickListener(this);
        layoutVoiceTab.setEnabled(false);
        layoutVasTab.setOnClickListener(this);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setOnClickListener((this));
        layoutISwopTab.setEnabled(true);
        if(!Mobile.isISwop()){
            layoutISwopTab.setVisibility(View.GONE);
        }


    }

    @Subscribe
    public void onCdrVoiceVasResult(PostpaidCdrVoiceVas postpaidCdrVoiceVas) {

        // The result is stored even on failure, so tab redraws and saved state use the latest
        // response.
        this.postpaidCdrVoiceVas = postpaidCdrVoiceVas;

        // On success the current tab is redrawn and the response counted. A session timeout only
        // shows the timeout screen. Any other failure shows an alert built from the English and
        // Thai detail strings, and still counts the response.
        if (postpaidCdrVoiceVas.isSuccess()) {

            setPostpaidCdrVoiceVas(postpaidCdrVoiceVas);

            viewLoaded();


        } else if (postpaidCdrVoiceVas.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(postpaidCdrVoiceVas.getDetailEn(), postpaidCdrVoiceVas.getDetailTh()));

            viewLoaded();;
        }

    }

    @Subscribe
    public void onCdrTransformResult(PostpaidCdrTransform postpaidCdrTransform) {

        // A successful transform result only counts the response and does not redraw; the
        // transform list is drawn when the iSwop tab is chosen.
        this.postpaidCdrTransform = postpaidCdrTransform;

        if (postpaidCdrTransform.isSuccess()) {
            viewLoaded();

        } else if (postpaidCdrTransform.isSessionTimeout()) {

            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(postpaidCdrTransform.getDetailEn(), postpaidCdrTransform.getDetailTh()));

            viewLoaded();
        }

    }

    /**
     * Clears the list container, then draws the content for selectCurrent. For example, with
     * TYPE_VAS and an empty VAS list, a single blank item shows the message text. The iSwop branch
     * ignores the argument and draws from the stored transform result. A null argument adds a
     * blank item with the layout's default text.
     */
    public void setPostpaidCdrVoiceVas(PostpaidCdrVoiceVas postpaidCdrVoiceVas) {
        if (postpaidCdrVoiceVas != null) {
            frameContentList.removeAllViews();
            if (selectCurrent == TYPE_VOICE) {
                if (postpaidCdrVoiceVas.getAllVoiceList() != null && !postpaidCdrVoiceVas.getAllVoiceList().isEmpty()) {
                    addDataView(postpaidCdrVoiceVas.getAllVoiceList(), TYPE_VOICE);


                } else {
                    addBlankDataView(frameContentList, AISUtility.getInstance().getLocalMessage(postpaidCdrVoiceVas.getVoiceMessageEn(), postpaidCdrVoiceVas.getVoiceMessageTh()));
                }
            } else if (selectCurrent == TYPE_VAS) {

                if (postpaidCdrVoiceVas.getAllVasList() != null && !postpaidCdrVoiceVas.getAllVasList().isEmpty()) {
                    addDataView(postpaidCdrVoiceVas.getAllVasList(), TYPE_VAS);

                } else {
                    addBlankDataView(frameContentList, AISUtility.getInstance().getLocalMessage(postpaidCdrVoiceVas.getVoiceMessageEn(), postpaidCdrVoiceVas.getVoiceMessageTh()));
                }
            } else if (selectCurrent == TYPE_ISWOP) {

                addTransformView();
            }
        }else {
            addBlankDataView(frameContentList, null);
        }





    }


    /**
     * Called once per answered request. Only when the last one answers (count reaches 0) is the
     * content shown and the loading dialog dismissed.
     */
    private void viewLoaded() {
        count--;
        if (count == 0) {
            count = 0;
            activityListener.showContentView();
            activityListener.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; restoreView's performClick also arrives here.
        int viewId = v.getId();

        if (viewId == R.id.layout_voice_tab) {
            selectVoiceTab();

        } else if (viewId == R.id.layout_vas_tab) {
            setVasTab();

        } else if (viewId == R.id.layout_iswop_tab) {
            setISwopTab();
        }
    }

    private void selectVoiceTab() {

        // Voice shows the content header and hides the terms bar.
        layoutVoiceTab.setEnabled(false);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setEnabled(true);
        layoutContentHeader.setVisibility(View.VISIBLE);

        selectCurrent = TYPE_VOICE;

        setPostpaidCdrVoiceVas(postpaidCdrVoiceVas);
        activityListener.hideTermConditionBar();
    }

    private void setVasTab() {
        // VAS shows the content header and shows the terms bar only when Mobile.is2G() is false.
        layoutVoiceTab.setEnabled(true);
        layoutVasTab.setEnabled(false);
        layoutISwopTab.setEnabled(true);
        layoutContentHeader.setVisibility(View.VISIBLE);
        selectCurrent = TYPE_VAS;

        setPostpaidCdrVoiceVas(postpaidCdrVoiceVas);

        if (!Mobile.is2G()) {
            activityListener.showTermConditionBar();

        }

    }

    private void setISwopTab() {
        // iSwop hides layoutContentHeader and the terms bar, then redraws through
        // setPostpaidCdrVoiceVas, which routes to addTransformView.
        layoutVoiceTab.setEnabled(true);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setEnabled(false);
        layoutContentHeader.setVisibility(View.GONE);
        selectCurrent = TYPE_ISWOP;

        setPostpaidCdrVoiceVas(postpaidCdrVoiceVas);


        activityListener.hideTermConditionBar();
    }


    private void addTransformView() {

        // Items are inflated with a null parent, so their root layout params are dropped;
        // SuppressLint on the other inflating methods covers the same pattern.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_postpaid_transform_detail_item_header, null);

        LinearLayout layoutTransformCdr = (LinearLayout) rootView.findViewById(R.id.layout_tranform_cdr);

        // A missing transform result is treated like an empty list and produces a blank item.
        List<PostpaidCdrTransform.Detail> transformDetailList = postpaidCdrTransform != null ? postpaidCdrTransform.getTransformList() : null;


        // Rows go into layout_tranform_cdr inside the header view, and the whole header view is
        // then appended to the cleared list container.
        if (transformDetailList != null && transformDetailList.size() > 0) {
            for (PostpaidCdrTransform.Detail transformDetail : transformDetailList) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_postpaid_transform_detail_item, null);

                TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                TextView tvFrom = (TextView) view.findViewById(R.id.tv_from);
                TextView tvTo = (TextView) view.findViewById(R.id.tv_to);
                TextView tvVoiceRemain = (TextView) view.findViewById(R.id.tv_voice_remain);
                TextView tvInternetRemain = (TextView) view.findViewById(R.id.tv_internet_remain);
                TextView tvFee = (TextView) view.findViewById(R.id.tv_fee);
                TextView tvExpireDate = (TextView) view.findViewById(R.id.tv_expire_date);

                tvDate.setText(transformDetail.getDate());
                tvTime.setText(transformDetail.getTime());
                tvFrom.setText(transformDetail.getFrom());
                tvTo.setText(transformDetail.getTo());
                // The original amount fills tv_voice_remain, the target amount fills
                // tv_internet_remain and the transfer amount fills tv_fee.
                tvVoiceRemain.setText(transformDetail.getOriginalAmount());
                tvInternetRemain.setText(transformDetail.getTargetAmount());
                tvFee.setText(transformDetail.getTransferAmount());
                tvExpireDate.setText(transformDetail.getExpireDate());

                layoutTransformCdr.addView(view);

            }
        }else{
            addBlankDataView(layoutTransformCdr, null);

        }

        frameContentList.addView(rootView);
    }


    /**
     * The caller has already cleared frameContentList. Each group adds a header row with its name,
     * summary cost and summary unit, followed by its detail rows. A group with no details gets a
     * blank item instead.
     */
    @SuppressLint("InflateParams")
    public void addDataView(List<PostpaidCdrVoiceVas.Group> cdrInfoGroupList, int type) {


        if (cdrInfoGroupList.isEmpty()) {
            addBlankDataView(frameContentList, null);
        } else {
            for (int i = 0; i < cdrInfoGroupList.size(); i++) {
                PostpaidCdrVoiceVas.Group group = cdrInfoGroupList.get(i);

                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_postpaid_voice_vas_detail_item_header, null);

                TextView tvHeader = (TextView) headerView.findViewById(R.id.tv_header);

                // Unless Mobile.isBos() holds, the group name is looked up for the current app
                // language; otherwise the no-argument name is used.
                if (!Mobile.isBos()) {
                    tvHeader.setText(group.getGroupName(AISLanguage.getInstance().getCurrentLanguage()));
                } else {
                    tvHeader.setText(group.getGroupName());
                }

                TextView tvTotalCost = (TextView) headerView.findViewById(R.id.tv_total_cost);
                tvTotalCost.setText(group.getSummaryCost());

                TextView tvTotalUnit = (TextView) headerView.findViewById(R.id.tv_total_unit);
                tvTotalUnit.setText(group.getSummaryUnit());

                frameContentList.addView(headerView);


                List<PostpaidCdrVoiceVas.Detail> detailList = group.getDetailList();

                if (detailList.size() > 0) {
                    // Index of the current detail, so no divider follows the last one
                    int detailIndex = 0;
                    for (PostpaidCdrVoiceVas.Detail detail : detailList) {

                        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_postpaid_voice_vas_detail_item, null);

                        TextView tvDate = (TextView) itemView.findViewById(R.id.tv_date);
                        // Date and time share one cell on two lines.
                        tvDate.setText(detail.getDate() + "\n" + detail.getTime());

                        TextView tvDestination = (TextView) itemView.findViewById(R.id.tv_destination);
                        tvDestination.setText(detail.getDestination());

                        TextView tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
                        tvUnit.setText(detail.getUnit());

                        TextView tvCost = (TextView) itemView.findViewById(R.id.tv_cost);
                        tvCost.setText(detail.getCost());

                        frameContentList.addView(itemView);

                        // The post-increment compares before advancing. With 3 details the checks
                        // are 0<2 and 1<2, which add dividers, then 2<2, which does not.
                        if (detailIndex++ < detailList.size() - 1) {
                            addDivider();
                        }
                    }

                } else {
                    addBlankDataView(frameContentList, null);
                }

            }
        }


    }


    @SuppressLint("InflateParams")
    private void addBlankDataView(ViewGroup viewGroup, String message) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_blank_item, null);
        if (message != null) {
            TextView tvMessage = (TextView) v.findViewById(R.id.tv_message);
            tvMessage.setText(message);
        }
        viewGroup.addView(v);
    }


    private void addDivider() {
        // Passing the parent with attachToRoot false gives the divider the container's layout
        // params; it is then added explicitly.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_divider, frameContentList, false);
        frameContentList.addView(v);
    }
}
