/*
 * String keys naming the two iFair package kinds passed between screens.
 */
package com.zaltefen.mimo.eservice.view.ifair;

public class IFairType {
    public static final String TYPE_MAIN_PACKAGE = "type_main";
    public static final String TYPE_ONTOP_PACKAGE = "type_ontop";
}
