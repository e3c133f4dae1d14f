/*
 * Keeps state for the electronic redeem screen. The static flags and maps belong to the class, so
 * every instance and every listener sees the same values. The lists, intent and response object
 * are separate for each instance.
 */
package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;

public class RedeemElectronic {
    public static boolean runRedeemElectroic = true;
    public static boolean runRedeemElectroicNotLogin = false;
    public static HashMap<String, String> dataMap = new HashMap<String, String>();
    public static boolean runRedeemElectroicAutoLoadAllPoint1 = false;
    public static boolean runRedeemElectroicAutoLoadAllPoint2 = false;
    public static HashMap<String,Object> runRedeemElectroicAutoLoadAllPointData = new HashMap<String,Object>();
    /**
     * These lists feed the province, area, district and postal code pickers.
     */
    List<String> dataAdapterProvince = new ArrayList<String>();
    List<String> dataAdapterArea = new ArrayList<String>();
    List<String> dataAdapterDistrict = new ArrayList<String>();
    List<String> dataAdapterPostalcode = new ArrayList<String>();
    Intent intent = new Intent();
    ApiPrivilegesAIS.ResponseRedeemServiceEletronic responseRedeemServiceEletronic = new ApiPrivilegesAIS.ResponseRedeemServiceEletronic();
}
