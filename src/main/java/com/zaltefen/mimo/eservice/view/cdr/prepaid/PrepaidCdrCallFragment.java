/*
 * Shows a prepaid subscriber's usage history, either voice or non-voice, as a vertical list of
 * section headers, each followed by record rows. On first creation the type comes from the
 * arguments. The fragment then asks CdrServiceManager for the matching usage, and the reply
 * arrives on the Otto bus at the @Subscribe handler whose parameter type matches it.
 * Mobile.isBos() chooses between two response families, the classic detail objects and the Bos
 * lists, both when requesting and when drawing. Successful responses are cached in fields and
 * parceled into the saved state, so a recreated view can be redrawn without a new request.
 */
package com.zaltefen.mimo.eservice.view.cdr.prepaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.OnResultFailed;
import com.zaltefen.mimo.eservice.network.cdr.CdrServiceManager;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrData;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrDetail;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrNonVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidBosCdrVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrData;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrDetail;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrNonVoice;
import com.zaltefen.mimo.eservice.network.cdr.model.PrepaidCdrVoice;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.parceler.Parcels;

/**
 * The host activity must implement OnActivityListener, because title, loading state, dialogs and
 * content visibility are all driven through it.
 */
public class PrepaidCdrCallFragment extends AISFragment {
    private static final String TAG = PrepaidCdrCallFragment.class.getSimpleName();

    //========== VIEW ==========
    private OnActivityListener activityListener;
    private ImageView iconTitle;
    private TextView tvTitle;
    private LinearLayout frameContentList;

    private static final String KEY_TYPE = "type";
    /**
     * Starts empty and is set in onCreate, from the arguments or the saved state, before
     * onViewCreated reads it.
     */
    String dataType = "";

    public static final String TYPE_VOICE = "voice_call";
    public static final String TYPE_NON_VOICE = "non_voice";

    /**
     * The type string passed here is the only way the fragment learns, on first creation, which
     * usage to show.
     */
    public static PrepaidCdrCallFragment newInstance(String type) {
        PrepaidCdrCallFragment fragment = new PrepaidCdrCallFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle keys under which the four cached responses are parceled in the saved state.
     */
    public static final String KEY_CDR_VOICE = "key_cdr_voice";
    public static final String KEY_CDR_NON_VOICE = "key_cdr_non_voice";

    public static final String KEY_BOS_CDR_VOICE = "key_bos_cdr_voice";
    public static final String KEY_BOS_CDR_NON_VOICE = "key_bos_cdr_non_voice";

    /**
     * Only the field that matches the current mode and type is ever filled, and a failed response
     * leaves it null.
     */
    private PrepaidCdrVoice cdrVoice;
    private PrepaidCdrNonVoice cdrNonVoice;
    private PrepaidBosCdrVoice bosCdrVoice;
    private PrepaidBosCdrNonVoice bosCdrNonVoice;

    //    ===== Start fragment lifecycle methods =====
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, before onViewCreated makes any request, so the reply event is not
        // missed; onDestroy unregisters it.
        AISBusProvider.getBusProvider().register(this);
        // The cast throws ClassCastException if the host activity does not implement
        // OnActivityListener.
        activityListener = (OnActivityListener) getActivity();

        NLog.d(TAG, "Created");

        // Arguments are read only on first creation; on recreation the type and cached responses
        // come from the bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto's unregister throws IllegalArgumentException when the object is not registered;
        // catching it lets onDestroy finish.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the view is not added to the container here; the fragment
        // manager attaches the returned view.
        return inflater.inflate(R.layout.eservice_fragment_cdr_prepaid_call, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconTitle = (ImageView) view.findViewById(R.id.icon_title);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        frameContentList = (LinearLayout) view.findViewById(R.id.frame_content_list);

        // Must run after the three views are looked up, because it writes to tvTitle and
        // iconTitle.
        initDefaulView();

        // A fresh view fetches from the network, while a recreated one redraws from the fields
        // restored in onCreate.
        if (savedInstanceState == null) {
            callService();
        } else {
            restoreView();
        }
    }

    private void initDefaulView() {
        activityListener.setTitle(R.string.menu_usage_info);
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_call);

        activityListener.setTermConditionMessage(R.string.pack_term_detail);
        // The terms bar is hidden by default, and only the non-voice branch shows it again.
        activityListener.hideTermConditionBar();

        if (dataType.equals(TYPE_VOICE)) {
            activityListener.hideTermConditionBar();
            tvTitle.setText(getString(R.string.usage_call_voice_header));
            iconTitle.setImageResource(R.drawable.eservice_cdr_icon_voice);
        } else if (dataType.equals(TYPE_NON_VOICE)) {
            activityListener.showTermConditionBar();
            tvTitle.setText(getString(R.string.usage_call_non_voice_header));
            iconTitle.setImageResource(R.drawable.eservice_cdr_icon_internet);
        }
    }

    private void callService() {
        // Content stays hidden and the loading indicator stays up until a result handler calls
        // viewLoaded.
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        // The request chosen here decides which event comes back; for example, Bos mode with the
        // voice type leads to onBosCdrVoiceResult.
        if (Mobile.isBos()) {
            if (dataType.equals(TYPE_VOICE)) {
                CdrServiceManager.getInstance().getPrepaidBosVoiceUsage();
            } else if (dataType.equals(TYPE_NON_VOICE)) {
                CdrServiceManager.getInstance().getPrepaidBosNonVoiceUsage();
            }
        } else {
            if (dataType.equals(TYPE_VOICE)) {
                CdrServiceManager.getInstance().getPrepaidVoiceUsage();
            } else if (dataType.equals(TYPE_NON_VOICE)) {
                CdrServiceManager.getInstance().getPrepaidNonVoiceUsage();
            }
        }
    }

    private void restoreArgument() {
        dataType = getArguments().getString(KEY_TYPE);
    }

    /**
     * Draws only the cached response for the current mode and type; the set methods ignore null,
     * so a failed or absent response leaves the list empty.
     */
    private void restoreView() {
        if (Mobile.isBos()) {
            if (dataType.equals(TYPE_VOICE)) {
                setBosCdrVoice(bosCdrVoice);
            } else if (dataType.equals(TYPE_NON_VOICE)) {
                setBosCdrNonVoice(bosCdrNonVoice);
            }
        } else {
            if (dataType.equals(TYPE_VOICE)) {
                setCdrVoice(cdrVoice);
            } else if (dataType.equals(TYPE_NON_VOICE)) {
                setCdrNonVoice(cdrNonVoice);
            }
        }
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // Defaults to an empty string when the key is absent, so the later equals calls have a
        // non-null receiver.
        dataType = savedInstanceState.getString(KEY_TYPE, "");

        cdrVoice = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CDR_VOICE));
        cdrNonVoice = Parcels.unwrap(savedInstanceState.getParcelable(KEY_CDR_NON_VOICE));
        bosCdrVoice = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BOS_CDR_VOICE));
        bosCdrNonVoice = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BOS_CDR_NON_VOICE));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The type is saved because restoreArgument is skipped on recreation.
        outState.putString(KEY_TYPE, dataType);

        // All four responses are written whatever the type, and the ones not in use are null.
        outState.putParcelable(KEY_CDR_VOICE, Parcels.wrap(cdrVoice));
        outState.putParcelable(KEY_CDR_NON_VOICE, Parcels.wrap(cdrNonVoice));

        outState.putParcelable(KEY_BOS_CDR_VOICE, Parcels.wrap(bosCdrVoice));
        outState.putParcelable(KEY_BOS_CDR_NON_VOICE, Parcels.wrap(bosCdrNonVoice));
    }
    //    ===== End fragment lifecycle methods =====

    //    ===== Start event methods =====
    @Subscribe
    public void onCdrVoiceResult(PrepaidCdrVoice cdrVoice) {
        // Kept only on success, so it is saved in onSaveInstanceState and redrawn after
        // recreation.
        this.cdrVoice = cdrVoice.isSuccess() ? cdrVoice : null;
        // Any open dialog is dismissed before the outcome is shown.
        activityListener.dismissDialog();

        // There are three outcomes: success draws the rows, a session timeout is handed to the
        // activity, and any other failure shows the server's detail in the language
        // getLocalMessage picks from the English and Thai texts.
        if (cdrVoice.isSuccess()) {
            setCdrVoice(cdrVoice);
        } else if (cdrVoice.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(
                    cdrVoice.getDetailEn(), cdrVoice.getDetailTh()));
        }

        // Runs in all three cases, so the loading state ends even when the call failed.
        viewLoaded();
    }

    @Subscribe
    public void onCdrNonVoiceResult(PrepaidCdrNonVoice cdrNonVoice) {
        // Uses the same caching rule and outcome handling as onCdrVoiceResult, applied to the
        // classic non-voice response.
        this.cdrNonVoice = cdrNonVoice.isSuccess() ? cdrNonVoice : null;
        activityListener.dismissDialog();

        if (cdrNonVoice.isSuccess()) {
            setCdrNonVoice(cdrNonVoice);
        } else if (cdrNonVoice.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(
                    cdrNonVoice.getDetailEn(), cdrNonVoice.getDetailTh()));
        }
        viewLoaded();
    }

    @Subscribe
    public void onBosCdrVoiceResult(PrepaidBosCdrVoice bosCdrVoice) {
        // Uses the same caching rule and outcome handling, applied to the Bos voice response.
        this.bosCdrVoice = bosCdrVoice.isSuccess() ? bosCdrVoice : null;
        activityListener.dismissDialog();

        if (bosCdrVoice.isSuccess()) {
            setBosCdrVoice(bosCdrVoice);
        } else if (bosCdrVoice.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(
                    bosCdrVoice.getDetailEn(), bosCdrVoice.getDetailTh()));
        }
        viewLoaded();
    }

    @Subscribe
    public void onBosCdrNonVoiceResult(PrepaidBosCdrNonVoice bosCdrNonVoice) {
        // Uses the same caching rule and outcome handling, applied to the Bos non-voice response.
        this.bosCdrNonVoice = bosCdrNonVoice.isSuccess() ? bosCdrNonVoice : null;
        activityListener.dismissDialog();

        if (bosCdrNonVoice.isSuccess()) {
            setBosCdrNonVoice(bosCdrNonVoice);
        } else if (bosCdrNonVoice.isSessionTimeout()) {
            activityListener.showSessionTimeout();
        } else {
            activityListener.showAlertDialog(AISUtility.getInstance().getLocalMessage(
                    bosCdrNonVoice.getDetailEn(), bosCdrNonVoice.getDetailTh()));
        }
        viewLoaded();
    }

    /**
     * Posted when a request cannot complete; clicking the alert sends the user to the profile
     * screen.
     */
    @Subscribe
    public void onResultFailed(OnResultFailed resultFailed) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable,
                new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int which) {
                        activityListener.goToMyProfile();
                    }
                });
    }
    //    ===== End event methods =====

    private void setCdrVoice(PrepaidCdrVoice cdrVoice) {
        if (cdrVoice != null) {
            // Adds four sections in this fixed order, each with a header and then either its rows
            // or one blank row.
            addDataView(cdrVoice.getOutLocal());
            addDataView(cdrVoice.getOutInter());
            addDataView(cdrVoice.getInLocal());
            addDataView(cdrVoice.getInInter());
        }
    }

    private void setCdrNonVoice(PrepaidCdrNonVoice cdrNonVoice) {
        if (cdrNonVoice != null) {
            // These five sections are always added, and an empty one shows its header with a blank
            // row.
            addDataView(cdrNonVoice.getVideo());
            addDataView(cdrNonVoice.getSms());
            addDataView(cdrNonVoice.getMms());
            addDataView(cdrNonVoice.getFutureSms());
            addDataView(cdrNonVoice.getMEntertain());

            // The 3G time and volume sections appear only when they hold records; if both are
            // empty, one placeholder section is drawn instead.
            if (cdrNonVoice.get3G().getDataList().size() > 0) {
                addDataView(cdrNonVoice.get3G());
            }

            if (cdrNonVoice.get3GVolume().getDataList().size() > 0) {
                addDataView(cdrNonVoice.get3GVolume());
            }

            if (cdrNonVoice.get3G().getDataList().size() == 0
                    && cdrNonVoice.get3GVolume().getDataList().size() == 0) {

                // Takes the get3G header with the listed parenthesised unit labels removed in both
                // languages; for example "X (Minute)" becomes "X" after the replace and trim.
                String strHeader = AISUtility.getInstance().getLocalMessage(cdrNonVoice.get3G().getHeaderEn(),
                        cdrNonVoice.get3G().getHeaderTh())
                        .replace("(นาที)", "")
                        .replace("(กิโลไบต์)", "")
                        .replace("(Minute)", "")
                        .replace("(minute)", "")
                        .replace("(kilobytes)", "")
                        .replace("(Kilobytes)", "")
                        .trim();
                // The list is empty here, so addDataView appends the stripped header followed by a
                // single blank row.
                addDataView(cdrNonVoice.get3G(), strHeader);
            }

            // Applies the same rule as the 3G pair, this time to GPRS time and volume.
            if (cdrNonVoice.getGprs().getDataList().size() > 0) {
                addDataView(cdrNonVoice.getGprs());
            }

            if (cdrNonVoice.getGprsVolume().getDataList().size() > 0) {
                addDataView(cdrNonVoice.getGprsVolume());
            }

            if (cdrNonVoice.getGprs().getDataList().size() == 0
                    && cdrNonVoice.getGprsVolume().getDataList().size() == 0) {

                String strHeader = AISUtility.getInstance().getLocalMessage(cdrNonVoice.getGprs().getHeaderEn(),
                        cdrNonVoice.getGprs().getHeaderTh())
                        .replace("(นาที)", "")
                        .replace("(กิโลไบต์)", "")
                        .replace("(Minute)", "")
                        .replace("(minute)", "")
                        .replace("(kilobytes)", "")
                        .replace("(Kilobytes)", "")
                        .trim();
                addDataView(cdrNonVoice.getGprs(), strHeader);
            }
        }
    }

    private void setBosCdrVoice(PrepaidBosCdrVoice bosCdrVoice) {
        if (bosCdrVoice != null) {
            // Each Bos detail becomes one section, in list order; unlike the classic non-voice
            // path, empty sections are not filtered out.
            for (PrepaidBosCdrDetail callDetailList : bosCdrVoice.getVoiceList()) {
                addBosDataView(callDetailList);
            }
        }
    }

    private void setBosCdrNonVoice(PrepaidBosCdrNonVoice bosCdrNonVoice) {
        if (bosCdrNonVoice != null) {
            for (PrepaidBosCdrDetail callDetailList : bosCdrNonVoice.getNonVoiceList()) {
                addBosDataView(callDetailList);
            }
        }
    }

    private void addDataView(PrepaidCdrDetail detail) {
        // The header text is chosen by getLocalMessage from the English and Thai headers.
        addDataView(detail, AISUtility.getInstance().getLocalMessage(detail.getHeaderEn(), detail.getHeaderTh()));
    }

    @SuppressLint("InflateParams")
    private void addDataView(PrepaidCdrDetail detail, String header) {
        // The list is used as parent only for layout params and is not attached yet; addView
        // appends, so call order is display order.
        View v = LayoutInflater.from(getActivity())
                .inflate(R.layout.eservice_view_cdr_prepaid_call_detail_history_item_header,
                        frameContentList, false);
        TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
        tvHeader.setText(header);

        TextView tvTotalUnit = (TextView) v.findViewById(R.id.tv_total_unit);
        tvTotalUnit.setText(detail.getTotalUnit());

        TextView tvTotalCost = (TextView) v.findViewById(R.id.tv_total_cost);
        tvTotalCost.setText(detail.getTotalCost());
        frameContentList.addView(v);

        // A null or empty record list produces a single blank row, so a header never stands alone.
        if (detail.getDataList() != null && detail.getDataList().size() > 0) {
            addContentDataView(detail.getDataList());
        } else {
            addBlankDataView();
        }
    }

    @SuppressLint("InflateParams")
    private void addContentDataView(List<PrepaidCdrData> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            View v = LayoutInflater.from(getActivity())
                    .inflate(R.layout.eservice_view_cdr_prepaid_call_detail_history_item,
                            frameContentList, false);
            PrepaidCdrData data = dataList.get(i);

            TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
            // Puts the date and time on two lines.
            tvDate.setText(data.getDate() + "\n" + data.getTime());

            TextView tvDestination = (TextView) v.findViewById(R.id.tv_destination);
            String strPartyNumber = data.getPartyNumber();
            String strFml = data.getFml();

            // A non-empty party number wins, otherwise a non-empty fml, otherwise a fixed fallback
            // label; for example, party "" with fml "ABC" shows "ABC". The literal substring
            // "null" is removed from whatever text is shown.
            if (strPartyNumber.length() == 0 && strFml.length() > 0) {
                tvDestination.setText(data.getFml().replace("null", ""));//data/ destination
            } else if (strPartyNumber.length() > 0) {
                tvDestination.setText(data.getPartyNumber().replace("null", ""));//data/ destination
            } else {
                tvDestination.setText("AIS3G");
            }

            TextView tvUnit = (TextView) v.findViewById(R.id.tv_unit);
            tvUnit.setText(data.getDuration());

            TextView tvCharge = (TextView) v.findViewById(R.id.tv_charge);
            tvCharge.setText(data.getCost());
            frameContentList.addView(v);

            // Dividers go only between rows, so three records give two dividers and none follows
            // the last.
            if (i < dataList.size() - 1) {
                addDivider();
            }
        }
    }

    /**
     * Uses the same layout as addDataView, but header, unit and total come straight from the Bos
     * detail, with no language selection.
     */
    @SuppressLint("InflateParams")
    private void addBosDataView(PrepaidBosCdrDetail bosCdrDetail) {
        //Add header
        View v = LayoutInflater.from(getActivity())
                .inflate(R.layout.eservice_view_cdr_prepaid_call_detail_history_item_header,
                        frameContentList, false);
        TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
        tvHeader.setText(bosCdrDetail.getTitle());

        TextView tvTotalUnit = (TextView) v.findViewById(R.id.tv_total_unit); //total unit
        tvTotalUnit.setText(bosCdrDetail.getUnit());

        TextView tvTotalCost = (TextView) v.findViewById(R.id.tv_total_cost); //total cost
        tvTotalCost.setText(bosCdrDetail.getTotal());
        frameContentList.addView(v);

        //Add content
        List<PrepaidBosCdrData> bosCdrData = bosCdrDetail.getDataList();
        if (bosCdrData != null && bosCdrData.size() > 0) {
            addBosContentDataView(bosCdrData);
        } else {
            addBlankDataView();
        }
    }

    @SuppressLint("InflateParams")
    private void addBosContentDataView(List<PrepaidBosCdrData> bosCdrDataList) {
        for (int i = 0; i < bosCdrDataList.size(); i++) {
            View v = LayoutInflater.from(getActivity())
                    .inflate(R.layout.eservice_view_cdr_prepaid_call_detail_history_item,
                            frameContentList, false);
            PrepaidBosCdrData cdrData = bosCdrDataList.get(i);

            TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvDate.setText(cdrData.getDate() + "\n" + cdrData.getTime());

            TextView tvDestination = (TextView) v.findViewById(R.id.tv_destination);
            String strDescriptionNumber = cdrData.getDescription();

            // Only the description is used here, and an empty one falls back to the fixed label.
            if (strDescriptionNumber.length() > 0) {
                tvDestination.setText(strDescriptionNumber.replace("null", ""));//data/ destination
            } else {
                tvDestination.setText("AIS3G");
            }

            TextView tvUnit = (TextView) v.findViewById(R.id.tv_unit);
            tvUnit.setText(cdrData.getDuration());

            TextView tvCharge = (TextView) v.findViewById(R.id.tv_charge);
            tvCharge.setText(cdrData.getCost());
            frameContentList.addView(v);

            // Divider only between rows, as in addContentDataView.
            if (i < bosCdrDataList.size() - 1) {
                addDivider();
            }
        }
    }

    @SuppressLint("InflateParams")
    private void addBlankDataView() {
        // A placeholder row shown under a header whose record list is empty.
        View v = LayoutInflater.from(getActivity())
                .inflate(R.layout.eservice_view_cdr_prepaid_blank_item, frameContentList, false);
        frameContentList.addView(v);
    }

    private void addDivider() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.eservice_view_divider,
                frameContentList, false);
        frameContentList.addView(v);
    }

    /**
     * Called by every result handler after its dialog is dismissed, to reveal the list.
     */
    private void viewLoaded() {
        activityListener.showContentView();
    }
}
