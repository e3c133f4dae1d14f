/*
 * Wraps the view tree of the activity_upload_card layout in an object that holds a typed, final
 * reference to each of its named views: the card and face images and frames, the upload, delete
 * and confirm rows with their texts, two progress overlays, and the back icon. Both inflate
 * overloads end in bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * every view by id and throws at the first one that is absent, so a returned binding never has a
 * null field. The root must be a ConstraintLayout, and it is stored both as the root and as
 * relativeBG.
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
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

/**
 * Only bind creates instances, through the private constructor, and only after every lookup has
 * succeeded. The fields are final, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class ActivityUploadCardBinding implements ViewBinding {
  /**
   * This is the same object as relativeBG, typed as ConstraintLayout because bind casts the passed
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final View cardUploadFrame;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final AppTextView confirmTextView;

  @NonNull
  public final LinearLayout deleteCardLinearLayout;

  @NonNull
  public final AppTextView deleteCardTextView;

  @NonNull
  public final LinearLayout deleteFaceLinearLayout;

  @NonNull
  public final AppTextView deleteFaceTextView;

  @NonNull
  public final AppCompatImageView faceImageView;

  /**
   * Like cardUploadFrame, this is a plain View, so no class is checked for it.
   */
  @NonNull
  public final View faceUploadFrame;

  @NonNull
  public final AppCompatImageView kycBack;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBar;

  @NonNull
  public final ContentLoadingProgressBar loadingProgressBarVideo;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final RelativeLayout progressBackgroundVideo;

  /**
   * This is not a child found by id but the root view itself, so it always refers to the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeBG;

  @NonNull
  public final LinearLayout uploadCardLinearLayout;

  @NonNull
  public final AppTextView uploadCardSelectCard;

  @NonNull
  public final AppTextView uploadCardSelectFace;

  @NonNull
  public final AppTextView uploadCardTextView;

  @NonNull
  public final AppTextView uploadCardTitle;

  @NonNull
  public final AppTextView uploadCardTitle2;

  @NonNull
  public final LinearLayout uploadFaceLinearLayout;

  @NonNull
  public final AppTextView uploadFaceTextView;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, such as
   * the AppTextView and LinearLayout ones, so swapping two of them would still compile but would
   * bind the wrong views to the fields.
   */
  private ActivityUploadCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImageView, @NonNull View cardUploadFrame,
      @NonNull LinearLayout confirmLinearLayout, @NonNull AppTextView confirmTextView,
      @NonNull LinearLayout deleteCardLinearLayout, @NonNull AppTextView deleteCardTextView,
      @NonNull LinearLayout deleteFaceLinearLayout, @NonNull AppTextView deleteFaceTextView,
      @NonNull AppCompatImageView faceImageView, @NonNull View faceUploadFrame,
      @NonNull AppCompatImageView kycBack, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout20, @NonNull LinearLayout linearLayout21,
      @NonNull ContentLoadingProgressBar loadingProgressBar,
      @NonNull ContentLoadingProgressBar loadingProgressBarVideo,
      @NonNull RelativeLayout progressBackground, @NonNull RelativeLayout progressBackgroundVideo,
      @NonNull ConstraintLayout relativeBG, @NonNull LinearLayout uploadCardLinearLayout,
      @NonNull AppTextView uploadCardSelectCard, @NonNull AppTextView uploadCardSelectFace,
      @NonNull AppTextView uploadCardTextView, @NonNull AppTextView uploadCardTitle,
      @NonNull AppTextView uploadCardTitle2, @NonNull LinearLayout uploadFaceLinearLayout,
      @NonNull AppTextView uploadFaceTextView, @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardUploadFrame = cardUploadFrame;
    this.confirmLinearLayout = confirmLinearLayout;
    this.confirmTextView = confirmTextView;
    this.deleteCardLinearLayout = deleteCardLinearLayout;
    this.deleteCardTextView = deleteCardTextView;
    this.deleteFaceLinearLayout = deleteFaceLinearLayout;
    this.deleteFaceTextView = deleteFaceTextView;
    this.faceImageView = faceImageView;
    this.faceUploadFrame = faceUploadFrame;
    this.kycBack = kycBack;
    this.linearLayout2 = linearLayout2;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingProgressBarVideo = loadingProgressBarVideo;
    this.progressBackground = progressBackground;
    this.progressBackgroundVideo = progressBackgroundVideo;
    this.relativeBG = relativeBG;
    this.uploadCardLinearLayout = uploadCardLinearLayout;
    this.uploadCardSelectCard = uploadCardSelectCard;
    this.uploadCardSelectFace = uploadCardSelectFace;
    this.uploadCardTextView = uploadCardTextView;
    this.uploadCardTitle = uploadCardTitle;
    this.uploadCardTitle2 = uploadCardTitle2;
    this.uploadFaceLinearLayout = uploadFaceLinearLayout;
    this.uploadFaceTextView = uploadFaceTextView;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters from the XML are not resolved
   * against any container at this point.
   */
  @NonNull
  public static ActivityUploadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. The parent, if given, only supplies
    // layout parameters here, and the explicit addView below does the attaching. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_upload_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent by this point.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all of the required ids. It is the single place where the
   * views are resolved and checked.
   */
  @NonNull
  public static ActivityUploadCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so the value left in id belongs to the view that
    // failed. Example: if card_upload_frame and kyc_back are both absent, the block is left at
    // card_upload_frame and only that name is reported. Reordering the checks therefore changes
    // which missing view gets reported.
    missingId: {
      id = R.id.card_ImageView;
      // If a view has this id but a different class, the cast throws ClassCastException instead of
      // the missing-view message; the same holds for every cast below.
      AppCompatImageView cardImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_upload_frame;
      View cardUploadFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadFrame == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.confirm_TextView;
      AppTextView confirmTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.delete_card_LinearLayout;
      LinearLayout deleteCardLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteCardLinearLayout == null) {
        break missingId;
      }

      id = R.id.delete_card_TextView;
      AppTextView deleteCardTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteCardTextView == null) {
        break missingId;
      }

      id = R.id.delete_face_LinearLayout;
      LinearLayout deleteFaceLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteFaceLinearLayout == null) {
        break missingId;
      }

      id = R.id.delete_face_TextView;
      AppTextView deleteFaceTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteFaceTextView == null) {
        break missingId;
      }

      id = R.id.face_ImageView;
      AppCompatImageView faceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (faceImageView == null) {
        break missingId;
      }

      id = R.id.face_upload_frame;
      View faceUploadFrame = ViewBindings.findChildViewById(rootView, id);
      if (faceUploadFrame == null) {
        break missingId;
      }

      id = R.id.kyc_back;
      AppCompatImageView kycBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (kycBack == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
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

      // Uses the root itself, with no id check. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException. id is not updated here, so it still holds
      // progressBackground_video.
      ConstraintLayout relativeBG = (ConstraintLayout) rootView;

      id = R.id.upload_card_LinearLayout;
      LinearLayout uploadCardLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadCardLinearLayout == null) {
        break missingId;
      }

      id = R.id.uploadCard_selectCard;
      AppTextView uploadCardSelectCard = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadCardSelectCard == null) {
        break missingId;
      }

      id = R.id.uploadCard_selectFace;
      AppTextView uploadCardSelectFace = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadCardSelectFace == null) {
        break missingId;
      }

      id = R.id.upload_card_TextView;
      AppTextView uploadCardTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadCardTextView == null) {
        break missingId;
      }

      id = R.id.uploadCard_title;
      AppTextView uploadCardTitle = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadCardTitle == null) {
        break missingId;
      }

      id = R.id.uploadCard_title2;
      AppTextView uploadCardTitle2 = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadCardTitle2 == null) {
        break missingId;
      }

      id = R.id.upload_face_LinearLayout;
      LinearLayout uploadFaceLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadFaceLinearLayout == null) {
        break missingId;
      }

      id = R.id.upload_face_TextView;
      AppTextView uploadFaceTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadFaceTextView == null) {
        break missingId;
      }

      id = R.id.video_RelativeLayout;
      RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The root is passed twice, once as
      // rootView and once as relativeBG.
      return new ActivityUploadCardBinding((ConstraintLayout) rootView, cardImageView,
          cardUploadFrame, confirmLinearLayout, confirmTextView, deleteCardLinearLayout,
          deleteCardTextView, deleteFaceLinearLayout, deleteFaceTextView, faceImageView,
          faceUploadFrame, kycBack, linearLayout2, linearLayout20, linearLayout21,
          loadingProgressBar, loadingProgressBarVideo, progressBackground, progressBackgroundVideo,
          relativeBG, uploadCardLinearLayout, uploadCardSelectCard, uploadCardSelectFace,
          uploadCardTextView, uploadCardTitle, uploadCardTitle2, uploadFaceLinearLayout,
          uploadFaceTextView, videoRelativeLayout);
    }
    // Resources.getResourceName turns the id left by the block into its full package:type/entry
    // name, so the message identifies the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by NativeStringDecoder.decrypt for the literal, followed by
    // that resource name, and it is thrown as a NullPointerException.
    throw new NullPointerException(NativeStringDecoder.decrypt("Hv7").concat(missingId));
  }
}
