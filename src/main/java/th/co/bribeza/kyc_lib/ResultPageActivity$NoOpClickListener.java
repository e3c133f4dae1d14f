package th.co.bribeza.kyc_lib;

import android.view.View;

/* Consumes clicks so the progress overlay blocks the views beneath it. */
public final class ResultPageActivity$NoOpClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view that needs it.
     */
    public static final ResultPageActivity$NoOpClickListener NO_OP = new ResultPageActivity$NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
