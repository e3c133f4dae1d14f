/*
 * Shows a full-screen quick-search dialog where the user picks one of seven category filters and
 * types a query, then opens the search results screen with that query and category. The field menu
 * holds the chosen filter index. Tab clicks and setSearchString write it, and both search
 * triggers, the keyboard search action and the search icon, read it. setFilterView uses that same
 * index to switch each tab's top icon between the active and inactive icon lists. All views are
 * looked up in onCreateView, so setSearchString only works after the view has been created.
 */
package th.co.zaltefen.aisapp.privilege.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeNearbyActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeResultSearchActivity;

public class PrivilegeSearchDialog extends DialogFragment implements View.OnClickListener {
    private View containerView;
    private Toolbar toolbar;
    /**
     * Request code for the results launch. The call goes through the host activity's
     * startActivityForResult, so the result reaches that activity's onActivityResult, not this
     * fragment's.
     */
    public static final int REQUEST_CODE = 11111;
    /**
     * Top margin in dp for containerView, turned into pixels with the screen density and rounded
     * up. For example, 25 at density 2.0 gives 50 px, and at density 1.5 gives 37.5, which rounds
     * up to 38 px.
     */
    private static final float HEIGHT_TOOL_BAR = 25f;
    /**
     * Three parallel lists indexed by filter position 0 to 6: the tab view, its unselected icon
     * and its selected icon. They must stay in the same order, because setFilterView pairs them by
     * index and onClick maps a tab back to its index.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();
    private ArrayList<Integer> iconUnActive = new ArrayList<>();
    private ArrayList<Integer> iconActive = new ArrayList<>();
    private EditText etSearch;
    private ImageView ivNearby, search;
    /**
     * Index of the selected filter, 0 for the first tab. Every search sends it as the menu extra.
     */
    private int menu = 0;

    public PrivilegeSearchDialog() {
    }

    /**
     * Attaches an empty argument bundle; the dialog reads nothing from it.
     */
    public static PrivilegeSearchDialog newInstance() {
        Bundle args = new Bundle();
        PrivilegeSearchDialog fragment = new PrivilegeSearchDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through the activity's inflater with a null parent, so the supplied inflater
        // and container are not used.
        final View v = getActivity().getLayoutInflater().inflate(R.layout.privilege_dialog_search, null);
        containerView = v.findViewById(R.id.containerView);
        // Posted so it runs after the view is laid out. It replaces containerView's params with
        // match-parent in both directions plus the density-scaled top margin. LinearLayout params
        // are used, so the parent of containerView is expected to be a LinearLayout.
        containerView.post(new Runnable() {
            @Override
            public void run() {
                int height = (int) Math.ceil(HEIGHT_TOOL_BAR * getActivity().getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.setMargins(0, height, 0, 0);
                containerView.setLayoutParams(lp);
            }
        });

        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.quick_search);
        tvTitle.setTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_close_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvList.add((TextView) v.findViewById(R.id.tv_all));
        tvList.add((TextView) v.findViewById(R.id.tv_serenade));
        tvList.add((TextView) v.findViewById(R.id.tv_food));
        tvList.add((TextView) v.findViewById(R.id.tv_shopping));
        tvList.add((TextView) v.findViewById(R.id.tv_entertainment));
        tvList.add((TextView) v.findViewById(R.id.tv_traveling));
        tvList.add((TextView) v.findViewById(R.id.tv_lifestyle));

        iconActive.add(R.drawable.privilege_icon_filter_all_selected);// 0
        iconActive.add(R.drawable.privilege_icon_filter_serenade_select);// 1
        iconActive.add(R.drawable.privilege_icon_filter_eat_drink_select);// 2
        iconActive.add(R.drawable.privilege_icon_filter_shopping_select);// 3
        iconActive.add(R.drawable.privilege_icon_filter_entertain_select);// 4
        iconActive.add(R.drawable.privilege_icon_filter_tarvel_select);// 5
        iconActive.add(R.drawable.privilege_icon_filter_healthy_select);// 6

        iconUnActive.add(R.drawable.privilege_icon_filter_all);// 0
        iconUnActive.add(R.drawable.privilege_icon_filter_serenade);// 1
        iconUnActive.add(R.drawable.privilege_icon_filter_eat_drink);// 2
        iconUnActive.add(R.drawable.privilege_icon_filter_shopping);// 3
        iconUnActive.add(R.drawable.privilege_icon_filter_entertain);// 4
        iconUnActive.add(R.drawable.privilege_icon_filter_travel);// 5
        iconUnActive.add(R.drawable.privilege_icon_filter_healthy);// 6

        // Every tab reports to this dialog's onClick, which finds which tab was clicked by
        // comparing it with each entry of tvList.
        for (int index = 0; index < tvList.size(); index++) {
            tvList.get(index).setOnClickListener(this);
        }

        etSearch = (EditText) v.findViewById(R.id.etSearch);
        // Starts unfocusable in touch mode so the field does not take focus when the dialog
        // appears. The first touch turns focus on and returns false, so normal touch handling
        // still runs and focuses the field.
        etSearch.setFocusableInTouchMode(false);
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed. Any other action returns false
                // and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = v.getText().toString();
                    setDataSearch(search, menu);
                    handled = true;
                }
                return handled;
            }
        });

        ivNearby = (ImageView) v.findViewById(R.id.ivNearby);
        ivNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivilegeNearbyActivity.class));
            }
        });
        search = (ImageView) v.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = etSearch.getText().toString();
                setDataSearch(search, menu);
            }
        });
        return v;
    }

    /**
     * Opens the results screen with the query under the key search and the filter index under
     * menu. An empty query does nothing. Whitespace-only text is not empty, so it is still sent.
     */
    private void setDataSearch(String msg, int menu) {
        if (msg.length() != 0) {
            Intent intent = new Intent(getActivity(), PrivilegeResultSearchActivity.class);
            intent.putExtra("search", msg);
            intent.putExtra("menu", menu);
            getActivity().startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Gives each tab its active icon if its index matches and its inactive icon otherwise. An
     * index outside 0 to 6 leaves every tab showing its inactive icon.
     */
    private void setFilterView(int menuActive) {
        for (int i = 0; i < tvList.size(); i++) {
            if (i == menuActive) {
                tvList.get(i).setCompoundDrawablesWithIntrinsicBounds(0, iconActive.get(i), 0, 0);
            } else {
                tvList.get(i).setCompoundDrawablesWithIntrinsicBounds(0, iconUnActive.get(i), 0, 0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the app's dialog theme rather than the DialogFragment default.
        return new Dialog(getActivity(), R.style.DialogTheme);
    }

    /**
     * Checks the clicked view against each tab in order and selects the first match. A view that
     * is not in tvList changes nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(tvList.get(0))) {
            menu = 0;
            setFilterView(menu);
        } else if (v.equals(tvList.get(1))) {
            menu = 1;
            setFilterView(menu);
        } else if (v.equals(tvList.get(2))) {
            menu = 2;
            setFilterView(menu);
        } else if (v.equals(tvList.get(3))) {
            menu = 3;
            setFilterView(menu);
        } else if (v.equals(tvList.get(4))) {
            menu = 4;
            setFilterView(menu);
        } else if (v.equals(tvList.get(5))) {
            menu = 5;
            setFilterView(menu);
        } else if (v.equals(tvList.get(6))) {
            menu = 6;
            setFilterView(menu);
        }
    }

    /**
     * Fills the field with a query and moves the cursor to the end of the text. It then highlights
     * and stores the given filter. It uses etSearch and the tab list, which are assigned in
     * onCreateView, so it must run only after the view exists.
     */
    public void setSearchString(String searchString, int currentMenu) {
        etSearch.setText(searchString);
        etSearch.setSelection(etSearch.length());
        etSearch.setFocusable(true);
        setFilterView(currentMenu);
        menu = currentMenu;

    }

}
