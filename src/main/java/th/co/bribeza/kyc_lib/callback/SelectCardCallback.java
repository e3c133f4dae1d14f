/*
 * Hands the selected CardTypeObject to whoever registered for the selection.
 */
package th.co.bribeza.kyc_lib.callback;

import th.co.bribeza.kyc_lib.model.CardTypeObject;

public interface SelectCardCallback {
    void onSelected(CardTypeObject cardType);
}
