/*
 * Feeds a list of BankItem entries into a dropdown-style list view. Each row shows the trimmed
 * bank label, and disabled entries are both unselectable and drawn in a lighter gray.
 */
package com.zaltefen.mimo.eservice.view.payment.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltefen.mimo.eservice.R;

import java.util.List;

public class BankListAdapter extends BaseAdapter {

    List<BankItem> bankItemList;

    public BankListAdapter(List<BankItem> bankItemList) {
        this.bankItemList = bankItemList;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning the item's flag lets the hosting list refuse selection of disabled rows, on
        // top of the color difference applied in getView.
        return bankItemList.get(position).isEnabled();
    }

    @Override
    public int getCount() {
        return bankItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, but both branches below reset the text and the color,
        // so no stale state carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eservice_view_spinner_dropdown_item, parent, false);
        }

        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        String bank = bankItemList.get(position).getItem().trim();
        if(bankItemList.get(position).isEnabled()){
            bank = "   " + bank;
            tv.setTextColor(parent.getResources().getColor(R.color.ais_gray_default));
        }else {
            tv.setTextColor(parent.getResources().getColor(R.color.global_text_extra_light_gray));
        }
        tv.setText(bank);
        return convertView;
    }
}
