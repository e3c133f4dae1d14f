/*
 * Hosts the change-package wizard in a non-swipeable pager whose four child pages come from
 * ChangePackageAdapter, and moves that pager one page back or forward on request. The group code
 * comes from the package type in newInstance. On first creation it is read back from the
 * arguments, and after recreation from the saved bundle. It then picks the title and is passed to
 * the adapter. The hosting activity must implement OnChangePackageListener. Child pages call
 * selectPackage, chooseEffectiveOption and confirmSelectPackage, and each of these advances one
 * page and then hands its data to the page at a fixed position, found by the tag
 * FragmentPagerAdapter gives its fragments.
 */
package com.zaltefen.mimo.eservice.view.promotion.container;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.network.promotion.model.BillingCycleResult;
import com.zaltefen.mimo.eservice.network.promotion.model.PackageResult;
import com.zaltefen.mimo.eservice.util.NLog;
import com.zaltefen.mimo.eservice.view.OnChangePackageListener;
import com.zaltefen.mimo.eservice.widget.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public class ChangePackageFragment2 extends Fragment {

    private static final String TAG = ChangePackageFragment2.class.getSimpleName();

    public static final String TYPE_MAIN = "main";
    public static final String TYPE_ONTOP = "ontop";

    // Saved instance.
    public static final String KEY_GROUP_CODE = "key_group_code";

    // Views
    protected NonSwipeableViewPager vpChangePackage;

    // Properties
    private String groupCode;
    private OnChangePackageListener changePackageListener;


    /**
     * Maps the package type to a group code, ignoring case: "type_main" gives TYPE_MAIN,
     * "type_ontop" gives TYPE_ONTOP, and anything else stores an empty string. For example
     * "TYPE_ONTOP" becomes "ontop" and "prepaid" becomes "". A null packageType throws from
     * equalsIgnoreCase.
     */
    public static ChangePackageFragment2 newInstance(String packageType) {
        ChangePackageFragment2 fragment = new ChangePackageFragment2();
        Bundle bundle = new Bundle();
        String groupCode = "";
        if (packageType.equalsIgnoreCase("type_main")) {
            groupCode = TYPE_MAIN;
        } else if (packageType.equalsIgnoreCase("type_ontop")) {
            groupCode = TYPE_ONTOP;
        }
        bundle.putString(KEY_GROUP_CODE, groupCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the hosting activity does not implement
        // OnChangePackageListener; the listener is used for the title and icon.
        changePackageListener = (OnChangePackageListener) getActivity();

        NLog.i(TAG, "Created");

        if (savedInstanceState == null) {
            restoreArgument();
        } else {
            restoreInstanceState(savedInstanceState);
        }

    }

    private void restoreArgument() {
        groupCode = getArguments().getString(KEY_GROUP_CODE);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eservice_fragment_change_package_2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vpChangePackage = (NonSwipeableViewPager) view.findViewById(R.id.vp_change_package);
        initDefaultView();
    }

    private void initDefaultView() {

        // Only "main" gets the package5 title; "ontop" and the empty code from an unknown type
        // both fall to package3. A null groupCode would throw here.
        if (groupCode.equals(TYPE_MAIN)) {
            changePackageListener.setTitle(R.string.sub_menu_package5);
        } else {
            changePackageListener.setTitle(R.string.sub_menu_package3);
        }
        changePackageListener.setTitleIconResource(R.drawable.eservice_title_icon_package);

        ChangePackageAdapter adapter = new ChangePackageAdapter(getChildFragmentManager(), groupCode);
        vpChangePackage.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page within reach of the current one. All
        // child fragments therefore stay added, so getActiveFragment can find positions 1 to 3 by
        // tag.
        vpChangePackage.setOffscreenPageLimit(3);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        groupCode = savedInstanceState.getString(KEY_GROUP_CODE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_GROUP_CODE, groupCode);
    }

    public void previousPage() {
        // On page 0 this asks for item -1, which ViewPager clamps to 0. isFirstPage reports
        // whether the pager is on page 0.
        vpChangePackage.setCurrentItem(vpChangePackage.getCurrentItem() - 1);
    }

    public boolean isFirstPage() {
        return vpChangePackage.getCurrentItem() == 0;
    }

    public void nextPage() {
        vpChangePackage.setCurrentItem(vpChangePackage.getCurrentItem() + 1);
    }

    public void selectPackage(int categoryImageId,
                              String tabCode,
                              String actionCode,
                              PackageResult.PackageDetail packageDetail,
                              String remark,
                              List<String> effectiveOptionList,
                              BillingCycleResult billingCycleResult) {
        // The page is advanced first and the detail page is then looked up at fixed position 1,
        // not at the new current item. The cast depends on the adapter placing
        // ChangePackageStepOneDetailFragment2 at that position.
        nextPage();
        ChangePackageStepOneDetailFragment2 fragment = (ChangePackageStepOneDetailFragment2) getActiveFragment(vpChangePackage, 1);
        fragment.packageSelected(categoryImageId,
                tabCode,
                actionCode,
                packageDetail,
                remark,
                effectiveOptionList,
                billingCycleResult);

    }

    public void chooseEffectiveOption(String tabCode,
                                      String actionCode,
                                      PackageResult.PackageDetail packageDetail,
                                      ArrayList<PackageResult.SpecialNumber> specialNumberList,
                                      List<String> effectiveOptionList,
                                      BillingCycleResult billingCycleResult) {
        nextPage();
        ChangePackageStepTwoFragment2 fragment = (ChangePackageStepTwoFragment2) getActiveFragment(vpChangePackage, 2);
        fragment.chooseEffectiveOption(tabCode,
                actionCode,
                packageDetail,
                specialNumberList,
                effectiveOptionList,
                billingCycleResult);
    }

    public void confirmSelectPackage(String tabCode,
                                     String actionCode,
                                     PackageResult.PackageDetail packageDetail,
                                     ArrayList<PackageResult.SpecialNumber> specialNumberList,
                                     String effectiveOption,
                                     String nextBillingCycleDate) {
        nextPage();
        ChangePackageStepThreeFragment2 fragment = (ChangePackageStepThreeFragment2) getActiveFragment(vpChangePackage, 3);
        fragment.confirmSelectPackage(tabCode,
                actionCode,
                packageDetail,
                specialNumberList,
                effectiveOption,
                nextBillingCycleDate);
    }

    /**
     * Builds the tag FragmentPagerAdapter uses with its default item ids, for example
     * "android:switcher:" plus the pager id plus ":2" for step two. findFragmentByTag returns null
     * if no fragment with that tag has been added.
     */
    public Fragment getActiveFragment(ViewPager container, int position) {

        // Tag used by FragmentPagerAdapter for its child fragments
        String name = "android:switcher:" + container.getId() + ":" + position;
        return getChildFragmentManager().findFragmentByTag(name);

    }
}
