package com.cylatra.aisroaming.activities;

import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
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

/** A package's detail, opened from its card: the header and the networks it covers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoamingPackageDetailActivityTest {

    private RoamingPackageListActivity list;
    private RecyclerView cards;

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        Intent intent = new Intent().putExtras(new BundleManager().addChosenCountryName("Singapore")
                .addChosenCustomerType("3G Prepaid").addChosenPackageType("Data")
                .addIs3GString("1").addIsPrepaidString("1").addPackageTypeString("data").build());
        list = launch(RoamingPackageListActivity.class, intent);
        cards = list.findViewById(R.id.rv_roaming_package_list);
        waitFor(() -> cards.getChildCount() == 2);
    }

    private RoamingPackageDetailActivity openDetail(int card) {
        cards.getChildAt(card).findViewById(R.id.btn_package_card_goto_package_detail).performClick();
        return launch(RoamingPackageDetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theDetailListsTheNetworksOfThePackage() {
        RoamingPackageDetailActivity detail = openDetail(1);
        ListView table = detail.findViewById(R.id.lv_roaming_package_detail);
        assertEquals("Asia DataRoam 7 Days",
                ((TextView) detail.findViewById(R.id.tv_header_package_detail_package_name)).getText().toString());
        // header, four 3G networks of the zone, footer
        assertEquals(6, table.getAdapter().getCount());
        assertEquals("Japan", ((TextView) table.getAdapter().getView(1, null, table)
                .findViewById(R.id.tv_package_detail_table_country_name)).getText().toString());
        assertEquals("DOCOMO", ((TextView) table.getAdapter().getView(1, null, table)
                .findViewById(R.id.tv_package_detail_table_display)).getText().toString());
    }

    @Test
    public void aZonePackageNamesTheZoneInsteadOfNetworks() {
        RoamingPackageDetailActivity detail = openDetail(0);
        ListView table = detail.findViewById(R.id.lv_roaming_package_detail);
        assertEquals(3, table.getAdapter().getCount());
        assertEquals("All networks in Asia", table.getAdapter().getItem(1));
    }
}
