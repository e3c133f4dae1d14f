/*
 * Binds the views of the activity_selfie_face layout to typed final fields, so an activity can
 * reach them without looking each one up again. Callers either use inflate, which builds the tree
 * from the layout and hands its root to bind, or call bind on a tree they have already inflated.
 * bind looks up the required children by resource id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. On success it passes every found view to
 * the private constructor. The included face frame is wrapped in its own
 * ActivityKycFaceFrameBinding rather than stored as a raw view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.humanity_check.camera_control.CameraSourcePreview;
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.GraphicOverlay;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class ActivitySelfieFaceBinding {
  /**
   * Root of the inflated tree; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view found under R.id.activityKycFaceFrame, not that view
   * itself, so the frame's children are reached through this object.
   */
  @NonNull
  public final ActivityKycFaceFrameBinding activityKycFaceFrame;

  @NonNull
  public final AppCompatImageView btnSwitch;

  @NonNull
  public final AppCompatImageView emijiImage;

  @NonNull
  public final GraphicOverlay faceOverlay;

  @NonNull
  public final CameraSourcePreview facePreview;

  @NonNull
  public final VideoView humanVideoView;

  @NonNull
  public final AppCompatImageView ivAutoFocus;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final AppTextView prepareTextView;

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
  public final AppCompatTextView tvTimer;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument before
   * the constructor stores the references.
   */
  private ActivitySelfieFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityKycFaceFrameBinding activityKycFaceFrame,
      @NonNull AppCompatImageView btnSwitch, @NonNull AppCompatImageView emijiImage,
      @NonNull GraphicOverlay faceOverlay, @NonNull CameraSourcePreview facePreview,
      @NonNull VideoView humanVideoView, @NonNull AppCompatImageView ivAutoFocus,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull AppTextView prepareTextView, @NonNull RelativeLayout progressBackground,
      @NonNull RelativeLayout progressBackgroundVideo, @NonNull AppTextView subtitleTextView,
      @NonNull AppCompatImageView takepictureImageView, @NonNull AppTextView textStatus,
      @NonNull AppTextView tvCountKYC, @NonNull AppCompatTextView tvTimer,
      @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.activityKycFaceFrame = activityKycFaceFrame;
    this.btnSwitch = btnSwitch;
    this.emijiImage = emijiImage;
    this.faceOverlay = faceOverlay;
    this.facePreview = facePreview;
    this.humanVideoView = humanVideoView;
    this.ivAutoFocus = ivAutoFocus;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.prepareTextView = prepareTextView;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.subtitleTextView = subtitleTextView;
    this.takepictureImageView = takepictureImageView;
    this.textStatus = textStatus;
    this.tvCountKYC = tvCountKYC;
    this.tvTimer = tvTimer;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  /**
   * Returns the same object bind received as its root, after it was cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySelfieFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so bind is handed the layout's own root; a
    // given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_selfie_face, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, since it is cast to one when the binding is built.
   * Each found view is also cast to its field type, so a type mismatch between the layout and
   * these fields shows up as a ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static ActivitySelfieFaceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, if every view up to emijiImage is found but R.id.faceOverlay is not, faceOverlay's
    // resource name is the one reported.
    missingId: {
      id = R.id.activityKycFaceFrame;
      View activityKycFaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityKycFaceFrame == null) {
        break missingId;
      }
      // The frame binding is created only after the null check, so
      // ActivityKycFaceFrameBinding.bind is never handed a null view.
      ActivityKycFaceFrameBinding bindingActivityKycFaceFrame = ActivityKycFaceFrameBinding.bind(activityKycFaceFrame);

      id = R.id.btn_switch;
      AppCompatImageView btnSwitch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.emijiImage;
      AppCompatImageView emijiImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emijiImage == null) {
        break missingId;
      }

      id = R.id.faceOverlay;
      GraphicOverlay faceOverlay = (GraphicOverlay) ViewBindings.findChildViewById(rootView, id);
      if (faceOverlay == null) {
        break missingId;
      }

      id = R.id.facePreview;
      CameraSourcePreview facePreview = (CameraSourcePreview) ViewBindings.findChildViewById(rootView, id);
      if (facePreview == null) {
        break missingId;
      }

      id = R.id.human_videoView;
      VideoView humanVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (humanVideoView == null) {
        break missingId;
      }

      id = R.id.ivAutoFocus;
      AppCompatImageView ivAutoFocus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAutoFocus == null) {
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

      id = R.id.prepare_TextView;
      AppTextView prepareTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (prepareTextView == null) {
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

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, in the order the constructor takes its
      // parameters.
      return new ActivitySelfieFaceBinding((RelativeLayout) rootView, bindingActivityKycFaceFrame,
          btnSwitch, emijiImage, faceOverlay, facePreview, humanVideoView, ivAutoFocus,
          loadingProgressBar, loadingProgressBarVideo, prepareTextView, progressBackground,
          progressBackgroundVideo, subtitleTextView, takepictureImageView, textStatus, tvCountKYC,
          tvTimer, videoRelativeLayout);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a prefix produced by NativeStringDecoder.decrypt followed by the missing
    // view's resource name.
    throw new NullPointerException(NativeStringDecoder.decrypt("Hvy").concat(missingId));
  }
}
