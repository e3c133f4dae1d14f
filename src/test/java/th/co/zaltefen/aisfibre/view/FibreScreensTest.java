package th.co.zaltefen.aisfibre.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cylatra.lib.allforone.constant.Contextor;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.view.faq.FaqActivity;
import th.co.zaltefen.aisfibre.view.report.ReportProblemActivity;
import th.co.zaltefen.aisfibre.view.wifi.FreeWifiActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FibreScreensTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void faqListsTwentyQuestions() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertEquals(20, ((LinearLayout) activity.findViewById(R.id.fibre_layout_faq_list)).getChildCount());
    }

    @Test
    public void freeWifiRequestChecksTheCustomerIdAndIdCard() {
        FreeWifiActivity activity = Robolectric.buildActivity(FreeWifiActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.fibre_btn_ok).performClick();
        settle();
        EditText customerId = activity.findViewById(R.id.fibre_et_customer_id);
        EditText idCard = activity.findViewById(R.id.fibre_et_id_card);
        customerId.setText("1234");
        idCard.setText("1101700203450");
        ((android.widget.Spinner) activity.findViewById(R.id.fibre_sp_card_type)).setSelection(1);
        activity.findViewById(R.id.fibre_btn_ok).performClick();
        settle();
        assertTrue(customerId.isActivated());
        assertFalse(idCard.isActivated());

        // an ID with a letter is marked wrong
        idCard.setText("12345678901A3");
        activity.findViewById(R.id.fibre_btn_ok).performClick();
        settle();
        assertTrue(idCard.isActivated());
    }

    @Test
    public void problemReportNeedsTypeAndContact() {
        Contextor.getInstance().init(RuntimeEnvironment.getApplication());
        th.co.zaltefen.aisfibre.utils.PreferencesHelper.initialize(RuntimeEnvironment.getApplication());
        ReportProblemActivity activity = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.buttonOk).performClick();
        settle();
        assertTrue(activity.findViewById(R.id.spinnerProblemType).isActivated());
        assertTrue(activity.findViewById(R.id.editTextContactName).isActivated());
    }
}
