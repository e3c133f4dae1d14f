/*
 * Shows one category's point-redemption items as a paged grid with infinite scroll and
 * pull-to-refresh, and opens a detail screen when an item is tapped. newInstance stores the
 * category list and the index to show. onCreateView starts the first load. startLoadDataPoint
 * resets paging state, and loadDataPoint then asks Retrofit for the next page. Each successful
 * page appends only the items whose comma-separated display channel list contains the channel
 * token this code looks for. The adapter reads listPoint directly. gettingNewData and
 * previousTotal stop the scroll listener from requesting another page until the item count has
 * grown.
 */
package th.co.zaltefen.aisapp.privilege.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeAllPointActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeBaseActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeDetailsGetPrivilegesActivity;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPointAIS;
import th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.RedeemElectronic;

public class PrivilegeFragmentAllPoint extends PrivilegeBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private GridLayoutManager gridLayoutManager;
    /**
     * Item count recorded when the last page was seen to arrive; reset to 0 for each fresh load.
     */
    private int previousTotal = 0;
    /**
     * True while a page is treated as in flight. While it is set, scrolling starts no new load.
     */
    private boolean gettingNewData;
    private MyAdapter adapterPoint;

    private RecyclerView recyclerViewPoint;

    private View container_not_found;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Index into dataMenu of the category this fragment shows.
     */
    private int position;
    /**
     * Set only by newInstance, not through fragment arguments. onCreateView, onRefresh and the
     * item click handler all read it at position.
     */
    private ArrayList<ApiPointAIS.SubItems> dataMenu;
    /**
     * Last page requested. It is 0 before a load and is incremented before each request, so the
     * first request asks for page 1.
     */
    private int currentPage;
    private String parentsName;
    private String sName;
    private ArrayList<ApiPointAIS.Items> listPoint = new ArrayList<>();
    /**
     * Records that the first load has started. Because fields outlive the view, a later
     * onCreateView keeps the existing list instead of reloading every time.
     */
    private boolean flagStart = false;
    private PrivilegesProgressDialogAIS dialogAIS;
    /**
     * Static, so it is shared by every instance of this fragment. Only the first non-swipe load
     * shows the progress dialog, until some request's callback clears the flag.
     */
    private static boolean showLoading = false;
    private RequestManager glide;

    public PrivilegeFragmentAllPoint() {
    }

    /**
     * Hands the data over through fields rather than a Bundle.
     */
    public static PrivilegeFragmentAllPoint newInstance(ArrayList<ApiPointAIS.SubItems> dataMenuBar, int position) {
        PrivilegeFragmentAllPoint privilegeFragmentAllPoint = new PrivilegeFragmentAllPoint();
        privilegeFragmentAllPoint.dataMenu = dataMenuBar;
        privilegeFragmentAllPoint.position = position;
        return privilegeFragmentAllPoint;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.privilege_fragment_data, container, false);
        dialogAIS = new PrivilegesProgressDialogAIS(getFragmentManager());
        glide = Glide.with(getActivity());
        container_not_found = v.findViewById(R.id.container_not_found);

        // Column count comes from an integer resource, so it can differ by device configuration.
        gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.privilege_grid));

        adapterPoint = new MyAdapter();
        recyclerViewPoint = (RecyclerView) v.findViewById(R.id.list);
        recyclerViewPoint.setLayoutManager(gridLayoutManager);
        recyclerViewPoint.setAdapter(adapterPoint);
        recyclerViewPoint.addOnScrollListener(new RecyclerView.OnScrollListener() {
            final int visibleThreshold = 4;
            int visibleItemCount, totalItemCount, firstVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                // A requested page counts as arrived once the adapter holds more items than
                // previousTotal. A page that adds no matching items leaves the count the same, so
                // the flag stays set.
                if (gettingNewData) {
                    if (totalItemCount > previousTotal) {
                        gettingNewData = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Loads when the items after the visible ones number at most the first visible
                // position plus 4. For example, with total 20, visible 8 and first 8, 12 <= 12
                // triggers a load.
                if (!gettingNewData && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    gettingNewData = true;
                    loadDataPoint();
                }
            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.ais_text_green);
        swipeRefreshLayout.setOnRefreshListener(PrivilegeFragmentAllPoint.this);

        // The first creation loads with the progress dialog. Later creations keep listPoint. If
        // listPoint is empty, they reload only when the freshly inflated not-found view is visible
        // as the layout declares it.
        if (!flagStart) {
            startLoadDataPoint(dataMenu.get(position).parentSname, dataMenu.get(position).sName, false);
            flagStart = true;
        } else {
            if (listPoint.size() > 0) {
                container_not_found.setVisibility(View.INVISIBLE);
            } else {
                if (container_not_found.getVisibility() == View.VISIBLE) {
                    startLoadDataPoint(dataMenu.get(position).parentSname, dataMenu.get(position).sName, true);
                }
            }
        }
        return v;
    }


    /**
     * With no connection, it only hides the not-found view and stops the refresh spinner, leaving
     * the list as it is. Otherwise it resets to page 0, sets gettingNewData so the scroll listener
     * waits, clears the list and loads page 1. A swipe load hides the spinner right after sending
     * the request, not when the response arrives.
     */
    public void startLoadDataPoint(String parentsName, String sName, boolean swipe) {
        if (!PrivilegeBaseActivity.isConnectionInternet(getActivity())) {
            Log.i("POND", "no internet 1");
            container_not_found.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            this.currentPage = 0;
            this.parentsName = parentsName;
            this.sName = sName;
            gettingNewData = true;
            previousTotal = 0;
            listPoint.clear();
            adapterPoint.notifyDataSetChanged();
            recyclerViewPoint.setVisibility(View.VISIBLE);
            container_not_found.setVisibility(View.INVISIBLE);

            if (!swipe) {
                if (!showLoading) {
                    showLoading = true;
                    dialogAIS.showProgressDialog();
                }
                loadDataPoint();
            } else {
                loadDataPoint();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public void loadDataPoint() {
        // Saves currentPage, parentsName and sName into that shared map before the increment, so
        // the saved page is one less than the page being requested.
        RedeemElectronic.runRedeemElectroicAutoLoadAllPointData.put("loadDataPoint_currentPage", currentPage);
        RedeemElectronic.runRedeemElectroicAutoLoadAllPointData.put("loadDataPoint_parentsName", parentsName);
        RedeemElectronic.runRedeemElectroicAutoLoadAllPointData.put("loadDataPoint_sName", sName);
        currentPage++;
        Log.i("POND", parentsName + "\t" + sName + "\t" + currentPage);
        ApiPointAIS.getSubMenuBar().getSubMenu(parentsName, sName, currentPage, new Callback<ApiPointAIS.ResultSubMenu>() {
            @Override
            public void success(ApiPointAIS.ResultSubMenu resultSubMenu, Response response) {
                // Both callbacks dismiss the progress dialog, clear showLoading and set this
                // RedeemElectronic flag to false.
                RedeemElectronic.runRedeemElectroicAutoLoadAllPoint1 = false;
                Log.i("POND", "load");
                dialogAIS.dismissDialog();
                showLoading = false;
                container_not_found.setVisibility(View.INVISIBLE);
                // Appends matches in order at the end of the list. Matching is an exact,
                // case-sensitive compare of each token, so a token with a space after its comma
                // does not match. An item is added once for each matching token. Items with a null
                // display channel are skipped.
                int indexListPoint = listPoint.size();
                for (int itemIndex = 0; itemIndex < resultSubMenu.items.size(); itemIndex++) {
                    if (resultSubMenu.items.get(itemIndex).customAttributes.displayChannel != null) {
                        String[] splitText_channel = resultSubMenu.items.get(itemIndex).customAttributes.displayChannel.split(",");
                        for (int channabeIndex = 0; channabeIndex < splitText_channel.length; channabeIndex++) {
                            if (splitText_channel[channabeIndex].equals("AISAPP")) {
                                listPoint.add(indexListPoint, resultSubMenu.items.get(itemIndex));
                                indexListPoint++;
                            }
                        }
                    }
                }
                adapterPoint.notifyDataSetChanged();
            }

            @Override
            public void failure(RetrofitError error) {
                RedeemElectronic.runRedeemElectroicAutoLoadAllPoint1 = false;
                // On failure the list, gettingNewData and the not-found view are all left
                // unchanged.
                Log.i("POND", "failure : " + error.getMessage());
                dialogAIS.dismissDialog();
                showLoading = false;
            }
        });

    }

    @Override
    public void onRefresh() {
        // Reloads this category from page 1 as a swipe, which skips the progress dialog.
        swipeRefreshLayout.setRefreshing(true);
        startLoadDataPoint(dataMenu.get(position).parentSname, dataMenu.get(position).sName, true);
    }

    class MyViewHolderSubMenu extends RecyclerView.ViewHolder {
        private TextView tvList;
        private ImageView ivList;
        private TextView tvDiscountList;
        private Button point;

        public MyViewHolderSubMenu(final View itemView) {
            super(itemView);
            ivList = (ImageView) itemView.findViewById(R.id.ivList);
            point = (Button) itemView.findViewById(R.id.pointBtn);
            tvList = (TextView) itemView.findViewById(R.id.tvList);
            tvDiscountList = (TextView) itemView.findViewById(R.id.tvDiscountlist);
            tvDiscountList.setTypeface(Typeface.DEFAULT);
            // A plain float size is taken in sp, so this is 10 sp.
            tvDiscountList.setTextSize(10);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Category title and icon come from dataMenu at this fragment's position. Item
                    // fields come from listPoint at the tapped adapter position.
                    ApiPointAIS.SubItems menuBarIcon = dataMenu.get(position);
                    ApiPointAIS.Items detailsList = listPoint.get(getAdapterPosition());
                    ArrayList<String> listImg = new ArrayList<>();
                    listImg.add(detailsList.thumbnail);
                    // Leaves an image list with one entry, or an empty one when the thumbnail is
                    // null.
                    listImg.removeAll(Collections.singleton(null));

                    ApiPointAIS.SubItems details;
                    details = dataMenu.get(position);
                    Intent intent = new Intent(getActivity(), PrivilegeDetailsGetPrivilegesActivity.class);
                    intent.putExtra("menu", 7);
                    intent.putExtra("titleCategory", details.title);
                    intent.putExtra("icon", menuBarIcon.icon);
                    intent.putExtra("isMenu", false);
                    intent.putExtra("bizName", detailsList.title);
                    intent.putExtra("descTH", detailsList.detail);
                    intent.putExtra("listImage", listImg);
                    intent.putExtra("condition", detailsList.customAttributes.condition);
                    intent.putExtra("ussdNo", detailsList.customAttributes.redeemURL);
                    intent.putExtra("itemPoint", detailsList.customAttributes.point);
                    intent.putExtra("displayChannel", detailsList.customAttributes.displayChannel);
                    intent.putExtra("category", detailsList.customAttributes.category);
                    intent.putExtra("redeemCode", detailsList.customAttributes.redeemCode);
                    intent.putExtra("redeemChannel", detailsList.customAttributes.redeemChannel);
                    // Also passes the whole item, so ApiPointAIS.Items must be Serializable or
                    // Parcelable for this putExtra overload to compile.
                    intent.putExtra("Items", detailsList);
                    intent.putExtra("infoId", "nomap");
                    // Uses the fragment's own startActivityForResult, so request code 7777 comes
                    // back to this fragment's onActivityResult.
                    startActivityForResult(intent, 7777);
                }
            });
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyViewHolderSubMenu> {
        @Override
        public MyViewHolderSubMenu onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
            return new MyViewHolderSubMenu(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.privilege_item_grid, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final MyViewHolderSubMenu holder, final int position) {
            final ApiPointAIS.Items details = listPoint.get(position);
            // Title and detail are parsed as HTML before display.
            holder.tvList.setText(Html.fromHtml(details.title));
            holder.tvDiscountList.setText(Html.fromHtml(details.detail));
            // Placeholder and error use the same image, so a failed or null thumbnail looks the
            // same as one that is still loading.
            glide.load(details.thumbnail)
                    .dontAnimate()
                    .placeholder(R.drawable.privilege_thumb_load)
                    .error(R.drawable.privilege_thumb_load)
                    .fitCenter()
                    .into(holder.ivList);
            setPoint(details.customAttributes.point, holder.point);
        }

        @Override
        public int getItemCount() {
            return listPoint.size();
        }

        /**
         * Builds the point number, a line break and the point label. The first run of digits is
         * styled white, bold and 1.5 times larger, and the rest takes the text colour. For
         * example, 150 styles three characters. The text is also written to the static
         * PrivilegeAllPointActivity.str_point, which every bind overwrites, so it holds the text
         * of the last bound item.
         */
        public void setPoint(int point, Button pointBtn) {
            PrivilegeAllPointActivity.str_point = point + System.getProperty("line.separator") + getResources().getString(R.string.txt_point);
            SpannableString pointSpan = new SpannableString(PrivilegeAllPointActivity.str_point);
            Matcher matcher = Pattern.compile("\\d+").matcher(PrivilegeAllPointActivity.str_point);
            matcher.find();
            int digitCount = (matcher.group()).length();
            pointSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, digitCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, digitCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointSpan.setSpan(new RelativeSizeSpan(1.5f), 0, digitCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.privilege_color_text)), digitCount, PrivilegeAllPointActivity.str_point.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointBtn.setText(pointSpan);
            pointBtn.setVisibility(View.VISIBLE);

        }
    }
}
