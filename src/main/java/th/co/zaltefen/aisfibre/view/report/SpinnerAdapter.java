/*
 * A string ArrayAdapter for spinners that draws both the closed field and the drop-down rows with
 * the fibre_view_spinner_item layout, whatever resource is passed to the constructor. Each newly
 * inflated row gets a SpinnerItemHolder tag that keeps its AisTextView, so a recycled row only has
 * its text replaced.
 */
package th.co.zaltefen.aisfibre.view.report;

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
     * The constructors only forward to ArrayAdapter; the resource ids given here are not read by
     * the two overridden methods below.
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
        // A new row is inflated only when the spinner offers no view to reuse; the holder is
        // created with it so the lookup happens once.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fibre_view_spinner_item, parent, false);
            SpinnerItemHolder holder = new SpinnerItemHolder(this);
            holder.textView = (AisTextView) convertView.findViewById(R.id.textViewContent);
            convertView.setTag(holder);
        }
        String desc = getItem(position);
        // Safe to cast because every view reaching this line was tagged when it was inflated
        // above.
        SpinnerItemHolder holder = (SpinnerItemHolder) convertView.getTag();
        holder.textView.setText(desc);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same steps as getView, so drop-down rows look the same as the closed spinner, and
        // setDropDownViewResource has no effect here.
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
