/*
 * A shared, stateless click listener that ignores every click; disableConfirmButton installs it to
 * make the confirm button inert.
 */
package th.co.bribeza.kyc_lib;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
