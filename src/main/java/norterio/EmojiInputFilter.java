/*
 * Runs text typed into a TextView through EmojiCompat, acting as an InputFilter. Once EmojiCompat
 * has loaded, filter returns the processed insertion. While EmojiCompat is still loading or has
 * not started, the input passes through unchanged and a ViewWatcher is registered. When
 * initialization completes, the watcher reprocesses the view's whole text and restores the
 * selection. The watcher holds only weak references and confirms this filter is still installed on
 * the view before it touches the view.
 */
package norterio;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    /**
     * Created lazily by getWatcher and then reused, so repeated filter calls during loading
     * register the same callback object rather than a new one each time.
     */
    public EmojiCompat.InitCallback mWatcher;
    public final TextView mTextView;

    public EmojiInputFilter(TextView textView) {
        this.mTextView = textView;
    }

    public final EmojiCompat.InitCallback getWatcher() {
        if (this.mWatcher == null) {
            this.mWatcher = new ViewWatcher(this.mTextView, this);
        }
        return this.mWatcher;
    }

    /**
     * Negative indices, which Selection returns when there is no selection, are skipped. With one
     * valid end a caret is placed there, and with none nothing happens.
     */
    public static void setSelectionSafely(Spannable text, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Layout-editor previews skip emoji processing entirely.
        if (this.mTextView.isInEditMode()) {
            return source;
        }
        // Following EmojiCompat's constants, 0 is loading, 1 succeeded and 3 not yet started. Any
        // other state, such as failed, returns the source untouched without registering a
        // callback.
        int mLoadState = EmojiCompat.get().getLoadState();
        if (mLoadState != 0) {
            if (mLoadState != 1) {
                if (mLoadState != 3) {
                    return source;
                }
            } else if ((dend == 0 && dstart == 0 && dest.length() == 0 && source == this.mTextView.getText()) || source == null) {
                return source;
            } else {
                // Only the inserted slice [start, end) is processed. For example, start 2 and end
                // 5 of "abcdef" gives "cde".
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }
                return EmojiCompat.get().process(source, 0, source.length());
            }
        }
        // Reached for states 0 and 3, so processing happens later through the watcher.
        EmojiCompat.get().registerInitCallback(getWatcher());
        return source;
    }

    /**
     * Init callback that re-runs emoji processing over the full view text once EmojiCompat loads.
     * Weak references keep it from holding the view or filter alive.
     */
    public static class ViewWatcher extends EmojiCompat.InitCallback {
        public final Reference<EmojiInputFilter> filterRef;
        public final Reference<TextView> viewRef;

        public ViewWatcher(TextView textView, EmojiInputFilter emojiInputFilter) {
            this.viewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(emojiInputFilter);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            TextView textView = this.viewRef.get();
            // Acts only if the view and filter are still reachable, the filter is still among the
            // view's filters, and the view is attached to a window.
            if (hasFilter(textView, (InputFilter) this.filterRef.get()) && textView.isAttachedToWindow()) {
                CharSequence text = textView.getText();
                CharSequence processed = EmojiCompat.get().process(text);
                // Identity comparison skips setText when process hands back the same instance.
                if (text != processed) {
                    // The selection is read before setText, which can move it, and is reapplied
                    // afterwards.
                    int selectionStart = Selection.getSelectionStart(processed);
                    int selectionEnd = Selection.getSelectionEnd(processed);
                    textView.setText(processed);
                    if (processed instanceof Spannable) {
                        EmojiInputFilter.setSelectionSafely((Spannable) processed, selectionStart, selectionEnd);
                    }
                }
            }
        }

        /**
         * Matches by identity, not equals. A null view, null filter or null filter array yields
         * false.
         */
        public final boolean hasFilter(TextView textView, InputFilter inputFilter) {
            if (!(inputFilter == null || textView == null)) {
                InputFilter[] filters = textView.getFilters();
                if (filters == null) {
                    return false;
                }
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] == inputFilter) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
