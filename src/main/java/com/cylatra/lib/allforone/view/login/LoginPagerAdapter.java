/*
 * Supplies the four login pages to the ViewPager in the fixed order of the PAGE_ constants, and
 * keeps a reference to each page fragment so the activity can call into it directly. getItem
 * creates a page lazily. instantiateItem records whatever fragment FragmentPagerAdapter returns,
 * including one it restored from the FragmentManager, so each cached field points at the attached
 * instance. Each getter returns null until its page has been instantiated.
 */
package com.cylatra.lib.allforone.view.login;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cylatra.lib.allforone.common.BaseLoginFragment;
import com.cylatra.lib.allforone.view.login.fragment.LoginMSISDNFragment;
import com.cylatra.lib.allforone.view.login.fragment.LoginMobileNumberFragment;
import com.cylatra.lib.allforone.view.login.fragment.LoginSecondaryOTPFragment;
import com.cylatra.lib.allforone.view.login.fragment.LoginSubmitOTPFragment;

public class LoginPagerAdapter extends FragmentPagerAdapter {

    /**
     * These are pager positions. FragmentPagerAdapter keys its fragments by position, so
     * renumbering changes which page a restored fragment lands on.
     */
    public static final int PAGE_MSISDN = 0;
    public static final int PAGE_MOBILE_NUMBER = 1;
    public static final int PAGE_SECONDARY_NUMBER = 2;
    public static final int PAGE_SUBMIT_OTP = 3;

    /**
     * Must equal the number of PAGE_ constants, or the pager asks for positions that getItem
     * answers with null.
     */
    private final int NUM_ITEMS = 4;

    private LoginMSISDNFragment msisdnFragment;
    private LoginMobileNumberFragment mobileNumberFragment;
    private LoginSecondaryOTPFragment secondaryOTPFragment;
    private LoginSubmitOTPFragment submitOTPFragment;

    public LoginPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position. The cache
     * fields are also filled in instantiateItem, so a fragment the manager restores itself is
     * cached too. A position outside the four pages returns null.
     */
    @Override
    public Fragment getItem(int position) {
        BaseLoginFragment fragment = null;

        // The cached fragment is reused when present, so repeated calls for one position give the
        // same instance.
        if (position == PAGE_MSISDN) {

            if (msisdnFragment == null) {
                msisdnFragment = LoginMSISDNFragment.newInstance();
            }

            fragment = msisdnFragment;

        } else if (position == PAGE_MOBILE_NUMBER) {

            if (mobileNumberFragment == null) {
                mobileNumberFragment = LoginMobileNumberFragment.newInstance();
            }

            fragment = mobileNumberFragment;

        } else if (position == PAGE_SECONDARY_NUMBER) {

            if (secondaryOTPFragment == null) {
                secondaryOTPFragment = LoginSecondaryOTPFragment.newInstance();
            }

            fragment = secondaryOTPFragment;
        } else if (position == PAGE_SUBMIT_OTP) {

            if (submitOTPFragment == null) {
                submitOTPFragment = LoginSubmitOTPFragment.newInstance();
            }

            fragment = submitOTPFragment;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either finds the fragment already in the FragmentManager for this
        // position or calls getItem to make one.
        Object item = super.instantiateItem(container, position);
        // Matches by fragment class rather than position, so each field only ever receives its own
        // page type.
        if (item instanceof LoginMSISDNFragment) {
            msisdnFragment = (LoginMSISDNFragment) item;
        } else if (item instanceof LoginMobileNumberFragment) {
            mobileNumberFragment = (LoginMobileNumberFragment) item;
        } else if (item instanceof LoginSecondaryOTPFragment) {
            secondaryOTPFragment = (LoginSecondaryOTPFragment) item;
        } else if (item instanceof LoginSubmitOTPFragment) {
            submitOTPFragment = (LoginSubmitOTPFragment) item;
        }
        return item;
    }

    public LoginMSISDNFragment getMsisdnFragment() {
        return msisdnFragment;
    }

    public LoginMobileNumberFragment getMobileNumberFragment() {
        return mobileNumberFragment;
    }

    /**
     * Null until the secondary page has been instantiated. AISLoginActivity checks for that before
     * using it.
     */
    public LoginSecondaryOTPFragment getLoginSecondaryOTPFragment() {
        return secondaryOTPFragment;
    }

    public LoginSubmitOTPFragment getLoginSubmitOTPFragment() {
        return submitOTPFragment;
    }

}
