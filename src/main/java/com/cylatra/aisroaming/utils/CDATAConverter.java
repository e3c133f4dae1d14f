/*
 * Turns the server's delimited text into model objects. A payload loses its first two characters
 * and splits into records on a double slash, and each record splits into fields on a vertical bar.
 * Fields are paired with a fixed key list by position, put in a map, serialized to JSON and read
 * back by Gson into the model class. Pack records are then kept only when their showOnApp flag is
 * Yes, tariff records reduce to the first matching one, and support data is parsed straight from
 * JSON.
 */
package com.cylatra.aisroaming.utils;

import com.google.gson.Gson;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.models.UpSupportCDATA;
import com.cylatra.aisroaming.models.UpSupportTable;
import com.cylatra.aisroaming.models.UpTariffCDATA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CDATAConverter {

	/**
	 * Regex for two consecutive slashes, the record separator; the pipe is bracketed because a
	 * bare | means alternation.
	 */
	static final String regExDoubleSlash = "[\\/]{2}";
	static final String regExVerticalBar = "[\\|]";

	/**
	 * Pairs keys with values by index; keys beyond the values get an empty string, padded into
	 * valueList itself, so it must be mutable like the ArrayList from splitStringToList, and extra
	 * values are dropped. String.split discards trailing empty fields, so "a|b||" gives two values
	 * against four keys and the last two keys map to "".
	 */
	private static Map<String, String> createCDATAMapPair(final List<String> keyList, List<String> valueList) {
		Map<String,String> cdata = new HashMap<String, String>();
		for(int i=0;i<keyList.size();i++){
			String key = keyList.get(i);
			if(i>=valueList.size()){
				valueList.add(i, "");
			}
			String value = valueList.get(i);
			cdata.put(key, value);
		}
		return cdata;
	}

	/**
	 * Map keys must match what Gson expects for the target class; fields with no matching key keep
	 * their defaults.
	 */
	private static <T> T createCDATAObjectFromMap(Map map, Class<T> clazz) {
		Gson gson = new Gson();
		JSONObject json = new JSONObject(map);
		return gson.fromJson(json.toString(), clazz);
	}

	public static List<UpPackCDATA> createUpPackCDATAList(String dirtyString) {
		List<String> values = splitToListByDoubleSlash(dirtyString);
		// The order of these names is the order of fields in each record; inserting or moving one
		// shifts every later field.
		String pipeKeys = "isPrepaid|is3g|type|lastUpdate|packId|fCode|fSubCode|countryTh|countryEn|packageTh|packageEn|rate|validity|coverageTh|coverageEn|voucherName|expireTh|expireEn|integrationName|diffTime|effStartDt|effEndDt|productName|iRCountry|countryId|groupFeature|packageType|amountEn|amountTh|networkCoverageEn|networkCoverageTh|otherInfo|showOnApp|checkListPage|outGoingCall|sendSMS|accessNum|packCode|discountTh|discountEn";
		List<String> keys = splitToListByVerticalBar(pipeKeys);
		return qualifyUpPackCDATAList(keys, values);
	}

	public static UpSupportCDATA createUpSupportCDATAList(String dirtyString) {
		Gson gson = new Gson();
		return gson.fromJson(dirtyString, UpSupportCDATA.class);
	}

	public static UpTariffCDATA createUpTariffCDATA(String dirtyString) {
		// Positional field names for a tariff record, in the same order as its pipe-separated
		// values.
		String pipeKeys = "continentEn|continentTh|countryEn|countryTh|operator|callThai|callBack|callOther|callSave|callSat|callAnswer|call131Thai|call131Back|message|roamBaht|roamKb|roamMin|countryCode|netType|display|callCenter|website|remarkEn|remarkTh|vdoThai|vdoBack|vdoOther|vdoAnswer|ussd|roamType|pmn|isPrepaid|is3G|lastUpdate";
		List<String> keys = splitToListByVerticalBar(pipeKeys);
		List<String> values = splitToListByDoubleSlash(dirtyString);
		return qualifyUpTariffCDATA(keys, values);
	}

	/**
	 * Keeps records whose showOnApp equals Yes ignoring case, in input order.
	 */
	private static List<UpPackCDATA > getUpPackWithYesShowOnApp(List<UpPackCDATA> upPackList) {
		List<UpPackCDATA> upPackCDATAList = new ArrayList<UpPackCDATA>();
		for(int i=0;i<upPackList.size();i++){
			UpPackCDATA upPackCDATA = upPackList.get(i);
			if(upPackCDATA.getShowOnApp().equalsIgnoreCase("Yes")){
				upPackCDATAList.add(upPackCDATA);
				upPackCDATA.getCountryId();
			}
		}
		return upPackCDATAList;
	}

	/**
	 * Groups rows by name in first-appearance order, so names A, B, A give [[A1, A2], [B]];
	 * countryNameList records names already seen, and a group is found again by the name of its
	 * first element.
	 */
	public static List<List<UpSupportTable>> groupUpSupportTable(List<UpSupportTable> upSupportTableList) {

		List<String> countryNameList = new ArrayList<String>();
		List<List<UpSupportTable>> countryNameArray = new ArrayList<List<UpSupportTable>>();

		for (int i = 0; i < upSupportTableList.size(); i++) {
			UpSupportTable supportTable = upSupportTableList.get(i);
			String countryName = supportTable.getName();
			if (countryNameList.contains(countryName)) {
				for (int j = 0; j < countryNameArray.size(); j++) {
					List<UpSupportTable> dummyList = countryNameArray.get(j);
					String name = dummyList.get(0).getName();
					if (countryName.equals(name)) {
						countryNameArray.get(j).add(supportTable);
						break;
					}
				}
			} else {
				countryNameList.add(countryName);
				List<UpSupportTable> dummyList = new ArrayList<UpSupportTable>();
				dummyList.add(supportTable);
				countryNameArray.add(dummyList);
			}
		}
		return countryNameArray;
	}

	private static List<UpPackCDATA> qualifyUpPackCDATAList(List<String> keyList, List<String> rawValueList) {
		List<UpPackCDATA> upPackCDATAList = new ArrayList<UpPackCDATA>();
		for (int i = 0; i < rawValueList.size(); i++) {
			String rawValue = rawValueList.get(i);
			List<String> dummyValueList = splitToListByVerticalBar(rawValue);
			Map cdataMap = createCDATAMapPair(keyList, dummyValueList);
			UpPackCDATA upPackCDATA = createCDATAObjectFromMap(cdataMap, UpPackCDATA.class);
			upPackCDATAList.add(upPackCDATA);
		}
		return getUpPackWithYesShowOnApp(upPackCDATAList);
	}

	/**
	 * Returns the first record whose operator is null, empty or "0", or null when none qualifies.
	 */
	private static UpTariffCDATA qualifyUpTariffCDATA(List<String> keyList, List<String> rawValueList) {
		UpTariffCDATA upTariffCDATA;
		for (int i = 0; i < rawValueList.size(); i++) {
			String rawValue = rawValueList.get(i);
			List<String> dummyValueList = splitToListByVerticalBar(rawValue);
			Map cdataMap = createCDATAMapPair(keyList, dummyValueList);
			upTariffCDATA = createCDATAObjectFromMap(cdataMap, UpTariffCDATA.class);
			String operator = upTariffCDATA.getOperator();
			if (operator == null || operator.equals("") || operator.equals("0")) {
				return upTariffCDATA;
			}
		}
		return null;
	}

	/**
	 * Throws StringIndexOutOfBoundsException for input shorter than two characters.
	 */
	private static String removeFirst2Char(String oldString) {
		return oldString.substring(2);
	}

	private static List<String> splitStringToList(String rawString, String regex) {
		return new ArrayList<String>(Arrays.asList(rawString.split(regex)));
	}

	private static List<String> splitToListByDoubleSlash(String rawString) {
		 String result = removeFirst2Char(rawString);
		 return splitStringToList(result,regExDoubleSlash);
	}

	private static List<String> splitToListByVerticalBar(String rawString) {
		return splitStringToList(rawString,regExVerticalBar);
	}
}
