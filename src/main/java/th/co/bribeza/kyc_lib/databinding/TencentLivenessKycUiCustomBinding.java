/*
 * Binds the views of the tencent_liveness_kyc_ui_custom layout to typed fields, so callers can
 * reach the video, progress, feedback text, camera-gather and countdown views without repeated
 * lookups. Both inflate overloads end in bind. bind searches for each child id in a fixed order
 * and reaches the private constructor only when every search succeeds. The root view serves as
 * both rootView and main, and getRoot returns it. A missing child stops construction with a
 * NullPointerException that names the resource, so a finished binding never holds a null view.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.tencent.could.huiyansdk.view.CameraDateGatherView;
import com.tencent.could.huiyansdk.view.CommonAuthBackView;
import com.tencent.could.huiyansdk.view.HuiYanReflectLayout;
import com.tencent.could.huiyansdk.view.LoadingFrontAnimatorView;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;

/**
 * Instances are fixed holders: every field is final and assigned once, in the constructor.
 */
public final class TencentLivenessKycUiCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView humanVideoView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout progressBackgroundVideo;

  @NonNull
  public final CommonAuthBackView txyAuthCommonBackgroundViews;

  @NonNull
  public final TextView txyAuthFeedBackExtraTipTxt;

  @NonNull
  public final TextView txyAuthFeedBackTxt;

  @NonNull
  public final HuiYanReflectLayout txyAuthLayoutBg;

  @NonNull
  public final LoadingFrontAnimatorView txyAuthLoadingFrontAnimatorView;

  @NonNull
  public final CameraDateGatherView txyCameraGatherView;

  @NonNull
  public final ImageView txyCameraPrepareImg;

  @NonNull
  public final TextView txyCancelTxtBtn;

  @NonNull
  public final TextView txyCountDownTxtView;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * view has been found.
   */
  private TencentLivenessKycUiCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView humanVideoView, @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout progressBackgroundVideo,
      @NonNull CommonAuthBackView txyAuthCommonBackgroundViews,
      @NonNull TextView txyAuthFeedBackExtraTipTxt, @NonNull TextView txyAuthFeedBackTxt,
      @NonNull HuiYanReflectLayout txyAuthLayoutBg,
      @NonNull LoadingFrontAnimatorView txyAuthLoadingFrontAnimatorView,
      @NonNull CameraDateGatherView txyCameraGatherView, @NonNull ImageView txyCameraPrepareImg,
      @NonNull TextView txyCancelTxtBtn, @NonNull TextView txyCountDownTxtView,
      @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.humanVideoView = humanVideoView;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.main = main;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.txyAuthCommonBackgroundViews = txyAuthCommonBackgroundViews;
    this.txyAuthFeedBackExtraTipTxt = txyAuthFeedBackExtraTipTxt;
    this.txyAuthFeedBackTxt = txyAuthFeedBackTxt;
    this.txyAuthLayoutBg = txyAuthLayoutBg;
    this.txyAuthLoadingFrontAnimatorView = txyAuthLoadingFrontAnimatorView;
    this.txyCameraGatherView = txyCameraGatherView;
    this.txyCameraPrepareImg = txyCameraPrepareImg;
    this.txyCancelTxtBtn = txyCancelTxtBtn;
    this.txyCountDownTxtView = txyCountDownTxtView;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TencentLivenessKycUiCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TencentLivenessKycUiCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done separately below so that bind
    // gets the inflated root itself; the inflater would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.tencent_liveness_kyc_ui_custom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TencentLivenessKycUiCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    // Each search sets id before looking, so after a break id holds exactly the view that was not
    // found. When several views are absent, the order of the searches decides which one gets
    // reported.
    missingId: {
      id = R.id.human_videoView;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which triggers the break.
      VideoView humanVideoView = ViewBindings.findChildViewById(rootView, id);
      if (humanVideoView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBarVideo;
      ContentLoadingProgressBar loadingProgressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBarVideo == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, not with the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBackground_video;
      RelativeLayout progressBackgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBackgroundVideo == null) {
        break missingId;
      }

      id = R.id.txy_auth_common_background_views;
      CommonAuthBackView txyAuthCommonBackgroundViews = ViewBindings.findChildViewById(rootView, id);
      if (txyAuthCommonBackgroundViews == null) {
        break missingId;
      }

      id = R.id.txy_auth_feed_back_extra_tip_txt;
      TextView txyAuthFeedBackExtraTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (txyAuthFeedBackExtraTipTxt == null) {
        break missingId;
      }

      id = R.id.txy_auth_feed_back_txt;
      TextView txyAuthFeedBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (txyAuthFeedBackTxt == null) {
        break missingId;
      }

      id = R.id.txy_auth_layout_bg;
      HuiYanReflectLayout txyAuthLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (txyAuthLayoutBg == null) {
        break missingId;
      }

      id = R.id.txy_auth_loading_front_animator_view;
      LoadingFrontAnimatorView txyAuthLoadingFrontAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (txyAuthLoadingFrontAnimatorView == null) {
        break missingId;
      }

      id = R.id.txy_camera_gather_view;
      CameraDateGatherView txyCameraGatherView = ViewBindings.findChildViewById(rootView, id);
      if (txyCameraGatherView == null) {
        break missingId;
      }

      id = R.id.txy_camera_prepare_img;
      ImageView txyCameraPrepareImg = ViewBindings.findChildViewById(rootView, id);
      if (txyCameraPrepareImg == null) {
        break missingId;
      }

      id = R.id.txy_cancel_txt_btn;
      TextView txyCancelTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txyCancelTxtBtn == null) {
        break missingId;
      }

      id = R.id.txy_count_down_txt_view;
      TextView txyCountDownTxtView = ViewBindings.findChildViewById(rootView, id);
      if (txyCountDownTxtView == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // Reached only after every search above has found its view.
      return new TencentLivenessKycUiCustomBinding((ConstraintLayout) rootView, humanVideoView,
          loadingProgressBarVideo, main, progressBackgroundVideo, txyAuthCommonBackgroundViews,
          txyAuthFeedBackExtraTipTxt, txyAuthFeedBackTxt, txyAuthLayoutBg,
          txyAuthLoadingFrontAnimatorView, txyCameraGatherView, txyCameraPrepareImg,
          txyCancelTxtBtn, txyCountDownTxtView, videoRelativeLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. That name is
    // appended to a decoded prefix to make the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeStringDecoder.decrypt("Hvb").concat(missingId));
  }
}
