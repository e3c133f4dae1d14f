/*
 * Provides one static, parameterless method; calling it returns without doing anything.
 */
package com.cylatra.config;

public class MockupBypass {

    public static void bypassMobileNumber() {
    }

}
