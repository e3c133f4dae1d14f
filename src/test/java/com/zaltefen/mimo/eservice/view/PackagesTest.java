package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.view.promotion.container.ChangePackageFragment2;
import com.zaltefen.mimo.eservice.view.promotion.container.view.ChangePackageRadioButton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Current packages, applying an on-top package, cancelling one, and i-fair. */
public class PackagesTest extends EServiceTestBase {

    @Test
    public void anOnTopPackageChosenAndConfirmedIsAppliedToTheNumber() throws Exception {
        signIn("0810000021", "POSTPAID", true);
        open(ChangePackage2Activity.class, "type_ontop");
        assertTrue(screen().contains("Talk 100 minutes"));

        ((View) view(R.id.tv_pack_item).getParent()).performClick();
        settle();
        click(R.id.eservice_btn_change_package_step_one_detail_2_ok);
        click(R.id.eservice_btn_change_package_step_two_2_ok);
        click(R.id.eservice_btn_change_package_step_three_2_confirm);

        assertTrue(screen(), screen().contains(string(R.string.change_package_wait_for_sms)));
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);
        assertTrue(screen().contains("Talk 100 minutes"));
    }

    @Test
    public void theChosenStartIsSentWhenConfirmedOnARecreatedScreen() throws Exception {
        signIn("0810000027", "POSTPAID", true);
        List<String> sent = new ArrayList<>();
        server.on("POST", "/service/mobile/0810000027/packagetypes/ontop/applyPackages", request -> {
            sent.add(request.bodyText());
            return null;
        });
        open(ChangePackage2Activity.class, "type_ontop");
        ((View) view(R.id.tv_pack_item).getParent()).performClick();
        settle();
        click(R.id.eservice_btn_change_package_step_one_detail_2_ok);
        ((ChangePackageRadioButton) view(R.id.eservice_rb_change_package_step_two_2_choice_next_day)).toggleRadioButton();
        click(R.id.eservice_btn_change_package_step_two_2_ok);

        controller.recreate();
        settle();
        click(R.id.eservice_btn_change_package_step_three_2_confirm);

        assertTrue(sent.toString(), sent.size() == 1 && sent.get(0).contains("\"effectiveOption\":\"D\""));
    }

    @Test
    public void aChosenOnTopPackageIsCancelled() throws Exception {
        signIn("0810000022", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_POSTPAID_CANCEL_ONTOP_PACKAGE);
        assertTrue(screen().contains("Net 7 days 3GB"));

        ((View) view(R.id.tv_pack_name).getParent()).performClick();
        settle();
        click(R.id.btn_cancel_pack);
        click(R.id.btn_confirm);

        assertTrue(screen(), screen().contains("Net 7 days 3GB cancelled."));
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_MY_PROFILE);
        assertFalse(screen().contains("Net 7 days 3GB"));
    }

    @Test
    public void theCancelListStaysAfterBackAndARecreatedScreen() throws Exception {
        signIn("0810000026", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_POSTPAID_CANCEL_ONTOP_PACKAGE);
        ((View) view(R.id.tv_pack_name).getParent()).performClick();
        settle();
        click(R.id.btn_back);

        controller.recreate();
        settle();

        View row = view(R.id.tv_pack_name);
        assertTrue(screen(), row != null && row.isShown());
    }

    @Test
    public void iFairIsAppliedOnceAndRefusedTheSecondTime() throws Exception {
        signIn("0810000023", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_POSTPAID_APPLY_IFAIR_PACKAGE);
        click(R.id.eservice_btn_register_main_package);
        click(R.id.eservice_btn_ok);
        assertTrue(alertText().contains("applied."));

        alert().dismiss();
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_POSTPAID_APPLY_IFAIR_PACKAGE);
        click(R.id.eservice_btn_register_main_package);
        click(R.id.eservice_btn_ok);
        assertTrue(alertText().contains("is already applied"));
    }

    @Test
    public void backOnAPackageOpenedFromTheCurrentPackagesStepsBackAPage() throws Exception {
        signIn("0810000025", "POSTPAID", true);
        ChangePackage2Activity screen = open(ChangePackage2Activity.class, ChangePackage2Activity.PAGE_CURRENT_PACKAGE);
        screen.goToChangePackage("type_ontop");
        settle();
        ((View) view(R.id.tv_pack_item).getParent()).performClick();
        settle();

        screen.onBackPressed();
        settle();

        ChangePackageFragment2 pages = (ChangePackageFragment2) screen.getSupportFragmentManager()
                .findFragmentByTag(ChangePackageFragment2.class.getSimpleName());
        assertTrue(pages != null && pages.isAdded() && pages.isFirstPage());
    }
}
