package norterio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The Aun Jai bubble of the usage and more-menu screens: its avatar, its message and its close
 * button. Shown "loading", only the avatar; shown with content, the message too.
 */
public class AunJaiBubbleView extends FrameLayout {
    private final AunJaiBubbleBinding binding;

    public AunJaiBubbleView(Context context) {
        this(context, null);
    }

    public AunJaiBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AunJaiBubbleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public AunJaiBubbleBinding getBinding() {
        return binding;
    }

    public void showMessage() {
        binding.messageLayout.setVisibility(View.VISIBLE);
    }

    /** Shows [message] (simple HTML) in the bubble; null keeps the text shown. */
    public void showMessage(String message) {
        setMessage(message);
        showMessage();
    }

    public void hideMessage() {
        binding.messageLayout.setVisibility(View.GONE);
    }

    public void setMessage(String message) {
        if (message != null) {
            binding.messageTextView.setText(new TextFormatter().format(message));
        }
    }

    public void setAvatar(Drawable drawable) {
        binding.avatarImageView.setImageDrawable(drawable);
    }

    public void setImage(Drawable drawable) {
        setAvatar(drawable);
    }

    public void showLoading() {
        binding.bannerContainer.setVisibility(View.VISIBLE);
        binding.messageContainer.setVisibility(View.GONE);
    }

    public void showContent() {
        binding.bannerContainer.setVisibility(View.VISIBLE);
        binding.messageContainer.setVisibility(View.VISIBLE);
    }
}
