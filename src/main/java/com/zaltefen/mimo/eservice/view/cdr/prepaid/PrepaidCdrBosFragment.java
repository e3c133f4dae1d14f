/*
 * Shows prepaid usage records for the "SWOP" group as a table inside the host activity, which must
 * implement OnActivityListener because onCreate casts it. On a fresh start onViewCreated calls
 * callService, the service manager posts its outcome on the Otto bus, and the @Subscribe handlers
 * either store and render the data or dismiss the progress dialog and show an alert. Rendering
 * clears frameContentList and rebuilds it as a header plus one row per usage entry, with
 * selectCurrent choosing the layout and column count. The fetched data and selected tab survive
 * recreation through the saved-instance Bundle, so a restored view is redrawn without a new
 * request.
 */
package com.zaltefen.mimo.eservice.view.cdr.prepaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.adapter.HtmlTagHandler;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.cdr.CdrServiceManager;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidSwopCdrData;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISAnimationUtil;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

/**
 * Fragment that renders the fetched usage table and acts as the click listener for its three tab
 * layouts.
 */
public class PrepaidCdrBosFragment extends AISFragment implements View.OnClickListener {

    public static final String KEY_CURRENT_TAB_SELECTED = "key_current_tab_selected";
    public static final String KEY_CDR_DATA = "key_cdr_data";
    private static final String TAG = PrepaidCdrBosFragment.class.getSimpleName();

    /**
     * Tab identifiers stored in selectCurrent; its default 0 matches TYPE_VOICE, so a fresh
     * fragment renders the voice layout.
     */
    private static final int TYPE_VOICE = 0;
    private static final int TYPE_VAS = 1;
    private static final int TYPE_ISWOP = 2;

    /**
     * Total span units a row fills: voice and VAS rows fill 4, ISWOP rows fill 6; setCdrData stops
     * adding cells once the running span total reaches this value.
     */
    private static final int COLUMN_VOICE = 4;
    private static final int COLUMN_ISWOP = 6;

    private OnActivityListener activityListener;
    private LinearLayout frameContent,
            frameContentList,
            layoutVoiceTab,
            layoutVasTab,
            layoutISwopTab;
    /**
     * Holds one of the TYPE_ constants; it is saved and restored with the data so restoreView
     * draws the same layout as before recreation.
     */
    private int selectCurrent = 0;

    /**
     * Last result received from the bus, kept so onSaveInstanceState can parcel it and restoreView
     * can redraw without calling the service again.
     */
    private PrepaidSwopCdrData prepaidSwopCdrData;

    public static PrepaidCdrBosFragment newInstance() {
        return new PrepaidCdrBosFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement OnActivityListener;
        // every later UI call goes through this reference.
        activityListener = (OnActivityListener) getActivity();
        // Registering here, before callService runs in onViewCreated, lets the subscriber methods
        // receive the result event; onDestroy undoes it.
        AISBusProvider.getBusProvider().register(this);
        NLog.i(TAG, "Created");
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, so the exception is caught and only printed.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request returns nothing here: its result arrives later at onCdrDataResult or one of the
     * error subscribers, and all of them except the session timeout handler dismiss the progress
     * shown on the next line.
     */
    private void callService() {
        activityListener.showLoadingProgress();
        String groupCode = "SWOP";
        CdrServiceManager.getInstance().getPrepaidSwopCdrUsage(groupCode);
    }

    /**
     * Reveals the content frame hidden by initDefaultView or onClick and closes any progress
     * dialog once the rows are in place.
     */
    private void viewLoaded() {
        frameContent.setVisibility(View.VISIBLE);
        AISAnimationUtil.getInstance().fadeIn(frameContent);
        activityListener.dismissDialog();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_cdr_swop_prepaid_bos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        frameContentList = (LinearLayout) view.findViewById(R.id.frame_content_list);
        frameContent = (LinearLayout) view.findViewById(R.id.frame_content);

        layoutVoiceTab = (LinearLayout) view.findViewById(R.id.layout_voice_tab);
        layoutVasTab = (LinearLayout) view.findViewById(R.id.layout_vas_tab);
        layoutISwopTab = (LinearLayout) view.findViewById(R.id.layout_iswop_tab);

        // Runs before loading or restoring so the frame starts invisible and the tab listeners
        // exist whichever branch follows.
        initDefaultView();

        // A null bundle means a fresh start and triggers a fetch; otherwise onCreate has already
        // restored prepaidSwopCdrData and selectCurrent, so the table is rebuilt locally.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    private void initDefaultView() {

        activityListener.setTitle(R.string.menu_swop_service);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.setTermConditionMessage(R.string.pack_term_detail);
        activityListener.hideTermConditionBar();

        // INVISIBLE rather than GONE keeps the frame's space in the layout while data loads;
        // viewLoaded later fades it in.
        frameContent.setVisibility(View.INVISIBLE);

        layoutVoiceTab.setOnClickListener(this);
        // The voice tab starts disabled, marking it as the selected tab to match the default
        // selectCurrent; all three tabs are then set GONE, so the table shows without a tab bar.
        layoutVoiceTab.setEnabled(false);
        layoutVasTab.setOnClickListener(this);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setOnClickListener(this);
        layoutISwopTab.setEnabled(true);

        layoutISwopTab.setVisibility(View.GONE);
        layoutVoiceTab.setVisibility(View.GONE);
        layoutVasTab.setVisibility(View.GONE);
    }

    private void restoreView() {
        // If the saved data was null, setPrepaidCdrSwop shows the blank message rather than
        // failing.
        setPrepaidCdrSwop(prepaidSwopCdrData);
        viewLoaded();
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        selectCurrent = savedInstanceState.getInt(KEY_CURRENT_TAB_SELECTED);
        // Parcels.unwrap reverses the Parcels.wrap done in onSaveInstanceState.
        prepaidSwopCdrData = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CDR_DATA));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB_SELECTED, selectCurrent);
        outState.putParcelable(KEY_CDR_DATA, Parcels.wrap(prepaidSwopCdrData));
    }

    @Override
    public void onClick(View v) {
        // Only the ISWOP case changes selectCurrent; clicks on the voice or VAS tab leave the
        // current type as it was.
        switch (v.getId()) {
            case R.id.layout_voice_tab:
                break;
            case R.id.layout_vas_tab:
                break;
            case R.id.layout_iswop_tab:
                this.selectISwopTab();
                break;
        }

        // Every click hides the table and fetches again, so rows for the current type are drawn
        // only when onCdrDataResult arrives.
        frameContent.setVisibility(View.INVISIBLE);
        callService();
    }


    /**
     * Each select method enables the other two tabs, disables its own so it cannot be clicked
     * again, and records the type; only the VAS tab shows the term-condition bar, and only when
     * Mobile.is2G() is false.
     */
    private void selectVoiceTab() {
        layoutVoiceTab.setEnabled(false);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setEnabled(true);
        selectCurrent = PrepaidCdrBosFragment.TYPE_VOICE;

        activityListener.hideTermConditionBar();
    }

    private void selectVasTab() {
        layoutVoiceTab.setEnabled(true);
        layoutVasTab.setEnabled(false);
        layoutISwopTab.setEnabled(true);
        selectCurrent = PrepaidCdrBosFragment.TYPE_VAS;

        if (!Mobile.is2G()) {
            activityListener.showTermConditionBar();
        }
    }

    private void selectISwopTab() {
        layoutVoiceTab.setEnabled(true);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setEnabled(false);
        selectCurrent = PrepaidCdrBosFragment.TYPE_ISWOP;

        activityListener.hideTermConditionBar();
    }

    @Subscribe
    public void onCdrDataResult(PrepaidSwopCdrData prepaidSwopCdrData) {
        // Stored before rendering so a later onSaveInstanceState captures the data now on screen.
        this.prepaidSwopCdrData = prepaidSwopCdrData;
        activityListener.dismissDialog();
        setPrepaidCdrSwop(prepaidSwopCdrData);
        viewLoaded();
    }

    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        // Unlike the handlers below, this alert has no click action, so the user stays on this
        // screen.
        activityListener.showAlertDialog(R.string.error_server_unavailable);
    }

    @Subscribe
    public void onCdrSessionTimeOut(SessionTimeoutEvent event) {
        // The progress dialog is not dismissed here; handling is left to the activity's
        // showSessionTimeout.
        activityListener.showSessionTimeout();
    }

    @Subscribe
    public void onCdrNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        // Each network-level failure dismisses progress, shows a message, and on a dialog button
        // click returns to the profile screen through goToMyProfile.
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onCdrNetworkError(NetworkErrorEvent event) {
        activityListener.dismissDialog();
        // The message comes from the event itself in the app's current language rather than from a
        // string resource.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onCdrServiceUnavailable(ServiceUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }



    public void  setPrepaidCdrSwop(PrepaidSwopCdrData postpaidCdrData) {
        // Clearing first keeps repeated calls, one per result or restore, from appending to the
        // previous table.
        frameContentList.removeAllViews();

        // A null result, a null usage block, or an empty list all end in a single blank-message
        // row.
        if (postpaidCdrData != null && postpaidCdrData.getCdrUsage() != null) {

            List<PrepaidSwopCdrData.CdrUsage> cdrUsageList = postpaidCdrData.getCdrUsage().getCdrUsagesList();

            if(cdrUsageList.size() > 0) {
                // Voice and VAS share the same 4-column header and row layouts, with summary rows
                // using the summary layout; ISWOP has its own 6-column layouts and treats every
                // entry as a detail row.
                if (selectCurrent == PrepaidCdrBosFragment.TYPE_VOICE) {
                    setCdrVoiceHeader();

                    for (PrepaidSwopCdrData.CdrUsage cdrUsage : cdrUsageList) {
                        if (cdrUsage.isSummaryRow()) {
                            setCdrVoiceSummaryRow(cdrUsage);
                        } else {
                            setCdrVoiceData(cdrUsage);
                        }
                    }
                } else if (selectCurrent == PrepaidCdrBosFragment.TYPE_VAS) {
                    setCdrVoiceHeader();

                    for (PrepaidSwopCdrData.CdrUsage cdrUsage : cdrUsageList) {
                        if (cdrUsage.isSummaryRow()) {
                            setCdrVoiceSummaryRow(cdrUsage);
                        } else {
                            setCdrVoiceData(cdrUsage);
                        }
                    }
                } else if (selectCurrent == PrepaidCdrBosFragment.TYPE_ISWOP) {
                    setCdrISwopHeader();

                    for (PrepaidSwopCdrData.CdrUsage cdrUsage : cdrUsageList) {
                        setCdrISwopData(cdrUsage);
                    }
                }

            } else {
                setBlankData();
            }

        } else {
            setBlankData();
        }

    }

    public void setCdrVoiceHeader() {
        // Inflating with a null root means the header's root layout attributes from the XML are
        // not turned into LayoutParams; addView then supplies default ones.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_postpaid_bos_voice_detail_header, null);
        frameContentList.addView(view);
    }

    public void setCdrVoiceSummaryRow(PrepaidSwopCdrData.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_postpaid_bos_voice_detail_summary_row, cdrUsage, COLUMN_VOICE, true);
    }

    public void setCdrVoiceData(PrepaidSwopCdrData.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_postpaid_bos_voice_detail, cdrUsage, COLUMN_VOICE, false);
    }

    /**
     * Fills cells left to right, adding the next one only while the running span total is below
     * columnCount. Example with columnCount 4 and spans 2, 1, 1: the total is 2 after cell 1, 3
     * after cell 2 and 4 after cell 3, so cell 4 is never touched; with spans 1, 1, 1, 1 all four
     * cells are filled.
     */
    public void setCdrData(int viewId, PrepaidSwopCdrData.CdrUsage cdrUsage, int columnCount, boolean isSummaryRow) {
        View view = LayoutInflater.from(getActivity()).inflate(viewId, frameContentList, false);

        int columnSpan1 = cdrUsage.getColumnSpan1();
        TextView tvColumn1 = (TextView) view.findViewById(R.id.tv_column_1);
        setTextViewData(tvColumn1, cdrUsage.getColumn1());
        setTextViewWeight(tvColumn1, columnSpan1, isSummaryRow);
        if (columnSpan1 < columnCount) {
            int columnSpan2 = cdrUsage.getColumnSpan2();
            TextView tvColumn2 = (TextView) view.findViewById(R.id.tv_column_2);
            // If the layout has no view for the next cell, the method returns before addView, so
            // this row is not shown at all.
            if (tvColumn2 == null) {
                return;
            }
            setTextViewData(tvColumn2, cdrUsage.getColumn2());
            setTextViewWeight(tvColumn2, columnSpan2, isSummaryRow);
            if ((columnSpan1 + columnSpan2) < columnCount) {

                int columnSpan3 = cdrUsage.getColumnSpan3();
                TextView tvColumn3 = (TextView) view.findViewById(R.id.tv_column_3);
                if (tvColumn3 == null) {
                    return;
                }
                setTextViewData(tvColumn3, cdrUsage.getColumn3());
                setTextViewWeight(tvColumn3, columnSpan3, isSummaryRow);
                if ((columnSpan1 + columnSpan2 + columnSpan3) < columnCount) {

                    int columnSpan4 = cdrUsage.getColumnSpan4();
                    TextView tvColumn4 = (TextView) view.findViewById(R.id.tv_column_4);
                    if (tvColumn4 == null) {
                        return;
                    }
                    setTextViewData(tvColumn4, cdrUsage.getColumn4());
                    setTextViewWeight(tvColumn4, columnSpan4, isSummaryRow);
                    if ((columnSpan1 + columnSpan2 + columnSpan3 + columnSpan4) < columnCount) {

                        int columnSpan5 = cdrUsage.getColumnSpan5();
                        TextView tvColumn5 = (TextView) view.findViewById(R.id.tv_column_5);
                        if (tvColumn5 == null) {
                            return;
                        }
                        setTextViewData(tvColumn5, cdrUsage.getColumn5());
                        setTextViewWeight(tvColumn5, columnSpan5, isSummaryRow);
                        if ((columnSpan1 + columnSpan2 + columnSpan3 + columnSpan4 + columnSpan5) < columnCount) {

                            int columnSpan6 = cdrUsage.getColumnSpan6();
                            TextView tvColumn6 = (TextView) view.findViewById(R.id.tv_column_6);
                            if (tvColumn6 == null) {
                                return;
                            }
                            setTextViewData(tvColumn6, cdrUsage.getColumn6());
                            setTextViewWeight(tvColumn6, columnSpan6, isSummaryRow);
                        }
                    }
                }
            }
        }
        // Reached only when no needed cell view was missing.
        frameContentList.addView(view);
    }

    public void setCdrISwopHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_bos_mao_mao_swop_detail_header, null);
        frameContentList.addView(view);
    }

    public void setCdrISwopData(PrepaidSwopCdrData.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_prepaid_bos_mao_mao_swop_detail, cdrUsage, COLUMN_ISWOP, false);
    }

    @SuppressLint("InflateParams")
    private void setBlankData() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_postpaid_blank_item, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        // The blank row always carries the same not-found message, whichever of the empty cases
        // led here.
        tvMessage.setText(R.string.usage_content_not_found);
        frameContentList.addView(view);
    }


    public void setTextViewData(TextView textView, String data) {
        // A null value leaves the cell's text and visibility as the layout defines them; non-null
        // text is parsed as HTML, with HtmlTagHandler handling extra tags, and the cell is made
        // visible.
        if (data != null) {
            textView.setText(Html.fromHtml(data, null, new HtmlTagHandler()));
            textView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The span becomes the LinearLayout weight, so a span-2 cell gets twice the width share of a
     * span-1 cell in the same row; the cast requires the TextView's parent to be a LinearLayout.
     */
    public void setTextViewWeight(TextView textView, int weight, boolean isSummaryRow) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.weight = weight;

        int gravity;
        // ISWOP rows keep the gravity from their XML; for voice and VAS rows, wide cells (weight 2
        // or more) are start-aligned in summary rows and end-aligned with right padding in detail
        // rows, while narrow cells are centred.
        if (selectCurrent != TYPE_ISWOP) {

            if (isSummaryRow) {
                if (weight >= 2) {
                    gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                } else {
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                }
            } else {
                if (weight >= 2) {
                    gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    float paddingRight = getResources().getDimension(R.dimen.global_margin_padding);
                    textView.setPadding(0, 0, (int) paddingRight, 0);
                } else {
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                }
            }
            textView.setGravity(gravity);
        }

        // Setting the params back makes the view request a new layout so the changed weight takes
        // effect.
        textView.setLayoutParams(params);
    }

}
