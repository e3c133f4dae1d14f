/*
 * Binds the views of R.layout.popup_fullscreen to typed public fields. Both inflate overloads end
 * in bind, which looks up each child by id. bind also stores the root view itself, cast to
 * LinearLayout, as dialogParent. The first missing id aborts with a NullPointerException carrying
 * that resource's name, so no binding is built with an absent view.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class PopupFullscreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView detailTextView;

  /**
   * Holds the root view itself, the same object as the private rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final AppCompatImageView emijiImage;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final AppTextView okButtonTextView;

  @NonNull
  public final AppTextView titleTextView;

  /**
   * A plain View, so bind performs no cast for it and any view class under this id is accepted.
   */
  @NonNull
  public final View useForFullScreen;

  private PopupFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView detailTextView, @NonNull LinearLayout dialogParent,
      @NonNull AppCompatImageView emijiImage, @NonNull LinearLayout linearLayout4,
      @NonNull AppTextView okButtonTextView, @NonNull AppTextView titleTextView,
      @NonNull View useForFullScreen) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.dialogParent = dialogParent;
    this.emijiImage = emijiImage;
    this.linearLayout4 = linearLayout4;
    this.okButtonTextView = okButtonTextView;
    this.titleTextView = titleTextView;
    this.useForFullScreen = useForFullScreen;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is handled below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFullscreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.detailTextView;
      AppTextView detailTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      // The root cast comes after the first lookup. If detailTextView is missing, the
      // NullPointerException is raised before the root's type is checked; otherwise a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.emijiImage;
      AppCompatImageView emijiImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emijiImage == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // This layout's id is R.id.okButtonTextView without an underscore, a different resource from
      // R.id.okButton_TextView used by the other dialog bindings. Renaming either one affects only
      // its own layout.
      id = R.id.okButtonTextView;
      AppTextView okButtonTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (okButtonTextView == null) {
        break missingId;
      }

      // Lookups search only below this root, so the same title_TextView id in other layouts does
      // not interfere.
      id = R.id.title_TextView;
      AppTextView titleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.useForFullScreen;
      View useForFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (useForFullScreen == null) {
        break missingId;
      }

      return new PopupFullscreenBinding((LinearLayout) rootView, detailTextView, dialogParent,
          emijiImage, linearLayout4, okButtonTextView, titleTextView, useForFullScreen);
    }
    // Reached only through a break. The failed id's resource name is appended to the decoded
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeStringDecoder.decrypt("Hvw").concat(missingId));
  }
}
