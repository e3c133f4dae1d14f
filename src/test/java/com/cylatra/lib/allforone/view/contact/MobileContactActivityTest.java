package com.cylatra.lib.allforone.view.contact;

import static com.cylatra.lib.allforone.AllForOneTestSupport.signIn;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.config.Mobile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing which of the user's numbers and fibre lines the services act on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileContactActivityTest {

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        signIn("0833330008", "3PE", "PRE");
    }

    private MobileContactActivity open(boolean fibreOnly) throws InterruptedException {
        MobileContactActivity activity = Robolectric.buildActivity(MobileContactActivity.class,
                new Intent().putExtra(MobileContactActivity.KEY_FBB_ONLY, fibreOnly)).setup().get();
        RecyclerView list = activity.findViewById(R.id.aisapp_rv_mobile_contact);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return activity;
    }

    @Test
    public void theChosenFibreLineBecomesTheActiveId() throws Exception {
        MobileContactActivity activity = open(false);
        RecyclerView list = activity.findViewById(R.id.aisapp_rv_mobile_contact);
        assertEquals(2, list.getChildCount());
        assertEquals("0833330008", ((TextView) list.getChildAt(0).findViewById(R.id.aisapp_tv_mobile_number)).getText().toString());

        list.getChildAt(1).findViewById(R.id.aisapp_layout_mobile_contact).performClick();

        assertTrue(activity.isFinishing());
        assertEquals("8833330008", Mobile.getActiveId(false).getIdNumber());
    }

    @Test
    public void theFibreListHoldsOnlyFibreLines() throws Exception {
        MobileContactActivity activity = open(true);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.aisapp_rv_mobile_contact)).getChildCount());
        assertEquals(1, Mobile.getAvailableIdCount(true));
    }

    @Test
    public void onlyTheActiveLineShowsAsSelected() throws Exception {
        RecyclerView list = open(false).findViewById(R.id.aisapp_rv_mobile_contact);
        assertEquals(R.drawable.aisapp_ic_mobile_contact_selection_selected, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.aisapp_iv_selection)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.aisapp_ic_mobile_contact_selection_normal, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) list.getChildAt(1).findViewById(R.id.aisapp_iv_selection)).getDrawable()).getCreatedFromResId());
    }
}
