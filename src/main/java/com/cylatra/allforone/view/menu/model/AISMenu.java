package com.cylatra.allforone.view.menu.model;

import org.parceler.Parcel;

import java.util.List;

/**
 * The whole app menu: its top-level groups.
 */
@Parcel
public class AISMenu {
    List<Menu> menus;

    public List<Menu> getMenus() {
        return menus;
    }
}
