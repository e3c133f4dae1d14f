/*
 * Holds one card entry: a name and an image string that setParam fills from the "card" and "image"
 * keys, plus a Bitmap and an int index that only their own setters change.
 */
package th.co.bribeza.kyc_lib.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.strings.NativeStringDecoder;

public final class CardTypeObject {
    private Bitmap card_image_bitmap;
    private int index;
    private String card_name;
    /**
     * The chained assignment gives card_name and card_image the same decoded starting string.
     * index starts at 0 and card_image_bitmap at null.
     */
    private String card_image = card_name = NativeStringDecoder.decrypt("HIHD");

    public final String getCard_image() {
        return this.card_image;
    }

    public final Bitmap getCard_image_bitmap() {
        return this.card_image_bitmap;
    }

    public final String getCard_name() {
        return this.card_name;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setCard_image(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHb"));
        this.card_image = s;
    }

    /**
     * Unlike the String setters, this one runs no null check, so a null Bitmap is stored.
     */
    public final void setCard_image_bitmap(Bitmap bitmap) {
        this.card_image_bitmap = bitmap;
    }

    public final void setCard_name(String s) {
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("HIHi"));
        this.card_name = s;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    /**
     * Each key is read in its own try that catches every Exception, so a missing key leaves only
     * that field unchanged.
     */
    public final void setParam(JSONObject object) {
        Intrinsics.checkNotNullParameter(object, NativeStringDecoder.decrypt("HIHw"));
        try {
            this.card_name = object.getString("card");
        } catch (Exception ignored) {
        }
        try {
            this.card_image = object.getString("image");
        } catch (Exception ignored) {
        }
    }
}
