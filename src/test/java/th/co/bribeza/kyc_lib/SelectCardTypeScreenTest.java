package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;
import th.co.bribeza.kyc_lib.utils.ValueTemp;

/**
 * The root-level card-type list: it opens the card preparation, and a close there brings the list
 * back. (The list's rows come from the library's card adapter, which looks its inflater up by a
 * hidden service name; the stand-in decoder leaves that name as written, so rows aren't drawn here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectCardTypeScreenTest {
    private SelectCardTypeActivity screen;

    @Before
    public void start() {
        ValueTemp.cardTypeList = new ArrayList<>();
        screen = Robolectric.buildActivity(SelectCardTypeActivity.class).setup().get();
    }

    @Test
    public void closeInPreparationKeepsTheListOpen() {
        assertEquals(KYCTextLanguage.kyc_card_description, ((TextView) screen.findViewById(R.id.selectCard_description)).getText().toString());
        screen.openPrepareCard();
        Intent prepare = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrepareCardActivity.class.getName(), prepare.getComponent().getClassName());
        assertTrue(prepare.getBooleanExtra("comeFormSelectCard", false));
        shadowOf(screen).receiveResult(prepare, Activity.RESULT_OK, new Intent().putExtra("pressBackFormPrepare", true));
        assertFalse(screen.isFinishing());
        shadowOf(screen).receiveResult(prepare, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
    }
}
