/*
 * Binds the views of R.layout.popup_ok_cancel to typed public fields. Both inflate overloads end
 * in bind, which looks up the children by id in a fixed order. bind also stores the root view,
 * cast to LinearLayout, as dialogParent. Any missing id stops the lookups and raises a
 * NullPointerException naming that resource, so a returned binding always holds every view.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class PopupOkCancelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgPopUpBackground;

  @NonNull
  public final AppTextView cancelButtonTextView;

  /**
   * Holds the root view itself, the same object as rootView, because bind assigns the root
   * directly.
   */
  @NonNull
  public final LinearLayout dialogParent;

  /**
   * Plain View, like lineUpButton. Neither gets a narrowing cast in bind.
   */
  @NonNull
  public final View lineBetweenButtonView;

  @NonNull
  public final View lineUpButton;

  @NonNull
  public final AppTextView okButtonTextView;

  @NonNull
  public final AppTextView titleTextView;

  private PopupOkCancelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgPopUpBackground, @NonNull AppTextView cancelButtonTextView,
      @NonNull LinearLayout dialogParent, @NonNull View lineBetweenButtonView,
      @NonNull View lineUpButton, @NonNull AppTextView okButtonTextView,
      @NonNull AppTextView titleTextView) {
    this.rootView = rootView;
    this.bgPopUpBackground = bgPopUpBackground;
    this.cancelButtonTextView = cancelButtonTextView;
    this.dialogParent = dialogParent;
    this.lineBetweenButtonView = lineBetweenButtonView;
    this.lineUpButton = lineUpButton;
    this.okButtonTextView = okButtonTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and a non-null parent only supplies layout params.
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.popup_ok_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOkCancelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both bgPopUpBackground and
      // cancelButton_TextView are absent, only R.id.bgPopUpBackground is reported, because the
      // first break ends the block.
      id = R.id.bgPopUpBackground;
      LinearLayout bgPopUpBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgPopUpBackground == null) {
        break missingId;
      }

      id = R.id.cancelButton_TextView;
      AppTextView cancelButtonTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonTextView == null) {
        break missingId;
      }

      // The root cast comes after two lookups. A missing bgPopUpBackground or
      // cancelButton_TextView is reported before a wrong root type would raise ClassCastException
      // here.
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.lineBetweenButton_View;
      View lineBetweenButtonView = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenButtonView == null) {
        break missingId;
      }

      id = R.id.lineUpButton;
      View lineUpButton = ViewBindings.findChildViewById(rootView, id);
      if (lineUpButton == null) {
        break missingId;
      }

      // okButton_TextView and title_TextView share names with ids in other layouts.
      // findChildViewById searches only under this root, so views elsewhere cannot be picked up.
      id = R.id.okButton_TextView;
      AppTextView okButtonTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (okButtonTextView == null) {
        break missingId;
      }

      id = R.id.title_TextView;
      AppTextView titleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // dialogParent.
      return new PopupOkCancelBinding((LinearLayout) rootView, bgPopUpBackground,
          cancelButtonTextView, dialogParent, lineBetweenButtonView, lineUpButton, okButtonTextView,
          titleTextView);
    }
    // Reached only through a break. The resource name of the failed id is appended to the string
    // from NativeStringDecoder.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeStringDecoder.decrypt("Hv1").concat(missingId));
  }
}
