/*
 * Shows the current package in a RecyclerView, taking the data either from saved instance state or
 * from a request whose answer comes back on the Otto event bus. onCreate registers on the bus,
 * takes both listeners from the host activity and restores any saved package. onViewCreated then
 * sets the title and layout manager and either starts the request or rebuilds the list from the
 * restored data. Subscriber methods receive the package result or one of four failure events, and
 * onDestroy unregisters. The package info is the only state carried across recreation, written in
 * onSaveInstanceState and read back in onCreate.
 */
package com.zaltefen.mimo.eservice.view.promotion.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.PackageServiceManager;
import com.zaltefen.mimo.eservice.network.promotion.model.PrepaidPostpaidPackageInfo;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnActionListener;
import com.zaltefen.mimo.eservice.view.OnActivityListener;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.common.AISFragment;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.network.model.NetworkErrorEvent;
import com.cylatra.lib.allforone.network.model.NetworkUnavailableEvent;
import com.cylatra.lib.allforone.network.model.ServiceUnavailableEvent;
import com.cylatra.lib.allforone.network.model.SessionTimeoutEvent;
import com.cylatra.lib.allforone.util.AISLanguage;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

public class CurrentPackageSSBFragment extends AISFragment {
    private static final String TAG = CurrentPackageSSBFragment.class.getSimpleName();
    /**
     * Bundle key under which the package info is saved through Parceler and later read back.
     */
    public static final String KEY_PREPAID_POSTPAID_BOS_PACKAGE_INFO = "key_prepaid_postpaid_bos_package_info";
    private PrepaidPostpaidPackageInfo prepaidPostpaidPackageInfo;

    private OnActivityListener activityListener;
    private OnActionListener actionListener;

    private RecyclerView rvCurrentPackage;

    /**
     * Takes no arguments, because the fragment gets its data from the service call or from saved
     * state rather than from a bundle of arguments.
     */
    public static CurrentPackageSSBFragment newInstance() {
        return new CurrentPackageSSBFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NLog.i(TAG, "Created");

        // The fragment registers in onCreate so that its @Subscribe methods can receive the
        // result, including one posted while the view is still being built. The matching
        // unregister is in onDestroy.
        AISBusProvider.getBusProvider().register(this);

        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException. The same activity object serves as both listeners.
        activityListener = (OnActivityListener) getActivity();
        actionListener = (OnActionListener) getActivity();

        // The restore has to run here, before onViewCreated, because that method reads the field
        // to decide whether to request the package again.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_current_package_ssb, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvCurrentPackage = (RecyclerView) view.findViewById(R.id.rv_current_package);

        initDefaultView();

        // A null field means there was no saved state, or the saved value was null, so the package
        // is fetched. Otherwise the list is rebuilt with no network call.
        if (prepaidPostpaidPackageInfo == null) {
            callService();
        } else {
            restoreView();
        }

    }

    void initDefaultView() {
        if (Mobile.isPostpaid()) {
            activityListener.setTitle(R.string.sub_menu_package1);
        } else {
            activityListener.setTitle(R.string.sub_menu_promotion_current);
        }
        activityListener.setTitleIconResource(R.drawable.eservice_title_icon_package);

        // The layout manager is set before any adapter is attached, and both paths in
        // onViewCreated call this method first.
        rvCurrentPackage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws IllegalArgumentException when an object that is not registered is
        // unregistered. Catching it keeps onDestroy from crashing in that case.
        try {
            AISBusProvider.getBusProvider().unregister(this);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        NLog.v(TAG, "restoreInstanceState");
        prepaidPostpaidPackageInfo = Parcels.unwrap(savedInstanceState.getParcelable(KEY_PREPAID_POSTPAID_BOS_PACKAGE_INFO));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        NLog.i(TAG, "onSaveInstanceState");
        // Parcels.wrap turns the plain model into a Parcelable, so it can go into the bundle and
        // be read back with Parcels.unwrap in restoreInstanceState.
        outState.putParcelable(KEY_PREPAID_POSTPAID_BOS_PACKAGE_INFO, Parcels.wrap(prepaidPostpaidPackageInfo));
    }

    private void restoreView() {
        NLog.i(TAG, "restoreView");
        if (prepaidPostpaidPackageInfo != null) {
            setPrepaidPostpaidPackage(prepaidPostpaidPackageInfo);
        }

        // Dismisses any dialog left showing on the activity, even when no data was restored.
        viewLoaded();
    }

    // ------------------------------
    // SERVICE
    // ------------------------------
    private void callService() {
        // The loading indicator is shown before the request. It is dismissed by whichever bus
        // event answers the request, except onNetworkError, which shows its alert without
        // dismissing first.
        activityListener.showLoadingProgress();
        getPrepaidPostpaidCurrentPackage();
    }

    private void getPrepaidPostpaidCurrentPackage() {
        PackageServiceManager.getInstance().getPrepaidPostpaidCurrentPackage();
    }

    // ------------------------------
    // LOADED VIEW
    // ------------------------------
    void viewLoaded() {
        activityListener.dismissDialog();
    }

    // ------------------------------
    // DIALOG
    // ------------------------------
    void dismissDialog() {
        activityListener.dismissDialog();
    }

    @Subscribe
    public void onCurrentPackageResult(PrepaidPostpaidPackageInfo prepaidPostpaidPackage) {
        this.prepaidPostpaidPackageInfo = prepaidPostpaidPackage;
        dismissDialog();
        setPrepaidPostpaidPackage(prepaidPostpaidPackage);
    }

    // ------------------------------
    // RESULT
    // ------------------------------
    @Subscribe
    public void onServiceUnavailable(ServiceUnavailableEvent serviceUnavailableEvent) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_server_unavailable, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkUnavailable(NetworkUnavailableEvent networkUnavailableEvent) {
        activityListener.dismissDialog();
        activityListener.showAlertDialog(R.string.error_no_internet_connection, new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onNetworkError(NetworkErrorEvent networkErrorDetail) {
        // The error text comes from the event in the current app language. Unlike the other
        // handlers, this one does not dismiss the loading dialog before showing the alert.
        activityListener.showAlertDialog(networkErrorDetail.getMessage(AISLanguage.getInstance().getCurrentLanguage()), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                activityListener.goToMyProfile();
            }
        });
    }

    @Subscribe
    public void onSessionTimeOut(SessionTimeoutEvent sessionTimeout) {
        activityListener.dismissDialog();
        activityListener.showSessionTimeout();
    }

    private void setPrepaidPostpaidPackage(PrepaidPostpaidPackageInfo prepaidPostpaidPackage) {
        // A new adapter is built for every package delivered, because the adapter fixes its row
        // list in its constructor.
        CurrentPackageAdapter adapter = new CurrentPackageAdapter(prepaidPostpaidPackage, activityListener, actionListener);
        rvCurrentPackage.setAdapter(adapter);
    }

    // ---------------------------
    // UTILS
    // ---------------------------
    public void scrollToBottom() {
        // Scrolls 500 pixels down from the current position, a relative amount, not to the last
        // row.
        rvCurrentPackage.smoothScrollBy(0, 500);
    }
}
