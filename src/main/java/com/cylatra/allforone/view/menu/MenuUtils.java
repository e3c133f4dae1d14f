/*
 * Finds menus and their display names through one lazily created shared instance. A display name
 * comes from the localized English/Thai pair when both are set, and from the plain name otherwise.
 * The two searches walk the menu tree depth-first in list order and return the first menu whose
 * scheme name or name matches case-insensitively.
 */
package com.cylatra.allforone.view.menu;

import com.cylatra.allforone.view.menu.model.Menu;
import com.cylatra.lib.allforone.util.AISUtility;

import java.util.List;

public class MenuUtils {
    private static MenuUtils menuUtils;

    public static MenuUtils getInstance() {
        if (menuUtils == null) {
            menuUtils = new MenuUtils();
        }
        return menuUtils;
    }

    public String getMenuName(Menu menu){
        // Both localized names must be non-null and non-empty; e.g. nameEn "Home" with an empty
        // nameTh falls back to getName().
        if(menu.getNameEn() != null && !menu.getNameEn().isEmpty() && menu.getNameTh() != null
                && !menu.getNameTh().isEmpty()){
            return AISUtility.getInstance().getLocalMessage(menu.getNameEn(),menu.getNameTh());
        }
        return menu.getName();
    }

    public Menu getMenuRecursive(String schemeName, List<Menu> menuList) {
        Menu menuTemp;
        for (Menu menu : menuList) {
            if (menu.getUrlSchemeName().equalsIgnoreCase(schemeName)) {
                return menu;
            } else {
                if (menu.isContainMenuList()) {
                    // A null result only means this subtree had no match, so scanning continues
                    // with the next sibling.
                    menuTemp = getMenuRecursive(schemeName, menu.getMenuList());
                    if (menuTemp != null) {
                        return menuTemp;
                    }
                }
            }
        }
        // Reached when no menu at any depth matches, including for an empty list.
        return null;
    }

    public Menu getMenuRecursiveByName(String name, List<Menu> menuList) {
        Menu menuTemp;
        for (Menu menu : menuList) {
            // Same depth-first order as the scheme search, so a parent whose name matches wins
            // over its children.
            if (menu.getName().equalsIgnoreCase(name)) {
                return menu;
            } else {
                if (menu.isContainMenuList()) {
                    menuTemp = getMenuRecursiveByName(name, menu.getMenuList());
                    if (menuTemp != null) {
                        return menuTemp;
                    }
                }
            }
        }
        return null;
    }
}
