package com.tencent.could.huiyansdk.entity;

/** Stand-in for the face SDK's choice of text language: the system's, or the code given in the config. */
public enum LanguageStyle {
    AUTO, CUSTOMIZE_LANGUAGE
}
