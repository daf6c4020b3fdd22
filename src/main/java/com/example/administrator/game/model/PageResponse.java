/*
 * Data holder for a page reply, with the same code, message and status envelope as the other
 * responses but a single PageConfig as its data instead of a list. PageConfig stores the page's
 * link name, URL, type, cache level and three voice sources as plain fields, with no checks or
 * conversions.
 */
package com.example.administrator.game.model;

public class PageResponse {

    private int code;
    private Object message;
    private boolean status;
    /**
     * Null until set; callers read the page settings through getData and must check for null
     * first.
     */
    private PageConfig data;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public PageConfig getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData(PageConfig data) {
        this.data = data;
    }

    public static class PageConfig {

        /**
         * bgVoice, clickVoice and gameVoice are separate Strings; none is filled from another.
         */
        private String bgVoice;
        /**
         * An int, so an absent value reads as 0; no meaning is given to its levels here.
         */
        private int cacheLevel;
        private String clickVoice;
        /**
         * Object here, unlike GameItem's String createTime, so its runtime type depends on what
         * was assigned.
         */
        private Object createTime;
        private String gameVoice;
        private int id;
        private String linkName;
        private String pageType;
        private String pageUrl;
        private Object remark;

        public String getBgVoice() {
            return bgVoice;
        }

        public int getCacheLevel() {
            return cacheLevel;
        }

        public String getClickVoice() {
            return clickVoice;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getGameVoice() {
            return gameVoice;
        }

        public int getId() {
            return id;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getPageType() {
            return pageType;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public Object getRemark() {
            return remark;
        }

        public void setBgVoice(String bgVoice) {
            this.bgVoice = bgVoice;
        }

        public void setCacheLevel(int cacheLevel) {
            this.cacheLevel = cacheLevel;
        }

        public void setClickVoice(String clickVoice) {
            this.clickVoice = clickVoice;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setGameVoice(String gameVoice) {
            this.gameVoice = gameVoice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }
    }
}
