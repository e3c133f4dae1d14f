package com.cylatra.aisroaming.activities;

import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.lib.allforone.AllForOneTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The packages of a country's zone, as cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoamingPackageListActivityTest {

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
    }

    private RoamingPackageListActivity open(String country, String packageType, String packageTypeString) {
        Intent intent = new Intent().putExtras(new BundleManager().addChosenCountryName(country)
                .addChosenCustomerType("3G Prepaid").addChosenPackageType(packageType)
                .addIs3GString("1").addIsPrepaidString("1").addPackageTypeString(packageTypeString).build());
        return launch(RoamingPackageListActivity.class, intent);
    }

    private static String cardName(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_package_card_name)).getText().toString();
    }

    @Test
    public void eachCountryListsThePackagesOfItsZone() throws Exception {
        RoamingPackageListActivity japan = open("Japan", "Data", "data");
        RecyclerView list = japan.findViewById(R.id.rv_roaming_package_list);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Asia DataRoam 1 Day", cardName(list, 0));
        assertEquals("Asia DataRoam 7 Days", cardName(list, 1));
        assertEquals("299 THB", ((TextView) list.getChildAt(0).findViewById(R.id.tv_package_card_price)).getText().toString());

        RoamingPackageListActivity france = open("France", "Data", "data");
        RecyclerView europe = france.findViewById(R.id.rv_roaming_package_list);
        waitFor(() -> europe.getAdapter() != null && europe.getChildCount() == 1);
        assertEquals("Europe DataRoam 7 Days", cardName(europe, 0));
    }

    @Test
    public void aZoneWithoutSuchPackagesShowsNoData() throws Exception {
        RoamingPackageListActivity france = open("France", "Voice", "voice");
        waitFor(() -> france.findViewById(R.id.tv_roaming_package_list_no_data).getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) france.findViewById(R.id.rv_roaming_package_list)).getAdapter());
    }
}
