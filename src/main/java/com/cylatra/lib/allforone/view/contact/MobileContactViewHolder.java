/*
 * Holds the four views of one contact row, looked up once per inflated item. MobileContactAdapter
 * can then bind rows without searching the view tree again. The fields are package-private so that
 * the adapter in the same package reads them directly.
 */
package com.cylatra.lib.allforone.view.contact;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.lib.allforone.R;

public class MobileContactViewHolder extends RecyclerView.ViewHolder {

    TextView tvMobileNumber;
    ImageView ivAccountType;
    ImageView ivSelection;
    LinearLayout layoutMobileContact;

    public MobileContactViewHolder(View itemView) {
        super(itemView);
        tvMobileNumber = (TextView) itemView.findViewById(R.id.aisapp_tv_mobile_number);
        ivAccountType = (ImageView) itemView.findViewById(R.id.aisapp_iv_account_type);
        ivSelection = (ImageView)  itemView.findViewById(R.id.aisapp_iv_selection);
        // The tappable row area that the adapter gives its click listener.
        layoutMobileContact = (LinearLayout) itemView.findViewById(R.id.aisapp_layout_mobile_contact);
    }

}
