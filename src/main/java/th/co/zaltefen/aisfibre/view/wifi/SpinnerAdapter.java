/*
 * The wifi package's copy of the spinner adapter: an ArrayAdapter of strings whose closed view and
 * drop-down rows are both inflated from fibre_view_spinner_item. A SpinnerItemHolder is attached
 * as the tag of each newly inflated row and caches its AisTextView, so binding a recycled row only
 * sets the item's text.
 */
package th.co.zaltefen.aisfibre.view.wifi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.views.AisTextView;

public class SpinnerAdapter extends ArrayAdapter<String> {

        /**
         * These constructors pass straight to ArrayAdapter; the resource ids they take are not
         * used by getView or getDropDownView here.
         */
        public SpinnerAdapter(Context context, int resource) {
            super(context, resource);
        }

        public SpinnerAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        public SpinnerAdapter(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        public SpinnerAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        public SpinnerAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only when no recycled view is given is the row inflated and its text view looked up
            // and stored in a new holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fibre_view_spinner_item, parent, false);
                SpinnerItemHolder holder = new SpinnerItemHolder(this);
                holder.textView = (AisTextView) convertView.findViewById(R.id.textViewContent);
                convertView.setTag(holder);
            }
            String desc = getItem(position);
            // Every row reaching this line carries a holder, because the holder was set when the
            // row was inflated.
            SpinnerItemHolder holder = (SpinnerItemHolder) convertView.getTag();
            holder.textView.setText(desc);
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Mirrors getView, so the open list and the closed spinner share one layout, and any
            // drop-down resource set on the adapter is not used.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.fibre_view_spinner_item, parent, false);
                SpinnerItemHolder holder = new SpinnerItemHolder(this);
                holder.textView = (AisTextView) convertView.findViewById(R.id.textViewContent);
                convertView.setTag(holder);
            }
            String desc = getItem(position);
            SpinnerItemHolder holder = (SpinnerItemHolder) convertView.getTag();
            holder.textView.setText(desc);
            return convertView;
        }
    }
