/*
 * Binds the views of R.layout.activity_verify_input_laser to typed public fields, so callers reach
 * each view without their own lookups. Both inflate overloads end in bind, and bind can also take
 * a root view inflated elsewhere. bind looks up each child by id in a fixed order and casts it to
 * its declared type. Only when every lookup succeeds does it pass the views to the private
 * constructor. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException, so a binding is never built with a missing view.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextViewNorterio;
import th.co.bribeza.kyc_lib.wedget.AppTextViewNorterioMid;
import th.co.bribeza.kyc_lib.wedget.SafeStatusView;
import th.co.bribeza.kyc_lib.widget.SecureEditText;

public final class ActivityVerifyInputLaserBinding {
  /**
   * The inflated top-level view, returned by getRoot. bind stores the same object in relativeBG as
   * well, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind applies no narrowing cast to it; any view class in the
   * layout is accepted for this id.
   */
  @NonNull
  public final View bgEdittextDarkMode;

  @NonNull
  public final ConstraintLayout boxIdCardBackNo;

  @NonNull
  public final ConstraintLayout btnConfirmContainer;

  @NonNull
  public final AppCompatImageView buttonClearText;

  @NonNull
  public final AppCompatImageView buttonValidLaserID;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final LinearLayout confirmLinearLayoutFront;

  @NonNull
  public final SecureEditText idcardBackNoEditText;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final CircularProgressIndicator laserProgressBar;

  @NonNull
  public final LinearLayout linearLayout156;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollViewBG;

  @NonNull
  public final RelativeLayout progressBackground;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeBG;

  @NonNull
  public final SafeStatusView safeStatus;

  @NonNull
  public final AppTextViewNorterioMid tvConfirm;

  @NonNull
  public final AppTextViewNorterioMid tvIdCardBackNo;

  @NonNull
  public final AppTextViewNorterio tvIdCardBackNoDes;

  @NonNull
  public final AppTextViewNorterio tvIdCardBackNoDesHint;

  @NonNull
  public final AppTextViewNorterioMid tvManualTitle;

  @NonNull
  public final View viewGuideEditText;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor only stores its arguments.
   */
  private ActivityVerifyInputLaserBinding(@NonNull ConstraintLayout rootView, @NonNull View bgEdittextDarkMode,
      @NonNull ConstraintLayout boxIdCardBackNo, @NonNull ConstraintLayout btnConfirmContainer,
      @NonNull AppCompatImageView buttonClearText, @NonNull AppCompatImageView buttonValidLaserID,
      @NonNull LinearLayout confirmLinearLayout, @NonNull LinearLayout confirmLinearLayoutFront,
      @NonNull SecureEditText idcardBackNoEditText, @NonNull AppCompatImageView infoIcon,
      @NonNull CircularProgressIndicator laserProgressBar, @NonNull LinearLayout linearLayout156,
      @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull NestedScrollView nestedScrollViewBG,
      @NonNull RelativeLayout progressBackground, @NonNull ConstraintLayout relativeBG,
      @NonNull SafeStatusView safeStatus, @NonNull AppTextViewNorterioMid tvConfirm,
      @NonNull AppTextViewNorterioMid tvIdCardBackNo, @NonNull AppTextViewNorterio tvIdCardBackNoDes,
      @NonNull AppTextViewNorterio tvIdCardBackNoDesHint, @NonNull AppTextViewNorterioMid tvManualTitle,
      @NonNull View viewGuideEditText) {
    this.rootView = rootView;
    this.bgEdittextDarkMode = bgEdittextDarkMode;
    this.boxIdCardBackNo = boxIdCardBackNo;
    this.btnConfirmContainer = btnConfirmContainer;
    this.buttonClearText = buttonClearText;
    this.buttonValidLaserID = buttonValidLaserID;
    this.confirmLinearLayout = confirmLinearLayout;
    this.confirmLinearLayoutFront = confirmLinearLayoutFront;
    this.idcardBackNoEditText = idcardBackNoEditText;
    this.infoIcon = infoIcon;
    this.laserProgressBar = laserProgressBar;
    this.linearLayout156 = linearLayout156;
    this.loadingProgressBar = loadingProgressBar;
    this.nestedScrollViewBG = nestedScrollViewBG;
    this.progressBackground = progressBackground;
    this.relativeBG = relativeBG;
    this.safeStatus = safeStatus;
    this.tvConfirm = tvConfirm;
    this.tvIdCardBackNo = tvIdCardBackNo;
    this.tvIdCardBackNoDes = tvIdCardBackNoDes;
    this.tvIdCardBackNoDesHint = tvIdCardBackNoDesHint;
    this.tvManualTitle = tvManualTitle;
    this.viewGuideEditText = viewGuideEditText;
  }

  /**
   * Every other field is either a descendant of this view or, for relativeBG, this view itself.
   * This is the object to place in the window or container.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   * Same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityVerifyInputLaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyInputLaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets the inflater build layout params for the root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_verify_input_laser, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, addView here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so the lookups behave the same
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyInputLaserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that failed. For
    // example, if boxIdCardBackNo is absent, id is R.id.boxIdCardBackNo and that name ends up in
    // the message below.
    missingId: {
      id = R.id.bgEdittextDarkMode;
      // findChildViewById searches only the views under rootView and skips rootView itself, so the
      // root is never matched by these lookups.
      View bgEdittextDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (bgEdittextDarkMode == null) {
        break missingId;
      }

      id = R.id.boxIdCardBackNo;
      // The cast assumes the layout declares this id with a matching class. A different class
      // throws ClassCastException here, before the null check runs.
      ConstraintLayout boxIdCardBackNo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxIdCardBackNo == null) {
        break missingId;
      }

      id = R.id.btnConfirmContainer;
      ConstraintLayout btnConfirmContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmContainer == null) {
        break missingId;
      }

      id = R.id.buttonClearText;
      AppCompatImageView buttonClearText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClearText == null) {
        break missingId;
      }

      id = R.id.buttonValidLaserID;
      AppCompatImageView buttonValidLaserID = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonValidLaserID == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayoutFront;
      LinearLayout confirmLinearLayoutFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayoutFront == null) {
        break missingId;
      }

      id = R.id.idcardBackNoEditText;
      SecureEditText idcardBackNoEditText = (SecureEditText) ViewBindings.findChildViewById(rootView, id);
      if (idcardBackNoEditText == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.laserProgressBar;
      CircularProgressIndicator laserProgressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (laserProgressBar == null) {
        break missingId;
      }

      id = R.id.linearLayout156;
      LinearLayout linearLayout156 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout156 == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewBG;
      NestedScrollView nestedScrollViewBG = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewBG == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      RelativeLayout progressBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never returns it. A root that is not a
      // ConstraintLayout fails here with ClassCastException, but only after the fourteen lookups
      // above have passed.
      ConstraintLayout relativeBG = (ConstraintLayout) rootView;

      id = R.id.safeStatus;
      SafeStatusView safeStatus = (SafeStatusView) ViewBindings.findChildViewById(rootView, id);
      if (safeStatus == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextViewNorterioMid tvConfirm = (AppTextViewNorterioMid) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackNo;
      AppTextViewNorterioMid tvIdCardBackNo = (AppTextViewNorterioMid) ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackNo == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackNoDes;
      AppTextViewNorterio tvIdCardBackNoDes = (AppTextViewNorterio) ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackNoDes == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackNoDesHint;
      AppTextViewNorterio tvIdCardBackNoDesHint = (AppTextViewNorterio) ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackNoDesHint == null) {
        break missingId;
      }

      id = R.id.tvManualTitle;
      AppTextViewNorterioMid tvManualTitle = (AppTextViewNorterioMid) ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      id = R.id.viewGuideEditText;
      // Like bgEdittextDarkMode, this view is kept as a plain View with no cast.
      View viewGuideEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideEditText == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is cast again for the private
      // root field, so rootView and relativeBG end up as the same object.
      return new ActivityVerifyInputLaserBinding((ConstraintLayout) rootView, bgEdittextDarkMode,
          boxIdCardBackNo, btnConfirmContainer, buttonClearText, buttonValidLaserID,
          confirmLinearLayout, confirmLinearLayoutFront, idcardBackNoEditText, infoIcon,
          laserProgressBar, linearLayout156, loadingProgressBar, nestedScrollViewBG,
          progressBackground, relativeBG, safeStatus, tvConfirm, tvIdCardBackNo, tvIdCardBackNoDes,
          tvIdCardBackNoDesHint, tvManualTitle, viewGuideEditText);
    }
    // Reached only through a break. getResourceName turns the numeric id that failed into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string returned by NativeStringDecoder.decrypt followed by the resource
    // name. The error surfaces as a NullPointerException, so code that catches by type must expect
    // that class.
    throw new NullPointerException(NativeStringDecoder.decrypt("Hvi").concat(missingId));
  }
}
