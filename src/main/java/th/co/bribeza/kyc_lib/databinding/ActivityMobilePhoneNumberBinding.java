/*
 * Wraps the views of the activity_mobile_phone_number layout in a holder whose public final fields
 * are filled once and never change. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an already inflated root straight to bind. bind looks up each required child
 * id in a fixed order, casts it to the declared widget type, and builds the holder only when every
 * lookup succeeds. If any lookup fails, it throws instead of returning a partly filled binding, so
 * every field of a returned instance is non-null.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;
import th.co.bribeza.kyc_lib.wedget.SafeStatusView;

/**
 * The constructor is private, so instances come only from bind. Its lookups guarantee that none of
 * the fields below is null.
 */
public final class ActivityMobilePhoneNumberBinding {
  /**
   * The same object as relativeBG, because bind uses the root view itself for both fields. getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final AppTextView confirmTextView;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final LinearLayout linearLayout212;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final EditText mobilePhoneNoEditText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final RelativeLayout progressBackgroundVideo;

  /**
   * This field is not looked up by id. It is the inflated root cast to ConstraintLayout, so it can
   * never be the cause of a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout relativeBG;

  @NonNull
  public final SafeStatusView safeStatus;

  @NonNull
  public final AppTextView updateMobileContact;

  @NonNull
  public final AppTextView updateMobileTitle;

  @NonNull
  public final AppTextView updateMobileTitle2;

  @NonNull
  public final AppTextView updateMobileTitle3;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  /**
   * Shortcut with no parent and no attaching. Without a parent, the root's layout parameters come
   * from the layout file alone.
   */
  @NonNull
  public static ActivityMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when attaching. Passing parent still lets the
    // inflater build layout parameters that match the parent's type, and any attaching happens
    // below by hand.
    View root = inflater.inflate(R.layout.activity_mobile_phone_number, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent by now, so if bind throws for a missing id, the incomplete
    // layout stays attached.
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes every view already resolved and checked by bind and stores each one unchanged in the
   * matching field.
   */
  private ActivityMobilePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImageView, @NonNull LinearLayout confirmLinearLayout,
      @NonNull AppTextView confirmTextView, @NonNull LinearLayout containerLinearLayout,
      @NonNull LinearLayout linearLayout21, @NonNull LinearLayout linearLayout212,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull EditText mobilePhoneNoEditText, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout progressBackground, @NonNull RelativeLayout progressBackgroundVideo,
      @NonNull ConstraintLayout relativeBG, @NonNull SafeStatusView safeStatus,
      @NonNull AppTextView updateMobileContact, @NonNull AppTextView updateMobileTitle,
      @NonNull AppTextView updateMobileTitle2, @NonNull AppTextView updateMobileTitle3,
      @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.confirmLinearLayout = confirmLinearLayout;
    this.confirmTextView = confirmTextView;
    this.containerLinearLayout = containerLinearLayout;
    this.linearLayout21 = linearLayout21;
    this.linearLayout212 = linearLayout212;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.mobilePhoneNoEditText = mobilePhoneNoEditText;
    this.nestedScrollView = nestedScrollView;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.relativeBG = relativeBG;
    this.safeStatus = safeStatus;
    this.updateMobileContact = updateMobileContact;
    this.updateMobileTitle = updateMobileTitle;
    this.updateMobileTitle2 = updateMobileTitle2;
    this.updateMobileTitle3 = updateMobileTitle3;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @NonNull
  public static ActivityMobilePhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break, id holds the one that failed. If
      // several views are missing, only the first in this order is reported: for example, if both
      // cardImageView and safeStatus are absent, the message names cardImageView. A view found
      // with the wrong widget class fails the cast with ClassCastException rather than reaching
      // the report below.
      id = R.id.cardImageView;
      AppCompatImageView cardImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      // The layout id is confirm_TextView while the field is confirmTextView. Renaming the id in
      // the layout means changing this line too.
      id = R.id.confirm_TextView;
      AppTextView confirmTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.containerLinearLayout;
      LinearLayout containerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.linearLayout212;
      LinearLayout linearLayout212 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout212 == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingProgressBarVideo;
      ContentLoadingProgressBar loadingProgressBarVideo = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBarVideo == null) {
        break missingId;
      }

      id = R.id.mobilePhoneNoEditText;
      EditText mobilePhoneNoEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneNoEditText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      RelativeLayout progressBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progressBackground_video;
      RelativeLayout progressBackgroundVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBackgroundVideo == null) {
        break missingId;
      }

      // This is a plain cast of the root with no lookup. If the layout's root is not a
      // ConstraintLayout, it throws ClassCastException rather than the missing-view error.
      ConstraintLayout relativeBG = (ConstraintLayout) rootView;

      id = R.id.safeStatus;
      SafeStatusView safeStatus = (SafeStatusView) ViewBindings.findChildViewById(rootView, id);
      if (safeStatus == null) {
        break missingId;
      }

      id = R.id.updateMobileContact;
      AppTextView updateMobileContact = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateMobileContact == null) {
        break missingId;
      }

      id = R.id.updateMobileTitle;
      AppTextView updateMobileTitle = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateMobileTitle == null) {
        break missingId;
      }

      id = R.id.updateMobileTitle2;
      AppTextView updateMobileTitle2 = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateMobileTitle2 == null) {
        break missingId;
      }

      id = R.id.updateMobileTitle3;
      AppTextView updateMobileTitle3 = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateMobileTitle3 == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both rootView and relativeBG, so both fields
      // hold one and the same view.
      return new ActivityMobilePhoneNumberBinding((ConstraintLayout) rootView, cardImageView,
          confirmLinearLayout, confirmTextView, containerLinearLayout, linearLayout21,
          linearLayout212, loadingProgressBar, loadingProgressBarVideo, mobilePhoneNoEditText,
          nestedScrollView, progressBackground, progressBackgroundVideo, relativeBG, safeStatus,
          updateMobileContact, updateMobileTitle, updateMobileTitle2, updateMobileTitle3,
          videoRelativeLayout);
    }
    // Converts the failing numeric id into its full resource name, in the form package:id/entry,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by NativeStringDecoder.decrypt followed directly by the
    // resource name, with no separator added here.
    throw new NullPointerException(NativeStringDecoder.decrypt("HvG").concat(missingId));
  }
}
