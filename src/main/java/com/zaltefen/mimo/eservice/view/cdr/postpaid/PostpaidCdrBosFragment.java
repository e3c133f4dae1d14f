/*
 * Shows postpaid usage records split into Voice, VAS and iSwop tabs. A tab click stores the tab in
 * selectCurrent and asks CdrServiceManager for that usage group. The answer and any failure arrive
 * later as Otto bus events on the @Subscribe methods, which is why the fragment registers on the
 * bus in onCreate and unregisters in onDestroy. A result is kept and redrawn into frameContentList
 * through setPostpaidCdrData and setCdrData, which size each cell by its column span.
 * selectCurrent and the last result go into the saved state, so a recreated fragment redraws
 * without calling the service again.
 */
package com.zaltefen.mimo.eservice.view.cdr.postpaid;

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
import com.zaltefen.mimo.eservice.network.cdr.model.PostpaidCdrData;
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

public class PostpaidCdrBosFragment extends AISFragment implements View.OnClickListener {

    /**
     * Span totals passed to setCdrData as columnNumberLimit. Cells are filled until their spans
     * add up to this total: 4 for voice and VAS rows, 6 for iSwop rows.
     */
    private static final int COLUMN_VOICE                   = 4;
    private static final int COLUMN_ISWOP                   = 6;
    /**
     * Values held in selectCurrent. callService maps them to group names, and setPostpaidCdrData
     * uses them to choose row layouts.
     */
    private static final int TYPE_VOICE                     = 0;
    private static final int TYPE_VAS                       = 1;
    private static final int TYPE_ISWOP                     = 2;

    private static final String TAG = PostpaidCdrBosFragment.class.getSimpleName();

    private LinearLayout frameContentList;
    private LinearLayout frameContent;
    private LinearLayout layoutVoiceTab;
    private LinearLayout layoutVasTab;
    private LinearLayout layoutISwopTab;
    private OnActivityListener activityListener;
    /**
     * Starts at TYPE_VOICE, which matches initDefaultView leaving the voice tab disabled as the
     * selected one.
     */
    private int selectCurrent = 0;

    /**
     * Last result delivered by the bus, or restored from saved state. It is null until one
     * arrives, and it is written to the saved state as is.
     */
    private PostpaidCdrData postpaidCdrData;

    public final static String KEY_CURRENT_TAB_SELECTED  = "key_current_tab_selected";
    public final static String KEY_CDR_DATA              = "key_cdr_data";

    public PostpaidCdrBosFragment() { }

    /**
     * Takes no arguments, so all screen state comes from selectCurrent, the service response or
     * the saved instance state.
     */
    public static PostpaidCdrBosFragment newInstance() {
        PostpaidCdrBosFragment fragment = new PostpaidCdrBosFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityListener = (OnActivityListener) getActivity();

        // Registration happens before onViewCreated triggers the first request, so the subscriber
        // methods are on the bus when the response event is posted.
        AISBusProvider.getBusProvider().register(this);

        NLog.i(TAG, "Created");
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto's unregister throws IllegalArgumentException for an object that is not registered.
        // The exception is caught so destruction still completes.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading progress, then starts a request whose result comes back only as a bus
     * event, not as a return value. A selectCurrent outside the three types sends an empty group
     * name.
     */
    private void callService() {
        activityListener.showLoadingProgress();

        String txGroupUsage = "";
        if(selectCurrent == TYPE_VOICE) {
            txGroupUsage = "VOICE";
        } else if(selectCurrent == TYPE_VAS) {
            txGroupUsage = "VAS";
        } else if(selectCurrent == TYPE_ISWOP) {
            txGroupUsage = "ISWOP";
        }
        CdrServiceManager.getInstance().getPostpaidCdrUsage(txGroupUsage);
    }

    /**
     * Reveals the content hidden by initDefaultView or onClick with a fade-in and closes the
     * loading dialog. It runs after every redraw, whether from fresh data or restored state.
     */
    private void viewLoaded() {
        frameContent.setVisibility(View.VISIBLE);
        AISAnimationUtil.getInstance().fadeIn(frameContent);
        // Dismiss loading dialog
        activityListener.dismissDialog();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_cdr_postpaid_2_bos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        frameContentList = (LinearLayout) view.findViewById(R.id.frame_content_list);

        frameContent = (LinearLayout) view.findViewById(R.id.frame_content);
        layoutVoiceTab = (LinearLayout) view.findViewById(R.id.layout_voice_tab);
        layoutVasTab = (LinearLayout) view.findViewById(R.id.layout_vas_tab);
        layoutISwopTab = (LinearLayout) view.findViewById(R.id.layout_iswop_tab);

        // initDefaultView always resets the tabs to voice, and restoreView later switches to the
        // saved tab when it differs.
        initDefaultView();

        // A new fragment fetches data. A recreated one redraws from the state that onCreate
        // already restored, with no network call.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    /**
     * The selected tab is shown by being disabled: here voice is disabled and the others are
     * enabled. The content stays invisible until viewLoaded runs.
     */
    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_check_balance3);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.setTermConditionMessage(R.string.pack_term_detail);
        activityListener.hideTermConditionBar();
        frameContent.setVisibility(View.INVISIBLE);

        layoutVoiceTab.setOnClickListener(this);
        layoutVoiceTab.setEnabled(false);
        layoutVasTab.setOnClickListener(this);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setOnClickListener(this);
        layoutISwopTab.setEnabled(true);

        // When Mobile.isISwop() is false, the iSwop tab takes no space in the layout, so it cannot
        // be clicked.
        if(!Mobile.isISwop()) {
            layoutISwopTab.setVisibility(View.GONE);
        }
    }

    private void restoreView() {
        // Voice needs no branch because initDefaultView has already selected it. A null
        // postpaidCdrData still draws, showing the blank message.
        if (selectCurrent == TYPE_VAS) {
            selectVasTab();
        } else if (selectCurrent == TYPE_ISWOP) {
            selectISwopTab();
        }
        setPostpaidCdrData(postpaidCdrData);
        viewLoaded();
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0, which is TYPE_VOICE, when the key is absent.
        selectCurrent = savedInstanceState.getInt(KEY_CURRENT_TAB_SELECTED);
        postpaidCdrData = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CDR_DATA));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_CURRENT_TAB_SELECTED, selectCurrent);
        outState.putParcelable(KEY_CDR_DATA, Parcels.wrap(postpaidCdrData));
    }

    /**
     * The selected tab is disabled, so clicks normally come from another tab. Every click, even
     * from an unrecognised id, hides the content and requests data again for the tab now in
     * selectCurrent.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.layout_voice_tab) {
            selectVoiceTab();
        } else if (viewId == R.id.layout_vas_tab) {
            selectVasTab();
        } else if (viewId == R.id.layout_iswop_tab) {
            selectISwopTab();
        }

        frameContent.setVisibility(View.INVISIBLE);
        callService();
    }

    private void selectVoiceTab() {

        layoutVoiceTab.setEnabled(false);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setEnabled(true);

        selectCurrent = TYPE_VOICE;

        activityListener.hideTermConditionBar();
    }

    /**
     * Of the three tabs, only this one shows the terms bar, and only when Mobile.is2G() is false.
     * The voice and iSwop selectors hide it again.
     */
    private void selectVasTab() {
        layoutVoiceTab.setEnabled(true);
        layoutVasTab.setEnabled(false);
        layoutISwopTab.setEnabled(true);

        selectCurrent = TYPE_VAS;

        if(!Mobile.is2G()) {
            activityListener.showTermConditionBar();
        }

    }

    private void selectISwopTab() {
        layoutVoiceTab.setEnabled(true);
        layoutVasTab.setEnabled(true);
        layoutISwopTab.setEnabled(false);

        selectCurrent = TYPE_ISWOP;

        activityListener.hideTermConditionBar();
    }

    /**
     * Stores the result for onSaveInstanceState, then redraws using whatever tab selectCurrent
     * holds when the event is delivered.
     */
    @Subscribe
    public void onCdrDataResult(PostpaidCdrData postpaidCdrData) {
        this.postpaidCdrData = postpaidCdrData;

        activityListener.dismissDialog();
        setPostpaidCdrData(postpaidCdrData);
        viewLoaded();
    }

    /**
     * A generic failure only shows a server-unavailable alert. The network and service handlers
     * below instead send the user to the profile screen when the alert is clicked.
     */
    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable);
    }

    /**
     * Hands the timeout to the activity and does not close the loading dialog itself.
     */
    @Subscribe
    public void onCdrSessionTimeOut(SessionTimeoutEvent event) {
        activityListener.showSessionTimeout();
    }

    @Subscribe
    public void onCdrNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * The alert text comes from the event in the current app language. This handler does not call
     * dismissDialog before showing it.
     */
    @Subscribe
    public void onCdrNetworkError(NetworkErrorEvent event) {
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

    /**
     * Always clears the list first, so each call replaces the previous table. Voice and VAS share
     * the voice header and row layouts, sending summary rows to the summary layout. iSwop uses its
     * own header and has no summary rows. Null data, a null usage object or an empty list shows
     * the blank message instead.
     */
    public void setPostpaidCdrData(PostpaidCdrData postpaidCdrData) {
        frameContentList.removeAllViews();

        if(postpaidCdrData != null && postpaidCdrData.getCdrUsage() != null) {
            List<PostpaidCdrData.CdrUsage> cdrUsageList = postpaidCdrData.getCdrUsage().getCdrUsagesList();
            if (cdrUsageList.size() > 0) {
                if (selectCurrent == TYPE_VOICE) {
                    setCdrVoiceHeader();
                    for (PostpaidCdrData.CdrUsage cdrUsage : cdrUsageList) {
                        if (cdrUsage.isSummaryRow()) {
                            setCdrVoiceSummaryRow(cdrUsage);
                        } else {
                            setCdrVoiceData(cdrUsage);
                        }
                    }
                } else if (selectCurrent == TYPE_VAS) {
                    setCdrVoiceHeader();
                    for (PostpaidCdrData.CdrUsage cdrUsage : cdrUsageList) {
                        if (cdrUsage.isSummaryRow()) {
                            setCdrVoiceSummaryRow(cdrUsage);
                        } else {
                            setCdrVoiceData(cdrUsage);
                        }
                    }
                } else if (selectCurrent == TYPE_ISWOP) {
                    setCdrISwopHeader();
                    for (PostpaidCdrData.CdrUsage cdrUsage : cdrUsageList) {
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

    /**
     * Inflating with a null root leaves the header without layout params, so frameContentList
     * applies its default params when adding it.
     */
    public void setCdrVoiceHeader() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.eservice_view_cdr_postpaid_bos_voice_detail_header, null);
        frameContentList.addView(view);
    }

    public void setCdrVoiceSummaryRow(PostpaidCdrData.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_postpaid_bos_voice_detail_summary_row, cdrUsage, COLUMN_VOICE, true);
    }

    public void setCdrVoiceData(PostpaidCdrData.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_postpaid_bos_voice_detail, cdrUsage, COLUMN_VOICE, false);
    }

    /**
     * Fills up to six cells from left to right, stopping once the spans used reach
     * columnNumberLimit. For example, with limit 4 and spans 2, 1, 1: cell 2 is filled because 2 <
     * 4, cell 3 because 3 < 4, and cell 4 is skipped because 4 is not below 4. Inflating against
     * frameContentList without attaching gives the row list layout params before it is added at
     * the end.
     */
    public void setCdrData(int layoutId, PostpaidCdrData.CdrUsage cdrUsage, int columnNumberLimit, boolean isSummaryRow) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(layoutId, frameContentList, false);

        // The first cell is always filled, whatever its span.
        int columnSpan1 = cdrUsage.getColumnSpan1();
        TextView tvColumn1 = (TextView) view.findViewById(R.id.tv_column_1);
        setTextViewData(tvColumn1, cdrUsage.getColumn1());
        setTextViewWeight(tvColumn1, columnSpan1, isSummaryRow);

        if(columnSpan1 < columnNumberLimit) {
            int columnSpan2 = cdrUsage.getColumnSpan2();
            TextView tvColumn2 = (TextView) view.findViewById(R.id.tv_column_2);
            // When a layout has fewer cells than the spans call for, the method returns early and
            // this row is never added to the list.
            if (tvColumn2 == null) {
                return ;
            }
            setTextViewData(tvColumn2, cdrUsage.getColumn2());
            setTextViewWeight(tvColumn2, columnSpan2, isSummaryRow);

            if((columnSpan1+columnSpan2) < columnNumberLimit) {
                int columnSpan3 = cdrUsage.getColumnSpan3();
                TextView tvColumn3 = (TextView) view.findViewById(R.id.tv_column_3);
                if (tvColumn3 == null) {
                    return ;
                }
                setTextViewData(tvColumn3, cdrUsage.getColumn3());
                setTextViewWeight(tvColumn3, columnSpan3, isSummaryRow);

                if((columnSpan1+columnSpan2+columnSpan3) < columnNumberLimit) {
                    int columnSpan4 = cdrUsage.getColumnSpan4();
                    TextView tvColumn4 = (TextView) view.findViewById(R.id.tv_column_4);
                    if (tvColumn4 == null) {
                        return ;
                    }
                    setTextViewData(tvColumn4, cdrUsage.getColumn4());
                    setTextViewWeight(tvColumn4, columnSpan4, isSummaryRow);

                    if((columnSpan1+columnSpan2+columnSpan3+columnSpan4) < columnNumberLimit) {
                        int columnSpan5 = cdrUsage.getColumnSpan5();
                        TextView tvColumn5 = (TextView) view.findViewById(R.id.tv_column_5);
                        if (tvColumn5 == null) {
                            return ;
                        }
                        setTextViewData(tvColumn5, cdrUsage.getColumn5());
                        setTextViewWeight(tvColumn5, columnSpan5, isSummaryRow);

                        if((columnSpan1+columnSpan2+columnSpan3+columnSpan4+columnSpan5) < columnNumberLimit) {
                            int columnSpan6 = cdrUsage.getColumnSpan6();
                            TextView tvColumn6 = (TextView) view.findViewById(R.id.tv_column_6);
                            if (tvColumn6 == null) {
                                return ;
                            }
                            setTextViewData(tvColumn6, cdrUsage.getColumn6());
                            setTextViewWeight(tvColumn6, columnSpan6, isSummaryRow);
                        }
                    }
                }
            }
        }

        frameContentList.addView(view);
    }

    /**
     * Built the same way as the voice header, but with the iSwop column layout.
     */
    public void setCdrISwopHeader() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.eservice_view_cdr_postpaid_bos_iswop_detail_header, null);
        frameContentList.addView(view);
    }

    public void setCdrISwopData(PostpaidCdrData.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_postpaid_bos_iswop_detail, cdrUsage, COLUMN_ISWOP, false);
    }

    /**
     * Adds a single message row with the usage_content_not_found string in place of any table.
     */
    @SuppressLint("InflateParams")
    private void setBlankData() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View blankView = inflater.inflate(R.layout.eservice_view_cdr_postpaid_blank_item, null);

        TextView tvMessage = (TextView) blankView.findViewById(R.id.tv_message);
        tvMessage.setText(R.string.usage_content_not_found);

        frameContentList.addView(blankView);
    }

    /**
     * Parses the value as HTML, passing HtmlTagHandler for tags that Html does not handle itself,
     * and makes the cell visible. A null value leaves the cell as inflated.
     */
    public void setTextViewData(TextView textView, String data) {
        if(data != null) {
            textView.setText(Html.fromHtml(data, null, new HtmlTagHandler()));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The span becomes the cell's weight, so a span-2 cell gets twice the width of a span-1 cell
     * in the same row. Outside the iSwop tab, span-1 cells are centred. Wider cells are
     * start-aligned on summary rows, and end-aligned with end padding on detail rows. iSwop cells
     * keep their XML gravity.
     */
    public void setTextViewWeight(TextView textView, int weight, boolean isSummaryRow) {
        // The cast requires each cell's parent inside the row layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.weight = weight;

        if(selectCurrent != TYPE_ISWOP) {
            int gravity = Gravity.CENTER;
            if(isSummaryRow) {
                if(weight >= 2) {
                    gravity = Gravity.START|Gravity.CENTER_VERTICAL;
                }
            } else {
                if(weight >= 2) {
                    gravity = Gravity.END|Gravity.CENTER_VERTICAL;
                    // getDimension returns pixels as a float, and the cast truncates any fraction.
                    float scale = getResources().getDimension(R.dimen.global_margin_padding);
                    textView.setPadding(0, 0, (int) scale, 0);
                }
            }

            textView.setGravity(gravity);
        }

        // Setting the params back makes the view request a layout pass, so the new weight takes
        // effect.
        textView.setLayoutParams(params);
    }
}
