package th.co.zaltefen.aisfibre.view.wifi;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import th.co.zaltefen.aisfibre.Constants;

/**
 * Fits the id card field to the chosen card type: a Thai id card (position 1) takes 13 digits,
 * other ids up to 30 characters.
 */
class CardTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    private final RequestFreeWifiFragment fragment;

    CardTypeSelectedListener(RequestFreeWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1) {
            fragment.idCardInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            fragment.idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.ID_CARD_LENGTH)});
        } else {
            fragment.idCardInput.setInputType(InputType.TYPE_CLASS_TEXT);
            fragment.idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.OTHER_ID_LENGTH)});
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
