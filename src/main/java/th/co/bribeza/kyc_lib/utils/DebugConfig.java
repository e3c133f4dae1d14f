/*
 * Keeps process-wide boolean switches, one per named step, each ending in _error and each false
 * when the class loads. Nothing in this class reads or resets them; they change only when some
 * code assigns them.
 */
package th.co.bribeza.kyc_lib.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebugConfig {
  /**
   * These are plain public statics and not volatile. A value set on one thread has no guaranteed
   * visibility on another thread without other synchronisation.
   */
  public static boolean test_callServiceApi_crop_error = false;
  public static boolean test_callServiceApi_resize_error = false;
  public static boolean test_callServiceApi_compare_encodeToStringBase64_card_error = false;
  public static boolean test_modifyOrientation_face_error = false;
  public static boolean test_resizeDownCall_face_error = false;
  public static boolean test_upload_encodeToStringBase64_error = false;
  public static boolean test_picture_card_encodeToStringBase64_error = false;
  public static boolean test_takePicture_error = false;
  public static boolean test_pictureBitmap_error = false;
  public static boolean test_lockRotation_error = false;
  public static boolean test_unlockRotation_error = false;
  public static boolean test_modifyOrientation_error = false;
  public static boolean test_resizeDownPreview_error = false;
  /**
   * The test_back_ flags repeat earlier step names with a back prefix. Each one is independent of
   * its unprefixed twin, so setting one does not affect the other.
   */
  public static boolean test_back_callServiceApi_crop_error = false;
  public static boolean test_back_callServiceApi_resize_error = false;
  public static boolean test_back_picture_card_encodeToStringBase64_error = false;
  public static boolean test_back_takePicture_error = false;
  public static boolean test_back_pictureBitmap_error = false;
  public static boolean test_back_lockRotation_error = false;
  public static boolean test_back_unlockRotation_error = false;
  public static boolean test_back_modifyOrientation_error = false;
  public static boolean test_back_resizeDownPreview_error = false;
  public static final DebugConfig.Companion Companion = new DebugConfig.Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

  }

}
