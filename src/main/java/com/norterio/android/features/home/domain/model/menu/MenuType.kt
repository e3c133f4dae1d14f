/*
 * Lists a fixed set of menu destinations as singleton objects, each tagged with a name string.
 * Because the class is sealed, a when expression over MenuType must cover every object, so adding
 * one means updating each such when.
 */
package com.norterio.android.features.home.domain.model.menu

sealed class MenuType(val name: String) {
    object HOME : MenuType(name = "Home")
    object PACKAGE : MenuType(name = "Packages")
    object PAYMENT : MenuType(name = "Payment")
    object PRIVILEGE : MenuType(name = "Privileges")
    object USAGE : MenuType(name = "Usage")
    object MORE : MenuType(name = "Menu")
    object SETTING : MenuType(name = "Settings")
    object GAME : MenuType(name = "Games")
    object GAMEMISSION : MenuType(name = "GameMission")
    object GAMEPARTNER : MenuType(name = "GamePartners")
    object EKYC : MenuType(name = "Ekyc")
    /**
     * Names do not share one casing style: top_up, mobile_id and ndid are lower-case while most
     * are capitalised, so any text compared with name must match exactly.
     */
    object TOP_UP : MenuType(name = "top_up")
    object RE_DO_PI : MenuType(name = "ReDoPi")
    /**
     * The name need not echo the object's identifier: QUICK_PAY carries MyBill.
     */
    object QUICK_PAY : MenuType(name = "MyBill")
    object PAY_FOR_OTHER : MenuType(name = "PayForOther")
    object SCAN : MenuType(name = "Scan")
    object TUTORIAL : MenuType(name = "Tutorial")
    object USAGE_HISTORY_PRE : MenuType(name = "UsageHistoryPre")
    object MOBILE_ID : MenuType(name = "mobile_id")
    object REFER_FRIENDS : MenuType(name = "Referral")
    object BILL_HISTORY : MenuType(name = "BillHistory")
    object USAGE_HISTORY_POST : MenuType(name = "UsageHistoryPost")
    object CURRENT_CHARGE : MenuType(name = "CurrentCharge")
    object REWARD : MenuType(name = "RewardNorteRio")
    object NDID : MenuType(name = "ndid")
    object STORE_LINKING : MenuType(name = "LinkingStore")
    object HELP_AND_SUPPORT : MenuType(name = "HelpAndSupport")
}
