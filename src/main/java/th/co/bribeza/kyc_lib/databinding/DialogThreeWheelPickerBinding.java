/*
 * Binds the views of R.layout.dialog_three_wheel_picker to typed public fields, following an
 * inflate-then-bind path. Both inflate overloads end in bind. bind first casts the root to
 * LinearLayout and then looks up the other views by id in a fixed order. The first missing id
 * aborts with a NullPointerException naming that resource, so a binding exists only when every
 * view was found.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class DialogThreeWheelPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView: bind assigns the root to both instead of searching for
   * it, because a child lookup never returns the root.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final NumberPicker numberPicker1;

  @NonNull
  public final NumberPicker numberPicker2;

  @NonNull
  public final NumberPicker numberPicker3;

  @NonNull
  public final LinearLayout numberPickerContainer;

  @NonNull
  public final AppTextView okButtonTextView;

  @NonNull
  public final LinearLayout wheelBg;

  private DialogThreeWheelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogParent, @NonNull NumberPicker numberPicker1,
      @NonNull NumberPicker numberPicker2, @NonNull NumberPicker numberPicker3,
      @NonNull LinearLayout numberPickerContainer, @NonNull AppTextView okButtonTextView,
      @NonNull LinearLayout wheelBg) {
    this.rootView = rootView;
    this.dialogParent = dialogParent;
    this.numberPicker1 = numberPicker1;
    this.numberPicker2 = numberPicker2;
    this.numberPicker3 = numberPicker3;
    this.numberPickerContainer = numberPickerContainer;
    this.okButtonTextView = okButtonTextView;
    this.wheelBg = wheelBg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout params, and
    // attachment happens below with addView.
    View root = inflater.inflate(R.layout.dialog_three_wheel_picker, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeWheelPickerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout dialogParent = (LinearLayout) rootView;

      // The pickers are checked in order 1, 2, 3. If numberPicker2 is the first one absent, id
      // holds R.id.numberPicker2 when the break leaves the block.
      id = R.id.numberPicker1;
      NumberPicker numberPicker1 = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPicker1 == null) {
        break missingId;
      }

      id = R.id.numberPicker2;
      NumberPicker numberPicker2 = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPicker2 == null) {
        break missingId;
      }

      id = R.id.numberPicker3;
      NumberPicker numberPicker3 = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (numberPicker3 == null) {
        break missingId;
      }

      id = R.id.numberPickerContainer;
      LinearLayout numberPickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberPickerContainer == null) {
        break missingId;
      }

      // The resource id keeps its underscore (okButton_TextView) while the field drops it.
      // Renaming the id in the layout means changing this line, not the field.
      id = R.id.okButton_TextView;
      AppTextView okButtonTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (okButtonTextView == null) {
        break missingId;
      }

      id = R.id.wheelBg;
      LinearLayout wheelBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wheelBg == null) {
        break missingId;
      }

      return new DialogThreeWheelPickerBinding((LinearLayout) rootView, dialogParent, numberPicker1,
          numberPicker2, numberPicker3, numberPickerContainer, okButtonTextView, wheelBg);
    }
    // Reached only via a break. The resource name of the id that failed becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeStringDecoder.decrypt("Hvp").concat(missingId));
  }
}
