/*
 * Holds an Intent and an untyped result list in final public fields, with a getter for the intent.
 */
package norterio;

import android.content.Intent;

import java.util.List;

public final class IntentResult {
    public final Intent intent;
    public final List resultList;

    public IntentResult(Intent intent, List resultList) {
        this.intent = intent;
        this.resultList = resultList;
    }

    public final Intent getIntent() {
        return this.intent;
    }

}
