package th.co.bribeza.kyc_lib.model;

import android.graphics.Bitmap;

import norterio.Preconditions3;

import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * One selectable card entry, holding a name, an image string, an optional bitmap and an index.
 */
public final class CardTypeObject {
    private Bitmap card_image_bitmap;
    private int index;
    private String card_name;
    /**
     * This is a chained assignment: card_name gets the decoded value first, then card_image gets
     * the same value. Both fields start equal.
     */
    private String card_image = card_name = StringDecoder.decrypt("HIHD");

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
        Preconditions3.checkNotNullParameter(s, StringDecoder.decrypt("HIHb"));
        this.card_image = s;
    }

    /**
     * No null check here, unlike the string setters, so the bitmap may be null.
     */
    public final void setCard_image_bitmap(Bitmap bitmap) {
        this.card_image_bitmap = bitmap;
    }

    public final void setCard_name(String s) {
        Preconditions3.checkNotNullParameter(s, StringDecoder.decrypt("HIHi"));
        this.card_name = s;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    /**
     * The keys "card" and "image" differ from the field names. A missing key keeps the current
     * value.
     */
    public final void setParam(JSONObject object) {
        Preconditions3.checkNotNullParameter(object, StringDecoder.decrypt("HIHw"));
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
