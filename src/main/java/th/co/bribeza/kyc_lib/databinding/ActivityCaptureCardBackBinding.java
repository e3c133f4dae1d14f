/*
 * Holds typed references to the views of the activity_capture_card_back layout so callers need no
 * repeated id lookups. inflate builds that layout and hands its root to bind, which resolves each
 * child by id. bind throws a NullPointerException naming the first id not found, and otherwise
 * passes every view to the private constructor. The resulting object exposes the views as final
 * public fields and the root through getRoot; nothing is looked up again after construction.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter;
import th.co.bribeza.kyc_lib.humanity_check.camera_control.AutoFitTextureView;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

/**
 * Fixed once built: every field is assigned once in the constructor, and bind only calls it after
 * all lookups have succeeded, so none of the fields is ever null.
 */
public final class ActivityCaptureCardBackBinding implements ViewBinding {
   public final AppCompatImageView appCompatImageView;
   public final AppCompatImageView appCompatImageView2;
   public final AppCompatImageView appCompatImageView3;
   /**
    * Declared as plain View, so bind accepts any view class under back_ground_left and
    * back_ground_Right without a cast; those ids must match the layout exactly, including case.
    */
   public final View backGroundLeft;
   public final View backGroundRight;
   public final AppCompatImageView captureImageView;
   public final ConstraintLayout constraintLayoutFrame;
   public final ConstraintLayout constraintLayoutFrameConnerBackground;
   public final AppCompatImageView frameIdcard;
   public final LinearLayout frameIdcardBack;
   public final AppCompatImageView frameImageView;
   public final VideoView guidingVideoView;
   public final ContentLoadingProgressBar loadingProgressBar;
   public final ContentLoadingProgressBar loadingProgressBarVideo;
   public final RelativeLayout progressBackground;
   public final RelativeLayout progressBackgroundVideo;
   public final AppTextView reCaptureTextView;
   /**
    * AutoFitTextureView, DrawRectangleDetecter and AppTextView are this library's own view
    * classes, so the layout must declare these ids with those exact classes for the casts in bind
    * to pass.
    */
   public final DrawRectangleDetecter rectangleDetectView;
   /**
    * Not looked up by id: bind sets it to the root view itself, so it is the same object as
    * rootView.
    */
   public final RelativeLayout rootCaptureCard;
   public final RelativeLayout showImageRelativeLayout;
   public final AppCompatImageView showPicture;
   public final AppTextView subtitleTextView;
   public final AppCompatImageView takepictureImageView;
   public final AppCompatTextView textViewTimer;
   public final AutoFitTextureView textureViewCamera;
   public final AppTextView useImageTextView;
   public final RelativeLayout videoRelativeLayout;
   /**
    * The inflated layout root returned by getRoot; private here, while the same object is public
    * as rootCaptureCard.
    */
   private final RelativeLayout rootView;

   /**
    * Inflates with no parent and no attachment; the root then gets no layout params from a parent
    * and must be added to a view tree by the caller.
    */
   public static ActivityCaptureCardBackBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Required by ViewBinding; returns the same root on every call, the one bind received.
    */
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Always inflates with attachToRoot false and, when attachToParent is true, adds the root
    * itself; passing parent still lets the inflater build layout params from it. attachToParent
    * true with a null parent fails at parent.addView with a NullPointerException.
    */
   public static ActivityCaptureCardBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_capture_card_back, parent, false);
      if (attachToParent) {
         // The root is added before bind runs, so if bind then throws, the root is already inside
         // parent.
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Expects a view inflated from this layout. Each lookup searches the views below rootView, and
    * each cast assumes the layout declares that id with that view class; a different class raises
    * ClassCastException, not the NullPointerException used for absent ids.
    */
   public static ActivityCaptureCardBackBinding bind(View rootView) {
      // id is reassigned before every lookup and never after a failed one, so when a check fails,
      // control drops out of the nesting with id still holding the missing view's id, which the
      // code after the nest turns into a name. Example: if frame_idcard is absent, the eight
      // earlier lookups succeed, id stays R.id.frame_idcard, and the exception names that entry.
      int id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView != null) {
         id = R.id.appCompatImageView2;
         AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (appCompatImageView2 != null) {
            id = R.id.appCompatImageView3;
            AppCompatImageView appCompatImageView3 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView3 != null) {
               id = R.id.back_ground_left;
               View backGroundLeft = ViewBindings.findChildViewById(rootView, id);
               if (backGroundLeft != null) {
                  id = R.id.back_ground_Right;
                  View backGroundRight = ViewBindings.findChildViewById(rootView, id);
                  if (backGroundRight != null) {
                     id = R.id.capture_imageView;
                     AppCompatImageView captureImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                     if (captureImageView != null) {
                        id = R.id.constraintLayoutFrame;
                        ConstraintLayout constraintLayoutFrame = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayoutFrame != null) {
                           id = R.id.constraintLayoutFrameConnerBackground;
                           ConstraintLayout constraintLayoutFrameConnerBackground = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                           if (constraintLayoutFrameConnerBackground != null) {
                              id = R.id.frame_idcard;
                              AppCompatImageView frameIdcard = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                              if (frameIdcard != null) {
                                 id = R.id.frame_idcard_back;
                                 LinearLayout frameIdcardBack = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (frameIdcardBack != null) {
                                    id = R.id.frameImageView;
                                    AppCompatImageView frameImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (frameImageView != null) {
                                       id = R.id.guiding_videoView;
                                       VideoView guidingVideoView = (VideoView)ViewBindings.findChildViewById(rootView, id);
                                       if (guidingVideoView != null) {
                                          id = R.id.loadingProgressBar;
                                          ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar)ViewBindings.findChildViewById(rootView, id);
                                          if (loadingProgressBar != null) {
                                             id = R.id.loadingProgressBarVideo;
                                             ContentLoadingProgressBar loadingProgressBarVideo = (ContentLoadingProgressBar)ViewBindings.findChildViewById(rootView, id);
                                             if (loadingProgressBarVideo != null) {
                                                id = R.id.progressBackground;
                                                RelativeLayout progressBackground = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (progressBackground != null) {
                                                   id = R.id.progressBackground_video;
                                                   RelativeLayout progressBackgroundVideo = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (progressBackgroundVideo != null) {
                                                      id = R.id.reCaptureTextView;
                                                      AppTextView reCaptureTextView = (AppTextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (reCaptureTextView != null) {
                                                         id = R.id.rectangle_detect_view;
                                                         DrawRectangleDetecter rectangleDetectView = (DrawRectangleDetecter)ViewBindings.findChildViewById(rootView, id);
                                                         if (rectangleDetectView != null) {
                                                            // The cast requires the layout's root to be a
                                                            // RelativeLayout. It sits between lookups but leaves
                                                            // id alone, so a later failure still reports the
                                                            // last id tried.
                                                            RelativeLayout rootCaptureCard = (RelativeLayout)rootView;
                                                            id = R.id.show_image_RelativeLayout;
                                                            RelativeLayout showImageRelativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (showImageRelativeLayout != null) {
                                                               id = R.id.showPicture;
                                                               AppCompatImageView showPicture = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                                               if (showPicture != null) {
                                                                  id = R.id.subtitleTextView;
                                                                  AppTextView subtitleTextView = (AppTextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (subtitleTextView != null) {
                                                                     id = R.id.takepicture_ImageView;
                                                                     AppCompatImageView takepictureImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (takepictureImageView != null) {
                                                                        id = R.id.textViewTimer;
                                                                        AppCompatTextView textViewTimer = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (textViewTimer != null) {
                                                                           id = R.id.textureViewCamera;
                                                                           AutoFitTextureView textureViewCamera = (AutoFitTextureView)ViewBindings.findChildViewById(rootView, id);
                                                                           if (textureViewCamera != null) {
                                                                              id = R.id.useImageTextView;
                                                                              AppTextView useImageTextView = (AppTextView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (useImageTextView != null) {
                                                                                 id = R.id.video_RelativeLayout;
                                                                                 RelativeLayout videoRelativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (videoRelativeLayout != null) {
                                                                                    // Reached only when every lookup returned non-null.
                                                                                    // Arguments go by position: rootCaptureCard appears
                                                                                    // twice, filling both the private rootView and the
                                                                                    // public field. Several parameters share a type,
                                                                                    // such as the AppCompatImageView ones, so a
                                                                                    // reordered argument would still compile but bind
                                                                                    // the wrong view to a field.
                                                                                    return new ActivityCaptureCardBackBinding(rootCaptureCard, appCompatImageView, appCompatImageView2, appCompatImageView3, backGroundLeft, backGroundRight, captureImageView, constraintLayoutFrame, constraintLayoutFrameConnerBackground, frameIdcard, frameIdcardBack, frameImageView, guidingVideoView, loadingProgressBar, loadingProgressBarVideo, progressBackground, progressBackgroundVideo, reCaptureTextView, rectangleDetectView, rootCaptureCard, showImageRelativeLayout, showPicture, subtitleTextView, takepictureImageView, textViewTimer, textureViewCamera, useImageTextView, videoRelativeLayout);
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup; getResourceName turns the numeric id into its
      // package:type/entry resource name, which is appended to the decoded message prefix so the
      // exception says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(NativeStringDecoder.decrypt("Hvf").concat(missingId));
   }

   /**
    * Private so that bind is the only way to build an instance; it stores each argument unchanged
    * and does no checks of its own, relying on the null tests in bind.
    */
   private ActivityCaptureCardBackBinding(RelativeLayout rootView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, View backGroundLeft, View backGroundRight, AppCompatImageView captureImageView, ConstraintLayout constraintLayoutFrame, ConstraintLayout constraintLayoutFrameConnerBackground, AppCompatImageView frameIdcard, LinearLayout frameIdcardBack, AppCompatImageView frameImageView, VideoView guidingVideoView, ContentLoadingProgressBar loadingProgressBar, ContentLoadingProgressBar loadingProgressBarVideo, RelativeLayout progressBackground, RelativeLayout progressBackgroundVideo, AppTextView reCaptureTextView, DrawRectangleDetecter rectangleDetectView, RelativeLayout rootCaptureCard, RelativeLayout showImageRelativeLayout, AppCompatImageView showPicture, AppTextView subtitleTextView, AppCompatImageView takepictureImageView, AppCompatTextView textViewTimer, AutoFitTextureView textureViewCamera, AppTextView useImageTextView, RelativeLayout videoRelativeLayout) {
      this.rootView = rootView;
      this.appCompatImageView = appCompatImageView;
      this.appCompatImageView2 = appCompatImageView2;
      this.appCompatImageView3 = appCompatImageView3;
      this.backGroundLeft = backGroundLeft;
      this.backGroundRight = backGroundRight;
      this.captureImageView = captureImageView;
      this.constraintLayoutFrame = constraintLayoutFrame;
      this.constraintLayoutFrameConnerBackground = constraintLayoutFrameConnerBackground;
      this.frameIdcard = frameIdcard;
      this.frameIdcardBack = frameIdcardBack;
      this.frameImageView = frameImageView;
      this.guidingVideoView = guidingVideoView;
      this.loadingProgressBar = loadingProgressBar;
      this.loadingProgressBarVideo = loadingProgressBarVideo;
      this.progressBackground = progressBackground;
      this.progressBackgroundVideo = progressBackgroundVideo;
      this.reCaptureTextView = reCaptureTextView;
      this.rectangleDetectView = rectangleDetectView;
      this.rootCaptureCard = rootCaptureCard;
      this.showImageRelativeLayout = showImageRelativeLayout;
      this.showPicture = showPicture;
      this.subtitleTextView = subtitleTextView;
      this.takepictureImageView = takepictureImageView;
      this.textViewTimer = textViewTimer;
      this.textureViewCamera = textureViewCamera;
      this.useImageTextView = useImageTextView;
      this.videoRelativeLayout = videoRelativeLayout;
   }
}
