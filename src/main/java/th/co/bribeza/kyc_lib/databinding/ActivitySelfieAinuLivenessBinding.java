/*
 * Gives typed access to the views of the activity_selfie_ainu_liveness layout. The layout holds a
 * camera PreviewView, a VideoView, image views, status texts and two progress overlays with their
 * backgrounds. Callers inflate it through either inflate overload or bind an existing root. bind
 * finds every child by id in field order and stops at the first absent one with a
 * NullPointerException naming that id. The activityKycFaceFrame child is not kept as a view: its
 * subtree is bound through ActivityKycFaceFrameBinding, and that nested binding is stored instead.
 * The root must be a RelativeLayout.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class ActivitySelfieAinuLivenessBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the nested binding object for the view under R.id.activityKycFaceFrame, not that
     * view itself. Its own fields reach the views inside that subtree.
     */
    @NonNull
    public final ActivityKycFaceFrameBinding activityKycFaceFrame;

    @NonNull
    public final AppCompatImageView emijiImage;

    @NonNull
    public final Guideline guideline;

    /**
     * bind casts the view under R.id.human_videoView to the platform VideoView class.
     */
    @NonNull
    public final VideoView humanVideoView;

    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;

    @NonNull
    public final ContentLoadingProgressBar loadingProgressBarVideo;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final AppCompatImageView maskPreview;

    @NonNull
    public final AppTextView prepareTextView;

    @NonNull
    public final AppCompatImageView previewImageView;

    /**
     * This is the CameraX view class from androidx.camera.view, and bind casts the view under
     * R.id.previewView to it.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final RelativeLayout progressBackground;

    @NonNull
    public final RelativeLayout progressBackgroundVideo;

    @NonNull
    public final AppTextView subtitleTextView;

    @NonNull
    public final AppCompatImageView takePictureImageView;

    @NonNull
    public final AppTextView textStatus;

    @NonNull
    public final AppTextView tvCountKYC;

    @NonNull
    public final RelativeLayout videoRelativeLayout;

    private ActivitySelfieAinuLivenessBinding(@NonNull RelativeLayout rootView, @NonNull ActivityKycFaceFrameBinding activityKycFaceFrame, @NonNull AppCompatImageView emijiImage, @NonNull Guideline guideline, @NonNull VideoView humanVideoView, @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull ContentLoadingProgressBar loadingProgressBarVideo, @NonNull ConstraintLayout mainView, @NonNull AppCompatImageView maskPreview, @NonNull AppTextView prepareTextView, @NonNull AppCompatImageView previewImageView, @NonNull PreviewView previewView, @NonNull RelativeLayout progressBackground, @NonNull RelativeLayout progressBackgroundVideo, @NonNull AppTextView subtitleTextView, @NonNull AppCompatImageView takePictureImageView, @NonNull AppTextView textStatus, @NonNull AppTextView tvCountKYC, @NonNull RelativeLayout videoRelativeLayout) {
        this.rootView = rootView;
        this.activityKycFaceFrame = activityKycFaceFrame;
        this.emijiImage = emijiImage;
        this.guideline = guideline;
        this.humanVideoView = humanVideoView;
        this.loadingProgressBar = loadingProgressBar;
        this.loadingProgressBarVideo = loadingProgressBarVideo;
        this.mainView = mainView;
        this.maskPreview = maskPreview;
        this.prepareTextView = prepareTextView;
        this.previewImageView = previewImageView;
        this.previewView = previewView;
        this.progressBackground = progressBackground;
        this.progressBackgroundVideo = progressBackgroundVideo;
        this.subtitleTextView = subtitleTextView;
        this.takePictureImageView = takePictureImageView;
        this.textStatus = textStatus;
        this.tvCountKYC = tvCountKYC;
        this.videoRelativeLayout = videoRelativeLayout;
    }

    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout as getRootLayout, typed as View.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivitySelfieAinuLivenessBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root is returned detached and without container-resolved
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelfieAinuLivenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is attached by addView afterwards, so
        // bind gets the layout root and not the parent. attachToParent set to true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_selfie_ainu_liveness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelfieAinuLivenessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so a break leaves it naming the absent view. For
        // example, if emijiImage is present but guideline is not, the exception names guideline
        // and none of the later ids are checked.
        missingId: {
            id = R.id.activityKycFaceFrame;
            // The view is looked up as a plain View with no cast, because the binding built from
            // it is stored, not the view.
            View activityKycFaceFrame = ViewBindings.findChildViewById(rootView, id);
            if (activityKycFaceFrame == null) {
                break missingId;
            }
            // The nested subtree is bound right after its null check and before emijiImage is
            // looked up. Anything ActivityKycFaceFrameBinding.bind throws leaves this method
            // directly, without passing through the missing-id message below.
            ActivityKycFaceFrameBinding binding_activityKycFaceFrame = ActivityKycFaceFrameBinding.bind(activityKycFaceFrame);

            id = R.id.emijiImage;
            AppCompatImageView emijiImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (emijiImage == null) {
                break missingId;
            }

            id = R.id.guideline;
            // If a view under this id is not a Guideline, the cast fails with ClassCastException
            // rather than the missing-id path, and the same applies to every cast in this block.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.human_videoView;
            VideoView humanVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (humanVideoView == null) {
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

            id = R.id.mainView;
            ConstraintLayout mainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.maskPreview;
            AppCompatImageView maskPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (maskPreview == null) {
                break missingId;
            }

            id = R.id.prepareTextView;
            AppTextView prepareTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (prepareTextView == null) {
                break missingId;
            }

            id = R.id.previewImageView;
            AppCompatImageView previewImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (previewImageView == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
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

            id = R.id.subtitle_TextView;
            AppTextView subtitleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.takePictureImageView;
            AppCompatImageView takePictureImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (takePictureImageView == null) {
                break missingId;
            }

            id = R.id.textStatus;
            AppTextView textStatus = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.tvCountKYC;
            AppTextView tvCountKYC = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountKYC == null) {
                break missingId;
            }

            id = R.id.video_RelativeLayout;
            RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoRelativeLayout == null) {
                break missingId;
            }

            // The root is cast only here, after all eighteen lookups succeed. A root that is not a
            // RelativeLayout therefore throws ClassCastException only once every child has been
            // found. Unlike the other bindings, no public field duplicates the root.
            return new ActivitySelfieAinuLivenessBinding((RelativeLayout) rootView,
                    binding_activityKycFaceFrame, emijiImage, guideline, humanVideoView,
                    loadingProgressBar, loadingProgressBarVideo, mainView, maskPreview,
                    prepareTextView, previewImageView, previewView, progressBackground,
                    progressBackgroundVideo, subtitleTextView, takePictureImageView, textStatus,
                    tvCountKYC, videoRelativeLayout);
        }
        // The id left by the failed lookup becomes its full resource name, and the message is the
        // decoded prefix followed by that name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeStringDecoder.decrypt("Hvk").concat(resourceName));
    }
}
