/*
 * Shows a grid of privileges for one search text and category tab, loaded page by page from a SOAP
 * web service as the user scrolls. onCreateView builds the list and its scroll listener, then
 * configGetLocation stores the last known position and starts the first load. startLoadPrivilege
 * resets the paging state and calls loadDetailsPrivileges, which builds an XML request for the
 * next page and sends it asynchronously. The callbacks drop replies from an earlier load, keep
 * only entries whose display channel contains "AISAPP", and append them to listPrivilege. The
 * adapter and the item click handler read that same list, and a tap opens the details screen with
 * the chosen entry's fields.
 */
package th.co.zaltefen.aisapp.privilege.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cylatra.lib.allforone.util.AISLocationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeBaseActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeDetailsGetPrivilegesActivity;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;

/**
 * Also acts as the swipe-to-refresh listener, so a pull restarts loading from page one.
 */
public class PrivilegeFragmentAllSearch extends PrivilegeBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tab index given to newInstance; getCategory turns it into the category sent in each request.
     */
    private int position;
    private RequestManager glide;

    private PrivilegesProgressDialogAIS dialogAIS;

    private SwipeRefreshLayout swipeRefreshLayout;
    private View container_not_found;

    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    private MyAdapter listAdapter;

    /**
     * Row count the scroll listener last saw grow; reset to 0 at each fresh load.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is pending, which stops the scroll listener from sending another
     * request.
     */
    private boolean gettingNewData;
    /**
     * Last page number requested; loadDetailsPrivileges increments it before use, so the first
     * request after a reset sends page 1.
     */
    private int currentPage;
    /**
     * Raised by each fresh load; callbacks compare it with the value captured at request time. For
     * example, a refresh during page 2 raises it from 1 to 2, so the reply carrying 1 returns
     * early and adds nothing.
     */
    private int loadGeneration;
    /**
     * Static, so it is shared by every instance of this fragment and keeps a second progress
     * dialog from opening while one is shown.
     */
    private static boolean showLoading = false;

    private String lat;
    private String lng;

    /**
     * Backing list for the adapter; the click handler indexes into it too, so it must match what
     * the adapter last reported.
     */
    private ArrayList<ApiPrivilegesAIS.PrivilegeInfo> listPrivilege = new ArrayList<>();
    /**
     * Set after the first load starts, so later calls to configGetLocation do not clear rows that
     * are already loaded.
     */
    private boolean flagStart = false;

    private String search;

    /**
     * The search text and tab index are stored straight in fields, not in an arguments bundle.
     */
    public static PrivilegeFragmentAllSearch newInstance(String search, int position) {
        PrivilegeFragmentAllSearch fragment = new PrivilegeFragmentAllSearch();
        fragment.search = search;

        fragment.position = position;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.privilege_fragment_data, container, false);
        glide = Glide.with(getActivity());
        dialogAIS = new PrivilegesProgressDialogAIS(getFragmentManager());

        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.ais_text_green);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The column count comes from an integer resource, so it can differ between resource
        // configurations.
        gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.privilege_grid));

        recyclerView = (RecyclerView) v.findViewById(R.id.list);
        container_not_found = v.findViewById(R.id.container_not_found);
        recyclerView.setLayoutManager(gridLayoutManager);
        listAdapter = new MyAdapter();
        recyclerView.setAdapter(listAdapter);

        // Load the next page when the end of the list comes near.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();


                Log.i("POND", " getting data : " + gettingNewData + " " + totalItemCount + " - " + previousTotal);

                // The pending flag clears only when the row count grows past the last recorded
                // total. A page that adds no rows leaves it set; the load asks for the next page
                // itself while the server still returns entries.
                if ((gettingNewData) && (totalItemCount > previousTotal)) {
                    gettingNewData = false;
                    previousTotal = totalItemCount;
                    Log.i("POND", "set gettingNewData : false");
                }

                // Loads when no more than four rows beyond the visible ones remain. Example: 15
                // rows, 6 visible, first visible at 5 gives 9 <= 9, so the next page is requested.
                // An empty list reports first position -1, so 0 <= 3 also triggers.
                if (!gettingNewData && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 4)) {
                    gettingNewData = true;
                    loadDetailsPrivileges();
                }

            }


        });

        configGetLocation();

        return v;
    }

    private void configGetLocation() {

        // The coordinates are kept as strings because they are only pasted into the XML body.
        Location loc = AISLocationService.getInstance().getLastLocation();
        lat = String.valueOf(loc.getLatitude());
        lng = String.valueOf(loc.getLongitude());

        // On later calls, an existing list just hides the not-found view, and an empty list is
        // reloaded only while that view is showing.
        if (!flagStart) {
            startLoadPrivilege(false);
            flagStart = true;
        } else {
            if (listPrivilege.size() > 0) {
                container_not_found.setVisibility(View.INVISIBLE);
            } else {
                if (container_not_found.getVisibility() == View.VISIBLE) {
                    startLoadPrivilege(true);
                }
            }
        }

    }

    private String getTimStamp() {
        // Transaction ID: the current time in the base class format followed by the first four
        // characters of getWifiMacAddress.
        return timeStamp.format(new Date()) + getWifiMacAddress().substring(0, 4);
    }

    private void startLoadPrivilege(boolean swipe) {
        Log.i("POND", "===== change tab " + position + " ====================");

        // Offline: no request is sent, the current rows stay, and the refresh spinner stops.
        boolean isOnline = PrivilegeBaseActivity.isConnectionInternet(getActivity());
        if (!isOnline) {

            Log.i("POND", "no internet 1");
            container_not_found.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);

        } else {

            // Setting gettingNewData first keeps the scroll listener from requesting page 2 while
            // page 1 is pending. The generation bump makes replies still in flight be ignored.
            currentPage = 0;
            gettingNewData = true;
            previousTotal = 0;
            loadGeneration++;

            // The adapter is told at once, so it never binds rows that were just removed.
            listPrivilege.clear();
            listAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            container_not_found.setVisibility(View.INVISIBLE);

            // A normal start shows the progress dialog unless one is already up. A swipe relies on
            // the refresh spinner instead and stops it right after the asynchronous request is
            // sent.
            if (!swipe) {
                if (!showLoading) {
                    showLoading = true;
                    dialogAIS.showProgressDialog();
                }
                loadDetailsPrivileges();

            } else {
                loadDetailsPrivileges();
                swipeRefreshLayout.setRefreshing(false);
            }

        }
    }

    private void loadDetailsPrivileges() {
        // Page, tab and generation are copied into finals so the callback sees the values of this
        // request, not later ones.
        final int currentPageTmp = ++currentPage;
        final int menuId = position;
        final int generation = loadGeneration;

        String sRequestID = "<transactionID>" + getTimStamp() + "</transactionID>";
        String sLatCurrent = "<latCurrent>" + lat + "</latCurrent>";
        String sLonCurrent = "<lonCurrent>" + lng + "</lonCurrent>";
        String sPageNumber = "<pageNumber>" + currentPageTmp + "</pageNumber>";
        // The search text is user input, so it is escaped before it goes into the XML body.
        String sPrivDesc = "<privDesc>" + (search == null ? null : TextUtils.htmlEncode(search)) + "</privDesc>";
        // Tab 0 sends an empty category element.
        String sPrivCategory = "<privCategory>" + getCategory(position) + "</privCategory>";

        String headRequest = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\"><Body><getPrivilegeInfo xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">";
        String configUrl = "<username>YOUR_USERNAME</username><password>YOUR_PASSWORD</password><ipAddress>203.0.113.9</ipAddress>";

        String footRequest = "<serviceType>0</serviceType><radius></radius>";
        // Each page holds at most 15 results.
        String footRequest2 = "<resultPerPage>15</resultPerPage><sortBy></sortBy><sortType></sortType><language>T</language>";
        String footRequest3 = sPrivCategory + "<privCode></privCode></getPrivilegeInfo></Body></Envelope>";

        // The body is assembled in a fixed order: envelope head, transaction ID, credentials,
        // coordinates, service fields, page number, paging and sort fields, search text, then
        // category and closing tags.
        final StringBuilder convertList = new StringBuilder();

        convertList.append(headRequest);
        convertList.append(sRequestID);
        convertList.append(configUrl);
        convertList.append(sLatCurrent);
        convertList.append(sLonCurrent);
        convertList.append(footRequest);
        convertList.append(sPageNumber);
        convertList.append(footRequest2);
        convertList.append(sPrivDesc);
        convertList.append(footRequest3);

        Log.i("POND", getCategory(position) + "\t" + search);

        // Retrofit 1 delivers this callback asynchronously, on the Android main thread, so the
        // callback bodies can touch views directly.
        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getInfo(new TypedString(convertList.toString()), new Callback<ApiPrivilegesAIS.ResponseInfo>() {
            @Override
            public void success(ApiPrivilegesAIS.ResponseInfo responseInfo, Response response) {
                if (generation != loadGeneration) {
                    return;
                }
                Log.i("POND", "load");

                // Any reply from the current load closes the dialog and clears the shared flag, so
                // a later load can show it again.
                dialogAIS.dismissDialog();
                showLoading = false;

                ArrayList<ApiPrivilegesAIS.PrivilegeInfo> oPrivilegeInfosTmp = new ArrayList<>();
                int serverCount = 0;
                // serverCount counts every returned entry, but only entries whose displayChannel
                // contains "AISAPP" are kept. Example: 15 returned with 4 tagged adds 4 rows and
                // leaves serverCount at 15.
                for (ApiPrivilegesAIS.PrivilegeInfo oPrivilegeInfo : responseInfo.mReturn.privilegeInfos) {
                    serverCount++;
                    if (oPrivilegeInfo.displayChannel != null && oPrivilegeInfo.displayChannel.contains("AISAPP")) {
                        oPrivilegeInfosTmp.add(oPrivilegeInfo);
                    }
                }

                if (currentPage == 1) {
                    if (oPrivilegeInfosTmp.size() < 0) {
                        listPrivilege.clear();
                    }
                }

                listPrivilege.addAll(oPrivilegeInfosTmp);
                listAdapter.notifyDataSetChanged();

                // A page that added no rows while the server still returned entries asks for the
                // next page, since the scroll listener keeps waiting for new rows.
                if (oPrivilegeInfosTmp.isEmpty() && serverCount > 0) {
                    // Example: page 3 returns 15 entries, none tagged, so page 4 is requested at
                    // once. This repeats until the server returns an empty page, and then the
                    // not-found view appears only if no rows were ever added. After that empty
                    // page, gettingNewData stays true, so scrolling requests nothing more until a
                    // fresh load.
                    loadDetailsPrivileges();
                } else if (listPrivilege.isEmpty()) {
                    container_not_found.setVisibility(View.VISIBLE);
                }

                Log.i("POND", "load from server finish " + menuId + " offset " + currentPageTmp + " size : " + oPrivilegeInfosTmp.size() + " total " + listPrivilege.size());

            }

            @Override
            public void failure(RetrofitError error) {
                if (generation != loadGeneration) {
                    return;
                }
                Log.i("POND", "error");

                dialogAIS.dismissDialog();
                showLoading = false;

                // Rows already shown stay visible. gettingNewData stays true, so scrolling sends
                // no new request; only a refresh or new load resets it.
                if (listPrivilege.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    container_not_found.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Maps tab index 0 to an empty string and 1 to 6 to category string resources; any other index
     * returns null.
     */
    private String getCategory(int menu) {
        String category = null;
        if (menu == 0) {
            category = "";
        } else if (menu == 1) {
            category = getResources().getString(R.string.key_search_serenade);

        } else if (menu == 2) {
            category = getResources().getString(R.string.key_search_food);

        } else if (menu == 3) {
            category = getResources().getString(R.string.key_search_shop);


        } else if (menu == 4) {
            category = getResources().getString(R.string.key_search_entertain);


        } else if (menu == 5) {
            category = getResources().getString(R.string.key_search_travel);


        } else if (menu == 6) {

            category = getResources().getString(R.string.key_search_life_style);

        }
        return category;
    }

    @Override
    public void onRefresh() {

        // startLoadPrivilege(true) switches the spinner off again once the request is sent, or
        // straight away when offline.
        swipeRefreshLayout.setRefreshing(true);
        startLoadPrivilege(true);
    }

    /**
     * Reads listPrivilege directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            return new MyViewHolder(LayoutInflater
                    .from(viewGroup.getContext()).
                            inflate(R.layout.privilege_item_grid, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            ApiPrivilegesAIS.PrivilegeInfo details = listPrivilege.get(position);
            holder.tvList.setText(details.bizName);
            holder.tvDiscountList.setText(details.descTH);
            // The thumbnail URL is the service image path plus privImg1, and the same drawable
            // serves as both placeholder and error image.
            glide.load(ApiPrivilegesAIS.PATH_IMG + details.privImg1).
                    dontAnimate().placeholder(R.drawable.privilege_thumb_load).
                    error(R.drawable.privilege_thumb_load).fitCenter().
                    into(holder.ivList);

        }

        @Override
        public int getItemCount() {
            return listPrivilege.size();

        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivList;
        private TextView tvList;
        private TextView tvDiscountList;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivList = (ImageView) itemView.findViewById(R.id.ivList);
            tvList = (TextView) itemView.findViewById(R.id.tvList);
            tvDiscountList = (TextView) itemView.findViewById(R.id.tvDiscountlist);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at the moment of the click, so the entry matches
                    // the row the user tapped after any rebinding.
                    final ApiPrivilegesAIS.PrivilegeInfo detailsList = listPrivilege.get(getAdapterPosition());

                    ArrayList<String> listImg = new ArrayList<String>();
                    listImg.add(detailsList.privImg1);
                    listImg.add(detailsList.privImg2);
                    listImg.add(detailsList.privImg3);
                    listImg.add(detailsList.privImg4);
                    listImg.add(detailsList.privImg5);
                    listImg.add(detailsList.privImg6);
                    listImg.add(detailsList.privImg7);
                    listImg.add(detailsList.privImg8);
                    listImg.add(detailsList.privImg9);
                    listImg.add(detailsList.privImg10);
                    // Removes every null slot, so the details screen gets only the images that
                    // exist, in their original order.
                    listImg.removeAll(Collections.singleton(null));

                    Intent intent = new Intent(getActivity(), PrivilegeDetailsGetPrivilegesActivity.class);
                    // Pack the data to intent for details activity.
                    intent.putExtra("menu", 6);
                    intent.putExtra("category", detailsList.categoryTH);
                    intent.putExtra("icon", detailsList.privLogoImg);
                    intent.putExtra("bizName", detailsList.bizName);
                    intent.putExtra("descTH", detailsList.descTH);
                    intent.putExtra("listImage", listImg);
                    intent.putExtra("condition", detailsList.conditionTH);
                    intent.putExtra("ussdNo", detailsList.ussdNo);
                    intent.putExtra("serviceType", detailsList.serviceType);
                    intent.putExtra("linkUrl", detailsList.url);
                    intent.putExtra("displayChannel", detailsList.displayChannel);
                    intent.putExtra("redeemCode", detailsList.redeemCode);
                    intent.putExtra("redeemChannel", detailsList.redeemChannel);
                    startActivity(intent);

                }
            });
        }

    }

}
