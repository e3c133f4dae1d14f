/*
 * Request body that holds only a module name, serialized to JSON.
 */
package com.zaltefen.mimo.eservice.network.extraservice.model;

public class EncryptTextBody {
    String moduleName;

    public EncryptTextBody(String moduleName) {
        this.moduleName = moduleName;
    }
}
