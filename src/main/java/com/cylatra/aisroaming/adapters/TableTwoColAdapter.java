/*
 * Turns a list of TwoColumnCountryName pairs into table rows that cannot be clicked, each row
 * showing a left and a right country name. getView inflates a row only when there is no recycled
 * view to reuse, and stores the row's views in a ViewHolder kept as the view's tag. It then fills
 * both texts and picks the row background. The last position gets its own drawable, and
 * setBackgroundCompat applies it through the setter that suits the API level.
 */
package com.cylatra.aisroaming.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.TwoColumnCountryName;
import com.cylatra.aisroaming.utils.BuildThings;

import java.util.List;

public class TableTwoColAdapter extends BaseAdapter {

  String TAG = TableTwoColAdapter.class.getSimpleName();
  Context context;
  List<TwoColumnCountryName> twoColumnCountryNameList;
  String locale;

  public TableTwoColAdapter(Context context, List<TwoColumnCountryName> twoColumnCountryNameList,
                            String locale) {
    this.context = context;
    this.twoColumnCountryNameList = twoColumnCountryNameList;
    this.locale = locale;
  }

  @Override
  public int getCount() {
    return twoColumnCountryNameList.size();
  }

  @Override
  public TwoColumnCountryName getItem(int position) {
    return twoColumnCountryNameList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions double as ids, so an id follows the slot, not the item, if the list changes.
    return position;
  }

  @Override
  public boolean isEnabled(int position) {
    //cannot be clickable
    return false;
  }

  /**
   * Holds a row's looked-up views so that recycled rows skip findViewById; it is attached to the
   * row through setTag.
   */
  public static class ViewHolder {
    final TableTwoColAdapter adapter;
    TextView tvCountryNameLeft;
    TextView tvCountryNameRight;
    LinearLayout container;

    public ViewHolder(TableTwoColAdapter adapter) {
      this.adapter = adapter;
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder vh;
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.roaming_row_body_package_detail_two_column,
              parent, false);
      vh = new ViewHolder(this);
      vh.tvCountryNameLeft =
          (TextView) convertView.findViewById(R.id.tv_package_detail_table_country_name_left);
      vh.tvCountryNameRight =
          (TextView) convertView.findViewById(R.id.tv_package_detail_table_country_name_right);
      vh.container = (LinearLayout) convertView.findViewById(
          R.id.container_roaming_package_detail_only_country_name);
      // The else branch reads this tag back, so every row view handed to this adapter must carry a
      // ViewHolder tag or that cast fails.
      convertView.setTag(vh);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }

    TwoColumnCountryName col = getItem(position);

    vh.tvCountryNameLeft.setText(col.getCountryLeft());
    vh.tvCountryNameRight.setText(col.getCountryRight());

    // Both branches set a background because a recycled view may still carry the last-row
    // drawable; with 4 items, only position 3 gets the last-row shape.
    if (position == twoColumnCountryNameList.size() - 1) {
      setBackgroundCompat(context, vh.container,
          R.drawable.roaming_shape_row_table_last_row);
    } else {
      setBackgroundCompat(context, vh.container,
          R.drawable.roaming_shape_row_table);
    }
    return convertView;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void setBackgroundCompat(Context context, View v, int res) {
    // setBackground only exists from API 16, so older builds fall back to the deprecated
    // setBackgroundDrawable.
    if (BuildThings.isBuildBelow16()) { //Jelly bean below 16
      v.setBackgroundDrawable(ContextCompat.getDrawable(context, res));
    } else {
      v.setBackground(ContextCompat.getDrawable(context, res));
    }
  }
}
