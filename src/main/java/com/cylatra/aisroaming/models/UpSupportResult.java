/*
 * Exposes the CDATA string either as a list of UpSupportTable or as an UpSupportTableHelper for a
 * given country, operator and type. Both go through CDATAConverter anew on every call, with no
 * caching.
 */
package com.cylatra.aisroaming.models;

import com.cylatra.aisroaming.managers.UpSupportTableHelper;
import com.cylatra.aisroaming.utils.CDATAConverter;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UpSupportResult extends BaseResult {


    public List<UpSupportTable> getCDATAList() {
        return CDATAConverter.createUpSupportCDATAList(CDATA).getRawUpSupportTableList();
    }

    public UpSupportTableHelper getUpSupportTableInfo(String country, String operator, String type) {
        return CDATAConverter.createUpSupportCDATAList(CDATA).getUpSupportTableList(country, operator, type);
    }

}
