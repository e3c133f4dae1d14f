/*
 * Holds captured images and their Base64 text in process-wide statics so that separate steps can
 * share them. The Bitmaps are null until assigned.
 */
package th.co.bribeza.kyc_lib.utils;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageFileTemp {
  public static Bitmap image_file_IDCard;
  public static Bitmap image_file_back_IDCard;
  public static Bitmap image_file_Face;
  public static Bitmap image_file_IDCard_temp;
  public static Bitmap image_file_Back_IDCard_temp;
  /**
   * Each builder is one shared instance created at class load. Appended text stays until something
   * clears it, so appending the same image twice doubles the content.
   */
  public static StringBuilder image_file_IDCard_base64 = new StringBuilder();
  public static StringBuilder image_file_back_IDCard_base64 = new StringBuilder();
  public static StringBuilder image_file_Face_base64 = new StringBuilder();
  public static final ImageFileTemp.Companion Companion = new ImageFileTemp.Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

  }

}
