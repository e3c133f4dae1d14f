/*
 * Maps category labels that arrive as text to a fixed set of enum constants. from() accepts either
 * the English or the Thai label for each category and returns DEFAULT for anything else, so an
 * unrecognised label never throws.
 */
package com.norterio.common.core.domain.loyalty.model

/**
 * Categories of point and privilege rewards.
 *
 */
@Suppress("ktlint:standard:enum-entry-name-case")
enum class PointAndPrivilegeCategory {
    DINING,
    COFFEE_AND_DRINKS,
    SHOPPING,
    ENTERTAINMENT,
    LIFESTYLE,
    TRAVEL_AND_TRANSPORTATION,
    DIGITAL_LIFE,
    FOOD_AND_BEVERAGE,
    ENTERTAINMENT_AND_LIFESTYLE,
    HOT_REWARDS,
    LOCAL_COFFEE,
    LINE_STICKERS,
    PREMIUM_DELIVERY,
    CALL_AND_INTERNET,
    DEFAULT;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Dining" yields DINING while "dining" or
         * "Dining " yields DEFAULT. DEFAULT has no label of its own and is reached only through
         * the else branch.
         */
        fun from(value: String): PointAndPrivilegeCategory {
            return when (value) {
                // English and Thai category labels
                "Dining", "กิน" -> DINING
                "Coffee and Drinks", "กาแฟและเครื่องดื่ม" -> COFFEE_AND_DRINKS
                "Shopping", "ช้อปปิ้ง" -> SHOPPING
                "Entertainment", "บันเทิง" -> ENTERTAINMENT
                "Lifestyle", "ไลฟ์สไตล์" -> LIFESTYLE
                "Travel and Transportation", "ท่องเที่ยวและเดินทาง" -> TRAVEL_AND_TRANSPORTATION
                "Digital Life", "ดิจิตอล ไลฟ์" -> DIGITAL_LIFE
                "Food and Beverage", "แลกอาหาร เครื่องดื่ม" -> FOOD_AND_BEVERAGE
                "Entertainment and Lifestyle", "แลกบันเทิง ไลฟ์สไตล์" -> ENTERTAINMENT_AND_LIFESTYLE
                "Hot Rewards", "รางวัล กิจกรรมสุดฮอต" -> HOT_REWARDS
                "Local Coffee", "แลกกาแฟท้องถิ่น" -> LOCAL_COFFEE
                "LINE Stickers", "แลกสติ๊กเกอร์ไลน์" -> LINE_STICKERS
                "Premium Delivery", "แลกพรีเมี่ยม Delivery" -> PREMIUM_DELIVERY
                "Call and Internet", "แลกค่าโทร ค่าเน็ตฟรี" -> CALL_AND_INTERNET
                else -> DEFAULT
            }
        }
    }
}
