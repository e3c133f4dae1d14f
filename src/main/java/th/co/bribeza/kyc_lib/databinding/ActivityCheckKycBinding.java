/*
 * Binds the check-KYC layout. inflate inflates the layout and passes its root to bind, which finds
 * the progress bar and its background by id and takes the root itself as relativeBG. A missing id
 * stops bind and is reported by resource name in a NullPointerException, and a root that is not a
 * RelativeLayout fails its cast.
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

public final class ActivityCheckKycBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final RelativeLayout relativeBG;

  private ActivityCheckKycBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCheckKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the add below runs when requested and needs a
    // non-null parent, and bind gets the layout root either way.
    View root = inflater.inflate(R.layout.activity_check_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckKycBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      RelativeLayout progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      // No lookup for relativeBG: the root is cast, so relativeBG and rootView are the same
      // RelativeLayout.
      RelativeLayout relativeBG = (RelativeLayout) rootView;

      return new ActivityCheckKycBinding((RelativeLayout) rootView, loadingProgressBar,
          progressBackground, relativeBG);
    }
    // id still holds the lookup that failed, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeStringDecoder.decrypt("HvM").concat(missingId));
  }
}
