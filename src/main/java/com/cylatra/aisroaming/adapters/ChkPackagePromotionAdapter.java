package com.cylatra.aisroaming.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.ChkPackPromotion;
import com.cylatra.aisroaming.utils.TextFormatter;

import java.util.List;

/**
 * The subscription check: a header with the number, then one row per roaming package it holds
 * (name, start, expiry and what remains), or a "no package" row when it holds none.
 */
public class ChkPackagePromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PROMOTION = 1;
    private static final int TYPE_EMPTY = 2;

    private final List<ChkPackPromotion> promotionList;
    private final Context context;
    private final String language;
    private final String msisdn;

    public ChkPackagePromotionAdapter(List<ChkPackPromotion> promotionList, Context context, String language, String msisdn) {
        this.promotionList = promotionList;
        this.context = context;
        this.language = language;
        this.msisdn = msisdn;
    }

    private int getPromotionCount() {
        return promotionList != null ? promotionList.size() : 0;
    }

    @Override
    public int getItemCount() {
        return 1 + Math.max(getPromotionCount(), 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return getPromotionCount() == 0 ? TYPE_EMPTY : TYPE_PROMOTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_PROMOTION) {
            return new PromotionViewHolder(inflater.inflate(R.layout.roaming_row_check_subscription, parent, false));
        }
        return new TextViewHolder(inflater.inflate(R.layout.roaming_row_check_subscription_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PromotionViewHolder) {
            ChkPackPromotion promotion = promotionList.get(position - 1);
            boolean isThai = "th".equals(language);
            PromotionViewHolder vh = (PromotionViewHolder) holder;
            vh.tvName.setText(promotion.getNameEn());
            vh.tvStart.setText(context.getString(R.string.roaming_check_subscription_start,
                    TextFormatter.hyphenEmpty(isThai ? promotion.getStartDateThai() : promotion.getStartDate())));
            vh.tvExpire.setText(context.getString(R.string.roaming_check_subscription_expire,
                    TextFormatter.hyphenEmpty(isThai ? promotion.getExpireDateTh() : promotion.getExpireDate())));
            vh.tvRemaining.setText(context.getString(R.string.roaming_check_subscription_remaining,
                    TextFormatter.hyphenEmpty(promotion.getRemaining())));
        } else if (position == 0) {
            ((TextViewHolder) holder).tvText.setText(context.getString(R.string.roaming_check_subscription_number, msisdn));
        } else {
            ((TextViewHolder) holder).tvText.setText(R.string.roaming_check_subscription_no_package);
        }
    }

    static class PromotionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvStart;
        final TextView tvExpire;
        final TextView tvRemaining;

        PromotionViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_roaming_check_subscription_name);
            tvStart = (TextView) itemView.findViewById(R.id.tv_roaming_check_subscription_start);
            tvExpire = (TextView) itemView.findViewById(R.id.tv_roaming_check_subscription_expire);
            tvRemaining = (TextView) itemView.findViewById(R.id.tv_roaming_check_subscription_remaining);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final TextView tvText;

        TextViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tv_roaming_check_subscription_text);
        }
    }
}
