package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/dialog_fragment_help_and_support_channel_select: the search, the channel list (its adapter), the buttons. */
public class HelpAndSupportChannelSelectBinding extends LiveLayoutBinding {
    public final EditText editTextSearch;
    public final TextView btnReset;
    public final View btnSubmit;
    public final View btnCancel;
    public final View btnDone;
    public final RecyclerView channelList;

    private HelpAndSupportChannelSelectAdapter adapter;

    public HelpAndSupportChannelSelectBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        editTextSearch = root.findViewById(R.id.editTextSearch);
        btnReset = root.findViewById(R.id.btnReset);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnDone = root.findViewById(R.id.btnDone);
        channelList = root.findViewById(R.id.channelList);
        channelList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public void setAdapter(HelpAndSupportChannelSelectAdapter adapter) { this.adapter = adapter; changed(); }
    public HelpAndSupportChannelSelectAdapter getAdapter() { return adapter; }

    @Override
    protected void bind() {
        if (channelList.getAdapter() != adapter) channelList.setAdapter(adapter);
    }

    public static HelpAndSupportChannelSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_help_and_support_channel_select, null, false);
    }
}
