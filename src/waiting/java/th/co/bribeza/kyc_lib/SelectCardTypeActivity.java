package th.co.bribeza.kyc_lib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import norterio.CardTypeAdapter;
import norterio.CardTypeClickListener;
import norterio.EventTracker;
import norterio.KycActionBar;
import norterio.KycBaseActivity;
import norterio.KycConfig;
import norterio.KycMessages;
import norterio.KycState;
import norterio.LayoutIds;
import kotlin.jvm.internal.Intrinsics;
import norterio.ViewIds;

import th.co.bribeza.kyc_lib.model.CardTypeObject;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

/**
 * Lists KycConfig.cardTypes. A tap stores the chosen type in KycConfig.cardType and opens
 * PrepareCardActivity for a result.
 */
public final class SelectCardTypeActivity extends KycBaseActivity {
    public HashMap viewCache;

    /**
     * Static forwarders let the anonymous listeners reach the instance methods.
     */
    public static final void closeFromBackButton(SelectCardTypeActivity selectCardTypeActivity) {
        selectCardTypeActivity.closeScreen();
    }

    public static final void openPrepareCardFromList(SelectCardTypeActivity selectCardTypeActivity) {
        selectCardTypeActivity.openPrepareCard();
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A null intent throws inside the try and is caught, leaving the flag false, so this
        // screen closes.
        boolean z = false;
        try {
            if (intent != null) {
                z = intent.getBooleanExtra("pressBackFormPrepare", false);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception unused) {
        }
        // If PrepareCard reports a back press, this screen stays open so another card can be
        // chosen. Any other return closes it with RESULT_OK.
        if (!z) {
            setResult(-1, getIntent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // closeScreen already finishes, and super.onBackPressed still runs after it.
        closeScreen();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_select_card);
        new EventTracker().track(this, "SELECT_CARD_TYPE", "OPEN_SELECT_CARD_TYPE");
        if (getKycActionBar() != null) {
            KycActionBar actionBar = getKycActionBar();
            if (actionBar != null) {
                actionBar.hide();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        getWindow().setFlags(1024, 1024);
        setResult(-1, getIntent());
        setupDescription();
        setupCardList();
        setupBackButton();
    }

    public final void closeScreen() {
        new EventTracker().track(this, "SELECT_CARD_TYPE", "BUTTON_BACK_SELECT_CARD_TYPE");
        new EventTracker().endPage("SelectCard");
        setResult(-1, getIntent());
        finish();
    }

    public final void openPrepareCard() {
        Intent intent = new Intent(this, PrepareCardActivity.class);
        // Tells PrepareCardActivity it was opened from this list.
        intent.putExtra("comeFormSelectCard", true);
        startActivityForResult(intent, KycState.requestCode);
    }

    public final void setupCardList() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.cardType_RecyclerView);
        List<CardTypeObject> list = KycConfig.cardTypes;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new CardTypeAdapter(this, list, new CardTypeClickListener() {

            @Override
            public void onCardTypeClick(CardTypeObject cardTypeObject) {
                Intrinsics.checkNotNullParameter(cardTypeObject, "cardTypeObject");
                // Names other than the four listed all map to "otherforeigncard".
                if (cardTypeObject.getCard_name().equals("idcard")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_IDCARD");
                    KycConfig.cardType = "idcard";
                } else if (cardTypeObject.getCard_name().equals("passport")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_PASSPORT");
                    KycConfig.cardType = "passport";
                } else if (cardTypeObject.getCard_name().equals("aliencard")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_IMMIGRANT_PINK_CARD");
                    KycConfig.cardType = "aliencard";
                } else if (cardTypeObject.getCard_name().equals("workpermit")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_OVERSEA_WORKER_CARD");
                    KycConfig.cardType = "workpermit";
                } else {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_OTHER_FOREIGNER");
                    KycConfig.cardType = "otherforeigncard";
                }
                SelectCardTypeActivity.openPrepareCardFromList(SelectCardTypeActivity.this);
            }
        });
        recyclerView.setAdapter(adapter);
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        adapter.g();
    }

    public final void setupDescription() {
        ((AppTextView) findCachedView(ViewIds.selectCard_description)).setText("" + KycMessages.current.getSelectCardDescription());
    }

    public final void setupBackButton() {
        ((AppCompatImageView) findCachedView(ViewIds.kyc_back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                SelectCardTypeActivity.closeFromBackButton(SelectCardTypeActivity.this);
            }
        });
    }
}
