/*
 * Holds typed references to the views of the activity_result_page_myidsa2ssdk layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads end in bind, which also
 * accepts a root that is already inflated. bind finds each child by id and calls the private
 * constructor only when all of them are present. If a child is absent, no binding is returned and
 * a NullPointerException naming that resource is thrown. The RelativeLayout root is exposed
 * through getRoot, getRootLayout and the relativeBG field.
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
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class ActivityResultPageMyidsa2ssdkBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout confirmLinearLayout;

    @NonNull
    public final AppTextView confirmTextView;

    /**
     * This field is typed as a plain View, so bind stores any view that carries this id without
     * casting it.
     */
    @NonNull
    public final View linearLayout01;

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

    @NonNull
    public final RelativeLayout relativeBG;

    @NonNull
    public final AppCompatImageView resultImageView;

    @NonNull
    public final AppTextView resultTextView;

    @NonNull
    public final AppTextView subtitleTextView;

    @NonNull
    public final RelativeLayout videoRelativeLayout;

    private ActivityResultPageMyidsa2ssdkBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout confirmLinearLayout, @NonNull AppTextView confirmTextView, @NonNull View linearLayout01, @NonNull LinearLayout linearLayout21, @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull ContentLoadingProgressBar loadingProgressBarVideo, @NonNull RelativeLayout progressBackground, @NonNull RelativeLayout progressBackgroundVideo, @NonNull RelativeLayout relativeBG, @NonNull AppCompatImageView resultImageView, @NonNull AppTextView resultTextView, @NonNull AppTextView subtitleTextView, @NonNull RelativeLayout videoRelativeLayout) {
        this.rootView = rootView;
        this.confirmLinearLayout = confirmLinearLayout;
        this.confirmTextView = confirmTextView;
        this.linearLayout01 = linearLayout01;
        this.linearLayout21 = linearLayout21;
        this.loadingProgressBar = loadingProgressBar;
        this.loadingProgressBarVideo = loadingProgressBarVideo;
        this.progressBackground = progressBackground;
        this.progressBackgroundVideo = progressBackgroundVideo;
        this.relativeBG = relativeBG;
        this.resultImageView = resultImageView;
        this.resultTextView = resultTextView;
        this.subtitleTextView = subtitleTextView;
        this.videoRelativeLayout = videoRelativeLayout;
    }

    @NonNull
    public View getRoot() {
        // Returns the same RelativeLayout as getRootLayout, typed as View for callers that only
        // need the generic type.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityResultPageMyidsa2ssdkBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, and with no parent the root's layout attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultPageMyidsa2ssdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when the caller asks to attach, so
        // parent only supplies the root's layout params. The root is attached separately below,
        // which means bind always receives the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_result_page_myidsa2ssdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultPageMyidsa2ssdkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found, for the code after the block to report. Lookups run in field order, so only the
        // first absent view is reported. For example, if confirmLinearLayout exists but
        // confirm_TextView does not, the exception names confirm_TextView and no later id is
        // checked.
        missingId: {
            id = R.id.confirmLinearLayout;
            // If a view exists under this id but is of another class, the cast throws
            // ClassCastException rather than taking the missing-id path.
            LinearLayout confirmLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (confirmLinearLayout == null) {
                break missingId;
            }

            id = R.id.confirm_TextView;
            AppTextView confirmTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmTextView == null) {
                break missingId;
            }

            id = R.id.linearLayout01;
            View linearLayout01 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout01 == null) {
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

            // The root is taken by cast, not by lookup. A root that is not a RelativeLayout throws
            // ClassCastException here, before the remaining ids are checked.
            RelativeLayout relativeBG = (RelativeLayout) rootView;

            id = R.id.result_ImageView;
            AppCompatImageView resultImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (resultImageView == null) {
                break missingId;
            }

            id = R.id.result_TextView;
            AppTextView resultTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (resultTextView == null) {
                break missingId;
            }

            id = R.id.subtitle_TextView;
            AppTextView subtitleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.video_RelativeLayout;
            RelativeLayout videoRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoRelativeLayout == null) {
                break missingId;
            }

            // This is reached only when every lookup succeeded. The cast root fills both the
            // private rootView and the public relativeBG.
            return new ActivityResultPageMyidsa2ssdkBinding(relativeBG, confirmLinearLayout,
                    confirmTextView, linearLayout01, linearLayout21, loadingProgressBar,
                    loadingProgressBarVideo, progressBackground, progressBackgroundVideo, relativeBG,
                    resultImageView, resultTextView, subtitleTextView, videoRelativeLayout);
        }
        // getResourceName turns the id left by the failed step into its full resource name. The
        // thrown message is the decoded prefix followed by that name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeStringDecoder.decrypt("HvD").concat(resourceName));
    }
}
