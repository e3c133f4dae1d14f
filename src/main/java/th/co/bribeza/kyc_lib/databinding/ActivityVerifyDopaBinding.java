/*
 * Wraps the view tree of the activity_verify_dopa layout in an object with a final reference to
 * each named view. These are the inputs for ID card numbers, first and last name and birth date,
 * their labels, a card image, a status view, the confirm row, and a progress overlay inside a
 * nested scroll view. Both inflate overloads route to bind, which looks up each view by id in a
 * fixed order and throws on the first one that is absent. A returned instance therefore has no
 * null fields. The root must be a ConstraintLayout and is kept both as the root and as rootLayout.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextViewNorterioMid;
import th.co.bribeza.kyc_lib.wedget.SafeStatusView;
import th.co.bribeza.kyc_lib.widget.SecureEditText;

/**
 * Instances come only from bind. The fields are set once in the constructor and never reassigned.
 */
public final class ActivityVerifyDopaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain EditText, while the name and ID number inputs are SecureEditText, so bind
   * casts this view only to EditText.
   */
  @NonNull
  public final EditText birthDateEditText;

  /**
   * Other layouts in this package use the same id name, as the upload-card binding does for this
   * one. Each bind searches only its own root, so the shared names do not clash.
   */
  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final SecureEditText firstNameEditText;

  @NonNull
  public final SecureEditText idCardNoEditText;

  @NonNull
  public final SecureEditText idcardBackNoEditText;

  @NonNull
  public final AppCompatImageView imgIdCard;

  @NonNull
  public final SecureEditText lastNameEditText;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollViewBG;

  @NonNull
  public final RelativeLayout progressBackground;

  /**
   * The root view itself, assigned in bind without an id lookup. It is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SafeStatusView safeStatus;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final AppTextViewNorterioMid tvConfirm;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvIdCardBackNo;

  @NonNull
  public final TextView tvIdCardNo;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvManualTitle;

  /**
   * The parameter order must match the call in bind. Several parameters are TextView or
   * SecureEditText, so swapping two of them would compile and bind the wrong view to a field.
   */
  private ActivityVerifyDopaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText birthDateEditText, @NonNull LinearLayout confirmLinearLayout,
      @NonNull SecureEditText firstNameEditText, @NonNull SecureEditText idCardNoEditText,
      @NonNull SecureEditText idcardBackNoEditText, @NonNull AppCompatImageView imgIdCard,
      @NonNull SecureEditText lastNameEditText,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull NestedScrollView nestedScrollViewBG, @NonNull RelativeLayout progressBackground,
      @NonNull ConstraintLayout rootLayout, @NonNull SafeStatusView safeStatus,
      @NonNull TextView tvBirthDate, @NonNull AppTextViewNorterioMid tvConfirm,
      @NonNull TextView tvFirstName, @NonNull TextView tvIdCardBackNo,
      @NonNull TextView tvIdCardNo, @NonNull TextView tvLastName, @NonNull TextView tvManualTitle) {
    this.rootView = rootView;
    this.birthDateEditText = birthDateEditText;
    this.confirmLinearLayout = confirmLinearLayout;
    this.firstNameEditText = firstNameEditText;
    this.idCardNoEditText = idCardNoEditText;
    this.idcardBackNoEditText = idcardBackNoEditText;
    this.imgIdCard = imgIdCard;
    this.lastNameEditText = lastNameEditText;
    this.loadingProgressBar = loadingProgressBar;
    this.nestedScrollViewBG = nestedScrollViewBG;
    this.progressBackground = progressBackground;
    this.rootLayout = rootLayout;
    this.safeStatus = safeStatus;
    this.tvBirthDate = tvBirthDate;
    this.tvConfirm = tvConfirm;
    this.tvFirstName = tvFirstName;
    this.tvIdCardBackNo = tvIdCardBackNo;
    this.tvIdCardNo = tvIdCardNo;
    this.tvLastName = tvLastName;
    this.tvManualTitle = tvManualTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied against any
   * container yet.
   */
  @NonNull
  public static ActivityVerifyDopaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyDopaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then attaches explicitly below. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_verify_dopa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent before bind runs, so a failed bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyDopaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it holds the failed view's id. Example: if only
    // tvConfirm and tvManualTitle are absent, the block is left with R.id.tvConfirm, because
    // tvConfirm is checked first.
    missingId: {
      id = R.id.birthDateEditText;
      EditText birthDateEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (birthDateEditText == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      SecureEditText firstNameEditText = (SecureEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.idCardNoEditText;
      SecureEditText idCardNoEditText = (SecureEditText) ViewBindings.findChildViewById(rootView, id);
      if (idCardNoEditText == null) {
        break missingId;
      }

      id = R.id.idcard_back_no_EditText;
      SecureEditText idcardBackNoEditText = (SecureEditText) ViewBindings.findChildViewById(rootView, id);
      if (idcardBackNoEditText == null) {
        break missingId;
      }

      id = R.id.imgIdCard;
      AppCompatImageView imgIdCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIdCard == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      SecureEditText lastNameEditText = (SecureEditText) ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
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

      // The root is cast rather than looked up, so no missing-id check applies. A root that is not
      // a ConstraintLayout fails with ClassCastException, and id still holds progressBackground.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.safeStatus;
      SafeStatusView safeStatus = (SafeStatusView) ViewBindings.findChildViewById(rootView, id);
      if (safeStatus == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // The view found by this id must be of this library's own AppTextViewNorterioMid class; any
      // other class fails the cast rather than reaching the missing-view message.
      AppTextViewNorterioMid tvConfirm = (AppTextViewNorterioMid) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackNo;
      TextView tvIdCardBackNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackNo == null) {
        break missingId;
      }

      id = R.id.tvIdCardNo;
      TextView tvIdCardNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNo == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvManualTitle;
      TextView tvManualTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The root is passed twice, as
      // rootView and as rootLayout.
      return new ActivityVerifyDopaBinding((ConstraintLayout) rootView, birthDateEditText,
          confirmLinearLayout, firstNameEditText, idCardNoEditText, idcardBackNoEditText, imgIdCard,
          lastNameEditText, loadingProgressBar, nestedScrollViewBG, progressBackground, rootLayout,
          safeStatus, tvBirthDate, tvConfirm, tvFirstName, tvIdCardBackNo, tvIdCardNo, tvLastName,
          tvManualTitle);
    }
    // getResourceName expands the id left by the block into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text decoded by NativeStringDecoder for the literal, with the missing
    // resource name appended.
    throw new NullPointerException(NativeStringDecoder.decrypt("Hvn").concat(missingId));
  }
}
