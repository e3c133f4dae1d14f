/*
 * Adapts a list of BillItem objects to list rows, each showing a bill's due date and its balance
 * with thousands separators and two decimals. Rows are recycled through a ViewHolder kept in the
 * view tag, so findViewById runs only when a new row is inflated.
 */
package th.co.zaltefen.aisfibre.view.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.BillItem;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.views.AisTextView;

public class BillItemAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied, so getCount and getView always read the caller's
     * current list.
     */
    private ArrayList<BillItem> bills;
    private LayoutInflater inflater;
    private DecimalFormat amountFormat;

    public BillItemAdapter(Context context, ArrayList<BillItem> billList) {
        bills = billList;
        inflater = LayoutInflater.from(context);
        // With this pattern, for example, 1234.5 becomes "1,234.50" and 0 becomes "0.00".
        amountFormat = new DecimalFormat("#,##0.00");
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID, so an ID follows the row slot and not the bill.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so layout parameters from the row's root are
            // not applied against the list.
            convertView = inflater.inflate(R.layout.fibre_view_list_row_bill, null);
            holder = new ViewHolder();
            holder.dueDateText = (AisTextView) convertView
                    .findViewById(R.id.textViewDueDate);
            holder.currentChargesText = (AisTextView) convertView
                    .findViewById(R.id.textViewCurrentCharges);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BillItem bill = bills.get(position);

        // The balance string is parsed to a float before formatting; a non-numeric or null string
        // throws here and stops the row from being built.
        float currentCharge = Float.parseFloat(bill.getPmTotalBalanceMny());
        holder.dueDateText.setText(Utils.displayDate(bill.getPmPaymentDueDat(),"yyyy-MM-dd"));
        holder.currentChargesText.setText(amountFormat.format(currentCharge));

        return convertView;
    }

    public static class ViewHolder {
        AisTextView dueDateText;
        AisTextView currentChargesText;
    }
}
