/*
 * Copies an address field's text into the shared RedeemElectronic.dataMap after each edit. Each
 * listener is bound to one EditText, and that field's id picks the map key, so one class can serve
 * all six address fields.
 */
package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import th.co.zaltefen.aisapp.privilege.R;

/**
 * Extending RedeemElectronicContact makes View below mean its nested View interface, not
 * Android's.
 */
public class RedeemElectronicKeyListener extends RedeemElectronicContact implements TextWatcher {
    View view;
    RedeemElectronic redeemElectronic;
    EditText editText;
    public RedeemElectronicKeyListener(View view,RedeemElectronic redeemElectronic,EditText editText){
        this.view = view;
        this.redeemElectronic = redeemElectronic;
        this.editText = editText;

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s){

        try {

            // Reads the bound field rather than the Editable passed in.
            String s1 = editText.getText().toString();

            // An id that matches none of the six fields writes nothing, and a repeat edit
            // overwrites the same key.
            if(editText.getId() == R.id.eleCustomerAddress1){
                redeemElectronic.dataMap.put("Address1", s1);
            }else if(editText.getId() == R.id.eleCustomerAddress2){
                redeemElectronic.dataMap.put("Address2", s1);
            }else if(editText.getId() == R.id.eleCustomerAddress3){
                redeemElectronic.dataMap.put("Address3", s1);
            }else if(editText.getId() == R.id.eleCustomerAddress4){
                redeemElectronic.dataMap.put("Address4", s1);
            }else if(editText.getId() == R.id.eleCustomerAddress9){
                redeemElectronic.dataMap.put("Address9", s1);
            }else if(editText.getId() == R.id.eleCustomerAddress10){
                redeemElectronic.dataMap.put("Address10", s1);
            }



        }catch (Exception e){

            // Any exception is printed and dropped, so the map keeps its previous value for that
            // key.
            e.printStackTrace();

        }

    }

}
