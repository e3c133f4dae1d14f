package norterio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.norterio.android.features.search.ui.searchinput.SearchInputView;

/** The binding of layout/layout_search_input: the keyword field (two-way with keySearch), clear and back. */
public class LayoutSearchInputBinding extends NoVariableBinding {
    public final EditText edtSearch;
    public final EditText searchEditText;
    public final ImageView imgClear;
    public final ImageView imgBack;
    protected SearchInputView mView;
    protected String mKeySearch;

    public LayoutSearchInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.edtSearch = root.findViewById(R.id.edtSearch);
        this.searchEditText = edtSearch;
        this.imgClear = root.findViewById(R.id.imgClear);
        this.imgBack = root.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(v -> {
            if (mView != null) mView.triggerBackClicked();
        });
    }

    public void setView(SearchInputView view) {
        this.mView = view;
    }

    public SearchInputView getView() {
        return mView;
    }

    /** The keyword shown in the field; setting it writes the field (when it differs). */
    public void setKeySearch(String keySearch) {
        this.mKeySearch = keySearch;
        String text = keySearch == null ? "" : keySearch;
        if (!text.equals(edtSearch.getText().toString())) {
            edtSearch.setText(text);
        }
    }

    public String getKeySearch() {
        return edtSearch.getText().toString();
    }
}
