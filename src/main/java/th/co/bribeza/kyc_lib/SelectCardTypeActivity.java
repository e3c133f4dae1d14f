/*
 * Lets the user choose an identity document type. onCreate fills in a description and a vertical
 * list built from ValueTemp.cardTypeList. A tap maps the card's name to ValueTemp.typeCard, logs
 * an event and starts PrepareCardActivity for a result. When that activity returns, this screen
 * finishes with RESULT_OK unless the returned intent carries pressBackFormPrepare set to true,
 * which keeps the list open. The back button and system back both close through closeScreen.
 */
package th.co.bribeza.kyc_lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import norterio.EventTracker;
import norterio.KycMessages;
import norterio.KycState;
import kotlin.jvm.internal.Intrinsics;
import th.co.bribeza.kyc_lib.base.KycBaseActivity;
import th.co.bribeza.kyc_lib.callback.SelectCardCallback;
import th.co.bribeza.kyc_lib.utils.ValueTemp;
import th.co.bribeza.kyc_lib.view.selectcard.RecyclerViewCardAdapter;

import th.co.bribeza.kyc_lib.model.CardTypeObject;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

/**
 * Lists ValueTemp.cardTypeList. A tap stores the chosen type in ValueTemp.typeCard and opens
 * PrepareCardActivity for a result.
 */
public final class SelectCardTypeActivity extends KycBaseActivity {
    /**
     * Created lazily by findCachedView; maps a layout id to the View found for it.
     */
    public HashMap viewCache;

    /**
     * Static wrapper that the back-button listener calls to run closeScreen.
     */
    public static final void closeFromBackButton(SelectCardTypeActivity selectCardTypeActivity) {
        selectCardTypeActivity.closeScreen();
    }

    /**
     * Static wrapper that the card-list callback calls to run openPrepareCard.
     */
    public static final void openPrepareCardFromList(SelectCardTypeActivity selectCardTypeActivity) {
        selectCardTypeActivity.openPrepareCard();
    }

    /**
     * Looks each id up once and caches it. A null result is stored but is looked up again on the
     * next call, because get returns null for it too.
     */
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
        // A null intent throws inside the try and is swallowed, so z stays false and the screen
        // closes just as it would for an ordinary result.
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
        // Only an explicit back press reported by PrepareCardActivity keeps this list open for
        // another choice.
        if (!z) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // closeScreen already calls finish; super then runs the default back handling on the
        // finishing activity.
        closeScreen();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_card);
        new EventTracker().track(this, "SELECT_CARD_TYPE", "OPEN_SELECT_CARD_TYPE");
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The result is set up front so that leaving by any route reports RESULT_OK with the
        // launching intent.
        setResult(Activity.RESULT_OK, getIntent());
        setupDescription();
        setupCardList();
        setupBackButton();
    }

    public final void closeScreen() {
        new EventTracker().track(this, "SELECT_CARD_TYPE", "BUTTON_BACK_SELECT_CARD_TYPE");
        // The page is ended under the name "SelectCard", not the SELECT_CARD_TYPE name used for
        // the events.
        new EventTracker().endPage("SelectCard");
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    public final void openPrepareCard() {
        Intent intent = new Intent(this, PrepareCardActivity.class);
        // The flag tells PrepareCardActivity it was opened from this list. Its result comes back
        // through onActivityResult under KycState.requestCode.
        intent.putExtra("comeFormSelectCard", true);
        startActivityForResult(intent, KycState.requestCode);
    }

    public final void setupCardList() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.cardType_RecyclerView);
        List<CardTypeObject> list = ValueTemp.cardTypeList;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerViewCardAdapter(this, list, new SelectCardCallback() {

            @Override
            public void onSelected(CardTypeObject cardTypeObject) {
                Intrinsics.checkNotNullParameter(cardTypeObject, "cardTypeObject");
                // Names are matched exactly. idcard, passport, aliencard and workpermit each keep
                // their own value, and any other name, such as "visa", becomes "otherforeigncard".
                // typeCard is set before the next screen opens; ResultPageActivity reads it to
                // decide whether to play the reject clip.
                if (cardTypeObject.getCard_name().equals("idcard")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_IDCARD");
                    ValueTemp.typeCard = "idcard";
                } else if (cardTypeObject.getCard_name().equals("passport")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_PASSPORT");
                    ValueTemp.typeCard = "passport";
                } else if (cardTypeObject.getCard_name().equals("aliencard")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_IMMIGRANT_PINK_CARD");
                    ValueTemp.typeCard = "aliencard";
                } else if (cardTypeObject.getCard_name().equals("workpermit")) {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_OVERSEA_WORKER_CARD");
                    ValueTemp.typeCard = "workpermit";
                } else {
                    new EventTracker().track(SelectCardTypeActivity.this, "SELECT_CARD_TYPE", "SELECT_OTHER_FOREIGNER");
                    ValueTemp.typeCard = "otherforeigncard";
                }
                SelectCardTypeActivity.openPrepareCardFromList(SelectCardTypeActivity.this);
            }
        });
        recyclerView.setAdapter(adapter);
        // The list is laid out vertically and not reversed. notifyDataSetChanged then asks it to
        // draw the current contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        adapter.notifyDataSetChanged();
    }

    public final void setupDescription() {
        ((AppTextView) findCachedView(R.id.selectCard_description)).setText("" + KycMessages.current.getSelectCardDescription());
    }

    public final void setupBackButton() {
        ((AppCompatImageView) findCachedView(R.id.kyc_back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                SelectCardTypeActivity.closeFromBackButton(SelectCardTypeActivity.this);
            }
        });
    }
}
