/*
 * Carries a comparison's error code and message, and is Parcelable so it can be passed between
 * Android components. writeToParcel writes the code and then the message, and the Parcel
 * constructor reads them in that same order, so the two must change together or fields will be
 * misread. The error code is -1 until set.
 */
package com.tencent.could.huiyansdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.NativeStringDecoder;

// 人脸比对结果
public class CompareResult implements Parcelable {

    // 返回信息错误码
    public int errorCode = -1;

    // 错误信息
    public String errorMsg;

    // 构造函数
    public CompareResult() {
        this.errorMsg = NativeStringDecoder.decode("aHcK");
    }

    // 从 Parcel 构造
    public CompareResult(Parcel in) {
        // This preset is overwritten two lines later, so after unparceling errorMsg holds exactly
        // the written string, null included.
        this.errorMsg = NativeStringDecoder.decode("aHcI");
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    // 描述内容
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    //把定义的类所有的字段,写到Parcel中
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
    }

    // 解析过程
    public static final Parcelable.Creator<CompareResult> CREATOR = new Parcelable.Creator<CompareResult>() {

        @Override
        public CompareResult createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
            return new CompareResult(source);
        }

        @Override
        public CompareResult[] newArray(int size) {
            return new CompareResult[size];
        }
    };

    // 获取错误码
    public int getErrorCode() {
        return errorCode;
    }

    // 获取错误信息
    public String getErrorMsg() {
        return errorMsg;
    }

    // 设置错误码
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    // 设置错误信息
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    // 比对结果信息
    @Override
    public String toString() {
        // The closing quote and brace are appended after the message.
        return NativeStringDecoder.decode("aHc9") + errorCode +
                NativeStringDecoder.decode("aHcO") + errorMsg +
                "'}";
    }
}
