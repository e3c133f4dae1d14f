/*
 * Inflates the payment thank-you layout and adds no click handling or data binding of its own, so
 * everything shown comes from the layout file.
 */
package th.co.zaltefen.aisfibre.view.payment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.common.BaseFragment;

public class PaymentThankYouFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fibre_fragment_payment_thank_you, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
