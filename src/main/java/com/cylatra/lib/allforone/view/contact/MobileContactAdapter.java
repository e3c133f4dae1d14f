/*
 * Binds each MobileContact to a row that shows its number, an account-type icon and a selected or
 * normal marker. The marked row is the one whose position equals MobileContactData's active index
 * for the same FBB flag, and that index is read again on every bind. Row taps go to the registered
 * listener with the holder's current adapter position.
 */
package com.cylatra.lib.allforone.view.contact;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.config.MobileContactData;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact;

import java.util.List;

public class MobileContactAdapter extends RecyclerView.Adapter<MobileContactViewHolder> {

    /**
     * Receives the tapped row's position, an index into the list the adapter was built with.
     */
    public interface OnMobileContactSelectedListener {
        public void onMobileContactSelected(int position);
    }

    private List<MobileContact> mobileContactList;
    private boolean isFbbOnly;

    private OnMobileContactSelectedListener mobileContactSelectedListener;

    public MobileContactAdapter (List<MobileContact> MobileContactList, boolean isFbbOnly) {
        mobileContactList = MobileContactList;
        this.isFbbOnly = isFbbOnly;
    }

    @Override
    public MobileContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_mobile_contact_item, parent, false);

        return new MobileContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MobileContactViewHolder holder, int position) {
        holder.tvMobileNumber.setText(mobileContactList.get(position).getIdNumber());
        holder.ivAccountType.setImageResource(getAccountTypeResource(mobileContactList.get(position).getType()));
        // For example, with an active index of 2, only the row at position 2 gets the selected
        // drawable and every other row gets the normal one.
        holder.ivSelection.setImageResource(getMobileContactSelectionResource((MobileContactData.getActiveIdIndex(isFbbOnly) == position)));

        holder.layoutMobileContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobileContactSelectedListener != null) {
                    // The position is read at click time rather than taken from the bind argument,
                    // because the holder may have been rebound to another position since.
                    mobileContactSelectedListener.onMobileContactSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * "FBB" in any letter case maps to the fibre icon and every other type to the other icon. The
     * type must not be null, since equalsIgnoreCase is called on it.
     */
    private int getAccountTypeResource(String type) {
        return type.equalsIgnoreCase("FBB") ?
                R.drawable.aisapp_ic_mobile_contact_fibre :
                R.drawable.aisapp_ic_mobile_contact_ais;
    }

    private int getMobileContactSelectionResource(boolean isSelected) {
        return isSelected ?
            R.drawable.aisapp_ic_mobile_contact_selection_selected :
            R.drawable.aisapp_ic_mobile_contact_selection_normal;
    }

    @Override
    public int getItemCount() {
        return mobileContactList != null ? mobileContactList.size() : -1;
    }

    /**
     * With no listener set, taps are ignored.
     */
    public void setMobileContactSelectedListener(OnMobileContactSelectedListener listener) {
        this.mobileContactSelectedListener = listener;
    }
}
