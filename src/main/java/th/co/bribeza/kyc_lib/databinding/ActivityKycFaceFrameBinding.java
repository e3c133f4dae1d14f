/*
 * Binds the face-frame layout, which under a RelativeLayout root holds eight corner views, two
 * image views, three LinearLayouts and one RelativeLayout container. inflate inflates the layout
 * and hands its root to bind. bind looks up all fourteen views by id in a fixed order and builds
 * the binding only when each one is found; otherwise it reports the first missing id by resource
 * name in a NullPointerException. None of the fields is the root itself, so getRoot is the only
 * way to reach it.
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

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;

public final class ActivityKycFaceFrameBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eight corner fields are typed as plain View, so code needing more than View methods on
   * them has to cast.
   */
  @NonNull
  public final View cornerBottomLeft1;

  @NonNull
  public final View cornerBottomLeft2;

  @NonNull
  public final View cornerBottomRight1;

  @NonNull
  public final View cornerBottomRight2;

  @NonNull
  public final View cornerTopLeft1;

  @NonNull
  public final View cornerTopLeft2;

  @NonNull
  public final View cornerTopRight1;

  @NonNull
  public final View cornerTopRight2;

  @NonNull
  public final AppCompatImageView frameDetectImageView;

  @NonNull
  public final AppCompatImageView frameFaceImageView;

  @NonNull
  public final LinearLayout frameFaceLeft;

  @NonNull
  public final RelativeLayout frameFaceRelativeLayout;

  @NonNull
  public final LinearLayout frameFaceRight;

  @NonNull
  public final LinearLayout linearFaceCenter;

  /**
   * Called only from bind after all fourteen lookups succeed. The argument order in bind must
   * match these parameters exactly, since eight of them share the type View and a swap would
   * compile silently.
   */
  private ActivityKycFaceFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull View cornerBottomLeft1, @NonNull View cornerBottomLeft2,
      @NonNull View cornerBottomRight1, @NonNull View cornerBottomRight2,
      @NonNull View cornerTopLeft1, @NonNull View cornerTopLeft2, @NonNull View cornerTopRight1,
      @NonNull View cornerTopRight2, @NonNull AppCompatImageView frameDetectImageView,
      @NonNull AppCompatImageView frameFaceImageView, @NonNull LinearLayout frameFaceLeft,
      @NonNull RelativeLayout frameFaceRelativeLayout, @NonNull LinearLayout frameFaceRight,
      @NonNull LinearLayout linearFaceCenter) {
    this.rootView = rootView;
    this.cornerBottomLeft1 = cornerBottomLeft1;
    this.cornerBottomLeft2 = cornerBottomLeft2;
    this.cornerBottomRight1 = cornerBottomRight1;
    this.cornerBottomRight2 = cornerBottomRight2;
    this.cornerTopLeft1 = cornerTopLeft1;
    this.cornerTopLeft2 = cornerTopLeft2;
    this.cornerTopRight1 = cornerTopRight1;
    this.cornerTopRight2 = cornerTopRight2;
    this.frameDetectImageView = frameDetectImageView;
    this.frameFaceImageView = frameFaceImageView;
    this.frameFaceLeft = frameFaceLeft;
    this.frameFaceRelativeLayout = frameFaceRelativeLayout;
    this.frameFaceRight = frameFaceRight;
    this.linearFaceCenter = linearFaceCenter;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycFaceFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes are not turned into
    // LayoutParams and nothing is attached; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycFaceFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, with attaching off; the add below happens on
    // request and needs a non-null parent, and bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_kyc_face_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycFaceFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view in this
    // order. For example, with cornerTopLeft2 and linearFaceCenter both absent, cornerTopLeft2 is
    // reported because its lookup comes first.
    missingId: {
      id = R.id.cornerBottomLeft1;
      // findChildViewById searches the views beneath rootView and returns null when no view
      // carries the id; that null is the only failure checked here.
      View cornerBottomLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomLeft1 == null) {
        break missingId;
      }

      id = R.id.cornerBottomLeft2;
      View cornerBottomLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomLeft2 == null) {
        break missingId;
      }

      id = R.id.cornerBottomRight1;
      View cornerBottomRight1 = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomRight1 == null) {
        break missingId;
      }

      id = R.id.cornerBottomRight2;
      View cornerBottomRight2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomRight2 == null) {
        break missingId;
      }

      id = R.id.cornerTopLeft1;
      View cornerTopLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopLeft1 == null) {
        break missingId;
      }

      id = R.id.cornerTopLeft2;
      View cornerTopLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopLeft2 == null) {
        break missingId;
      }

      id = R.id.cornerTopRight1;
      View cornerTopRight1 = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopRight1 == null) {
        break missingId;
      }

      id = R.id.cornerTopRight2;
      View cornerTopRight2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopRight2 == null) {
        break missingId;
      }

      id = R.id.frameDetectImageView;
      // Assigning the generic result to an AppCompatImageView local inserts a cast, so a view with
      // this id but another class throws ClassCastException instead of the missing-view error.
      AppCompatImageView frameDetectImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameDetectImageView == null) {
        break missingId;
      }

      id = R.id.frameFaceImageView;
      AppCompatImageView frameFaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameFaceImageView == null) {
        break missingId;
      }

      id = R.id.frameFaceLeft;
      LinearLayout frameFaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameFaceLeft == null) {
        break missingId;
      }

      id = R.id.frameFace_RelativeLayout;
      RelativeLayout frameFaceRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameFaceRelativeLayout == null) {
        break missingId;
      }

      id = R.id.frameFaceRight;
      LinearLayout frameFaceRight = ViewBindings.findChildViewById(rootView, id);
      if (frameFaceRight == null) {
        break missingId;
      }

      id = R.id.linearFaceCenter;
      LinearLayout linearFaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearFaceCenter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // throws ClassCastException only once every child has been found.
      return new ActivityKycFaceFrameBinding((RelativeLayout) rootView, cornerBottomLeft1,
          cornerBottomLeft2, cornerBottomRight1, cornerBottomRight2, cornerTopLeft1, cornerTopLeft2,
          cornerTopRight1, cornerTopRight2, frameDetectImageView, frameFaceImageView, frameFaceLeft,
          frameFaceRelativeLayout, frameFaceRight, linearFaceCenter);
    }
    // Reached only through a break. The numeric id becomes its "package:type/entry" resource name,
    // which is appended to the string from NativeStringDecoder.decrypt to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeStringDecoder.decrypt("HvL").concat(missingId));
  }
}
