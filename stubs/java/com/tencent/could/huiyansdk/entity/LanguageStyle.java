package com.tencent.could.huiyansdk.entity;

/** Stand-in for the face SDK's choice of text language: the system's, a fixed one, or the code given. */
public enum LanguageStyle {
    AUTO, ENGLISH, TRADITIONAL_CHINESE, CUSTOMIZE_LANGUAGE
}
