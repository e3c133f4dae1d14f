/*
 * Builds a set of typed references to the views of the capture-card layout from an inflated view
 * tree. Callers either use inflate, which inflates the layout resource and passes its root to
 * bind, or call bind directly on a tree they already hold. bind looks up each required id in a
 * fixed order and constructs the binding only once all of them are found. Otherwise it turns the
 * first missing id into its resource name and throws it inside a NullPointerException. Every field
 * is final and set once by the private constructor, so a binding keeps pointing at the same views
 * for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter;
import th.co.bribeza.kyc_lib.humanity_check.camera_control.AutoFitTextureView;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads reach it
 * through bind.
 */
public final class ActivityCaptureCardBinding {
  /**
   * Root of the tree handed to bind and returned by getRoot; rootCaptureCard holds this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  /**
   * Typed as plain View, so code needing anything beyond View methods on this and backGroundRight
   * has to cast.
   */
  @NonNull
  public final View backGroundLeft;

  @NonNull
  public final View backGroundRight;

  @NonNull
  public final AppCompatImageView captureImageView;

  @NonNull
  public final ConstraintLayout constraintLayoutFrame;

  @NonNull
  public final ConstraintLayout constraintLayoutFrameConnerBackground;

  @NonNull
  public final AppCompatImageView frameIDCard;

  @NonNull
  public final AppCompatImageView frameIDCardPictureBottom;

  @NonNull
  public final AppCompatImageView frameIDCardPictureTop;

  @NonNull
  public final AppCompatImageView framePassport;

  @NonNull
  public final VideoView guidingVideoView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final RelativeLayout progressBackgroundVideo;

  @NonNull
  public final AppTextView reCaptureTextView;

  @NonNull
  public final DrawRectangleDetecter rectangleDetectView;

  /**
   * Not found by id like the other views: bind casts the root itself into this field, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootCaptureCard;

  @NonNull
  public final RelativeLayout showImageRelativeLayout;

  @NonNull
  public final AppCompatImageView showPicture;

  @NonNull
  public final AppTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView takepictureImageView;

  @NonNull
  public final AppCompatTextView textViewTimer;

  @NonNull
  public final AutoFitTextureView textureViewCamera;

  @NonNull
  public final AppTextView useImageTextView;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  private ActivityCaptureCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull View backGroundLeft,
      @NonNull View backGroundRight, @NonNull AppCompatImageView captureImageView,
      @NonNull ConstraintLayout constraintLayoutFrame,
      @NonNull ConstraintLayout constraintLayoutFrameConnerBackground,
      @NonNull AppCompatImageView frameIDCard,
      @NonNull AppCompatImageView frameIDCardPictureBottom,
      @NonNull AppCompatImageView frameIDCardPictureTop, @NonNull AppCompatImageView framePassport,
      @NonNull VideoView guidingVideoView, @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull RelativeLayout progressBackground, @NonNull RelativeLayout progressBackgroundVideo,
      @NonNull AppTextView reCaptureTextView, @NonNull DrawRectangleDetecter rectangleDetectView,
      @NonNull RelativeLayout rootCaptureCard, @NonNull RelativeLayout showImageRelativeLayout,
      @NonNull AppCompatImageView showPicture, @NonNull AppTextView subtitleTextView,
      @NonNull AppCompatImageView takepictureImageView, @NonNull AppCompatTextView textViewTimer,
      @NonNull AutoFitTextureView textureViewCamera, @NonNull AppTextView useImageTextView,
      @NonNull RelativeLayout videoRelativeLayout) {
    // Plain assignments with no checks of their own; all null checks happen earlier in bind.
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.backGroundLeft = backGroundLeft;
    this.backGroundRight = backGroundRight;
    this.captureImageView = captureImageView;
    this.constraintLayoutFrame = constraintLayoutFrame;
    this.constraintLayoutFrameConnerBackground = constraintLayoutFrameConnerBackground;
    this.frameIDCard = frameIDCard;
    this.frameIDCardPictureBottom = frameIDCardPictureBottom;
    this.frameIDCardPictureTop = frameIDCardPictureTop;
    this.framePassport = framePassport;
    this.guidingVideoView = guidingVideoView;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.reCaptureTextView = reCaptureTextView;
    this.rectangleDetectView = rectangleDetectView;
    this.rootCaptureCard = rootCaptureCard;
    this.showImageRelativeLayout = showImageRelativeLayout;
    this.showPicture = showPicture;
    this.subtitleTextView = subtitleTextView;
    this.takepictureImageView = takepictureImageView;
    this.textViewTimer = textViewTimer;
    this.textureViewCamera = textureViewCamera;
    this.useImageTextView = useImageTextView;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object given to bind, which after inflate is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityCaptureCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and nothing is
    // attached; the caller has to place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build suitable layout parameters, with
    // attaching turned off; the add happens below when asked, so bind receives the layout's own
    // root in either case rather than the parent.
    View root = inflater.inflate(R.layout.activity_capture_card, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException; the
    // @Nullable parameter is only fine for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing, and the
    // error path below reads it.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out to the error path after
    // it, and only a full pass reaches the return.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches the views beneath rootView for this id and yields null when
      // none matches; null is the only failure this check catches.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. For example, if both
      // back_ground_left and framePassport are absent, the exception names back_ground_left,
      // because the break happens here before framePassport is tried.
      id = R.id.back_ground_left;
      View backGroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (backGroundLeft == null) {
        break missingId;
      }

      id = R.id.back_ground_Right;
      View backGroundRight = ViewBindings.findChildViewById(rootView, id);
      if (backGroundRight == null) {
        break missingId;
      }

      id = R.id.capture_imageView;
      // The generic lookup result is cast when assigned to a typed local, so a view with this id
      // but of another class fails with ClassCastException rather than the missing-view error.
      AppCompatImageView captureImageView = ViewBindings.findChildViewById(rootView, id);
      if (captureImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFrame;
      ConstraintLayout constraintLayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFrame == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFrameConnerBackground;
      ConstraintLayout constraintLayoutFrameConnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFrameConnerBackground == null) {
        break missingId;
      }

      id = R.id.frameIDCard;
      AppCompatImageView frameIDCard = ViewBindings.findChildViewById(rootView, id);
      if (frameIDCard == null) {
        break missingId;
      }

      id = R.id.frameIDCardPictureBottom;
      AppCompatImageView frameIDCardPictureBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameIDCardPictureBottom == null) {
        break missingId;
      }

      id = R.id.frameIDCardPictureTop;
      AppCompatImageView frameIDCardPictureTop = ViewBindings.findChildViewById(rootView, id);
      if (frameIDCardPictureTop == null) {
        break missingId;
      }

      id = R.id.framePassport;
      AppCompatImageView framePassport = ViewBindings.findChildViewById(rootView, id);
      if (framePassport == null) {
        break missingId;
      }

      id = R.id.guiding_videoView;
      VideoView guidingVideoView = ViewBindings.findChildViewById(rootView, id);
      if (guidingVideoView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingProgressBarVideo;
      ContentLoadingProgressBar loadingProgressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBarVideo == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      RelativeLayout progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progressBackground_video;
      RelativeLayout progressBackgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBackgroundVideo == null) {
        break missingId;
      }

      id = R.id.reCaptureTextView;
      AppTextView reCaptureTextView = ViewBindings.findChildViewById(rootView, id);
      if (reCaptureTextView == null) {
        break missingId;
      }

      id = R.id.rectangle_detect_view;
      DrawRectangleDetecter rectangleDetectView = ViewBindings.findChildViewById(rootView, id);
      if (rectangleDetectView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier lookups but before the remaining ones.
      RelativeLayout rootCaptureCard = (RelativeLayout) rootView;

      id = R.id.show_image_RelativeLayout;
      RelativeLayout showImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showImageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.showPicture;
      AppCompatImageView showPicture = ViewBindings.findChildViewById(rootView, id);
      if (showPicture == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      AppTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.takepicture_ImageView;
      AppCompatImageView takepictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (takepictureImageView == null) {
        break missingId;
      }

      id = R.id.textViewTimer;
      AppCompatTextView textViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.textureViewCamera;
      AutoFitTextureView textureViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textureViewCamera == null) {
        break missingId;
      }

      id = R.id.useImageTextView;
      AppTextView useImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (useImageTextView == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so both root fields hold one object.
      // Arguments must follow the constructor's parameter order exactly: many share the type
      // AppCompatImageView or RelativeLayout, and swapping two of them would compile and bind the
      // wrong views.
      return new ActivityCaptureCardBinding((RelativeLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, backGroundLeft, backGroundRight,
          captureImageView, constraintLayoutFrame, constraintLayoutFrameConnerBackground,
          frameIDCard, frameIDCardPictureBottom, frameIDCardPictureTop, framePassport,
          guidingVideoView, loadingProgressBar, loadingProgressBarVideo, progressBackground,
          progressBackgroundVideo, reCaptureTextView, rectangleDetectView, rootCaptureCard,
          showImageRelativeLayout, showPicture, subtitleTextView, takepictureImageView,
          textViewTimer, textureViewCamera, useImageTextView, videoRelativeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name so the message shows which view the layout lacks; an id with no
    // resource entry would make Resources throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string returned by NativeStringDecoder.decrypt for its fixed argument,
    // followed by the resource name.
    throw new NullPointerException(NativeStringDecoder.decrypt("HvH").concat(missingId));
  }
}
