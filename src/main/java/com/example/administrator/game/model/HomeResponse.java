/*
 * Holds the nested home payload as plain mutable beans: an envelope with code, status, message and
 * one HomeData. HomeData groups a prefix string, one GameUser and five lists: background,
 * category, index and star items, plus IndexGroup rows that wrap index items and carry an item
 * type. IndexGroup alone implements an interface, the library's MultiItemEntity, so a multi-type
 * list adapter can read getItemType to pick a layout per row. Getters return stored references and
 * setters replace them without checks. listList and each IndexGroup's indexLists start as empty
 * ArrayLists, while every other list starts null.
 */
package com.example.administrator.game.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope with the same four fields and types as GameListResponse2, except that data holds a
 * HomeData.
 */
public class HomeResponse {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    private HomeData data;
    /**
     * Object-typed, so callers need a type check before treating it as text.
     */
    private Object message;
    private boolean status;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored HomeData itself, or null if setData was never called.
     */
    public HomeData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(HomeData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Aggregates the home payload. Only listList is initialised; the other lists and gameUser are
     * null until their setters run.
     */
    public static class HomeData {

        /**
         * A String here, while GameUser keeps its own hrefPrefix as Object; the two are separate
         * fields and nothing in this code links them.
         */
        private String hrefPrefix;
        private GameUser gameUser;
        private List<BackgroundItem> bgList;
        private List<CategoryItem> categoryList;
        /**
         * Flat list of IndexItem. IndexGroup.indexLists also holds IndexItem, but nothing here
         * fills one from the other.
         */
        private List<IndexItem> indexList;
        private List<StarItem> starList;
        /**
         * Starts as an empty ArrayList so getListList returns a non-null list on a fresh instance;
         * setListList can still replace it with null.
         */
        private List<IndexGroup> listList = new ArrayList<>();

        public String getHrefPrefix() {
            return hrefPrefix;
        }

        public GameUser getGameUser() {
            return gameUser;
        }

        public List<BackgroundItem> getBgList() {
            return bgList;
        }

        public List<CategoryItem> getCategoryList() {
            return categoryList;
        }

        public List<IndexItem> getIndexList() {
            return indexList;
        }

        /**
         * Returns the live list, so callers can add IndexGroup rows directly; for example, on a
         * new HomeData, getListList().add(g) gives size 1 without any setter call.
         */
        public List<IndexGroup> getListList() {
            return listList;
        }

        public List<StarItem> getStarList() {
            return starList;
        }

        public void setHrefPrefix(String hrefPrefix) {
            this.hrefPrefix = hrefPrefix;
        }

        public void setGameUser(GameUser gameUser) {
            this.gameUser = gameUser;
        }

        public void setBgList(List<BackgroundItem> bgList) {
            this.bgList = bgList;
        }

        public void setCategoryList(List<CategoryItem> categoryList) {
            this.categoryList = categoryList;
        }

        public void setIndexList(List<IndexItem> indexList) {
            this.indexList = indexList;
        }

        /**
         * Replaces the list reference and drops the default empty list; the argument is stored
         * without copying.
         */
        public void setListList(List<IndexGroup> listList) {
            this.listList = listList;
        }

        public void setStarList(List<StarItem> starList) {
            this.starList = starList;
        }

        /**
         * Per-user figures. The counters duration, goldCoin and id are ints defaulting to 0;
         * accuracy and mentalValue are Strings; age, averageTime, capability, epg, info, taskList
         * and weeklyList are Object.
         */
        public static class GameUser {

            /**
             * A String, so any arithmetic on it needs parsing first.
             */
            private String accuracy;
            private Object age;
            private Object averageTime;
            private Object capability;
            /**
             * An int that defaults to 0; this class attaches no unit to it.
             */
            private int duration;
            private Object epg;
            private String gender;
            private int goldCoin;
            private String headPortrait;
            private Object hrefPrefix;
            private int id;
            private Object info;
            private String mentalValue;
            /**
             * Declared Object despite the list-like name, so it carries no element type and must
             * be checked before iteration.
             */
            private Object taskList;
            private String userId;
            private String userName;
            private Object weeklyList;

            public String getAccuracy() {
                return accuracy;
            }

            public Object getAge() {
                return age;
            }

            public Object getAverageTime() {
                return averageTime;
            }

            public Object getCapability() {
                return capability;
            }

            public int getDuration() {
                return duration;
            }

            public Object getEpg() {
                return epg;
            }

            public String getGender() {
                return gender;
            }

            /**
             * Plain int counter with no bounds check; setGoldCoin stores negative values as given.
             */
            public int getGoldCoin() {
                return goldCoin;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public Object getHrefPrefix() {
                return hrefPrefix;
            }

            public int getId() {
                return id;
            }

            public Object getInfo() {
                return info;
            }

            public String getMentalValue() {
                return mentalValue;
            }

            public Object getTaskList() {
                return taskList;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public Object getWeeklyList() {
                return weeklyList;
            }

            public void setAccuracy(String accuracy) {
                this.accuracy = accuracy;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public void setAverageTime(Object averageTime) {
                this.averageTime = averageTime;
            }

            public void setCapability(Object capability) {
                this.capability = capability;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEpg(Object epg) {
                this.epg = epg;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setGoldCoin(int goldCoin) {
                this.goldCoin = goldCoin;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setHrefPrefix(Object hrefPrefix) {
                this.hrefPrefix = hrefPrefix;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfo(Object info) {
                this.info = info;
            }

            public void setMentalValue(String mentalValue) {
                this.mentalValue = mentalValue;
            }

            public void setTaskList(Object taskList) {
                this.taskList = taskList;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setWeeklyList(Object weeklyList) {
                this.weeklyList = weeklyList;
            }
        }

        /**
         * Background entry. It shares most field names with IndexItem and StarItem, but here
         * createTime is String and imagesFocus is Object, so values cannot be copied between them
         * field for field.
         */
        public static class BackgroundItem {

            private String area;
            private String createTime;
            private Object desc;
            private String epg;
            /**
             * Object in this class, unlike CategoryItem where href is a String.
             */
            private Object href;
            private int id;
            private String images;
            private Object imagesFocus;
            private String model;
            private String name;
            private int seq;
            /**
             * Object here; only IndexItem has a typed TemplateInfo.
             */
            private Object template;
            private Object type;
            private Object typeId;

            public String getArea() {
                return area;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getDesc() {
                return desc;
            }

            public String getEpg() {
                return epg;
            }

            public Object getHref() {
                return href;
            }

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public Object getImagesFocus() {
                return imagesFocus;
            }

            public String getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public int getSeq() {
                return seq;
            }

            public Object getTemplate() {
                return template;
            }

            public Object getType() {
                return type;
            }

            public Object getTypeId() {
                return typeId;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDesc(Object desc) {
                this.desc = desc;
            }

            public void setEpg(String epg) {
                this.epg = epg;
            }

            public void setHref(Object href) {
                this.href = href;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setImagesFocus(Object imagesFocus) {
                this.imagesFocus = imagesFocus;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setTemplate(Object template) {
                this.template = template;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setTypeId(Object typeId) {
                this.typeId = typeId;
            }
        }

        /**
         * Category entry. href, images, imagesFocus, name and type are Strings, while bgImages,
         * createTime, desc, imagesCurrent and seriesPageUrl are Object.
         */
        public static class CategoryItem {

            private Object bgImages;
            private Object createTime;
            private Object desc;
            private String href;
            private int id;
            private String images;
            private Object imagesCurrent;
            private String imagesFocus;
            private String name;
            /**
             * Defaults to 0 when unset; nothing in this class resolves it to another CategoryItem.
             */
            private int parentId;
            private int seq;
            private Object seriesPageUrl;
            /**
             * An int status, while TemplateInfo keeps status as a String.
             */
            private int status;
            private String type;

            public Object getBgImages() {
                return bgImages;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getDesc() {
                return desc;
            }

            public String getHref() {
                return href;
            }

            public int getId() {
                return id;
            }

            /**
             * Stored as a single String; this class does not split or parse it.
             */
            public String getImages() {
                return images;
            }

            public Object getImagesCurrent() {
                return imagesCurrent;
            }

            public String getImagesFocus() {
                return imagesFocus;
            }

            public String getName() {
                return name;
            }

            public int getParentId() {
                return parentId;
            }

            public int getSeq() {
                return seq;
            }

            public Object getSeriesPageUrl() {
                return seriesPageUrl;
            }

            public int getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public void setBgImages(Object bgImages) {
                this.bgImages = bgImages;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDesc(Object desc) {
                this.desc = desc;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setImagesCurrent(Object imagesCurrent) {
                this.imagesCurrent = imagesCurrent;
            }

            public void setImagesFocus(String imagesFocus) {
                this.imagesFocus = imagesFocus;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setSeriesPageUrl(Object seriesPageUrl) {
                this.seriesPageUrl = seriesPageUrl;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Index entry, and the only item type with labelImage and a typed TemplateInfo. It is also
         * the element type of IndexGroup.indexLists.
         */
        public static class IndexItem {

            private String area;
            private Object createTime;
            private Object desc;
            private String epg;
            private Object href;
            private int id;
            private String images;
            private String imagesFocus;
            /**
             * Only IndexItem declares labelImage; BackgroundItem and StarItem have no such field.
             */
            private String labelImage;
            private String model;
            private String name;
            private int seq;
            /**
             * Null until setTemplate is called, so getTemplate().getTemplatePath() throws
             * NullPointerException on an item without a template.
             */
            private TemplateInfo template;
            private Object type;
            private Object typeId;

            public String getArea() {
                return area;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getDesc() {
                return desc;
            }

            public String getEpg() {
                return epg;
            }

            public Object getHref() {
                return href;
            }

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getImagesFocus() {
                return imagesFocus;
            }

            public String getLabelImage() {
                return labelImage;
            }

            public String getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public int getSeq() {
                return seq;
            }

            /**
             * Returns the stored TemplateInfo reference, not a copy.
             */
            public TemplateInfo getTemplate() {
                return template;
            }

            public Object getType() {
                return type;
            }

            public Object getTypeId() {
                return typeId;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDesc(Object desc) {
                this.desc = desc;
            }

            public void setEpg(String epg) {
                this.epg = epg;
            }

            public void setHref(Object href) {
                this.href = href;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setImagesFocus(String imagesFocus) {
                this.imagesFocus = imagesFocus;
            }

            public void setLabelImage(String labelImage) {
                this.labelImage = labelImage;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setTemplate(TemplateInfo template) {
                this.template = template;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setTypeId(Object typeId) {
                this.typeId = typeId;
            }
        }

        /**
         * Has the same seven fields and types as GameListResponse2.GameInfo.GameTemplate, yet is a
         * distinct class.
         */
        public static class TemplateInfo {

            private String createTime;
            private String desc;
            private int id;
            /**
             * A String here, while CategoryItem and GameInfo use int for status.
             */
            private String status;
            private String templateName;
            private String templatePath;
            private String templateType;

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getTemplateName() {
                return templateName;
            }

            public String getTemplatePath() {
                return templatePath;
            }

            public String getTemplateType() {
                return templateType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public void setTemplatePath(String templatePath) {
                this.templatePath = templatePath;
            }

            public void setTemplateType(String templateType) {
                this.templateType = templateType;
            }
        }

        /**
         * Star entry whose fields match IndexItem, minus labelImage and with template typed as
         * Object.
         */
        public static class StarItem {

            private String area;
            private Object createTime;
            private Object desc;
            private String epg;
            private Object href;
            private int id;
            private String images;
            private String imagesFocus;
            private String model;
            private String name;
            /**
             * Defaults to 0; no code here orders star items by it.
             */
            private int seq;
            private Object template;
            private Object type;
            private Object typeId;

            public String getArea() {
                return area;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getDesc() {
                return desc;
            }

            public String getEpg() {
                return epg;
            }

            public Object getHref() {
                return href;
            }

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getImagesFocus() {
                return imagesFocus;
            }

            public String getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public int getSeq() {
                return seq;
            }

            public Object getTemplate() {
                return template;
            }

            public Object getType() {
                return type;
            }

            public Object getTypeId() {
                return typeId;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDesc(Object desc) {
                this.desc = desc;
            }

            public void setEpg(String epg) {
                this.epg = epg;
            }

            public void setHref(Object href) {
                this.href = href;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public void setImagesFocus(String imagesFocus) {
                this.imagesFocus = imagesFocus;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setTemplate(Object template) {
                this.template = template;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setTypeId(Object typeId) {
                this.typeId = typeId;
            }
        }

        /**
         * One row for a multi-type list: itemType selects the row kind and indexLists holds the
         * IndexItem entries shown in it. The library's multi-item adapters call getItemType for
         * each position and map the returned int to the layout registered for that type.
         */
        public static class IndexGroup implements MultiItemEntity {

            /**
             * Defaults to 0, so a group added without setItemType reports type 0 to the adapter.
             */
            private int itemType;
            /**
             * Starts empty rather than null, so getIndexLists can be iterated on a fresh group.
             */
            private List<IndexItem> indexLists = new ArrayList<>();

            /**
             * Returns the live list; adding to it grows this group in place.
             */
            public List<IndexItem> getIndexLists() {
                return indexLists;
            }

            /**
             * Replaces the list reference; passing null undoes the empty default.
             */
            public void setIndexLists(List<IndexItem> indexLists) {
                this.indexLists = indexLists;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Implements MultiItemEntity.getItemType by returning the stored itemType as is; the
             * value is not checked against any registered type.
             */
            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
