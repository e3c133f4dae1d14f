package com.cylatra.aisroaming.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.utils.TextFormatter;

import java.util.List;

/**
 * One card per package of the chosen country: its number, name, price, amount, validity and
 * coverage. A tap on the card or on its detail button is handed to OnClickPackage with the card's
 * position.
 */
public class PackageCardAdapter extends RecyclerView.Adapter<PackageCardAdapter.ViewHolder> {

    public interface OnClickPackage {
        void onPackageClick(View view, int packageNo);
    }

    private final List<UpPackCDATA> packageList;
    private final Context context;
    private final OnClickPackage onClickPackage;

    public PackageCardAdapter(List<UpPackCDATA> packageList, Context context, OnClickPackage onClickPackage) {
        this.packageList = packageList;
        this.context = context;
        this.onClickPackage = onClickPackage;
    }

    @Override
    public int getItemCount() {
        return packageList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.roaming_row_package_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        UpPackCDATA upPackCDATA = packageList.get(position);
        String language = LanguageSetting.getLanguage();
        boolean isThai = "th".equals(language);

        holder.tvHeader.setText(String.format(context.getString(R.string.package_card_header), position + 1));
        holder.tvName.setText(isThai ? upPackCDATA.getPackageTh() : upPackCDATA.getPackageEn());
        holder.tvPrice.setText(TextFormatter.addCommaAndAddSuffix(context, upPackCDATA.getRate()));
        holder.tvAmount.setText(TextFormatter.getAmountText(context, upPackCDATA, true, language));
        holder.tvValidity.setText(String.format(context.getString(R.string.roaming_package_detail_validity_suffix), upPackCDATA.getValidity()));
        holder.tvCoverage.setText(isThai ? upPackCDATA.getCoverageTh() : upPackCDATA.getCoverageEn());

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPackage.onPackageClick(v, holder.getAdapterPosition());
            }
        };
        holder.container.setOnClickListener(listener);
        holder.btnDetail.setOnClickListener(listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View container;
        final View btnDetail;
        final TextView tvHeader;
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvAmount;
        final TextView tvValidity;
        final TextView tvCoverage;

        ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container_whole_package_card);
            btnDetail = itemView.findViewById(R.id.btn_package_card_goto_package_detail);
            tvHeader = (TextView) itemView.findViewById(R.id.tv_package_card_header);
            tvName = (TextView) itemView.findViewById(R.id.tv_package_card_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_package_card_price);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_package_card_amount);
            tvValidity = (TextView) itemView.findViewById(R.id.tv_package_card_validity);
            tvCoverage = (TextView) itemView.findViewById(R.id.tv_package_card_coverage);
        }
    }
}
