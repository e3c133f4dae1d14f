package com.cylatra.allforone.view.menu.model;

import org.parceler.Parcel;

import java.util.List;

/**
 * One entry of the app menu: its names, the URL-scheme name that tells what it opens, a web
 * address or image when it has one, and its sub-menus.
 */
@Parcel
public class Menu {
    String name;
    String nameEn;
    String nameTh;
    String urlSchemeName;
    String url;
    String imageUrl;
    List<Menu> menuList;

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameTh() {
        return nameTh;
    }

    public String getUrlSchemeName() {
        return urlSchemeName;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Menu> getMenuList() {
        return menuList;
    }

    public boolean isContainMenuList() {
        return menuList != null && !menuList.isEmpty();
    }
}
