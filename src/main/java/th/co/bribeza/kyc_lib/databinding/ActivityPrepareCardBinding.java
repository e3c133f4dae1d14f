/*
 * Wraps the views of the activity_prepare_card layout, following the same flow as the other
 * bindings. inflate creates the layout and then calls bind. bind finds each required child by id
 * in a fixed order and casts it to its widget type. It then hands all of them to the private
 * constructor, so every public field of a returned instance is set and non-null. If any id is
 * absent, it throws with that id's resource name, and no binding object is created.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

/**
 * Holds references only. It creates no listeners and keeps no state beyond the views fixed at
 * construction.
 */
public final class ActivityPrepareCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final AppTextView cardName2TextView;

  @NonNull
  public final AppTextView cardNameTextView;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final AppTextView confirmTextView;

  @NonNull
  public final AppCompatImageView kycBack;

  @NonNull
  public final LinearLayout linearLayout01;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final AppTextView prepareCardDescription;

  @NonNull
  public final AppCompatTextView preparePhoneTextView;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final RelativeLayout progressBackgroundVideo;

  /**
   * Filled from the root view itself rather than by an id lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeBG;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  @NonNull
  public static ActivityPrepareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets layout parameters only from its own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only so it can supply matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_prepare_card, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stores the views exactly as bind resolved them. Keep the parameter order in step with the
   * argument list in bind, because several parameters share a type and a swap would still compile.
   */
  private ActivityPrepareCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImageView, @NonNull AppTextView cardName2TextView,
      @NonNull AppTextView cardNameTextView, @NonNull LinearLayout confirmLinearLayout,
      @NonNull AppTextView confirmTextView, @NonNull AppCompatImageView kycBack,
      @NonNull LinearLayout linearLayout01, @NonNull LinearLayout linearLayout21,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull AppTextView prepareCardDescription,
      @NonNull AppCompatTextView preparePhoneTextView,
      @NonNull RelativeLayout progressBackground,
      @NonNull RelativeLayout progressBackgroundVideo, @NonNull ConstraintLayout relativeBG,
      @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardName2TextView = cardName2TextView;
    this.cardNameTextView = cardNameTextView;
    this.confirmLinearLayout = confirmLinearLayout;
    this.confirmTextView = confirmTextView;
    this.kycBack = kycBack;
    this.linearLayout01 = linearLayout01;
    this.linearLayout21 = linearLayout21;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.prepareCardDescription = prepareCardDescription;
    this.preparePhoneTextView = preparePhoneTextView;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.relativeBG = relativeBG;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @NonNull
  public static ActivityPrepareCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The layout id is card_ImageView but the field is cardImageView. The mapping depends on
      // this line, not on matching names.
      id = R.id.card_ImageView;
      AppCompatImageView cardImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardName2TextView;
      AppTextView cardName2TextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardName2TextView == null) {
        break missingId;
      }

      id = R.id.cardNameTextView;
      AppTextView cardNameTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      // In this layout the id is confirmTextView, unlike confirm_TextView in the other two
      // bindings, so code shared across screens cannot assume one id for this view.
      id = R.id.confirmTextView;
      AppTextView confirmTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.kyc_back;
      AppCompatImageView kycBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (kycBack == null) {
        break missingId;
      }

      id = R.id.linearLayout01;
      LinearLayout linearLayout01 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout01 == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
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

      id = R.id.prepareCardDescription;
      AppTextView prepareCardDescription = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (prepareCardDescription == null) {
        break missingId;
      }

      id = R.id.preparePhoneTextView;
      // This view is cast to AppCompatTextView, not AppTextView like the other text fields. If its
      // layout tag changes to an unrelated class, the cast throws ClassCastException.
      AppCompatTextView preparePhoneTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (preparePhoneTextView == null) {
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

      // A direct cast of the root with no null check. A root that is not a ConstraintLayout fails
      // with ClassCastException here.
      ConstraintLayout relativeBG = (ConstraintLayout) rootView;

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and relativeBG, so both fields refer to one view.
      return new ActivityPrepareCardBinding((ConstraintLayout) rootView, cardImageView,
          cardName2TextView, cardNameTextView, confirmLinearLayout, confirmTextView, kycBack,
          linearLayout01, linearLayout21, loadingProgressBar, loadingProgressBarVideo,
          prepareCardDescription, preparePhoneTextView, progressBackground, progressBackgroundVideo,
          relativeBG, videoRelativeLayout);
    }
    // id still holds the last id assigned before the break, so the name is that of the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the string from NativeStringDecoder.decrypt with the resource name
    // appended directly.
    throw new NullPointerException(NativeStringDecoder.decrypt("Hva").concat(missingId));
  }
}
