package com.cylatra.aisroaming.activities;

import static com.cylatra.lib.allforone.AllForOneTestSupport.alertMessage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.roamingPackage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.signIn;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.models.BaseResult;
import com.cylatra.aisroaming.network.RoamingServiceRequest;
import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.bus.event.LoginSuccessEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.RetrofitError;

/** The roaming packages the signed-in number holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoamingCheckSubscriptionActivityTest {

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
    }

    @Test
    public void aRequestedPackageIsListed() throws Exception {
        signIn("0822220004", "3PE", "PRE");
        final BaseResult[] bought = new BaseResult[1];
        RoamingServiceRequest.getInstance().buyPackage(roamingPackage("South Korea", "data", 1), "0822220004", "",
                new RoamingServiceRequest.OnResultCallback() {
                    public void onResultFailure(RetrofitError error) {
                    }

                    public void onResultFailure(RetrofitError error, BaseResult baseResult, boolean hasNoData) {
                    }

                    public void onResultSuccess(BaseResult result) {
                        bought[0] = result;
                    }

                    public void onResultSuccessLocal(BaseResult baseResult, boolean hasNoData) {
                    }
                });
        waitFor(() -> bought[0] != null);
        assertEquals("000", bought[0].getStatus());

        RoamingCheckSubscriptionActivity activity = launch(RoamingCheckSubscriptionActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_roaming_check_subscription);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Number 0822220004", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Asia DataRoam 7 Days", ((TextView) list.getChildAt(1)
                .findViewById(R.id.tv_roaming_check_subscription_name)).getText().toString());
    }

    @Test
    public void aFibreNumberIsTurnedAway() throws Exception {
        signIn("0822220006", "FBB", "POST");
        RoamingCheckSubscriptionActivity activity = launch(RoamingCheckSubscriptionActivity.class, new Intent());

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("This service is available only to numbers of our network.", alertMessage(activity));
    }

    @Test
    public void aFibreLineThatSignsInHereIsTurnedAway() throws Exception {
        RoamingCheckSubscriptionActivity activity = launch(RoamingCheckSubscriptionActivity.class, new Intent());
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        // The login screen signs a fibre line in and reports back as it does.
        signIn("0822220006", "FBB", "POST");
        AISBusProvider.getBusProvider().post(new LoginSuccessEvent(true));

        waitFor(() -> alertMessage(activity) != null);
        assertEquals("This service is available only to numbers of our network.", alertMessage(activity));
    }
}
