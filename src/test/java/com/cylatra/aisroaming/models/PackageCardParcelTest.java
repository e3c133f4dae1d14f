package com.cylatra.aisroaming.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackageCardParcelTest {
    @Test
    public void packageCardCrossesAParcelWithItsFields() {
        PackageCard card = new PackageCard();
        card.setAmount("500");
        card.setPackageName("Asia 7 days");
        card.setValidity("7");

        Parcel parcel = Parcel.obtain();
        new PackageCard$$Parcelable(card).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PackageCard back = PackageCard$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        parcel.recycle();

        assertEquals("500", back.getAmount());
        assertEquals("Asia 7 days", back.getPackageName());
        assertEquals("7", back.getValidity());
        assertNull(back.getSendSms());
    }
}
