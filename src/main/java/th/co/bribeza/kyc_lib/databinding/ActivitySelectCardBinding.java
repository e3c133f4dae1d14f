/*
 * Maps the activity_select_card layout to typed fields, so callers reach its list, scroll view,
 * back image, description text and progress overlay directly. Both inflate overloads pass the
 * inflated root to bind. bind resolves each child id in turn and constructs the binding only if
 * every one is present. Otherwise it throws a NullPointerException naming the first absent id. The
 * ConstraintLayout root is reachable through getRoot, getRootLayout and the relativeBG field.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.R;
import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class ActivitySelectCardBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView cardTypeRecyclerView;

    @NonNull
    public final AppCompatImageView kycBack;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout21;

    /**
     * bind casts the view found under R.id.linearLayout211 to NestedScrollView, so that id must
     * carry a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView linearLayout211;

    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;

    @NonNull
    public final RelativeLayout progressBackground;

    @NonNull
    public final ConstraintLayout relativeBG;

    @NonNull
    public final AppTextView selectCardDescription;

    private ActivitySelectCardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cardTypeRecyclerView, @NonNull AppCompatImageView kycBack, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout21, @NonNull NestedScrollView linearLayout211, @NonNull ContentLoadingProgressBar loadingProgressBar, @NonNull RelativeLayout progressBackground, @NonNull ConstraintLayout relativeBG, @NonNull AppTextView selectCardDescription) {
        this.rootView = rootView;
        this.cardTypeRecyclerView = cardTypeRecyclerView;
        this.kycBack = kycBack;
        this.linearLayout = linearLayout;
        this.linearLayout21 = linearLayout21;
        this.linearLayout211 = linearLayout211;
        this.loadingProgressBar = loadingProgressBar;
        this.progressBackground = progressBackground;
        this.relativeBG = relativeBG;
        this.selectCardDescription = selectCardDescription;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, and its layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching happens afterwards
        // through addView, so bind gets the layout root. attachToParent set to true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_select_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so a break leaves it naming the view that was not
        // found. For example, if cardTypeRecyclerView is found but kyc_back is not, kyc_back is
        // reported and the later ids are never checked.
        missingId: {
            id = R.id.cardTypeRecyclerView;
            // If the view under this id has a different class, this cast throws ClassCastException
            // instead of the missing-id exception, and the same holds for the other casts.
            RecyclerView cardTypeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cardTypeRecyclerView == null) {
                break missingId;
            }

            id = R.id.kyc_back;
            AppCompatImageView kycBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (kycBack == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout21;
            LinearLayout linearLayout21 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout21 == null) {
                break missingId;
            }

            id = R.id.linearLayout211;
            NestedScrollView linearLayout211 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout211 == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.progressBackground;
            RelativeLayout progressBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressBackground == null) {
                break missingId;
            }

            // The root is used by cast rather than looked up. A root that is not a
            // ConstraintLayout throws ClassCastException here, before selectCardDescription is
            // checked.
            ConstraintLayout relativeBG = (ConstraintLayout) rootView;

            id = R.id.selectCardDescription;
            AppTextView selectCardDescription = (AppTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectCardDescription == null) {
                break missingId;
            }

            // The root appears twice: as rootView behind getRootLayout, and as the public
            // relativeBG.
            return new ActivitySelectCardBinding(relativeBG, cardTypeRecyclerView,
                    kycBack, linearLayout, linearLayout21, linearLayout211, loadingProgressBar,
                    progressBackground, relativeBG, selectCardDescription);
        }
        // The message is the decoded prefix followed by the full resource name of the id left by
        // the failed step.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeStringDecoder.decrypt("Hvu").concat(resourceName));
    }
}
