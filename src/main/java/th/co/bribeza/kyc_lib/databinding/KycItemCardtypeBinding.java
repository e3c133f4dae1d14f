/*
 * Binds the views of R.layout.kyc_item_cardtype to typed public fields. Both inflate overloads end
 * in bind, which looks up five children by id in a fixed order. Unlike the dialog bindings, the
 * root is kept only in the private field and exposed only through getRoot. A missing child aborts
 * with a NullPointerException naming its resource, so a binding is built only when all five were
 * found.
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

public final class KycItemCardtypeBinding {
  /**
   * The only reference to the root view. No public field aliases it, so callers reach the root
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final AppTextView cardNameTextView;

  @NonNull
  public final AppTextView cardNameTextView2;

  @NonNull
  public final LinearLayout itemCardLinearLayout;

  @NonNull
  public final LinearLayout itemCardLinearLayoutInside;

  private KycItemCardtypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cardImageView, @NonNull AppTextView cardNameTextView,
      @NonNull AppTextView cardNameTextView2, @NonNull LinearLayout itemCardLinearLayout,
      @NonNull LinearLayout itemCardLinearLayoutInside) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardNameTextView = cardNameTextView;
    this.cardNameTextView2 = cardNameTextView2;
    this.itemCardLinearLayout = itemCardLinearLayout;
    this.itemCardLinearLayoutInside = itemCardLinearLayoutInside;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycItemCardtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycItemCardtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A non-null parent only shapes the root's layout
    // params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.kyc_item_cardtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycItemCardtypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The ids keep their underscores (card_ImageView, item_card_LinearLayout) while the fields
      // are camelCase. The lookups depend on the id names only.
      id = R.id.card_ImageView;
      AppCompatImageView cardImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_name_TextView;
      AppTextView cardNameTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      // Since id is reassigned before each lookup, a missing card_name_TextView2 is reported by
      // that name, not by the earlier card_name_TextView.
      id = R.id.card_name_TextView2;
      AppTextView cardNameTextView2 = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView2 == null) {
        break missingId;
      }

      id = R.id.item_card_LinearLayout;
      LinearLayout itemCardLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCardLinearLayout == null) {
        break missingId;
      }

      id = R.id.itemCardLinearLayoutInside;
      LinearLayout itemCardLinearLayoutInside = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCardLinearLayoutInside == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException at this point, never earlier.
      return new KycItemCardtypeBinding((LinearLayout) rootView, cardImageView, cardNameTextView,
          cardNameTextView2, itemCardLinearLayout, itemCardLinearLayoutInside);
    }
    // Reached only when a lookup broke out. id still holds the failed id, and its resource name is
    // appended to the string from NativeStringDecoder.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeStringDecoder.decrypt("HvZ").concat(missingId));
  }
}
