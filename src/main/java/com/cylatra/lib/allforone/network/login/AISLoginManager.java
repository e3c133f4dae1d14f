/*
 * Starts login flows and reports their outcome to callers. login and loginMobileContact create a
 * manager that holds the caller's callback and registers on the Otto bus, then launch the matching
 * activity. When that activity's outcome arrives as a bus event, the manager unregisters, reposts
 * the outcome as a result event and calls the callback. If the user is already logged in, login
 * skips the activity and reports success at once.
 */
package com.cylatra.lib.allforone.network.login;

import android.content.Context;
import android.content.Intent;

import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.bus.event.LoginSuccessEvent;
import com.cylatra.lib.allforone.bus.event.MobileContactLoginSuccessEvent;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.view.contact.MobileContactActivity;
import com.cylatra.lib.allforone.view.contact.MobileContactLoginResult;
import com.cylatra.lib.allforone.view.login.AISLoginActivity;
import com.cylatra.lib.allforone.view.login.LoginResult;
import com.squareup.otto.Subscribe;

/**
 * An instance is only reachable through its bus registration. It holds one callback, the other
 * stays null, and it unregisters when the login event for its own flow arrives.
 */
public class AISLoginManager {

    private OnLoginCallback loginCallback;

    private MobileContactCallback mobileContactLoginCallback;

    public static boolean isLoggedIn() {
        return Mobile.isLoggedIn();
    }

    public static void login(Context context, OnLoginCallback loginCallback) {
        if (isLoggedIn()) {
            // The result event is posted before the callback runs, the same order as in
            // onLoginCallback, so listeners and the callback see one sequence on both paths.
            AISBusProvider.getBusProvider().post(new LoginResult(true));
            loginCallback.onLoginSuccess();
        } else {
            new AISLoginManager(loginCallback);
            // The current screen orientation goes to the activity under key_orientation.
            int orientation = context.getResources().getConfiguration().orientation;
            Intent loginIntent = new Intent(context, AISLoginActivity.class);
            loginIntent.putExtra("key_orientation", orientation);
            context.startActivity(loginIntent);
        }
    }

    /*
     * Callback Area
     */
    public interface OnLoginCallback {
        void onLoginSuccess();

        void onLoginFailed();
    }

    public AISLoginManager(OnLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        registerBus();
    }

    /**
     * Clears the stored login state and sets the just-logged-out flag; no network call is made and
     * no bus event is posted.
     */
    public static void logout() {
        Mobile.clear();
        Mobile.setJustLoggedOut(true);
    }

    public static void loginMobileContact(Context context, boolean isRestrictedFBB, MobileContactCallback mobileContactLoginCallback) {
        new AISLoginManager(mobileContactLoginCallback);
        int orientation = context.getResources().getConfiguration().orientation;
        Intent intent = new Intent(context, MobileContactActivity.class);
        intent.putExtra("key_orientation", orientation);
        // key_fbb_only carries isRestrictedFBB to the contact activity.
        intent.putExtra("key_fbb_only", isRestrictedFBB);
        context.startActivity(intent);
    }

    /*
     * Callback Area
     */
    public interface MobileContactCallback {
        void onMobileContactLoginSuccess();

        void onMobileContactLoginFailed();
    }

    public AISLoginManager(MobileContactCallback mobileContactLoginCallback) {
        this.mobileContactLoginCallback = mobileContactLoginCallback;
        registerBus();
    }

    /*
     * Common Area
     */
    private void registerBus() {
        AISBusProvider.getBusProvider().register(this);
    }

    private void unregisterBus() {
        AISBusProvider.getBusProvider().unregister(this);
    }

    /*
     * Bus Subscriber Area
     */
    @Subscribe
    public void onLoginCallback(LoginSuccessEvent event) {
        // Every registered manager receives both event types. A manager from the contact flow has
        // no loginCallback, so it returns here and stays registered for its own event.
        if (this.loginCallback == null) {
            return;
        }
        // Unregistering first means later login events no longer reach this manager.
        unregisterBus();
        AISBusProvider.getBusProvider().post(new LoginResult(event.isSuccess()));
        if (event.isSuccess()) {
            this.loginCallback.onLoginSuccess();
        } else {
            this.loginCallback.onLoginFailed();
        }
    }

    @Subscribe
    public void onMobileContactLoginCallback(MobileContactLoginSuccessEvent event) {
        // The same filter applies to the other flow: a manager from the login flow ignores contact
        // events and stays registered.
        if (this.mobileContactLoginCallback == null) {
            return;
        }
        unregisterBus();
        AISBusProvider.getBusProvider().post(new MobileContactLoginResult(event.isSuccess()));
        if (event.isSuccess()) {
            this.mobileContactLoginCallback.onMobileContactLoginSuccess();
        } else {
            this.mobileContactLoginCallback.onMobileContactLoginFailed();
        }
    }
}
