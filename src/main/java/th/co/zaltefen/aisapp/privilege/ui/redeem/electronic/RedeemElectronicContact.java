/*
 * Pairs a View and an Action interface for the electronic redeem screen. The address lookups
 * narrow step by step: provinces, then areas for a province, districts for an area, and a postal
 * code for all three. Both interfaces are nested and package-private, so subclasses such as the
 * key listener can name View without an import.
 */
package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic;

import androidx.appcompat.widget.AppCompatSpinner;
import android.widget.EditText;

public class RedeemElectronicContact {

    interface View {
        public void setDataMapToView();
        public void dismissDialogView();
        public void showAlertDialogCallBack(String message);
        public void showDialogSuccessView();
        public void updateListProvince();
        public void updateListArea();
        public void updateListDistrict();
        public void updatePostalcode();
        public void showProgressView();
        public void errorDialogView();
        boolean validateEdittext(EditText editText);
        boolean validateSpinner(AppCompatSpinner appCompatSpinner);

    }

    interface Action {
        void onCreate();
        void getListProvince();
        void getListArea(String Province);
        void getListDistrict(String area);
        void getPostalcode(String Province,String Area,String District);
        /**
         * Takes six text fields and four spinners. The View's two validate methods each check one
         * such widget and return a boolean.
         */
        void validate(EditText address1,
                      EditText address2,
                      EditText address3,
                      EditText address4,
                      AppCompatSpinner appCompatSpinner1,
                      AppCompatSpinner appCompatSpinner2,
                      AppCompatSpinner appCompatSpinner3,
                      AppCompatSpinner appCompatSpinner4,
                      EditText address9,
                      EditText address10);
        void setLang();

    }
}
