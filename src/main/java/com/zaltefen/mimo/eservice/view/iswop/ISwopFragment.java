/*
 * Lets the user trade remaining voice against internet allowance with a slider and four step
 * buttons, then submits the change. callService sends three requests, and each Otto @Subscribe
 * handler stores its result and passes it to a set helper. Each helper counts loadCount down, so
 * updateView runs once all three responses have arrived. updateView merges voice and scaled
 * internet into one total that becomes the slider maximum, and slider moves split that total back
 * into the two figures. Confirming sends the tick difference to transformISwop, and the
 * TransformResult opens ISwopCompleteFragment; error events raise dialogs.
 */
package com.zaltefen.mimo.eservice.view.iswop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.iswop.ISwopServiceManager;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopParameterResult;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopRemarkResult;
import com.zaltefen.mimo.eservice.network.iswop.model.ISwopResult;
import com.zaltefen.mimo.eservice.network.iswop.model.TransformResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.util.NumberUtil;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.zaltefen.mimo.eservice.widget.HoldableButton;
import com.akexorcist.swopview.LockableScrollView;
import com.akexorcist.swopview.SwopView;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.util.AISUtility;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class ISwopFragment extends AISFragment implements
        SwopView.OnConfirmClickListener,
        HoldableButton.OnButtonClickListener,
        HoldableButton.OnButtonTouchListener,
        SwopView.OnSeekBarChangedListener {

    private static final String TAG                         = ISwopFragment.class.getSimpleName();
    /**
     * Bundle keys for the three raw service results, written in onSaveInstanceState and read in
     * restoreInstanceState.
     */
    public  static final String KEY_ISWOP_PARAMETER_RESULT  = "key_iswop_parameter_result";
    public  static final String KEY_ISWOP_REMARK_RESULT     = "key_iswop_remark_result";
    public  static final String KEY_ISWOP_RESULT            = "key_iswop_result";
    public  static final String KEY_PACKAGE_TRANSFORM_INFO  = "key_package_transform_info";

    private TextView            tvValueVoice, tvValueInternet,
                                tvIswopCurrentVoice, tvIswopCurrentInternet,
                                tvIswopChangeVoice,  tvIswopChangeInternet;
    private SwopView            swopView;
    private HoldableButton      btnIswopVoiceIncrease,
                                btnIswopVoiceDecrease,
                                btnIswopInternetIncrease,
                                btnIswopInternetDecrease;

    private OnActivityListener  activityListener;

    /**
     * Latest raw responses; each stays null until its event arrives or a restore supplies it.
     */
    private ISwopParameterResult iSwopParameterResult;
    private ISwopRemarkResult   iSwopRemarkResult;
    private ISwopResult         iSwopResult;

    /**
     * Number of service responses still expected; each call helper raises it and onViewLoad lowers
     * it.
     */
    private int     loadCount;
    /**
     * Voice remaining in whole units as last reported; the confirm step also measures the slider
     * move against this value.
     */
    private int     voiceVal;
    private int     newVoiceVal;
    /**
     * Slider maximum kept as a float: voiceVal plus internetVal times scaleVal. setText splits it
     * back into the two figures.
     */
    private float   totalVal;
    /**
     * Internet units are multiplied by this factor so they share one scale with voice;
     * setISwopParameter replaces the default.
     */
    private float   scaleVal;
    private float   internetVal;
    private float   newInternetVal;

    public static ISwopFragment newInstance() {
        return new ISwopFragment();
    }

    /**
     * These defaults give updateView values to draw before any service result replaces them.
     */
    public ISwopFragment() {
        loadCount       = 0;
        voiceVal        = 100;
        internetVal     = 500f;
        scaleVal        = 0.37034357f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers in onCreate and unregisters in onDestroy, so responses are
        // received for the whole fragment lifetime, not only while the view exists.
        AISBusProvider.getBusProvider().register(this);
        activityListener = (OnActivityListener) getActivity();
        NLog.e(TAG, "Created");
        // Results restored here are applied to the new views by restoreView once onViewCreated
        // runs.
        if(savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Otto throws IllegalArgumentException for an object that is not registered; the
            // exception is caught and printed instead of crashing.
            AISBusProvider.getBusProvider().unregister(this);
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Content stays hidden behind the progress indicator until responses arrive. loadCount is
     * reset before the three increments so a repeated call does not inherit a stale count, and it
     * is 3 once the calls return.
     */
    private void callService() {
        activityListener.hideContentView();
        activityListener.showLoadingProgress();
        loadCount = 0;
        callISwopParameters();
        callISwopRemark();
        callISwop();
    }

    /**
     * Each call helper increments loadCount before sending, so the matching response's onViewLoad
     * balances it.
     */
    private void callISwopParameters() {
        loadCount++;
        ISwopServiceManager.getInstance().getISwopParameters("NET_TO_VOICE_BASE");
    }

    private void callISwopRemark() {
        loadCount++;
        ISwopServiceManager.getInstance().getISwopRemark();
    }

    private void callISwop() {
        loadCount++;
        ISwopServiceManager.getInstance().checkISwop2();
    }

    /**
     * Called on each parameter and remark response and on each successful info response, so the
     * content can appear before all three have arrived.
     */
    private void viewLoaded(){
        activityListener.showContentView();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both layouts must contain every view ID looked up in onViewCreated.
        return (Mobile.isMaomaoSwop()) ? inflater.inflate(R.layout.eservice_fragment_swop_mao_mao, container, false) :
                inflater.inflate(R.layout.eservice_fragment_iswop, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvValueVoice            = (TextView)view.findViewById(R.id.tv_iswop_value_voice);
        tvValueInternet         = (TextView)view.findViewById(R.id.tv_iswop_value_internet);
        tvIswopCurrentVoice     = (TextView)view.findViewById(R.id.tv_iswop_current_voice);
        tvIswopCurrentInternet  = (TextView)view.findViewById(R.id.tv_iswop_current_internet);
        tvIswopChangeVoice      = (TextView)view.findViewById(R.id.tv_iswop_change_voice);
        tvIswopChangeInternet   = (TextView)view.findViewById(R.id.tv_iswop_change_internet);

        swopView                = (SwopView)view.findViewById(R.id.swopview);
        btnIswopVoiceIncrease   = (HoldableButton)view.findViewById(R.id.btn_iswop_voice_increase);
        btnIswopVoiceDecrease   = (HoldableButton)view.findViewById(R.id.btn_iswop_voice_decrease);
        btnIswopInternetIncrease= (HoldableButton)view.findViewById(R.id.btn_iswop_internet_increase);
        btnIswopInternetDecrease= (HoldableButton)view.findViewById(R.id.btn_iswop_internet_decrease);
        initDefaultView();
        // A fresh start fetches from the services; after recreation the saved results are replayed
        // instead and no request is sent.
        if(savedInstanceState == null){
            callService();
        }
        else {
            restoreView();
        }
    }

    private void initDefaultView() {
        activityListener.setTitle("");
        activityListener.setTitleIconResource((Mobile.isMaomaoSwop()) ? R.drawable.eservice_title_icon_mao_mao_swop :
                R.drawable.eservice_title_icon_iswop);
        activityListener.hideTermConditionBar();
        // The slider and each button get the host's LockableScrollView, and this fragment
        // registers as their listener, so all their callbacks come back here.
        LockableScrollView svContent = activityListener.getLockableScrollView();
        swopView.setLockableScrollView(svContent);
        swopView.setOnSeekBarChangedListener(this);
        swopView.setOnConfirmClickListener(this);
        btnIswopVoiceIncrease.setLockableScrollView(svContent);
        btnIswopVoiceDecrease.setLockableScrollView(svContent);
        btnIswopInternetIncrease.setLockableScrollView(svContent);
        btnIswopInternetDecrease.setLockableScrollView(svContent);
        btnIswopVoiceIncrease.setOnButtonClickListener(this);
        btnIswopVoiceDecrease.setOnButtonClickListener(this);
        btnIswopInternetIncrease.setOnButtonClickListener(this);
        btnIswopInternetDecrease.setOnButtonClickListener(this);
        // Touch listeners drive disableAllButton and enableAllButton, so only one button acts at a
        // time.
        btnIswopVoiceIncrease.setOnButtonTouchListener(this);
        btnIswopVoiceDecrease.setOnButtonTouchListener(this);
        btnIswopInternetIncrease.setOnButtonTouchListener(this);
        btnIswopInternetDecrease.setOnButtonTouchListener(this);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        iSwopParameterResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_ISWOP_PARAMETER_RESULT));
        iSwopRemarkResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_ISWOP_REMARK_RESULT));
        iSwopResult = Parcels.unwrap(savedInstanceState.getParcelable(KEY_ISWOP_RESULT));
    }

    /**
     * loadCount is 0 on a recreated fragment, so each of the three setters takes it to -1,
     * refreshes through updateView and resets it to 0. The view ends up drawn from whatever values
     * were restored.
     */
    private void restoreView() {
        setISwopParameter(iSwopParameterResult);
        setISwopRemarkResult(iSwopRemarkResult);
        setISwopInfoResult(iSwopResult);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The raw results are saved rather than the computed values, so restoreView recomputes
        // everything through the same setters used for live responses.
        outState.putParcelable(KEY_ISWOP_PARAMETER_RESULT,
            Parcels.wrap(iSwopParameterResult));
        outState.putParcelable(KEY_ISWOP_REMARK_RESULT,
            Parcels.wrap(iSwopRemarkResult));
        outState.putParcelable(KEY_ISWOP_RESULT,
            Parcels.wrap(iSwopResult));
    }

    @Override
    public void onStopTrackingTouch(SwopView swopView) {

    }

    @Override
    public void onStartTrackingTouch(SwopView swopView) {

    }

    @Override
    public void onProgressChanged(SwopView swopView, int progress) {
        // Both helpers receive totalVal truncated to an int minus the reported progress; with
        // totalVal 350.7 and progress 100 they get 250.
        setTextSize((int)totalVal - progress);
        setText((int)totalVal - progress);
    }

    public void updateView(){
        // Example with scaleVal 0.5, voiceVal 100 and internetVal 500: totalVal is 350, the slider
        // maximum is 350 and its position is 100. Both new values are reset so the change labels
        // match the current ones.
        totalVal = voiceVal + (internetVal * scaleVal);
        swopView.setMax(((int) totalVal));
        swopView.setProgress(voiceVal);
        newVoiceVal = voiceVal;
        newInternetVal = internetVal;
        String strVoice = NumberUtil.getInstance().formatNoRounding(voiceVal, "###,##0");
        tvValueVoice.setText(strVoice);
        tvIswopCurrentVoice.setText(strVoice);
        tvIswopChangeVoice.setText(strVoice);
        String strInternet = NumberUtil.getInstance().formatNoRounding(internetVal, "###,##0");
        tvValueInternet.setText(strInternet);
        tvIswopCurrentInternet.setText(strInternet);
        tvIswopChangeInternet.setText(strInternet);
    }

    /**
     * The argument is taken as the new voice value, and the rest of totalVal is scaled internet,
     * divided by scaleVal to get back to internet units. With totalVal 350, scaleVal 0.5 and 250,
     * voice shows 250 and internet shows (350 - 250) / 0.5 = 200. Voice is shown unformatted,
     * internet with digit grouping.
     */
    public void setText(int progress){
        newVoiceVal = progress;
        newInternetVal = totalVal - progress;
        String strVoice = ""+newVoiceVal;
        tvValueVoice.setText(strVoice);
        tvIswopChangeVoice.setText(strVoice);
        String strInternet = NumberUtil.getInstance().formatNoRounding((newInternetVal / scaleVal), "###,##0");
        tvValueInternet.setText(strInternet);
        tvIswopChangeInternet.setText(strInternet);

    }

    /**
     * Sizes move linearly between the min and max dimens and always sum to min + max. With 20 px,
     * 40 px, progress 100 and max 400, voice gets 25 px and internet 35 px. A max of 0 produces an
     * infinite or NaN size.
     */
    public void setTextSize(int progress){
        float start = getResources().getDimension(R.dimen.iswop_text_min_size);
        float stop = getResources().getDimension(R.dimen.iswop_text_max_size);
        int max = (int) swopView.getMax();
        float size = ((stop - start) * progress)/max;
        float valueVoice = start + size;
        float valueInternet = stop - (valueVoice - start);
        tvValueVoice.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueVoice);
        tvValueInternet.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueInternet);
    }

    @Override
    public void onClick(SwopView view) {
        int id = view.getId();
        if (id == R.id.swopview) {
            onSwopButtonClick();
        }
    }

    private void onSwopButtonClick() {
        // Only a moved slider is submitted. tickChanged is the signed move in slider units:
        // position 120 against voiceVal 100 gives 20, and position 80 gives -20.
        if (voiceVal != swopView.getProgress()) {
            // OK is disabled here and re-enabled only by a transform_iswop failure, so a second
            // submit cannot start while the first is pending.
            swopView.setButtonOkEnabled(false);
            int tickChanged = swopView.getProgress() - voiceVal;
            confirmTransform(tickChanged);
        }else {
            activityListener.showLoadingProgress();
            activityListener.showAlertDialog(R.string.iswop_progress_is_not_change);
        }

    }

    private void confirmTransform(int tickChanged) {
        activityListener.showLoadingProgress();
        Mobile.logEvent("APP_CONFIRM_SWOP", "10014", "10065");
        ISwopServiceManager.getInstance().transformISwop(tickChanged);
    }

    @Override
    public void onTouchUp(View view) {
        enableAllButton();
    }

    @Override
    public void onTouchDown(View view) {
        // Every button except the touched one is disabled while a finger is down; onTouchUp
        // enables all four again.
        disableAllButton(view.getId());
    }

    @Override
    public void onButtonClick(View view) {
        int id = view.getId();
        // The slider position tracks voice, so raising internet lowers it and lowering internet
        // raises it, one unit per press.
        if (id == R.id.btn_iswop_voice_increase) {
            swopView.setProgress(swopView.getProgress()+1);
        } else if (id == R.id.btn_iswop_voice_decrease) {
            swopView.setProgress(swopView.getProgress()-1);
        } else if (id == R.id.btn_iswop_internet_increase) {
            swopView.setProgress(swopView.getProgress()-1);
        } else if (id == R.id.btn_iswop_internet_decrease) {
            swopView.setProgress(swopView.getProgress()+1);
        }
    }

    /**
     * except is a view ID; an ID that matches no button disables all four.
     */
    public void disableAllButton(int except){
        if(except != R.id.btn_iswop_internet_decrease)
            btnIswopInternetDecrease.setEnabled(false);
        if(except != R.id.btn_iswop_internet_increase)
            btnIswopInternetIncrease.setEnabled(false);
        if(except != R.id.btn_iswop_voice_decrease)
            btnIswopVoiceDecrease.setEnabled(false);
        if(except != R.id.btn_iswop_voice_increase)
            btnIswopVoiceIncrease.setEnabled(false);
    }
    public void enableAllButton(){
        btnIswopInternetDecrease.setEnabled(true);
        btnIswopInternetIncrease.setEnabled(true);
        btnIswopVoiceDecrease.setEnabled(true);
        btnIswopVoiceIncrease.setEnabled(true);
    }

    @Subscribe
    public void onISwopParameterResult(ISwopParameterResult iSwopParameterResult) {
        // Each handler stores its result before updating the view, so onSaveInstanceState can
        // persist it.
        this.iSwopParameterResult = iSwopParameterResult;
        activityListener.dismissDialog();
        setISwopParameter(iSwopParameterResult);
        viewLoaded();
    }

    @Subscribe
    public void onISwopRemarkResult(ISwopRemarkResult iSwopRemarkResult) {
        this.iSwopRemarkResult = iSwopRemarkResult;
        activityListener.dismissDialog();
        setISwopRemarkResult(iSwopRemarkResult);
        viewLoaded();
    }

    @Subscribe
    public void onISwopInfoResult(ISwopResult iSwopResult) {
        this.iSwopResult = iSwopResult;
        activityListener.dismissDialog();
        // Without both allowances the user is sent to change package. setISwopInfoResult is
        // skipped in that branch, so loadCount is not counted down for this response, updateView
        // is not reached and the content is not shown.
        if(iSwopResult.isInternetAvailable() && iSwopResult.isVoiceAvailable()){
            setISwopInfoResult(iSwopResult);
            viewLoaded();
        } else {
            gotoChangePackage();
        }
    }

    @Subscribe
    public void onISwopSessionTimeOut(SessionTimeoutEvent event) {
        // Session timeout handling is left entirely to the host.
        activityListener.showSessionTimeout();
    }

    @Subscribe
    public void onISwopNetworkUnavailable(NetworkUnavailableEvent event) {
        activityListener.dismissDialog();
        // Any progress dialog is dismissed before the alert, and the alert's button leads back to
        // the profile.
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onISwopNetworkError(NetworkErrorEvent event) {
        // The alert text comes from the event in the current app language, and confirming returns
        // to the profile.
        activityListener.showAlertDialog(event.getMessage(AISLanguage.getInstance().getCurrentLanguage()),
                new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onISwopServiceUnavailable(ServiceUnavailableEvent event) {
        activityListener.dismissDialog();
        // A failed transform keeps the user on this screen; other failures go back to the profile
        if("transform_iswop".equals(event.getServiceName())) {
            // OK was disabled in onSwopButtonClick; enabling it again allows another attempt with
            // the same slider position.
            swopView.setButtonOkEnabled(true);
            activityListener.showAlertDialog(R.string.error_server_unavailable);
        } else {
            activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    activityListener.goToMyProfile();
                }
            });
        }
    }

    private void gotoChangePackage() {
        String message;
        // Prepaid and postpaid lines get different texts and different package types: type_ontop
        // for prepaid, type_main otherwise.
        if(Mobile.isPrepaid()){
            message =  getString(R.string.swop_no_swop_package);
        }else{
            message =  getString(R.string.iswop_no_iswop_package);
        }
        activityListener.showAlertDialog(message,new AlertDialogFragment.OnDialogClickListener()
        {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToChangePackage(Mobile.isPrepaid() ? "type_ontop" : "type_main");
            }
        });
    }

    @Subscribe
    public void onTransformResult(TransformResult result) {
        // The progress shown by confirmTransform is dismissed before moving on to the completion
        // screen.
        activityListener.dismissDialog();
        goToCompleteTransform(result);
    }

    private void setISwopParameter(ISwopParameterResult iSwopParameterResult) {
        if (iSwopParameterResult != null && iSwopParameterResult.getParameterValue() != null) {
            // The parameter is divided by 1024 and inverted, so "2048" gives 1 / 2 = 0.5. Every
            // result counts down loadCount. A non-numeric value throws
            // NumberFormatException, and "0" gives infinity.
            scaleVal = 1f / (Float.parseFloat(iSwopParameterResult.getParameterValue()) / 1024f);
        }
        // onViewLoad runs even when the value is missing, so the response still counts toward
        // loadCount and the current scaleVal is kept.
        onViewLoad();
    }

    private void setISwopRemarkResult(ISwopRemarkResult iSwopRemarkResult) {
        // Only the first remark entry is used. A null or empty list leaves the term bar as
        // initDefaultView set it, which is hidden.
        if (iSwopRemarkResult != null &&
                iSwopRemarkResult.getDataList() != null &&
                iSwopRemarkResult.getDataList().size() > 0) {
            String term = iSwopRemarkResult.getDataList().get(0).getRemarkDisplay1();
            if (!term.isEmpty()) {
             activityListener.setTermConditionMessage(term);
                activityListener.showTermConditionBar();
            } else {
                activityListener.hideTermConditionBar();
            }
        }
        onViewLoad();
    }

    private void setISwopInfoResult(ISwopResult iSwopResult) {
        if (iSwopResult != null) {
            // The cast applies before the division, so the parsed float is truncated and then
            // divided as an int: "150.9" gives 150 / 60 = 2, and an internet value of "3000" gives
            // 3000 / 1024 = 2.
            voiceVal = (int) Float.parseFloat(iSwopResult.getVoiceRemaining().getRemaining()) / 60;
            internetVal = (int) Float.parseFloat(iSwopResult.getInternetRemaining().getRemaining()) / 1024;
        }
        onViewLoad();
    }

    // Refreshes the view once every pending service response has arrived
    private void onViewLoad() {
        // Responses can arrive in any order. The one that takes the count to 0 or below triggers
        // the refresh, and the reset keeps a negative count from carrying into the next load.
        loadCount--;
        if (loadCount <= 0) {
            updateView();
            loadCount = 0;
        }
    }

    private void goToCompleteTransform(TransformResult result) {
        String message = AISUtility.getInstance().getLocalMessage(result.getMessageEn(), result.getMessageTh());
        // The figures passed on are the labels' current text, which is what setText or updateView
        // last wrote.
        String voice = tvIswopChangeVoice.getText().toString();
        String internet = tvIswopChangeInternet.getText().toString();
        String transformType = "";
        // The type follows the slider direction: a position below voiceVal gives V2N, above gives
        // N2V, and an unmoved slider leaves the empty string.
        if (voiceVal > swopView.getProgress())
            transformType = "V2N";
        else if (voiceVal < swopView.getProgress())
            transformType = "N2V";

        activityListener.onChangeFragment( ISwopCompleteFragment.newInstance(message,voice,internet,transformType));
    }
}
