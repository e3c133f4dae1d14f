/*
 * Shows one category of prepaid usage records, picked by a type string, as a table of rows in a
 * scrolling container. The type comes from the fragment arguments on first creation, or from saved
 * state after recreation. It chooses both the request started in callService and the title set in
 * setupTitle. Results and errors arrive as events on the bus the fragment registers with in
 * onCreate. Received data is drawn by setPrepaidCdr2Data and kept in a field so
 * onSaveInstanceState can rebuild the table without a new request.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.adapter.HtmlTagHandler;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.cdr.CdrServiceManager;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdr2Data;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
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

public class PrepaidCdr2CallFragment extends AISFragment {

    private static final String TAG = PrepaidCdr2CallFragment.class.getSimpleName();
    /**
     * The same key carries the type in the creation arguments and in the saved instance state, so
     * restoreArgument and restoreInstanceState read it the same way.
     */
    public static final String KEY_CDR_TYPE = "key_cdr_type";
    public static final String KEY_CDR_DATA = "key_cdr_data";
    /**
     * callService and setupTitle compare cdrType against these type constants, so a new type needs
     * a branch in both.
     */
    public static final String TYPE_VAS = "vas";
    public static final String TYPE_VOICE = "voice";
    public static final String TYPE_TOPUP = "topup";
    public static final String TYPE_BALANCE_TRANSFER = "balance_transfer";
    public static final String TYPE_VALIDITY_TRANSFER = "'validity_transfer";
    public static final String TYPE_FEE = "fee";
    private OnActivityListener activityListener;

    private TextView tvCdrHeader1;
    private TextView tvCdrHeader2;
    private TextView tvCdrHeader3;
    private TextView tvCdrHeader4;
    private TextView tvCdrHeader5;
    private LinearLayout layoutContent;
    private TextView tvTitle;
    private ImageView ivTitle;
    private LinearLayout layoutCdrDataContainer;

    private String cdrType;
    private PrepaidCdr2Data prepaidCdr2Data;
    /**
     * Total span of one row: setCdrData keeps filling columns only while the summed spans of the
     * columns already filled stay below this value.
     */
    private static final int COLUMN_COUNT = 6;

    /**
     * Stores only the type; the data is always fetched after the view is created, never passed in.
     */
    public static PrepaidCdr2CallFragment newInstance(String cdrType) {
        PrepaidCdr2CallFragment prepaidCdrUsageFragment = new PrepaidCdr2CallFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_CDR_TYPE, cdrType);
        prepaidCdrUsageFragment.setArguments(bundle);

        return prepaidCdrUsageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement OnActivityListener or this cast throws; every loading,
        // dialog and navigation call goes through it.
        activityListener = (OnActivityListener) getActivity();
        // Registered here and unregistered in onDestroy, so bus events reaching the @Subscribe
        // methods can come in before the view exists.
        AISBusProvider.getBusProvider().register(this);
        NLog.i(TAG, "Created");

        // After recreation the saved state holds both the type and any data received, while the
        // arguments hold only the type.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            restoreArgument();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Otto's unregister throws IllegalArgumentException when the object is not registered; it
        // is caught so destruction goes on.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only starts the request and shows progress; the table is filled later by onCdrDataResult or
     * cleared by an error handler. A type matching none of the six constants starts no request,
     * and the progress shown here is never dismissed by this method.
     */
    private void callService() {
        activityListener.showLoadingProgress();

        if (cdrType.equals(TYPE_VOICE)) {
            CdrServiceManager.getInstance().getPrepaidCdr2VoiceUsage();
        } else if (cdrType.equals(TYPE_VAS)) {
            CdrServiceManager.getInstance().getPrepaidCdr2VasUsage();
        } else if (cdrType.equals(TYPE_TOPUP)) {
            CdrServiceManager.getInstance().getPrepaidCdr2TopUpUsage();
        } else if (cdrType.equals(TYPE_BALANCE_TRANSFER)) {
            CdrServiceManager.getInstance().getPrepaidCdr2BalanceTransferUsage();
        } else if (cdrType.equals(TYPE_VALIDITY_TRANSFER)) {
            CdrServiceManager.getInstance().getPrepaidCdr2ValidityTransferUsage();
        } else if (cdrType.equals(TYPE_FEE)) {
            CdrServiceManager.getInstance().getPrepaidCdr2FeeUsage();
        }
    }

    /**
     * Called only after the rows are built, so the content fades in already filled and the loading
     * dialog closes.
     */
    private void viewLoaded() {
        layoutContent.setVisibility(View.VISIBLE);
        AISAnimationUtil.getInstance().fadeIn(layoutContent);
        activityListener.dismissDialog();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_cdr_prepaid_2_call, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutContent = (LinearLayout) view.findViewById(R.id.eservice_layout_content);
        layoutCdrDataContainer = (LinearLayout) view.findViewById(R.id.eservice_layout_prepaid_cdr_data_container);
        tvCdrHeader1 = (TextView) view.findViewById(R.id.eservice_tv_prepaid_cdr_header_1);
        tvCdrHeader2 = (TextView) view.findViewById(R.id.eservice_tv_prepaid_cdr_header_2);
        tvCdrHeader3 = (TextView) view.findViewById(R.id.eservice_tv_prepaid_cdr_header_3);
        tvCdrHeader4 = (TextView) view.findViewById(R.id.eservice_tv_prepaid_cdr_header_4);
        tvCdrHeader5 = (TextView) view.findViewById(R.id.eservice_tv_prepaid_cdr_header_5);

        tvTitle = (TextView) view.findViewById(R.id.eservice_tv_prepaid_cdr_title);
        ivTitle = (ImageView) view.findViewById(R.id.eservice_iv_prepaid_cdr_title);

        // initDefaultView runs first so the headers are hidden and the content is invisible before
        // either the request starts or saved data is drawn.
        initDefaultView();

        // A fresh view asks the service; a recreated view redraws from the data kept in saved
        // state, which may be null and then yields the blank message.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    /**
     * The five headers stay hidden until setCdrHeader shows as many as the data supplies.
     */
    private void initDefaultView() {
        activityListener.setTitle(R.string.sub_menu_check_balance3);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);
        activityListener.setTermConditionMessage(R.string.pack_term_detail);
        activityListener.hideTermConditionBar();

        tvCdrHeader1.setVisibility(View.GONE);
        tvCdrHeader2.setVisibility(View.GONE);
        tvCdrHeader3.setVisibility(View.GONE);
        tvCdrHeader4.setVisibility(View.GONE);
        tvCdrHeader5.setVisibility(View.GONE);
        layoutContent.setVisibility(View.INVISIBLE);

        setupTitle();
    }

    /**
     * The title and icon follow the type; the last three types share the transfer icon, and an
     * unknown type leaves the title views as the layout set them.
     */
    private void setupTitle() {
        if (cdrType.equals(TYPE_VOICE)) {
            setTitle(R.string.usage_call_voice_2_header, R.drawable.eservice_cdr_icon_voice);
        } else if (cdrType.equals(TYPE_VAS)) {
            setTitle(R.string.usage_call_non_voice_2_header, R.drawable.eservice_cdr_icon_internet);
        } else if (cdrType.equals(TYPE_TOPUP)) {
            setTitle(R.string.usage_call_top_up_2_header, R.drawable.eservice_cdr_icon_topup);
        } else if (cdrType.equals(TYPE_BALANCE_TRANSFER)) {
            setTitle(R.string.usage_call_transfer_balance_2_header, R.drawable.eservice_cdr_icon_transfer);
        } else if (cdrType.equals(TYPE_VALIDITY_TRANSFER)) {
            setTitle(R.string.usage_call_transfer_validity_2_header, R.drawable.eservice_cdr_icon_transfer);
        } else if (cdrType.equals(TYPE_FEE)) {
            setTitle(R.string.usage_call_fee_2_header, R.drawable.eservice_cdr_icon_transfer);
        }
    }

    private void setTitle(int titleRes, int iconRes) {
        ivTitle.setImageResource(iconRes);
        tvTitle.setText(titleRes);
    }

    private void restoreArgument() {
        Bundle args = getArguments();

        if (args != null) {
            cdrType = args.getString(KEY_CDR_TYPE);
        }
    }

    /**
     * prepaidCdr2Data was already set by restoreInstanceState in onCreate, which runs before
     * onViewCreated.
     */
    private void restoreView() {
        setPrepaidCdr2Data(prepaidCdr2Data);
        viewLoaded();
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        cdrType = savedInstanceState.getString(KEY_CDR_TYPE);
        prepaidCdr2Data = (PrepaidCdr2Data) Parcels.unwrap(savedInstanceState.getParcelable(KEY_CDR_DATA));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CDR_TYPE, cdrType);
        // Parceler wraps the data so it fits in the Bundle; restoreInstanceState unwraps it with
        // the same key.
        outState.putParcelable(KEY_CDR_DATA, Parcels.wrap(prepaidCdr2Data));
    }

    /**
     * Keeps the data in the field first so a later onSaveInstanceState can store it, then draws
     * it.
     */
    @Subscribe
    public void onCdrDataResult(PrepaidCdr2Data prepaidCdr2Data) {
        this.prepaidCdr2Data = prepaidCdr2Data;
        activityListener.dismissDialog();
        setPrepaidCdr2Data(prepaidCdr2Data);
        viewLoaded();
    }

    /**
     * Each failure handler closes the loading dialog and shows an alert whose button leaves this
     * screen for the profile page.
     */
    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment alertDialogFragment, int i) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Unlike the other failure handlers, this one leaves the dismissal of the loading dialog to
     * showSessionTimeout.
     */
    @Subscribe
    public void onCdrSessionTimeOut(SessionTimeoutEvent sessionTimeoutEvent) {
        activityListener.showSessionTimeout();
    }

    @Subscribe
    public void onCdrNetworkUnavailable(NetworkUnavailableEvent networkUnavailableEvent) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialogFragment, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onCdrNetworkError(NetworkErrorEvent networkErrorEvent) {
        activityListener.dismissDialog();
        // The server error text is picked for the app's current language rather than taken from a
        // string resource.
        activityListener.showAlertDialog(networkErrorEvent.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment alertDialogFragment, int i) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onCdrServiceUnavailable(ServiceUnavailableEvent serviceUnavailableEvent) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment alertDialogFragment, int i) {
                activityListener.goToMyProfile();
            }
        });
    }

    /**
     * Rebuilds the table: missing data, a missing usage block or an empty usage list shows the
     * single blank message row instead of a table.
     */
    public void setPrepaidCdr2Data(PrepaidCdr2Data prepaidCdr2Data) {
        // Clearing first lets this run again, on a new result or a restore, without doubling the
        // rows.
        layoutCdrDataContainer.removeAllViews();

        if (prepaidCdr2Data == null || prepaidCdr2Data.getCdrUsage() == null) {
            setBlankData();
        } else {
            setCdrHeader(prepaidCdr2Data.getCdrHeader());

            List<PrepaidCdr2Data.CdrUsage> dataList = prepaidCdr2Data.getCdrUsage().getCdrUsagesList();

            if (dataList != null && dataList.size() > 0) {
                for (PrepaidCdr2Data.CdrUsage cdrUsage : dataList) {
                    // Summary rows use their own layout and get left-aligned wide cells; other
                    // rows get right-aligned wide cells.
                    if (cdrUsage.isSummaryRow()) {
                        setCdrVoiceHeader(cdrUsage);
                    } else {
                        setCdrVoiceData(cdrUsage);
                    }
                }
            } else {
                setBlankData();
            }
        }
    }

    /**
     * Shows at most five headers in list order; entries past the fifth are ignored, and a header
     * with no entry stays hidden from initDefaultView.
     */
    public void setCdrHeader(List<PrepaidCdr2Data.Header> dataList) {
        if (dataList.size() >= 1) {
            tvCdrHeader1.setText(dataList.get(0).getText());
            tvCdrHeader1.setVisibility(View.VISIBLE);
        }
        if (dataList.size() >= 2) {
            tvCdrHeader2.setText(dataList.get(1).getText());
            tvCdrHeader2.setVisibility(View.VISIBLE);
        }
        if (dataList.size() >= 3) {
            tvCdrHeader3.setText(dataList.get(2).getText());
            tvCdrHeader3.setVisibility(View.VISIBLE);
        }
        if (dataList.size() >= 4) {
            tvCdrHeader4.setText(dataList.get(3).getText());
            tvCdrHeader4.setVisibility(View.VISIBLE);
        }
        if (dataList.size() >= 5) {
            tvCdrHeader5.setText(dataList.get(4).getText());
            tvCdrHeader5.setVisibility(View.VISIBLE);
        }
    }

    public void setCdrVoiceHeader(PrepaidCdr2Data.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_prepaid_2_voice_summary_row, cdrUsage, cdrUsage.isSummaryRow());
    }

    public void setCdrVoiceData(PrepaidCdr2Data.CdrUsage cdrUsage) {
        setCdrData(R.layout.eservice_view_cdr_prepaid_2_voice, cdrUsage, cdrUsage.isSummaryRow());
    }

    /**
     * Fills columns left to right while the spans used so far are below COLUMN_COUNT. Example with
     * spans 2, 1, 1, 2: after column 1 the sum is 2, after column 2 it is 3, after column 3 it is
     * 4, so column 4 is filled; the sum then reaches 6 and column 5 stays untouched. A first span
     * of 6 gives a single full-width cell.
     */
    public void setCdrData(int layoutId, PrepaidCdr2Data.CdrUsage cdrUsage, boolean isSummaryRow) {
        View cdrView = LayoutInflater.from(getActivity()).inflate(layoutId, layoutCdrDataContainer, false);

        int weight1 = cdrUsage.getColumnSpan1();
        TextView tvColumn1 = (TextView) cdrView.findViewById(R.id.tv_column_1);
        setTextViewData(tvColumn1, cdrUsage.getColumn1());
        setTextViewWeight(tvColumn1, weight1, isSummaryRow);

        // When column 1 is one of these two fixed messages, the row is one centered cell and the
        // other columns are skipped.
        if ("ไม่พบรายการที่ต้องการค้นหา".equals(cdrUsage.getColumn1()) ||
                "Your requested transaction is not found.".equals(cdrUsage.getColumn1())) {
            tvColumn1.setGravity(Gravity.CENTER);
        } else {
            if (weight1 < COLUMN_COUNT) {
                int weight2 = cdrUsage.getColumnSpan2();
                TextView tvColumn2 = (TextView) cdrView.findViewById(R.id.tv_column_2);
                // A layout without this column ends the method before addView, so that row is not
                // shown at all.
                if (tvColumn2 == null) {
                    return;
                }
                setTextViewData(tvColumn2, cdrUsage.getColumn2());
                setTextViewWeight(tvColumn2, weight2, isSummaryRow);

                if (weight1 + weight2 < COLUMN_COUNT) {
                    int weight3 = cdrUsage.getColumnSpan3();
                    TextView tvColumn3 = (TextView) cdrView.findViewById(R.id.tv_column_3);
                    if (tvColumn3 == null) {
                        return;
                    }
                    setTextViewData(tvColumn3, cdrUsage.getColumn3());
                    setTextViewWeight(tvColumn3, weight3, isSummaryRow);

                    if (weight1 + weight2 + weight3 < COLUMN_COUNT) {
                        int weight4 = cdrUsage.getColumnSpan4();
                        TextView tvColumn4 = (TextView) cdrView.findViewById(R.id.tv_column_4);
                        if (tvColumn4 == null) {
                            return;
                        }
                        setTextViewData(tvColumn4, cdrUsage.getColumn4());
                        setTextViewWeight(tvColumn4, weight4, isSummaryRow);

                        if (weight1 + weight2 + weight3 + weight4 < 6) {
                            int weight5 = cdrUsage.getColumnSpan5();
                            TextView tvColumn5 = (TextView) cdrView.findViewById(R.id.tv_column_5);
                            if (tvColumn5 == null) {
                                return;
                            }
                            setTextViewData(tvColumn5, cdrUsage.getColumn5());
                            setTextViewWeight(tvColumn5, weight5, isSummaryRow);
                        }
                    }
                }
            }
        }

        layoutCdrDataContainer.addView(cdrView);
    }

    /**
     * Inflated without a parent, so the blank row is not attached until addView below.
     */
    @SuppressLint("InflateParams")
    private void setBlankData() {
        View blankView = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_cdr_prepaid_blank_item, null);
        TextView tvMessage = (TextView) blankView.findViewById(R.id.tv_message);
        tvMessage.setText(R.string.usage_content_not_found);
        layoutCdrDataContainer.addView(blankView);
    }

    /**
     * Column text is parsed as HTML, with HtmlTagHandler handling the tags Html itself does not
     * support; null text leaves the view's text and visibility as the layout set them.
     */
    public void setTextViewData(TextView textView, String text) {
        if (text != null) {
            textView.setText(Html.fromHtml(text, null, new HtmlTagHandler()));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The span becomes the LinearLayout weight, so a cell's width is its share of the row's total
     * span. Cells of span 1 are centered; wider cells are aligned right with right padding in
     * normal rows, or left with left padding when isBold is true, which callers pass for summary
     * rows.
     */
    public void setTextViewWeight(TextView textView, int weight, boolean isBold) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.weight = weight;

        int gravity;

        if (!isBold) {
            if (weight >= 2) {
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                // Padding is set only on the side the text is aligned to, so wide cells keep their
                // text away from the cell edge.
                float paddingRight = getResources().getDimension(R.dimen.global_margin_padding);
                textView.setPadding(0, 0, (int) paddingRight, 0);
            } else {
                gravity = Gravity.CENTER;
            }
        } else /* isBold */ {
            if (weight >= 2) {
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                float paddingLeft = getResources().getDimension(R.dimen.global_margin_padding);
                textView.setPadding((int) paddingLeft, 0, 0, 0);
            } else {
                gravity = Gravity.CENTER;
            }
        }

        textView.setGravity(gravity);
        textView.setLayoutParams(layoutParams);
    }
}
