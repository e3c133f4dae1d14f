/*
 * Response model for a page-settings menu. It is a list of top-level entries, and each entry can
 * hold sub-entries of the same type, so the menu forms a tree of any depth. An entry may carry a
 * covered link, and the convenience getters read that link's URL and its parameters.
 */
package com.zaltefen.mimo.eservice.network.extraservice.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageSettingsMenuResult extends DefaultResponse {
    public List<Data> getDataList() {
        return dataList;
    }

    List<Data> dataList;

    public class Data {
        /**
         * Child entries use this same class, so walking the whole menu means recursing through
         * listSubMenu.
         */
        List<Data> listSubMenu;
        String name;

        public String getName() {
            return name;
        }

        String menuLevel;
        String menuActionFlag;
        String menuSystemFlag;
        String menuSeq;
        String imagePath;
        String id;
        boolean isUnderConstruction;
        String navigator;

        public List<Data> getListSubMenu() {
            return listSubMenu;
        }

        String closeMenuMsgTh;
        String closeMenuMsgEn;
        boolean isRequiredAuthen;
        String isNewSystem;
        String menuRootId;
        CoveredLink coveredLink;
        String title;
        String display;

        public CoveredLink getCoveredLink() {
            return coveredLink;
        }

        /**
         * Reads only the first parameter. A null covered link or a null param list throws
         * NullPointerException, and an empty list throws IndexOutOfBoundsException.
         */
        public String getParamName() {
            return getCoveredLink().getParamList().get(0).getName();
        }

        public String getParamValue() {
            return getCoveredLink().getParamList().get(0).getValue();
        }

        /**
         * Throws NullPointerException when the entry has no covered link.
         */
        public String getUrl() {
            return getCoveredLink().getUrl();
        }
    }

    public class CoveredLink {
        String linkID;
        String method;

        /**
         * The JSON key for this list is params, not the field name.
         */
        @SerializedName("params")
        List<Param> paramList;

        String target;

        public String getUrl() {
            return url;
        }

        public List<Param> getParamList() {
            return paramList;
        }

        public String getMethod() {

            return method;
        }

        String url;

    }

    public class Param {
        String name;
        String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
