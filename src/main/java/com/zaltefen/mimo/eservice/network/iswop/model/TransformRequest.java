/*
 * Plain request body holding an int count and a string type with getters and setters, marked for
 * Parceler so TransformRequest$$Parcelable can copy its package-visible fields.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import org.parceler.Parcel;

@Parcel
public class TransformRequest {

    int transformTimes;
    String transformType;

    public String getTransformType() {
        return transformType;
    }

    public void setTransformType(String transformType) {
        this.transformType = transformType;
    }

    public int getTransformTimes() {
        return transformTimes;
    }

    public void setTransformTimes(int transformTimes) {
        this.transformTimes = transformTimes;
    }
}
