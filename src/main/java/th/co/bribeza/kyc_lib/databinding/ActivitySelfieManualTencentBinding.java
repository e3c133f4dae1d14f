/*
 * Gives typed access to the views of the activity_selfie_manual_tencent layout, which pairs a
 * CameraX PreviewView and a still preview image with the same face frame, video and progress views
 * as the other selfie screens. inflate builds the tree and forwards its root to bind; bind can
 * also be called on an existing tree. bind searches for the required ids one after another and
 * gives up at the first absent one, reporting it by resource name. When all are present, the
 * private constructor stores them in final fields.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class ActivitySelfieManualTencentBinding {
  /**
   * Private root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the nested face frame, built from the view found under R.id.activityKycFaceFrame.
   */
  @NonNull
  public final ActivityKycFaceFrameBinding activityKycFaceFrame;

  @NonNull
  public final AppCompatImageView emijiImage;

  /**
   * Looked up and cast like any other child, so the layout must give the Guideline an id in the
   * bound tree or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final VideoView humanVideoView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatImageView maskPreview;

  @NonNull
  public final AppTextView prepareTextView;

  @NonNull
  public final AppCompatImageView previewImageView;

  /**
   * Camera preview surface from androidx.camera.view, found by R.id.previewView.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final RelativeLayout progressBackgroundVideo;

  @NonNull
  public final AppTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView takepictureImageView;

  @NonNull
  public final AppTextView textStatus;

  @NonNull
  public final AppTextView tvCountKYC;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private ActivitySelfieManualTencentBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityKycFaceFrameBinding activityKycFaceFrame,
      @NonNull AppCompatImageView emijiImage, @NonNull Guideline guideline,
      @NonNull VideoView humanVideoView, @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull ConstraintLayout mainView, @NonNull AppCompatImageView maskPreview,
      @NonNull AppTextView prepareTextView, @NonNull AppCompatImageView previewImageView,
      @NonNull PreviewView previewView, @NonNull RelativeLayout progressBackground,
      @NonNull RelativeLayout progressBackgroundVideo, @NonNull AppTextView subtitleTextView,
      @NonNull AppCompatImageView takepictureImageView, @NonNull AppTextView textStatus,
      @NonNull AppTextView tvCountKYC, @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.activityKycFaceFrame = activityKycFaceFrame;
    this.emijiImage = emijiImage;
    this.guideline = guideline;
    this.humanVideoView = humanVideoView;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.mainView = mainView;
    this.maskPreview = maskPreview;
    this.prepareTextView = prepareTextView;
    this.previewImageView = previewImageView;
    this.previewView = previewView;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.subtitleTextView = subtitleTextView;
    this.takepictureImageView = takepictureImageView;
    this.textStatus = textStatus;
    this.tvCountKYC = tvCountKYC;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  /**
   * The root is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySelfieManualTencentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieManualTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root comes back rather than the parent;
    // the parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_selfie_manual_tencent, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root and each child are cast to fixed types; a layout whose views differ from these types
   * throws ClassCastException during binding.
   */
  @NonNull
  public static ActivitySelfieManualTencentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The failing id survives the labelled block; if mainView is present but R.id.maskPreview is
    // not, the break leaves id set to maskPreview's id and that name is reported.
    missingId: {
      id = R.id.activityKycFaceFrame;
      View activityKycFaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityKycFaceFrame == null) {
        break missingId;
      }
      // Only a non-null frame view gets here, because the check above breaks out first.
      ActivityKycFaceFrameBinding bindingActivityKycFaceFrame = ActivityKycFaceFrameBinding.bind(activityKycFaceFrame);

      id = R.id.emijiImage;
      AppCompatImageView emijiImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emijiImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.human_videoView;
      VideoView humanVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (humanVideoView == null) {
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

      id = R.id.mainView;
      ConstraintLayout mainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.maskPreview;
      AppCompatImageView maskPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (maskPreview == null) {
        break missingId;
      }

      id = R.id.prepareTextView;
      AppTextView prepareTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (prepareTextView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      AppCompatImageView previewImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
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

      id = R.id.subtitle_TextView;
      AppTextView subtitleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.takepicture_ImageView;
      AppCompatImageView takepictureImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (takepictureImageView == null) {
        break missingId;
      }

      id = R.id.textStatus;
      AppTextView textStatus = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tvCountKYC;
      AppTextView tvCountKYC = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountKYC == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several parameters share
      // a type and a swap would still compile.
      return new ActivitySelfieManualTencentBinding((RelativeLayout) rootView,
          bindingActivityKycFaceFrame, emijiImage, guideline, humanVideoView, loadingProgressBar,
          loadingProgressBarVideo, mainView, maskPreview, prepareTextView, previewImageView,
          previewView, progressBackground, progressBackgroundVideo, subtitleTextView,
          takepictureImageView, textStatus, tvCountKYC, videoRelativeLayout);
    }
    // Only a break reaches this point; the numeric id is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with a decoded prefix from NativeStringDecoder.decrypt followed by the missing view's
    // name.
    throw new NullPointerException(NativeStringDecoder.decrypt("HvR").concat(missingId));
  }
}
