/*
 * Shows one category of privileges as a paged, endlessly scrolling grid, where the tab position
 * picks the category. Starting a load resets the page counter and then asks the web service for
 * pages of up to fifteen entries in a SOAP envelope that carries the last known location. Each
 * reply is filtered by display channel and appended to the shared list that the adapter reads
 * directly. A scroll listener requests the next page, and swipe-to-refresh starts over from page
 * one. A generation counter makes callbacks from an earlier start discard their results, and
 * tapping an item opens its details screen.
 */
package th.co.zaltefen.aisapp.privilege.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeBaseActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeDetailsGetPrivilegesActivity;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;

public class PrivilegeFragmentAllPrivilege extends PrivilegeBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as resultPerPage in each request, so one page holds at most this many entries before
     * display-channel filtering.
     */
    private static final int LOAD_AMOUNT = 15;
    private String lat;
    private String lng;
    /**
     * Tab index; getCategory turns it into the category key, and it is passed on as the "menu"
     * extra when an item is opened.
     */
    private int position;
    private GridLayoutManager gridLayoutManager;
    private RequestManager glide;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Item count seen when the last awaited page arrived; the scroll listener clears
     * gettingNewData only once the adapter count grows past it.
     */
    private int previousTotal = 0;
    /**
     * True while a page is awaited or no more pages are expected; it blocks further load-more
     * requests from the scroll listener.
     */
    private boolean gettingNewData;
    private int currentPage;
    /**
     * Bumped on every fresh start; each request captures it so that replies belonging to an
     * earlier start are ignored.
     */
    private int loadGeneration;

    /**
     * Backing data for MyAdapter, which keeps no copy of its own, so every change here must be
     * followed by a notify call.
     */
    private ArrayList<ApiPrivilegesAIS.PrivilegeInfo> listPrivilege = new ArrayList<>();
    private RecyclerView recyclerView;
    private MyAdapter listAdapter;

    private PrivilegesProgressDialogAIS dialogAIS;
    private ApiPrivilegesAIS.WebService webService;
    private String category;
    private boolean flagStart = false;
    private View container_not_found;

    /**
     * Static, so it is shared by every instance of this fragment; only one progress dialog is
     * shown across all tabs until a reply or failure clears it.
     */
    private static boolean showLoading = false;

    /**
     * Stores position as a plain field rather than in the arguments bundle.
     */
    public static PrivilegeFragmentAllPrivilege newInstance(int position){
        PrivilegeFragmentAllPrivilege allPrivilege = new PrivilegeFragmentAllPrivilege();
        allPrivilege.position = position;
        return allPrivilege;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privilege_fragment_data, container, false);

        glide = Glide.with(getActivity());
        dialogAIS = new PrivilegesProgressDialogAIS(getFragmentManager());

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.ais_text_green);
        swipeRefreshLayout.setOnRefreshListener(this);
        webService = ApiPrivilegesAIS.getWebService("getPrivilegeInfo");
        container_not_found = view.findViewById(R.id.container_not_found);

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.privilege_grid));
        recyclerView.setLayoutManager(gridLayoutManager);
        listAdapter = new MyAdapter();
        recyclerView.setAdapter(listAdapter);

        // Endless scrolling: first it checks whether the awaited page has arrived, then it asks
        // for the next page when the last items come near the viewport.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int visibleItemCount, totalItemCount, firstVisibleItem;
            final int visibleThreshold = 4;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                Log.i("PrivilegeList", " getting data : " + gettingNewData + " "+totalItemCount + " - " + previousTotal);
                if (gettingNewData) {
                    // After the last page the server returns nothing, the count never grows, and
                    // gettingNewData stays true, so loading stops until a refresh resets
                    // previousTotal.
                    if (totalItemCount > previousTotal) {
                        gettingNewData = false;
                        previousTotal = totalItemCount;
                        Log.i("PrivilegeList", "set gettingNewData : false");
                    }
                    Log.i("PrivilegeList", "no load more");
                }

                // Example: with 15 items, 6 children on screen and the first visible at index 5,
                // 15 − 6 = 9 ≤ 5 + 4 = 9, so the next page is requested.
                if (!gettingNewData && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    gettingNewData = true;
                    loadDetailsPrivileges();
                    Log.i("PrivilegeList", "load more");
                }
            }
        });

        configGetLocation();

        return view;
    }

    /**
     * Reads the location once per view creation; every page request uses these values. The first
     * call loads the category, while later view recreations reload only when the list is empty and
     * the not-found panel is visible.
     */
    private void configGetLocation() {
        Location loc = AISLocationService.getInstance().getLastLocation();
        lat = String.valueOf(loc.getLatitude());
        lng = String.valueOf(loc.getLongitude());

        if (!flagStart) {
            startLoadPrivilege(getCategory(position), false);
            flagStart = true;
        } else {
            if (listPrivilege.size() > 0) {
                container_not_found.setVisibility(View.INVISIBLE);
            } else if (container_not_found.getVisibility() == View.VISIBLE) {
                startLoadPrivilege(getCategory(position), true);
            }
        }
    }

    /**
     * Without a connection nothing is requested and the list is left as it is. Otherwise paging
     * state is reset so that the next request is page one, and gettingNewData is set true so that
     * the scroll listener waits for that page.
     */
    private void startLoadPrivilege(String category, boolean isSwipeRefresh) {
        Log.i("PrivilegeList", "===== change tab " + position + " ====================");
        if (!PrivilegeBaseActivity.isConnectionInternet(getActivity())) {
            Log.i("PrivilegeList", "no internet 1");
            container_not_found.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            currentPage = 0;
            this.category = category;
            gettingNewData = true;
            previousTotal = 0;
            // Marks replies from earlier starts as stale before the new request goes out.
            loadGeneration++;
            listAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            container_not_found.setVisibility(View.INVISIBLE);

            // A swipe refresh already shows its own spinner, so the progress dialog is used only
            // on the first load; refreshing is turned off right after the request is sent, not
            // when it completes.
            if(!isSwipeRefresh) {
                if(!showLoading){
                    showLoading = true;
                    dialogAIS.showProgressDialog();
                }
                loadDetailsPrivileges();
            }else {
                loadDetailsPrivileges();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    //ฟังชั่น สำาหรับ โหลดข้อมูลจาก server จะเรียกก็ต้อง สระยะ 15 รายการ

    private void loadDetailsPrivileges() {
        // The page number advances before the request; on failure it is set back to the captured
        // page minus one.
        currentPage++;
        final int menuId = position;
        final int page = currentPage;
        final int generation = loadGeneration;

        Log.i("PrivilegeList", "load from server start : " + menuId + " page " + page);

        String timeStamp = "<transactionID>" + getTimeStamp() + "</transactionID>";
        String latCurrent = "<latCurrent>" + lat + "</latCurrent>";
        String lonCurrent = "<lonCurrent>" + lng + "</lonCurrent>";
        String pageNumber = "<pageNumber>" + page + "</pageNumber>";
        // A null category from getCategory is concatenated as the text "null".
        String category = "<privCategory>" + this.category + "</privCategory>";

        String commands = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<Body><getPrivilegeInfo xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">" +
                timeStamp +
                "<username>AllForOne</username>" +
                "<password>PLACEHOLDER_PASSWORD</password>" +
                "<ipAddress>8.8.8.9</ipAddress>" +
                latCurrent + lonCurrent +
                "<serviceType>0</serviceType>" +
                "<radius></radius>" +
                pageNumber +
                "<resultPerPage>" + LOAD_AMOUNT + "</resultPerPage>" +
                "<sortBy></sortBy>" +
                "<sortType></sortType>" +
                "<language>T</language>" +
                "<privDesc></privDesc>" +
                category +
                "<privCode></privCode>" +
                "</getPrivilegeInfo></Body></Envelope>";

        // The envelope carries credentials, so only the request parameters are logged
        Log.i("PrivilegeList", "commands : " + timeStamp + latCurrent + lonCurrent + pageNumber + category);

        // Clearing here for page one means a refresh empties the grid until the first reply
        // arrives.
        if(currentPage == 1) {
            if (listPrivilege != null) {
                listPrivilege.clear();
            }
        }

        webService.getInfo(new TypedString(commands), new Callback<ApiPrivilegesAIS.ResponseInfo>() {
            @Override
            public void success(ApiPrivilegesAIS.ResponseInfo responseInfo, Response response) {
                // Drops replies from a start that has since been replaced, so pages of an old tab
                // or refresh are never appended.
                if (generation != loadGeneration) {
                    return;
                }
                TypedByteArray responseBody = (TypedByteArray) response.getBody();
                String body = new String(responseBody.getBytes());

                dialogAIS.dismissDialog();
                showLoading = false;
                ArrayList<ApiPrivilegesAIS.PrivilegeInfo> oPrivilegeInfosTmp = new ArrayList<>();

                // Keeps only entries whose displayChannel contains "AISAPP"; entries with a null
                // channel are skipped.
                for (ApiPrivilegesAIS.PrivilegeInfo oPrivilegeInfo : responseInfo.mReturn.privilegeInfos) {
                    if (oPrivilegeInfo.displayChannel != null && oPrivilegeInfo.displayChannel.contains("AISAPP")) {
                        oPrivilegeInfosTmp.add(oPrivilegeInfo);
                    }
                }

                if(currentPage == 1) {
                    if (oPrivilegeInfosTmp.size() < 0) {
                        listPrivilege.clear();
                    }
                }

                listPrivilege.addAll(oPrivilegeInfosTmp);
                listAdapter.notifyDataSetChanged();
                // A page that added no items while the server still returned entries asks for the
                // next page, since the scroll listener keeps waiting for new items.
                if (oPrivilegeInfosTmp.isEmpty() && !responseInfo.mReturn.privilegeInfos.isEmpty()) {
                    loadDetailsPrivileges();
                } else if (listPrivilege.isEmpty()) {
                    container_not_found.setVisibility(View.VISIBLE);
                }

                Log.i("PrivilegeList", "load from server finish " + menuId + " offset "+page+" size : "+oPrivilegeInfosTmp.size()+" total "+listPrivilege.size());
            }

            @Override
            public void failure(RetrofitError error) {
                // Stale failures are ignored too, so they cannot reset the page counter of a newer
                // load.
                if (generation != loadGeneration) {
                    return;
                }
                dialogAIS.dismissDialog();
                showLoading = false;
                // The failed page is asked for again on the next scroll.
                currentPage = page - 1;
                // Releases the scroll listener's lock so that the next scroll can retry.
                gettingNewData = false;

                if (listPrivilege.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    container_not_found.setVisibility(View.VISIBLE);
                }

                Log.i("PrivilegeList", "error : " + error.getMessage());
            }
        });
    }

    /**
     * The transaction ID is the current date in the timeStamp format followed by the first four
     * characters of getWifiMacAddress(); a result shorter than four characters makes substring
     * throw StringIndexOutOfBoundsException.
     */
    private String getTimeStamp() {
        return timeStamp.format(new Date())+ getWifiMacAddress().substring(0, 4);
    }

    /**
     * Maps tab positions 0 to 5 to search keys; any other value returns null.
     */
    private String getCategory(int menu) {
        String category = null;
        if (menu == 0) {
            category = getString(R.string.key_search_serenade);
        } else if (menu == 1) {
            category = getString(R.string.key_search_food);
        } else if (menu == 2) {
            category = getString(R.string.key_search_shop);
        } else if (menu == 3) {
            category = getString(R.string.key_search_entertain);
        } else if (menu == 4) {
            category = getString(R.string.key_search_travel);
        } else if (menu == 5) {
            category = getString(R.string.key_search_life_style);
        }
        return category;
    }

    /**
     * Reloads from page one under the swipe spinner, using the same category as the current tab.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        startLoadPrivilege(getCategory(position), true);
    }

    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.privilege_item_grid,
                    viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Reads the fragment's list directly by position, so getItemCount and binding always
            // reflect the current list contents.
            ApiPrivilegesAIS.PrivilegeInfo details = listPrivilege.get(position);
            holder.tvList.setText(details.bizName);
            holder.tvDiscountList.setText(details.descTH);

            // Loads only the first image, prefixed with PATH_IMG; the loading thumbnail is also
            // shown on error.
            glide.load(ApiPrivilegesAIS.PATH_IMG + details.privImg1).dontAnimate()
                    .placeholder(R.drawable.privilege_thumb_load)
                    .error(R.drawable.privilege_thumb_load)
                    .into(holder.ivList);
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
            tvDiscountList.setTypeface(Typeface.DEFAULT);
            tvDiscountList.setTextSize(10);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current adapter position instead of the one captured at
                    // binding, so a click after the list changes opens the entry now shown.
                    int adapterPosition = getAdapterPosition();
                    // The item may have been removed by a refresh before the click arrived
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ApiPrivilegesAIS.PrivilegeInfo detailsList = listPrivilege.get(adapterPosition);

                    // Gathers all ten image slots in order; the null ones are then removed, so the
                    // details screen receives only images that exist.
                    ArrayList<String> listImg = new ArrayList<>();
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

                    listImg.removeAll(Collections.singleton(null));

                    Intent intent = new Intent(getActivity(), PrivilegeDetailsGetPrivilegesActivity.class);

                    // This position is the fragment's tab index, because the inner class refers to
                    // the outer field, not to the adapter position.
                    intent.putExtra("menu", position);
                    intent.putExtra("bizName",detailsList.bizName);
                    intent.putExtra("descTH", detailsList.descTH);
                    intent.putExtra("listImage",listImg);
                    intent.putExtra("condition", detailsList.conditionTH);
                    intent.putExtra("ussdNo", detailsList.ussdNo);
                    intent.putExtra("infoId", detailsList.privilegeInfoId);
                    intent.putExtra("menuMain", false);
                    intent.putExtra("category", detailsList.categoryTH);
                    intent.putExtra("serviceType", detailsList.serviceType);
                    intent.putExtra("linkUrl", detailsList.url);
                    intent.putExtra("displayChannel", detailsList.displayChannel);
                    intent.putExtra("redeemCode", detailsList.redeemCode);
                    intent.putExtra("redeemChannel", detailsList.redeemChannel);

                    // Opened for a result with request code 6666.
                    startActivityForResult(intent, 6666);
                }
            });
        }
    }
}
