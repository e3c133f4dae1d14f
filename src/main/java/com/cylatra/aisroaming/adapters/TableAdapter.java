package com.cylatra.aisroaming.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.UpSupportTable;

import java.util.List;

/**
 * Rows of the package detail table: the country (in the screen's language), the network and the
 * name the network shows on the phone. Rows cannot be selected.
 */
public class TableAdapter extends BaseAdapter {

    Context context;
    List<UpSupportTable> upSupportTableList;
    String locale;

    public TableAdapter(Context context, List<UpSupportTable> upSupportTableList, String locale) {
        this.context = context;
        this.upSupportTableList = upSupportTableList;
        this.locale = locale;
    }

    @Override
    public int getCount() {
        return upSupportTableList.size();
    }

    @Override
    public UpSupportTable getItem(int position) {
        return upSupportTableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.roaming_row_body_package_detail_network, parent, false);
        }
        UpSupportTable row = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_package_detail_table_country_name))
                .setText("th".equals(locale) ? row.getCountryTh() : row.getCountry());
        ((TextView) convertView.findViewById(R.id.tv_package_detail_table_network)).setText(row.getNetwork());
        ((TextView) convertView.findViewById(R.id.tv_package_detail_table_display)).setText(row.getDisplay());
        return convertView;
    }
}
