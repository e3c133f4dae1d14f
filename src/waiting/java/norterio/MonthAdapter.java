/*
 * Adapts a contiguous range of indices from the datepicker object c into TextView cells of a
 * RecyclerView. Adapter positions are offsets from the start value c.G().k().c, and the item count
 * comes from c.G().l(). Binding writes the formatted index into the cell text, sets a content
 * description through n31.e and picks one of two styles from c.H().
 */
package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.strings.NativeStringDecoder;

public class MonthAdapter extends RecyclerView.g {
    public final com.google.android.material.datepicker.c calendar;

    public static class MonthViewHolder extends RecyclerView.c0 {
        public final TextView textView;

        public MonthViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    public MonthAdapter(com.google.android.material.datepicker.c c) {
        this.calendar = c;
    }

    /**
     * Inverse of toMonthIndex. Example: with a start of 5, index 8 maps to position 3 and
     * toMonthIndex(3) returns 8; an index below the start gives a negative position.
     */
    public int toPosition(int calendarConstraintsMonthIndex) {
        return calendarConstraintsMonthIndex - this.calendar.G().k().c;
    }

    public int toMonthIndex(int adapterPosition) {
        return this.calendar.G().k().c + adapterPosition;
    }

    public void bindMonth(MonthViewHolder monthViewHolder, int i) {
        int monthIndex = toMonthIndex(i);
        // Formats with the default locale, so digits follow the device's language settings.
        monthViewHolder.textView.setText(String.format(Locale.getDefault(), NativeStringDecoder.decrypt("H21uE"), Integer.valueOf(monthIndex)));
        View view = monthViewHolder.textView;
        view.setContentDescription(n31.e(view.getContext(), monthIndex));
        j10 style = this.calendar.H();
        // Style f is used when the index equals element 1 of dm6.g()'s result, and style d
        // otherwise.
        i10 itemStyle = dm6.g().get(1) == monthIndex ? style.f : style.d;
        this.calendar.J();
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public MonthViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout c25.r must inflate to a TextView root, or the cast throws ClassCastException.
        return new MonthViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(c25.r, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public int getItemCount() {
        return this.calendar.G().l();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public void onBindViewHolder(RecyclerView.c0 viewHolder, int i) {
        // Every holder reaching here was created by onCreateViewHolder, which is what makes this
        // cast hold.
        bindMonth((MonthViewHolder) viewHolder, i);
    }
}
