/*
 * Wraps the views of the activity_result_page layout. Unlike the other two bindings, its root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind resolves each child
 * id in order, casts it to the expected widget class, and builds the binding only when all lookups
 * succeed. If any id is missing, bind throws with that view's resource name, so a returned binding
 * never holds a null field.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class ActivityResultPageBinding {
  /**
   * A RelativeLayout in this layout, and the same object as relativeBG. getRoot exposes it with
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final AppTextView confirmTextView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final RelativeLayout progressBackgroundVideo;

  @NonNull
  public final RelativeLayout relativeBG;

  @NonNull
  public final AppCompatImageView resultImageView;

  @NonNull
  public final AppTextView resultMessageTextView;

  @NonNull
  public final AppTextView resultTitleTextView;

  @NonNull
  public final VideoView resultVideoView;

  @NonNull
  public final AppTextView subtitleTextView;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  @NonNull
  public static ActivityResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so nothing is attached and no parent-based
    // layout parameters are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater. Attaching, when requested, is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_result_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Typed as RelativeLayout to match this layout's root, not ConstraintLayout as on the other
   * screens.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Called only from bind, with every argument already checked against null.
   */
  private ActivityResultPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout confirmLinearLayout, @NonNull AppTextView confirmTextView,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull RelativeLayout progressBackground,
      @NonNull RelativeLayout progressBackgroundVideo, @NonNull RelativeLayout relativeBG,
      @NonNull AppCompatImageView resultImageView, @NonNull AppTextView resultMessageTextView,
      @NonNull AppTextView resultTitleTextView, @NonNull VideoView resultVideoView,
      @NonNull AppTextView subtitleTextView, @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.confirmLinearLayout = confirmLinearLayout;
    this.confirmTextView = confirmTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.relativeBG = relativeBG;
    this.resultImageView = resultImageView;
    this.resultMessageTextView = resultMessageTextView;
    this.resultTitleTextView = resultTitleTextView;
    this.resultVideoView = resultVideoView;
    this.subtitleTextView = subtitleTextView;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @NonNull
  public static ActivityResultPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      // This layout uses the id confirm_TextView. If it is renamed to match the field, this line
      // must change or the lookup will fail.
      id = R.id.confirm_TextView;
      AppTextView confirmTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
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

      // The root cast to RelativeLayout without an id lookup. A differently typed root throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout relativeBG = (RelativeLayout) rootView;

      id = R.id.result_ImageView;
      AppCompatImageView resultImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.resultMessageTextView;
      AppTextView resultMessageTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (resultMessageTextView == null) {
        break missingId;
      }

      id = R.id.resultTitleTextView;
      AppTextView resultTitleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      id = R.id.result_videoView;
      // The result video view must be an actual VideoView or a subclass of it, or the cast fails.
      VideoView resultVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (resultVideoView == null) {
        break missingId;
      }

      id = R.id.subtitle_TextView;
      AppTextView subtitleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // rootView is passed as both the root and relativeBG, so those two fields hold one view.
      return new ActivityResultPageBinding((RelativeLayout) rootView, confirmLinearLayout,
          confirmTextView, loadingProgressBar, loadingProgressBarVideo, progressBackground,
          progressBackgroundVideo, relativeBG, resultImageView, resultMessageTextView,
          resultTitleTextView, resultVideoView, subtitleTextView, videoRelativeLayout);
    }
    // id holds the first id in lookup order that was not found. Its full package:id/entry name
    // goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the NativeStringDecoder.decrypt result followed directly by that resource name.
    throw new NullPointerException(NativeStringDecoder.decrypt("Hv6").concat(missingId));
  }
}
