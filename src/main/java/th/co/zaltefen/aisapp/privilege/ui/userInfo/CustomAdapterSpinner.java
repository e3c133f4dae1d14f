/*
 * Feeds a list of strings to a spinner: each position maps to the string at that index, shown with
 * one row layout in the open drop-down list and with a different layout for the closed spinner's
 * selected item.
 */
package th.co.zaltefen.aisapp.privilege.ui.userInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import th.co.zaltefen.aisapp.privilege.R;

public class CustomAdapterSpinner extends BaseAdapter implements SpinnerAdapter {

    private final Context context;
    /**
     * Held as the reference the caller passed, so the count and text come from that same list on
     * each call.
     */
    private final ArrayList<String> items;
    LayoutInflater layoutInflater;



    public CustomAdapterSpinner(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id only matches its string while the list order
        // stays unchanged.
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertViewDropDown, ViewGroup parent) {
        // Position must lie in 0..getCount()-1, or items.get throws IndexOutOfBoundsException.
        View view = layoutInflater.inflate(R.layout.spinner_row, null);
        TextView textView = (TextView) view.findViewById(R.id.textViewRow);
        textView.setText(items.get(position));
        return view;
    }

    @Override
    public View getView(int position, View convertViewTop, ViewGroup viewgroup) {
        // Uses spinner_top rather than spinner_row, so the closed spinner's face can look
        // different from the drop-down rows.
        View view = layoutInflater.inflate(R.layout.spinner_top, null);
        TextView textView = (TextView)view.findViewById(R.id.textViewTop);
        textView.setText(items.get(position));
        return view;
    }
}
