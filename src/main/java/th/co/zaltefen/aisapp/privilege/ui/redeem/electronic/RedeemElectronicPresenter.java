/*
 * Runs the address form for a redemption request. It fills linked province, area, subdistrict and
 * postcode pickers from a local SQLite address table, checks the required fields, and submits the
 * request as a SOAP envelope. All state lives in the shared RedeemElectronic object: dataMap holds
 * form values under keys Address1 to Address10, its adapters back the pickers, and intent carries
 * the selected item. Each picker query opens and closes the database itself, and getListDistrict
 * reads back the province that getListArea stored. validate copies the widgets into dataMap, then
 * callRedeemPoint sends the request and, on success, deducts points and builds the confirmation
 * address.
 */
package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import androidx.appcompat.widget.AppCompatSpinner;
import android.widget.EditText;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.lib.allforone.config.Mobile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.services.ApiPointAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;
import th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.database.DatabaseMethods;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo;

/**
 * Presenter side of the contract: it reads values from the widgets passed in, keeps them in the
 * shared model, and reports progress, validation and results through the view's callbacks.
 */
public class RedeemElectronicPresenter implements RedeemElectronicContact.Action{

    /**
     * Receives the progress, validation, list refresh and result dialog callbacks.
     */
    RedeemElectronicContact.View view;
    /**
     * Shared model. The presenter reads and writes dataMap, the four picker adapters, the
     * launching intent and the last web service response here.
     */
    RedeemElectronic redeemElectronic;
    /**
     * Opened and closed around every address query, and createDatabase is called before each open.
     */
    DatabaseMethods databaseMethods;
    /**
     * Set by setLang to "THA" or "ENG" and bound as a parameter by the province query.
     */
    String lang;

    /**
     * Storing the intent on the model lets callRedeemPoint and calPoint read the "Items" extra
     * later without the view passing it again.
     */
    public RedeemElectronicPresenter(RedeemElectronicContact.View view, RedeemElectronic redeemElectronic, DatabaseMethods databaseMethods , Intent intent) {
        this.view = view;
        this.redeemElectronic = redeemElectronic;
        this.databaseMethods = databaseMethods;
        this.redeemElectronic.intent = intent;
    }

    /**
     * Maps the app language to the code stored in the address table. "th" gives "THA", and any
     * other value, including null, gives "ENG", because equals is called on the literal.
     */
    @Override
    public void setLang() {
        if ("th".equals(LanguageSetting.getLanguage())) {
            lang = "THA";
        }else {
            lang = "ENG";
        }
    }

    @Override
    public void onCreate(){
        initDataMap();
    }

    /**
     * Seeds every form key with a default so later get calls return "" or "0" instead of null. The
     * Address1 check makes it act once per model, so values already in dataMap survive a second
     * onCreate.
     */
    public void initDataMap() {
        if (redeemElectronic.dataMap.get("Address1") == null) {

            redeemElectronic.dataMap.put("Address1", "");
            redeemElectronic.dataMap.put("Address2", "");
            redeemElectronic.dataMap.put("Address3", "");
            redeemElectronic.dataMap.put("Address4", "");
            redeemElectronic.dataMap.put("Address5", "");
            redeemElectronic.dataMap.put("Address6", "");
            redeemElectronic.dataMap.put("Address7", "");
            redeemElectronic.dataMap.put("Address8", "");
            redeemElectronic.dataMap.put("alertRedeemCustomer1", "");
            redeemElectronic.dataMap.put("alertRedeemCustomer2", "");
            redeemElectronic.dataMap.put("alertRedeemCustomer3", "");
            redeemElectronic.dataMap.put("alertRedeemCustomer4", "");
            redeemElectronic.dataMap.put("Address9", "");
            redeemElectronic.dataMap.put("Address10", "");
            redeemElectronic.dataMap.put("AddressIndex5", "0");
            redeemElectronic.dataMap.put("AddressIndex6", "0");
            redeemElectronic.dataMap.put("AddressIndex7", "0");
            redeemElectronic.dataMap.put("AddressIndex8", "0");
        }
    }

    /**
     * Copies widget contents into dataMap. For each spinner, position 0 is the placeholder that
     * the list methods insert first, so it is stored as "" and later caught by validate. For
     * example, a province spinner at position 3 stores that item's text in Address5.
     */
    public void setDataMap(EditText eleCustomerAddress1 ,EditText eleCustomerAddress2 ,EditText eleCustomerAddress3 ,EditText eleCustomerAddress4 ,AppCompatSpinner eleCustomerAddress5 ,
                           AppCompatSpinner eleCustomerAddress6 ,AppCompatSpinner eleCustomerAddress7 ,AppCompatSpinner eleCustomerAddress8 , EditText eleCustomerAddress9 , EditText eleCustomerAddress10){

        redeemElectronic.dataMap.put("Address1", eleCustomerAddress1.getText().toString());
        redeemElectronic.dataMap.put("Address2", eleCustomerAddress2.getText().toString());
        redeemElectronic.dataMap.put("Address3", eleCustomerAddress3.getText().toString());

        if (eleCustomerAddress4.getText().equals(""))
            redeemElectronic.dataMap.put("Address4","-");
        else
            redeemElectronic.dataMap.put("Address4",eleCustomerAddress4.getText().toString());

        if (eleCustomerAddress5.getSelectedItemPosition() == 0)
            redeemElectronic.dataMap.put("Address5","");
        else
            redeemElectronic.dataMap.put("Address5",eleCustomerAddress5.getSelectedItem().toString());

        if (eleCustomerAddress6.getSelectedItemPosition() == 0)
            redeemElectronic.dataMap.put("Address6","");
        else
            redeemElectronic.dataMap.put("Address6",eleCustomerAddress6.getSelectedItem().toString());

        if (eleCustomerAddress7.getSelectedItemPosition() == 0)
            redeemElectronic.dataMap.put("Address7","");
        else
            redeemElectronic.dataMap.put("Address7",eleCustomerAddress7.getSelectedItem().toString());

        if (eleCustomerAddress8.getSelectedItemPosition() == 0)
            redeemElectronic.dataMap.put("Address8","");
        else
            redeemElectronic.dataMap.put("Address8",eleCustomerAddress8.getSelectedItem().toString());

        redeemElectronic.dataMap.put("Address9", eleCustomerAddress9.getText().toString());
        redeemElectronic.dataMap.put("Address10", eleCustomerAddress10.getText().toString());
    }

    /**
     * Refreshes dataMap first, so the checks below read the current widget values rather than what
     * initDataMap or an earlier call left.
     */
    @Override
    public void validate(EditText eleCustomerAddress1 ,EditText eleCustomerAddress2 ,EditText eleCustomerAddress3 ,EditText eleCustomerAddress4 ,AppCompatSpinner eleCustomerAddress5 ,
                         AppCompatSpinner eleCustomerAddress6 ,AppCompatSpinner eleCustomerAddress7 ,AppCompatSpinner eleCustomerAddress8 , EditText eleCustomerAddress9 , EditText eleCustomerAddress10){

        setDataMap( eleCustomerAddress1 , eleCustomerAddress2 , eleCustomerAddress3 , eleCustomerAddress4 , eleCustomerAddress5 ,
                eleCustomerAddress6 , eleCustomerAddress7 , eleCustomerAddress8 , eleCustomerAddress9 , eleCustomerAddress10);

        // Fields are checked in a fixed order and only the first empty one is flagged, so one call
        // highlights at most one widget. For example, a filled Address10 with an empty Address2
        // flags eleCustomerAddress2 and sends nothing. Address1, Address3, Address4 and Address9
        // are not required here.
        if ("".equals(redeemElectronic.dataMap.get("Address10")))
            view.validateEdittext(eleCustomerAddress10);
        else if ("".equals(redeemElectronic.dataMap.get("Address2")))
            view.validateEdittext(eleCustomerAddress2);
        else if ("".equals(redeemElectronic.dataMap.get("Address5")))
            view.validateSpinner(eleCustomerAddress5);
        else if ("".equals(redeemElectronic.dataMap.get("Address6")))
            view.validateSpinner(eleCustomerAddress6);
        else if ("".equals(redeemElectronic.dataMap.get("Address7")))
            view.validateSpinner(eleCustomerAddress7);
        else if ("".equals(redeemElectronic.dataMap.get("Address8")))
            view.validateSpinner(eleCustomerAddress8);
        else {
            if (!("-".equals(redeemElectronic.dataMap.get("Address1")))) {
                if (!("".equals(redeemElectronic.dataMap.get("Address1")))) {
                    String alertRedeemCustomer2 = redeemElectronic.dataMap.get("Address1") + " ";
                }
            }
            if (!("-".equals(redeemElectronic.dataMap.get("Address9")))) {
                if (!("".equals(redeemElectronic.dataMap.get("Address9")))) {
                    String alertRedeemCustomer2 = "หมู่ " + redeemElectronic.dataMap.get("Address9") + " ";
                }
            }
            if (!("-".equals(redeemElectronic.dataMap.get("Address3")))) {
                if (!("".equals(redeemElectronic.dataMap.get("Address3")))) {
                    String alertRedeemCustomer2 = "ซอย " + redeemElectronic.dataMap.get("Address3") + " ";
                }
            }

            // Reached only when Address10, Address2 and all four spinner values are non-empty.
            callRedeemPoint();

        }
    }

    /**
     * Fills the province picker, after the placeholder, with one entry per province name for the
     * current language, sorted by name.
     */
    @Override
    public void getListProvince() {
        // Clearing before adding stops repeated calls from duplicating entries. The placeholder
        // lands at index 0, which setDataMap reads as no selection.
        redeemElectronic.dataAdapterProvince.clear();
        redeemElectronic.dataAdapterProvince.add("- โปรดเลือก -");


        try {
            // An IOException while preparing the database is turned into an unchecked Error, so
            // callers have no checked exception to handle.
            databaseMethods.createDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            databaseMethods.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // Must run before the query because lang is its bound parameter.
        setLang();

        SQLiteDatabase db = databaseMethods.getSQLiteDatabase();
        // GROUP BY collapses the many address rows that share a province to one entry each.
        Cursor c = db.rawQuery("SELECT PROVINCE_NAME FROM AddressTB WHERE PROVINCE_SUP_TYPE = ? Group BY PROVINCE_NAME ORDER BY PROVINCE_NAME;", new String[]{lang});
        if (c.moveToFirst()) {
            do {
                redeemElectronic.dataAdapterProvince.add(c.getString(0));
            } while (c.moveToNext());
        }
        // The cursor is closed before the database is closed.
        c.close();

        try {
            databaseMethods.closeDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Tells the view to refresh its spinner once the adapter has been rebuilt.
        view.updateListProvince();
    }

    /**
     * Lists the areas of the chosen province. For "" or the placeholder, the list is reset to the
     * placeholder alone and the view is still refreshed, so an old area list does not stay behind
     * a cleared province.
     */
    @Override
    public void getListArea(String selectProvince) {
        redeemElectronic.dataAdapterArea.clear();
        redeemElectronic.dataAdapterArea.add("- โปรดเลือก -");

        if (!selectProvince.equals("") && !selectProvince.equals("- โปรดเลือก -")) {

            // Stored here because getListDistrict takes only the area and reads the province back
            // from Address5.
            redeemElectronic.dataMap.put("Address5", selectProvince);

            try {
                databaseMethods.createDatabase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }
            try {
                databaseMethods.openDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }
            setLang();

            SQLiteDatabase db = databaseMethods.getSQLiteDatabase();
            // Binds the value just stored in Address5, which equals selectProvince.
            Cursor c = db.rawQuery("SELECT DISTINCT CITY FROM AddressTB WHERE PROVINCE_NAME = ? ORDER BY CITY;", new String[]{redeemElectronic.dataMap.get("Address5")});

            if (c.moveToFirst()) {
                do {
                    redeemElectronic.dataAdapterArea.add(c.getString(0));
                } while (c.moveToNext());
            }
            c.close();

            try {
                databaseMethods.closeDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }
        }

        view.updateListArea();
    }

    /**
     * Lists TUMBOL names for the province in Address5 and the area passed in. It filters on
     * whatever Address5 holds at the time, so getListArea must have stored the chosen province
     * first.
     */
    @Override
    public void getListDistrict(String selectArea) {
        redeemElectronic.dataAdapterDistrict.clear();
        redeemElectronic.dataAdapterDistrict.add("- โปรดเลือก -");
        if (!selectArea.equals("") && !selectArea.equals("- โปรดเลือก -")) {

            // Saved so that callRedeemPoint and the success text can read the area later.
            redeemElectronic.dataMap.put("Address6", selectArea);

            try {
                databaseMethods.createDatabase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }
            try {
                databaseMethods.openDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }

            SQLiteDatabase db = databaseMethods.getSQLiteDatabase();
            // Binds the province from dataMap and the area just stored.
            Cursor c = db.rawQuery("SELECT DISTINCT TUMBOL FROM AddressTB WHERE PROVINCE_NAME = ? and CITY = ? ORDER BY TUMBOL;", new String[]{redeemElectronic.dataMap.get("Address5"), redeemElectronic.dataMap.get("Address6")});

            if (c.moveToFirst()) {
                do {
                    redeemElectronic.dataAdapterDistrict.add(c.getString(0));
                } while (c.moveToNext());
            }
            c.close();

            try {
                databaseMethods.closeDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }

        }
        view.updateListDistrict();
    }

    /**
     * Unlike the other list methods, it binds the three values exactly as given, with no
     * placeholder check. The adapter ends with the placeholder plus whatever ZIPCODE rows match
     * all three.
     */
    @Override
    public void getPostalcode(String selectProvince, String selectArea, String selectSubArea) {
        redeemElectronic.dataAdapterPostalcode.clear();
        redeemElectronic.dataAdapterPostalcode.add("- โปรดเลือก -");

        try {
            databaseMethods.createDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            databaseMethods.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        SQLiteDatabase db = databaseMethods.getSQLiteDatabase();
        Cursor c = db.rawQuery("SELECT DISTINCT ZIPCODE FROM AddressTB WHERE PROVINCE_NAME = ? and CITY = ? and TUMBOL = ?",
                new String[]{selectProvince, selectArea, selectSubArea});
        if (c.moveToFirst()) {
            do {
                redeemElectronic.dataAdapterPostalcode.add(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();

        try {
            databaseMethods.closeDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        view.updatePostalcode();
    }

    // Escapes XML markup characters so that field values cannot alter the SOAP envelope
    private static String escapeXml(Object value) {
        // Ampersands are replaced first so that the entities added by the later replacements are
        // not escaped a second time. For example, "A&B<C" becomes "A&amp;B&lt;C".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Requires the intent extras to hold a serializable "Items" entry, read before the progress
     * view is shown.
     */
    public void callRedeemPoint(){
        ApiPointAIS.Items mRedeemProduct = (ApiPointAIS.Items) redeemElectronic.intent.getExtras().getSerializable("Items");

        // Address10 is placed in the Customer_name element.
        String alertRedeemCustomer1 = redeemElectronic.dataMap.get("Address10");

        String MSISDN = "";

        // Uses the stored phone number when it is non-empty, and otherwise the active mobile id
        // from the library config.
        if ("".equals(UserInfo.getInstance().getPhoneNumber())) {
            MSISDN = Mobile.getActiveId(false).getIdNumber();
        } else {
            MSISDN = UserInfo.getInstance().getPhoneNumber();
        }

        // Optional fields are sent as "-" when empty, so each of these elements carries a value.
        // For example, a Village of "" becomes "-", while "12A" is sent as it is. House number,
        // province, district, subdistrict and postcode get no fallback, since validate already
        // required them.
        String Village = redeemElectronic.dataMap.get("Address1");
        if (Village.equals("")) Village = "-";

        String Road = redeemElectronic.dataMap.get("Address4");
        if (Road.equals("")) Road = "-";

        String Moo = redeemElectronic.dataMap.get("Address9");
        if (Moo.equals("")) Moo = "-";

        String Soi = redeemElectronic.dataMap.get("Address3");
        if (Soi.equals("")) Soi = "-";

        final String strRequestMSISDN = "<jav:Msisdn>" + escapeXml(MSISDN) + "</jav:Msisdn>";
        final String strRequestUSSD_no = "<jav:Ussd_no>" + escapeXml(mRedeemProduct.customAttributes.redeemCode) + "</jav:Ussd_no>";
        final String strRequestProductName = "<jav:ProductName>" + escapeXml(mRedeemProduct.title) + "</jav:ProductName>";
        final String strRequestCustomer_name = "<jav:Customer_name>" + escapeXml(alertRedeemCustomer1) + "</jav:Customer_name>";
        final String strRequestVillage = "<jav:Village>" + escapeXml(Village) + "</jav:Village>";
        final String strRequestHouse_no = "<jav:House_no>" + escapeXml(redeemElectronic.dataMap.get("Address2")) + "</jav:House_no>";
        final String strRequestMoo = "<jav:Moo>" + escapeXml(Moo) + "</jav:Moo>";
        final String strRequestSoi = "<jav:Soi>" + escapeXml(Soi) + "</jav:Soi>";
        final String strRequestRoad = "<jav:Road>" + escapeXml(Road) + "</jav:Road>";
        final String strRequestProvince = "<jav:Province>" + escapeXml(redeemElectronic.dataMap.get("Address5")) + "</jav:Province>";
        final String strRequestDistrict = "<jav:District>" + escapeXml(redeemElectronic.dataMap.get("Address6")) + "</jav:District>";
        final String strRequestSubDistrict = "<jav:SubDistrict>" + escapeXml(redeemElectronic.dataMap.get("Address7")) +"</jav:SubDistrict>";
        final String strRequestPostalcode = "<jav:Postalcode>" + escapeXml(redeemElectronic.dataMap.get("Address8")) + "</jav:Postalcode>";

        // Elements are joined in this fixed order inside arg_arg, and Amount is always sent as 1.
        final String strServiceRequest = "<x:Envelope xmlns:x=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ser=\"http://com/zaltefen/psad/bizlive/webservice/service\" xmlns:jav=\"java:com.zaltefen.psad.bizlive.webservice.model\">" +
                "<x:Header/>" +
                "<x:Body>" +
                "<ser:redeemElectronic>" +
                "<ser:arg_arg>" +
                strRequestMSISDN +
                "<jav:Username>YOUR_USERNAME</jav:Username>" +
                "<jav:Password>YOUR_PASSWORD</jav:Password>" +
                "<jav:IpAddress>203.0.113.9</jav:IpAddress>" +
                strRequestUSSD_no +
                strRequestProductName +
                "<jav:Amount>1</jav:Amount>" +
                strRequestCustomer_name +
                strRequestVillage +
                strRequestHouse_no +
                strRequestMoo +
                strRequestSoi +
                strRequestRoad +
                strRequestProvince +
                strRequestDistrict +
                strRequestSubDistrict +
                strRequestPostalcode +
                "</ser:arg_arg>" +
                "</ser:redeemElectronic>" +
                "</x:Body>" +
                "</x:Envelope>";

        // The envelope goes out as a raw string body, so Retrofit performs no serialization of its
        // own.
        TypedString newXML = new TypedString(strServiceRequest);
        // The progress view is shown before the asynchronous call, and both callbacks dismiss it.
        view.showProgressView();
        ApiPrivilegesAIS
                .getWebService("ser:redeemElectronic")
                .redeemServiceEletronic(newXML, new Callback<ApiPrivilegesAIS.ResponseRedeemServiceEletronic>() {
                    // Any IOException while reading the raw body is printed and ignored, so the
                    // outcome depends only on the parsed response object.
                    @Override
                    public void success(ApiPrivilegesAIS.ResponseRedeemServiceEletronic responseRedeemServiceEletronic, Response response) {

                        BufferedReader reader = null;
                        StringBuilder sb = new StringBuilder();
                        try {
                            reader = new BufferedReader(new InputStreamReader(
                                    response.getBody().in()));
                            String line;
                            try {
                                while ((line = reader.readLine()) != null) {
                                    sb.append(line);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sb.toString();
                        view.dismissDialogView();

                        // Kept on the shared model for use after this callback returns.
                        redeemElectronic.responseRedeemServiceEletronic = responseRedeemServiceEletronic;

                        // Only the exact description "Success" counts. Any other value, including
                        // null, goes to the error branch.
                        if ("Success".equals(responseRedeemServiceEletronic.redeemServiceEletronicInfo.description)){
                            // Points are deducted before the confirmation text is built and the
                            // success dialog is requested.
                            calPoint();
                            setTextLongAddressSuccess();
                        }else {
                            // msgReply is passed through DecodeMsg. If that throws, the raw
                            // msgReply is shown instead, and an empty result is replaced by
                            // "error".
                            String messageErr = responseRedeemServiceEletronic.redeemServiceEletronicInfo.msgReply;
                            try {
                                messageErr = DecodeMsgRedeemElectronic.DecodeMsg(messageErr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if ("".equals(messageErr))
                                messageErr = "error";
                            view.showAlertDialogCallBack(messageErr);
                        }
                    }

                    // Network or HTTP failures end here: the dialog is dismissed, then a generic
                    // error is shown, with points and dataMap left untouched.
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        view.dismissDialogView();
                        view.errorDialogView();
                    }
                });
    }

    /**
     * Builds the one-line address for the success dialog. Each optional part is included only when
     * it is neither "" nor "-", with a label prefix (none for Address1) and a trailing space. For
     * example, Address2 "12" and Address9 "3", with the other optional parts empty, give "12 หมู่
     * 3 ", followed by the subdistrict, district, province and postcode parts.
     */
    private void setTextLongAddressSuccess(){
        String addressLine1 = "";
        if (!("-".equals(redeemElectronic.dataMap.get("Address1")))) {
            if (!("".equals(redeemElectronic.dataMap.get("Address1")))) {
                addressLine1 = redeemElectronic.dataMap.get("Address1") + " ";
            }
        }
        String addressLine9 = "";
        if (!("-".equals(redeemElectronic.dataMap.get("Address9")))) {
            if (!("".equals(redeemElectronic.dataMap.get("Address9")))) {
                addressLine9 = "หมู่ " + redeemElectronic.dataMap.get("Address9") + " ";
            }
        }
        String addressLine3 = "";
        if (!("-".equals(redeemElectronic.dataMap.get("Address3")))) {
            if (!("".equals(redeemElectronic.dataMap.get("Address3")))) {
                addressLine3 = "ซอย " + redeemElectronic.dataMap.get("Address3") + " ";
            }
        }
        String addressLine4 = "";
        if (!("-".equals(redeemElectronic.dataMap.get("Address4")))) {
            if (!("".equals(redeemElectronic.dataMap.get("Address4")))) {
                addressLine4 = "ถ. " + redeemElectronic.dataMap.get("Address4") + " ";
            }
        }
        String alertRedeemCustomer1 = redeemElectronic.dataMap.get("Address10");

        String alertRedeemCustomer2 = addressLine1
                + redeemElectronic.dataMap.get("Address2") + " "
                + addressLine9
                + addressLine3
                + addressLine4 + " แขวง "
                + redeemElectronic.dataMap.get("Address7") + " เขต "
                + redeemElectronic.dataMap.get("Address6") + " "
                + redeemElectronic.dataMap.get("Address5") + " "
                + redeemElectronic.dataMap.get("Address8");

        // Stored under the keys that initDataMap seeded, before the success dialog is requested.
        redeemElectronic.dataMap.put("alertRedeemCustomer1", alertRedeemCustomer1);
        redeemElectronic.dataMap.put("alertRedeemCustomer2" , alertRedeemCustomer2);
        view.showDialogSuccessView();
    }

    /**
     * Deducts the item's point cost from the cached balance, so "500" with a cost of 200 becomes
     * "300". An empty balance is first set to "0", and a balance of 0 or below is left unchanged.
     * The balance must be a decimal integer string for parseInt.
     */
    private void calPoint() {
        if (UserInfo.getInstance().getPoint().equals(""))
            UserInfo.getInstance().setPoint("0");
        int point = Integer.parseInt(UserInfo.getInstance().getPoint());
        if (point > 0) {
            // Reads the same "Items" extra as callRedeemPoint, so the deducted cost matches the
            // submitted item.
            ApiPointAIS.Items mRedeemProduct = (ApiPointAIS.Items) redeemElectronic.intent.getExtras().getSerializable("Items");
            // No lower bound is applied, so a cost above the balance gives a negative result: a
            // balance of 100 with a cost of 200 gives "-100".
            point = point - mRedeemProduct.customAttributes.point;
            UserInfo.getInstance().setPoint(Integer.toString(point));
        }
    }
}
