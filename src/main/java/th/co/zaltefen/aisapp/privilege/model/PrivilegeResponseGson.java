/*
 * Gson target for the privilege category response: the top-level object carries a menu
 * description, the item list, a count and two loosely typed boundary items. Gson matches each JSON
 * key to the field named in its SerializedName annotation and writes the private fields directly,
 * so the setters only matter when instances are built by hand. Keys missing from the payload leave
 * object fields null and int fields at 0. Each item nests a CustomAttributesEntity whose values
 * all arrive as strings and must be parsed by whoever reads them.
 */
package th.co.zaltefen.aisapp.privilege.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivilegeResponseGson {

    /**
     * Null when the payload has no menu key, so reading its title or ids needs a null check first.
     */
    @SerializedName("menu")
    private MenuEntity menu;

    /**
     * Holds the items in payload order; an empty JSON array gives an empty list, while a missing
     * key gives null.
     */
    @SerializedName("items")
    private List<ItemsEntity> items;

    /**
     * Taken from the payload as sent and not computed from items, so it can differ from
     * items.size(); when absent it reads 0.
     */
    @SerializedName("count")
    private int count;
    /**
     * Typed Object, so Gson builds a generic value: a JSON object becomes a map of keys to values,
     * a number becomes a Double, text becomes a String and an array becomes a List. For example, 3
     * arrives as 3.0.
     */
    @SerializedName("firstItem")
    private Object firstItem;
    @SerializedName("lastItem")
    private Object lastItem;

    public MenuEntity getMenu() {
        return menu;
    }

    public void setMenu(MenuEntity menu) {
        this.menu = menu;
    }

    /**
     * Returns the stored count unchanged; nothing keeps it in step with setItems.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Object getFirstItem() {
        return firstItem;
    }

    public void setFirstItem(Object firstItem) {
        this.firstItem = firstItem;
    }

    /**
     * Same loose typing as firstItem, so callers must check the runtime type before casting.
     */
    public Object getLastItem() {
        return lastItem;
    }

    public void setLastItem(Object lastItem) {
        this.lastItem = lastItem;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Menu metadata read from the menu key. Its feedCategoryId getter and setter sit above the
     * fields, which has no effect on mapping because Gson goes by field and not by declaration
     * order.
     */
    public static class MenuEntity {
        /**
         * An int, so a missing id reads as 0 and cannot be told apart from a real 0.
         */
        @SerializedName("id")
        private int id;

        /**
         * Returns whatever generic value Gson produced; a numeric id such as 12 comes back as the
         * Double 12.0, so its toString gives "12.0", not "12".
         */
        public Object getFeedCategoryId() {
            return feedCategoryId;
        }

        public void setFeedCategoryId(Object feedCategoryId) {
            this.feedCategoryId = feedCategoryId;
        }

        @SerializedName("feedRootMenuName")
        private String feedRootMenuName;
        @SerializedName("title")
        private String title;
        /**
         * Kept as text even when the payload holds a number, because Gson turns a JSON number for
         * a String field into its written form.
         */
        @SerializedName("parent")
        private String parent;
        @SerializedName("sname")
        private String sname;
        @SerializedName("parentSname")
        private String parentSname;
        @SerializedName("feedParentName")
        private String feedParentName;
        /**
         * Declared Object so the payload may send a number, text or null here without failing the
         * parse.
         */
        @SerializedName("feedCategoryId")
        private Object feedCategoryId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFeedRootMenuName() {
            return feedRootMenuName;
        }

        public void setFeedRootMenuName(String feedRootMenuName) {
            this.feedRootMenuName = feedRootMenuName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getParentSname() {
            return parentSname;
        }

        public void setParentSname(String parentSname) {
            this.parentSname = parentSname;
        }

        public String getFeedParentName() {
            return feedParentName;
        }

        public void setFeedParentName(String feedParentName) {
            this.feedParentName = feedParentName;
        }
    }

    /**
     * One entry of the items array. Its id is numeric while feedItemId is text; they are separate
     * keys and neither is derived from the other here.
     */
    public static class ItemsEntity {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;

        /**
         * Null when an item has no customAttributes object, so reading any attribute needs a null
         * check first.
         */
        @SerializedName("customAttributes")
        private CustomAttributesEntity customAttributes;
        @SerializedName("thumbnail")
        private String thumbnail;
        @SerializedName("detail")
        private String detail;
        @SerializedName("feedItemId")
        private String feedItemId;

        /**
         * Reads 0 when the item had no id key.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getFeedItemId() {
            return feedItemId;
        }

        public void setFeedItemId(String feedItemId) {
            this.feedItemId = feedItemId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public CustomAttributesEntity getCustomAttributes() {
            return customAttributes;
        }

        public void setCustomAttributes(CustomAttributesEntity customAttributes) {
            this.customAttributes = customAttributes;
        }

        /**
         * Flat set of per-item attributes. Every one is a String, so dates, flags, priorities and
         * ids keep the exact text of the payload. A JSON number or boolean here is turned into its
         * text: true becomes "true" and 5 becomes "5".
         */
        public static class CustomAttributesEntity {

            @SerializedName("privilegeInfoId")
            private String privilegeInfoId;
            /**
             * A flag kept as text; no parsing happens here, so any check must compare strings and
             * is case-sensitive.
             */
            @SerializedName("active")
            private String active;
            /**
             * Dates stay unparsed strings in whatever format the payload uses; comparing two of
             * them as strings orders them correctly only when that format sorts that way.
             */
            @SerializedName("startDate")
            private String startDate;
            /**
             * The JSON key is spelled cateogry and must stay so to match the payload. The Java
             * field could be renamed without affecting parsing, because Gson reads the annotation.
             */
            @SerializedName("cateogry")
            private String cateogry;
            @SerializedName("stopDate")
            private String stopDate;
            @SerializedName("campaignId")
            private String campaignId;
            @SerializedName("modifiedBy")
            private String modifiedBy;
            @SerializedName("descTH")
            private String descTH;
            @SerializedName("descEN")
            private String descEN;
            @SerializedName("projectId")
            private String projectId;
            @SerializedName("conditionTH")
            private String conditionTH;
            /**
             * Text as received; no format check is made.
             */
            @SerializedName("ussdNo")
            private String ussdNo;
            /**
             * image and defaultImg are separate keys, and nothing here falls back from one to the
             * other when either is missing.
             */
            @SerializedName("defaultImg")
            private String defaultImg;
            /**
             * Like the other date fields, this is unparsed text, and nothing here compares it with
             * startDate or stopDate.
             */
            @SerializedName("deactivateDate")
            private String deactivateDate;
            /**
             * Text, so sorting on it directly is lexical and "10" comes before "9"; parse it to a
             * number first when ordering items.
             */
            @SerializedName("priority")
            private String priority;
            @SerializedName("bizName")
            private String bizName;
            @SerializedName("createdDate")
            private String createdDate;
            @SerializedName("bizId")
            private String bizId;
            @SerializedName("icon")
            private String icon;
            @SerializedName("campaignStatus")
            private String campaignStatus;
            /**
             * Separate from cateogry; the two are different keys and nothing here links them.
             */
            @SerializedName("categoryId")
            private String categoryId;
            @SerializedName("activeDate")
            private String activeDate;
            @SerializedName("conditionEN")
            private String conditionEN;
            @SerializedName("image")
            private String image;
            @SerializedName("serviceType")
            private String serviceType;
            @SerializedName("modifiedDate")
            private String modifiedDate;
            @SerializedName("shortcodeId")
            private String shortcodeId;
            @SerializedName("choiceId")
            private String choiceId;
            @SerializedName("serviceId")
            private String serviceId;

            public String getPrivilegeInfoId() {
                return privilegeInfoId;
            }

            public void setPrivilegeInfoId(String privilegeInfoId) {
                this.privilegeInfoId = privilegeInfoId;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getCateogry() {
                return cateogry;
            }

            public void setCateogry(String cateogry) {
                this.cateogry = cateogry;
            }

            public String getStopDate() {
                return stopDate;
            }

            public void setStopDate(String stopDate) {
                this.stopDate = stopDate;
            }

            public String getCampaignId() {
                return campaignId;
            }

            public void setCampaignId(String campaignId) {
                this.campaignId = campaignId;
            }

            public String getModifiedBy() {
                return modifiedBy;
            }

            public void setModifiedBy(String modifiedBy) {
                this.modifiedBy = modifiedBy;
            }

            public String getDescTH() {
                return descTH;
            }

            public void setDescTH(String descTH) {
                this.descTH = descTH;
            }

            public String getDescEN() {
                return descEN;
            }

            public void setDescEN(String descEN) {
                this.descEN = descEN;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getConditionTH() {
                return conditionTH;
            }

            public void setConditionTH(String conditionTH) {
                this.conditionTH = conditionTH;
            }

            public String getUssdNo() {
                return ussdNo;
            }

            public void setUssdNo(String ussdNo) {
                this.ussdNo = ussdNo;
            }

            public String getDefaultImg() {
                return defaultImg;
            }

            public void setDefaultImg(String defaultImg) {
                this.defaultImg = defaultImg;
            }

            public String getDeactivateDate() {
                return deactivateDate;
            }

            public void setDeactivateDate(String deactivateDate) {
                this.deactivateDate = deactivateDate;
            }

            public String getPriority() {
                return priority;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }

            public String getBizName() {
                return bizName;
            }

            public void setBizName(String bizName) {
                this.bizName = bizName;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public String getBizId() {
                return bizId;
            }

            public void setBizId(String bizId) {
                this.bizId = bizId;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCampaignStatus() {
                return campaignStatus;
            }

            public void setCampaignStatus(String campaignStatus) {
                this.campaignStatus = campaignStatus;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getActiveDate() {
                return activeDate;
            }

            public void setActiveDate(String activeDate) {
                this.activeDate = activeDate;
            }

            public String getConditionEN() {
                return conditionEN;
            }

            public void setConditionEN(String conditionEN) {
                this.conditionEN = conditionEN;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getModifiedDate() {
                return modifiedDate;
            }

            public void setModifiedDate(String modifiedDate) {
                this.modifiedDate = modifiedDate;
            }

            public String getShortcodeId() {
                return shortcodeId;
            }

            public void setShortcodeId(String shortcodeId) {
                this.shortcodeId = shortcodeId;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public String getChoiceId() {
                return choiceId;
            }

            public void setChoiceId(String choiceId) {
                this.choiceId = choiceId;
            }

            public String getActive() {
                return active;
            }

            public void setActive(String active) {
                this.active = active;
            }
        }
    }
}
