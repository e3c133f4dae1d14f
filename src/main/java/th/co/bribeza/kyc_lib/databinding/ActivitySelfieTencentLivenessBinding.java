/*
 * Binds the small activity_selfie_tencent_liveness layout, which holds only a loading spinner, its
 * background container and the root. As in the other bindings, inflate builds the tree and
 * delegates to bind. bind looks up two children by id and throws with the missing one's resource
 * name; the third field is the root itself, so it cannot be missing.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;

public final class ActivitySelfieTencentLivenessBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final RelativeLayout progressBackground;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout relativeBG;

  private ActivitySelfieTencentLivenessBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull RelativeLayout progressBackground, @NonNull RelativeLayout relativeBG) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.progressBackground = progressBackground;
    this.relativeBG = relativeBG;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieTencentLivenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieTencentLivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selfie_tencent_liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieTencentLivenessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id keeps the last id tried, so a break reports whichever of the two lookups failed.
    missingId: {
      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      RelativeLayout progressBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      // Not looked up: the background view is the root itself, so this cast matches the one made
      // for rootView.
      RelativeLayout relativeBG = (RelativeLayout) rootView;

      return new ActivitySelfieTencentLivenessBinding((RelativeLayout) rootView, loadingProgressBar,
          progressBackground, relativeBG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this; the message is a decoded prefix followed by the missing view's
    // resource name.
    throw new NullPointerException(NativeStringDecoder.decrypt("HvE").concat(missingId));
  }
}
