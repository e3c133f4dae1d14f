/*
 * Screen that lists the document types held in ValueTemp.cardTypeList and passes the chosen one to
 * PrepareCardActivity. onCreate inflates the view binding, sets the secure and fullscreen window
 * flags, calls callServiceDetectLog, records the orientation in ValueTemp and presets RESULT_OK.
 * It then sets up the description, list, back button and colours, in that order. Choosing a card
 * calls callServiceDetectLog, writes the type into the static ValueTemp.typeCard and launches
 * PrepareCardActivity through the launcher registered in the constructor. If that child returns
 * RESULT_OK with a decoded boolean extra set, this screen also finishes with RESULT_OK. Both the
 * system back action and the kycBack view show a progress overlay, call the back-button status
 * service and finish when its callback returns.
 */
package th.co.bribeza.kyc_lib.view.selectcard;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.touch.MotionEventSource;
import app.strings.NativeStringDecoder;
import app.window.WindowFlags;
import app.core.ToastManager;

import th.co.bribeza.kyc_lib.ServiceUtil;
import th.co.bribeza.kyc_lib.base.KycBaseActivity;
import th.co.bribeza.kyc_lib.callback.SelectCardCallback;
import th.co.bribeza.kyc_lib.callback.ServiceCallback;
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor;
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.databinding.ActivitySelectCardBinding;
import th.co.bribeza.kyc_lib.model.CardTypeObject;
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus;
import th.co.bribeza.kyc_lib.model.response.ResponseSubtitlesCard;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.PrepareCardActivity;

public final class SelectCardTypeActivity extends KycBaseActivity {
    /**
     * Null until onCreate assigns it; a method that reads it earlier throws through
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    private ActivitySelectCardBinding binding;
    /**
     * Read and written only through its getter and setter here; launches go through
     * resultLauncher.
     */
    private int requestCodePrepareCardActivity = 887;
    private ActivityResultLauncher resultLauncher;

    public SelectCardTypeActivity() {
        // Registration happens during construction because AndroidX requires result callers to
        // register before the activity reaches STARTED; registering later throws
        // IllegalStateException.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new StartActivityForResult(),
                result -> resultLauncher$lambda$1(this, result));
        Intrinsics.checkExpressionValueIsNotNull(registerForActivityResult, NativeStringDecoder.decrypt("Hhc"));
        this.resultLauncher = registerForActivityResult;
    }

    private final void backPressButton() {
        ActivitySelectCardBinding activitySelectCardBinding = this.binding;
        // The throw call never returns, so the following null assignment does not run.
        if (activitySelectCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("HhF"));
            activitySelectCardBinding = null;
        }
        // The overlay stays visible until the service callback finishes the activity.
        activitySelectCardBinding.progressBackground.setVisibility(View.VISIBLE);
        // The detect-log call is made first and separately; the back-button status request then
        // goes through a second ServiceUtil instance.
        new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("Hhv"), NativeStringDecoder.decrypt("Hhm"));
        ServiceUtil serviceUtil = new ServiceUtil();
        String decrypt = NativeStringDecoder.decrypt("HhA");
        ServiceCallback serviceCallback = new ServiceCallback() {
            @Override
            public void onReturn(ResponseSendVideoCallStatus responseSendVideoCallStatus, int i) {
                Intrinsics.checkNotNullParameter(responseSendVideoCallStatus, NativeStringDecoder.decrypt("Hhl"));
                Intent intent = SelectCardTypeActivity.this.getIntent();
                SelectCardTypeActivity.this.setResult(Activity.RESULT_OK, intent);
                SelectCardTypeActivity.this.finish();
            }
        };
        serviceUtil.callServiceVideoCallStatusBackButton(decrypt, serviceCallback);
    }

    private final void gotoPrepareCard() {
        // A decoded boolean key is set to true. The child's result arrives in
        // resultLauncher$lambda$1, not onActivityResult.
        Intent intent = new Intent(this, PrepareCardActivity.class);
        intent.putExtra(NativeStringDecoder.decrypt("Hho"), true);
        this.resultLauncher.launch(intent);
    }

    private final void initRecyclerView() {
        ActivitySelectCardBinding activitySelectCardBinding = this.binding;
        if (activitySelectCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("Hh0"));
            activitySelectCardBinding = null;
        }
        RecyclerView recyclerView = activitySelectCardBinding.cardTypeRecyclerView;
        // The adapter reads the shared static ValueTemp.cardTypeList; if that list is empty, no
        // rows are shown.
        RecyclerViewCardAdapter recyclerViewCardAdapter = new RecyclerViewCardAdapter(this, ValueTemp.cardTypeList, new SelectCardCallback() {
            @Override
            public void onSelected(CardTypeObject cardTypeObject) {
                Intrinsics.checkNotNullParameter(cardTypeObject, NativeStringDecoder.decrypt("Hh1"));
                // The name is compared with equals on getCard_name(), so it must not be null here.
                if (cardTypeObject.getCard_name().equals(NativeStringDecoder.decrypt("Hhy"))) {
                    new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("Hhn"), NativeStringDecoder.decrypt("HhG"));
                    // typeCard is written before gotoPrepareCard, so it is already set when
                    // PrepareCardActivity starts.
                    ValueTemp.typeCard = NativeStringDecoder.decrypt("Hhy");
                    SelectCardTypeActivity.this.gotoPrepareCard();
                } else if (cardTypeObject.getCard_name().equals(NativeStringDecoder.decrypt("Hh7"))) {
                    new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("Hhn"), NativeStringDecoder.decrypt("Hhp"));
                    ValueTemp.typeCard = NativeStringDecoder.decrypt("Hh7");
                    SelectCardTypeActivity.this.gotoPrepareCard();
                } else if (cardTypeObject.getCard_name().equals(NativeStringDecoder.decrypt("HhM"))) {
                    new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("Hhn"), NativeStringDecoder.decrypt("HhR"));
                    ValueTemp.typeCard = NativeStringDecoder.decrypt("HhM");
                    SelectCardTypeActivity.this.gotoPrepareCard();
                } else if (cardTypeObject.getCard_name().equals(NativeStringDecoder.decrypt("HhZ"))) {
                    new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("Hhn"), NativeStringDecoder.decrypt("HhD"));
                    ValueTemp.typeCard = NativeStringDecoder.decrypt("HhZ");
                    SelectCardTypeActivity.this.gotoPrepareCard();
                } else {
                    // Every name that matches none of the four keys stores the same fixed decoded
                    // value, not the card's own name.
                    new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("Hhn"), NativeStringDecoder.decrypt("Hhb"));
                    ValueTemp.typeCard = NativeStringDecoder.decrypt("Hhi");
                    SelectCardTypeActivity.this.gotoPrepareCard();
                }
            }
        });
        recyclerView.setAdapter(recyclerViewCardAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL; reverseLayout is false, so rows run top
        // to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // Forces a full bind of every row from the current list contents.
        recyclerViewCardAdapter.notifyDataSetChanged();
    }

    private final void initialView() {
        ActivitySelectCardBinding activitySelectCardBinding = this.binding;
        if (activitySelectCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("Hhe"));
            activitySelectCardBinding = null;
        }
        TextView textView = activitySelectCardBinding.selectCardDescription;
        // Prefers the server-provided card description from KYCLanguageDynamic. The fallback is
        // used when the card section is null, the description is null, or the description equals
        // the decoded value. For example, "X" is shown as-is, while null gives the decoded prefix
        // plus the local text.
        ResponseSubtitlesCard card = KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getCard();
        String select_card_description = card != null ? card.getSelect_card_description() : null;
        String decrypt = NativeStringDecoder.decrypt("HhP");
        if (select_card_description != null) {
            ResponseSubtitlesCard card1 = KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getCard();
            if (!Intrinsics.areEqual(card1 != null ? card1.getSelect_card_description() : null, decrypt)) {
                ResponseSubtitlesCard card2 = KYCLanguageDynamic.INSTANCE.getResponseSubtitlesLanguage().getCard();
                textView.setText(card2 != null ? card2.getSelect_card_description() : null);
                return;
            }
        }
        // Fallback text: the same decoded value followed by the localized description.
        textView.setText(decrypt + KYCTextLanguage.INSTANCE.getKyc_card_description());
    }

    /**
     * Applies four theme colours through the binding. It runs last in onCreate, so these colours
     * override the layout's own.
     */
    private final void setColor() {
        ActivitySelectCardBinding activitySelectCardBinding = this.binding;
        ActivitySelectCardBinding activitySelectCardBinding2 = null;
        if (activitySelectCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("HhK"));
            activitySelectCardBinding = null;
        }
        activitySelectCardBinding.relativeBG.setBackgroundColor(KycSdkThemeColor.kycSdkBackground);
        ActivitySelectCardBinding activitySelectCardBinding3 = this.binding;
        if (activitySelectCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("HhK"));
            activitySelectCardBinding3 = null;
        }
        activitySelectCardBinding3.selectCardDescription.setTextColor(KycSdkThemeColor.kycSdkTextTitle);
        ActivitySelectCardBinding activitySelectCardBinding4 = this.binding;
        if (activitySelectCardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("HhK"));
            activitySelectCardBinding4 = null;
        }
        // SRC_IN replaces the back icon's colour and keeps its transparency.
        activitySelectCardBinding4.kycBack.setColorFilter(KycSdkThemeColor.kycSdkBackButton, PorterDuff.Mode.SRC_IN);
        ActivitySelectCardBinding activitySelectCardBinding5 = this.binding;
        if (activitySelectCardBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("HhK"));
        } else {
            // Unlike the earlier checks, this one assigns the binding only when it is non-null.
            activitySelectCardBinding2 = activitySelectCardBinding5;
        }
        activitySelectCardBinding2.progressBackground.setBackgroundColor(KycSdkThemeColor.kycSdkProgressBackground);
    }

    /**
     * Waits for the first layout pass and then scales the view's top margin by i percent. Integer
     * division truncates: a 45 px margin with i = 50 becomes 22.
     */
    private final void setMarginTitle(final TextView textView, final int i) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the scaling runs once. Otherwise each later
                // layout pass would shrink the margin again, for example 40 to 20 to 10 with i =
                // 50.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                Intrinsics.checkNotNullExpressionValue(layoutParams, NativeStringDecoder.decrypt("Hh3"));
                // The cast throws ClassCastException unless the view sits in a ConstraintLayout.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                // scale the top margin to the given percentage
                params.topMargin = (params.topMargin * i) / 100;
                // Reassigning the params makes the new margin apply on the next layout.
                textView.setLayoutParams(params);
            }
        });
    }

    private final void setOnClick() {
        ActivitySelectCardBinding activitySelectCardBinding = this.binding;
        if (activitySelectCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("HhI"));
            activitySelectCardBinding = null;
        }
        // The kycBack listener goes through the static helper to backPressButton, the same path as
        // the system back action.
        activitySelectCardBinding.kycBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectCardTypeActivity.setOnClick$lambda$2(SelectCardTypeActivity.this, view);
            }
        });
    }

    private static final void setOnClick$lambda$2(SelectCardTypeActivity selectCardTypeActivity, View view) {
        selectCardTypeActivity.backPressButton();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // MotionEventSource sees the event first. When it reports the event handled, the method
        // returns true and super, along with the views under it, never receives the event.
        boolean handled = MotionEventSource.onDispatchTouchEvent(event);
        return !handled ? super.dispatchTouchEvent(event) : handled;
    }

    public final int getRequestCodePrepareCardActivity() {
        return this.requestCodePrepareCardActivity;
    }

    public final ActivityResultLauncher getResultLauncher() {
        return this.resultLauncher;
    }

    /**
     * super is not called, so back does not finish the screen at once; the screen closes only from
     * the service callback.
     */
    @Override
    public void onBackPressed() {
        backPressButton();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle method notifies ToastManager before calling super.
        ToastManager.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        ActivitySelectCardBinding inflate = ActivitySelectCardBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException(NativeStringDecoder.decrypt("Hh9"));
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        new ServiceUtil().callServiceDetectLog(NativeStringDecoder.decrypt("HhO"), NativeStringDecoder.decrypt("HhC"));
        // Stores one decoded string for landscape and another for every other orientation.
        ValueTemp.Companion.setOrientationStr(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? NativeStringDecoder.decrypt("HhQ") : NativeStringDecoder.decrypt("HhV"));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.hide();
        }
        WindowFlags.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Presets RESULT_OK with the incoming intent, so any later finish without another
        // setResult reports OK.
        setResult(Activity.RESULT_OK, getIntent());
        // These four calls need the binding assigned above. setColor comes last so its colours are
        // applied after the views are set up.
        initialView();
        initRecyclerView();
        setOnClick();
        setColor();
    }

    @Override
    public void onDestroy() {
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ToastManager.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ToastManager.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same rule as dispatchTouchEvent: super.onTouchEvent runs only when MotionEventSource
        // does not handle the event.
        boolean handled = MotionEventSource.onTouchEvent(event);
        return !handled ? super.onTouchEvent(event) : handled;
    }

    public final void setRequestCodePrepareCardActivity(int i) {
        this.requestCodePrepareCardActivity = i;
    }

    /**
     * Replacing the launcher affects only later gotoPrepareCard calls; the constructor's
     * registration still receives results from launches made through it.
     */
    public final void setResultLauncher(ActivityResultLauncher activityResultLauncher) {
        Intrinsics.checkNotNullParameter(activityResultLauncher, NativeStringDecoder.decrypt("Hh8"));
        this.resultLauncher = activityResultLauncher;
    }

    private static final void resultLauncher$lambda$1(SelectCardTypeActivity selectCardTypeActivity, ActivityResult activityResult) {
        // Only RESULT_OK with the extra set to true closes this screen. A cancelled result, null
        // data or a missing extra leaves it open for another choice.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null ? intent.getBooleanExtra(NativeStringDecoder.decrypt("Hht"), false) : false) {
                selectCardTypeActivity.setResult(Activity.RESULT_OK, selectCardTypeActivity.getIntent());
                selectCardTypeActivity.finish();
            }
        }
    }
}
