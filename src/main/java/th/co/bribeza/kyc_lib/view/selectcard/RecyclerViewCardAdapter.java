/*
 * Shows a list of CardTypeObject entries as rows in a RecyclerView so the user can choose a
 * document type. onCreateViewHolder inflates the kyc_item_cardtype layout and wraps it in
 * ViewHolder, which looks up the row's four child views once. onBindViewHolder tints the row
 * background with the theme card colour and sets the text colours. It then compares the item's
 * card name against four decoded keys to choose the label and placeholder image, and uses a
 * two-line, text-only row for any other name. Tapping a bound row passes its CardTypeObject to the
 * SelectCardCallback given at construction.
 */
package th.co.bribeza.kyc_lib.view.selectcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import norterio.BlendModeColorFilterHelper;
import norterio.BlendModeInitializer;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.callback.SelectCardCallback;
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.model.CardTypeObject;

public final class RecyclerViewCardAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get the layout inflater system service in onCreateViewHolder.
     */
    private final Context context;
    /**
     * Kept as the caller's list object, not a copy; its size is the item count and positions index
     * into it.
     */
    private final List<CardTypeObject> cardtypeList;
    /**
     * Receives the CardTypeObject of whichever bound row is tapped.
     */
    private final SelectCardCallback selectCardCallback;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter, so passing null throws before
     * any field is assigned.
     */
    public RecyclerViewCardAdapter(Context context, List<CardTypeObject> list, SelectCardCallback selectCardCallback) {
        Intrinsics.checkNotNullParameter(context, NativeStringDecoder.decrypt("Hhw"));
        Intrinsics.checkNotNullParameter(list, NativeStringDecoder.decrypt("HhT"));
        Intrinsics.checkNotNullParameter(selectCardCallback, NativeStringDecoder.decrypt("Hhq"));
        this.context = context;
        this.cardtypeList = list;
        this.selectCardCallback = selectCardCallback;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, so no rows are created; a list of three cards gives 3.
        int size = this.cardtypeList.size();
        if (size > 0) {
            return size;
        }
        return 0;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, NativeStringDecoder.decrypt("Hhs"));
        ViewHolder viewHolder = (ViewHolder) holder;
        // On API 29 and above the tint is built as a BlendMode filter, and on older versions as a
        // PorterDuff mode. In both cases SRC_ATOP paints the theme colour only over the drawable's
        // opaque pixels, so the row shape is kept. A row with no background is left untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable background = viewHolder.getItem_card_LinearLayout().getBackground();
            if (background != null) {
                BlendModeInitializer.init();
                background.setColorFilter(BlendModeColorFilterHelper.create(KycSdkThemeColor.kycSdkTypeCardBG, BlendMode.SRC_ATOP));
            }
        } else {
            Drawable background2 = viewHolder.getItem_card_LinearLayout().getBackground();
            if (background2 != null) {
                background2.setColorFilter(KycSdkThemeColor.kycSdkTypeCardBG, PorterDuff.Mode.SRC_ATOP);
            }
        }
        // Both text colours are set on every bind, so a recycled row always carries the current
        // theme text colour.
        viewHolder.getCard_name_TextView().setTextColor(KycSdkThemeColor.kycSdkTextNormalBGLight);
        viewHolder.getCard_name_TextView2().setTextColor(KycSdkThemeColor.kycSdkTextNormalBGLight);
        // Positions at or past the list size skip all text, image and click-listener setup.
        if (i < this.cardtypeList.size()) {
            final CardTypeObject cardTypeObject = this.cardtypeList.get(i);
            // Intrinsics.areEqual compares the card name without throwing when getCard_name()
            // returns null.
            if (Intrinsics.areEqual(cardTypeObject.getCard_name(), NativeStringDecoder.decrypt("Hhj"))) {
                // The label is a decoded prefix followed by the localized ID-card text.
                viewHolder.getCard_name_TextView().setText(NativeStringDecoder.decrypt("HhY") + KYCTextLanguage.INSTANCE.getKyc_card_idcard());
                AppCompatImageView card_ImageView = viewHolder.getCard_ImageView();
                // Glide loads the item's bitmap into the row image and shows the ID-card drawable
                // while it loads. The request is tied to the image view's context.
                Glide.with(card_ImageView.getContext()).load(cardTypeObject.getCard_image_bitmap()).placeholder(R.drawable.img_card_idcard).into(card_ImageView);
                // Visibility is set in every branch because a recycled row may still hold the
                // settings of another branch, such as a hidden image from the text-only case.
                card_ImageView.setVisibility(View.VISIBLE);
                viewHolder.getCard_name_TextView2().setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(cardTypeObject.getCard_name(), NativeStringDecoder.decrypt("Hh5"))) {
                viewHolder.getCard_name_TextView().setText(NativeStringDecoder.decrypt("HhY") + KYCTextLanguage.INSTANCE.getKyc_card_passport());
                AppCompatImageView card_ImageView2 = viewHolder.getCard_ImageView();
                Glide.with(card_ImageView2.getContext()).load(cardTypeObject.getCard_image_bitmap()).placeholder(R.drawable.img_card_passort).into(card_ImageView2);
                card_ImageView2.setVisibility(View.VISIBLE);
                viewHolder.getCard_name_TextView2().setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(cardTypeObject.getCard_name(), NativeStringDecoder.decrypt("Hhd"))) {
                viewHolder.getCard_name_TextView().setText(NativeStringDecoder.decrypt("HhY") + KYCTextLanguage.INSTANCE.getKyc_card_aliencard());
                AppCompatImageView card_ImageView3 = viewHolder.getCard_ImageView();
                Glide.with(card_ImageView3.getContext()).load(cardTypeObject.getCard_image_bitmap()).placeholder(R.drawable.img_card_aliencard).into(card_ImageView3);
                card_ImageView3.setVisibility(View.VISIBLE);
                viewHolder.getCard_name_TextView2().setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(cardTypeObject.getCard_name(), NativeStringDecoder.decrypt("Hh2"))) {
                viewHolder.getCard_name_TextView().setText(NativeStringDecoder.decrypt("HhY") + KYCTextLanguage.INSTANCE.getKyc_card_workercard());
                AppCompatImageView card_ImageView4 = viewHolder.getCard_ImageView();
                Glide.with(card_ImageView4.getContext()).load(cardTypeObject.getCard_image_bitmap()).placeholder(R.drawable.img_card_worker).into(card_ImageView4);
                card_ImageView4.setVisibility(View.VISIBLE);
                viewHolder.getCard_name_TextView2().setVisibility(View.GONE);
            } else {
                // Any other name gets a text-only row. The first line is the prefix, then the two
                // "other" texts joined by one space, for example prefix + "A" + " " + "B". The
                // second line is shown with its own text, and the image is hidden.
                AppCompatTextView card_name_TextView = viewHolder.getCard_name_TextView();
                StringBuilder sb = new StringBuilder();
                sb.append(NativeStringDecoder.decrypt("HhY"));
                KYCTextLanguage kYCTextLanguage = KYCTextLanguage.INSTANCE;
                sb.append(kYCTextLanguage.getKyc_card_other());
                sb.append(' ');
                sb.append(kYCTextLanguage.getKyc_card_other2());
                card_name_TextView.setText(sb.toString());
                viewHolder.getCard_name_TextView2().setVisibility(View.VISIBLE);
                viewHolder.getCard_name_TextView2().setText(NativeStringDecoder.decrypt("HhY") + kYCTextLanguage.getKyc_prepare_othercard2());
                viewHolder.getCard_ImageView().setVisibility(View.GONE);
            }
            // A new listener replaces the recycled row's previous one on each bind. The final
            // cardTypeObject is captured, so a tap reports the item bound here.
            viewHolder.getItem_card_LinearLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecyclerViewCardAdapter.this.selectCardCallback.onSelected(cardTypeObject);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, NativeStringDecoder.decrypt("HhS"));
        // The inflater comes from the constructor's context. The following check throws if the
        // system service returns null.
        Object systemService = this.context.getSystemService(NativeStringDecoder.decrypt("Hhr"));
        Intrinsics.checkNotNullExpressionValue(systemService, NativeStringDecoder.decrypt("Hhg"));
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
        int i2 = R.layout.kyc_item_cardtype;
        // The parent is passed so the root's layout params resolve against it. attachToRoot is
        // false because RecyclerView attaches the row itself.
        View inflate = layoutInflater.inflate(i2, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ViewHolder(inflate);
    }

    /**
     * Holds the four row views, found once when the holder is created. Its setters replace them
     * and reject null.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView card_ImageView;
        private AppCompatTextView card_name_TextView;
        private AppCompatTextView card_name_TextView2;
        private LinearLayout item_card_LinearLayout;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, NativeStringDecoder.decrypt("HhH"));
            // Each id must exist in kyc_item_cardtype with the widget type it is cast to. A
            // missing view fails the non-null check here rather than later in onBindViewHolder.
            View findViewById = view.findViewById(R.id.item_card_LinearLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById, NativeStringDecoder.decrypt("Hha"));
            this.item_card_LinearLayout = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.card_name_TextView);
            // One decoded message is shared by the checks on both text views.
            String decrypt = NativeStringDecoder.decrypt("Hhk");
            Intrinsics.checkNotNullExpressionValue(findViewById2, decrypt);
            this.card_name_TextView = (AppCompatTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.card_name_TextView2);
            Intrinsics.checkNotNullExpressionValue(findViewById3, decrypt);
            this.card_name_TextView2 = (AppCompatTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.card_ImageView);
            Intrinsics.checkNotNullExpressionValue(findViewById4, NativeStringDecoder.decrypt("Hhf"));
            this.card_ImageView = (AppCompatImageView) findViewById4;
        }

        public final AppCompatImageView getCard_ImageView() {
            return this.card_ImageView;
        }

        public final AppCompatTextView getCard_name_TextView() {
            return this.card_name_TextView;
        }

        public final AppCompatTextView getCard_name_TextView2() {
            return this.card_name_TextView2;
        }

        public final LinearLayout getItem_card_LinearLayout() {
            return this.item_card_LinearLayout;
        }

        /**
         * Replacing a view here takes effect on the next bind of this holder.
         */
        public final void setCard_ImageView(AppCompatImageView appCompatImageView) {
            Intrinsics.checkNotNullParameter(appCompatImageView, NativeStringDecoder.decrypt("Hhu"));
            this.card_ImageView = appCompatImageView;
        }

        public final void setCard_name_TextView(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, NativeStringDecoder.decrypt("HhL"));
            this.card_name_TextView = appCompatTextView;
        }

        public final void setCard_name_TextView2(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, NativeStringDecoder.decrypt("HhE"));
            this.card_name_TextView2 = appCompatTextView;
        }

        public final void setItem_card_LinearLayout(LinearLayout linearLayout) {
            Intrinsics.checkNotNullParameter(linearLayout, NativeStringDecoder.decrypt("Hh6"));
            this.item_card_LinearLayout = linearLayout;
        }
    }
}
