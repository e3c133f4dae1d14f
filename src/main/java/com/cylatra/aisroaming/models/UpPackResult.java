/*
 * A Parcel-annotated result; getCDATAList converts the CDATA string through CDATAConverter on
 * every call, without caching.
 */
package com.cylatra.aisroaming.models;

import com.cylatra.aisroaming.utils.CDATAConverter;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UpPackResult extends BaseResult {

    public List<UpPackCDATA> getCDATAList() {
        return CDATAConverter.createUpPackCDATAList(CDATA);
    }

}
