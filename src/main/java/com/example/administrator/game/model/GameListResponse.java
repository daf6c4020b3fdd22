/*
 * Plain data holders for a game list reply: an envelope with a numeric code, a message, a boolean
 * status and a list of GameItem. Each item carries text fields for images, links and voice clips,
 * plus an optional nested GameTemplate. The classes only store what their setters or other filling
 * code put in; nothing is validated or derived, and a field never set keeps its default of 0,
 * false or null.
 */
package com.example.administrator.game.model;

import java.util.List;

public class GameListResponse {

    /**
     * Kept alongside status; the class does not relate the two, so callers decide which one
     * signals success.
     */
    private int code;
    /**
     * Typed as Object, so it holds whatever value was assigned, and callers must check its type
     * before use.
     */
    private Object message;
    private boolean status;
    /**
     * Null until set; getData returns this same list, not a copy, so changes made through it show
     * in the response.
     */
    private List<GameItem> data;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public List<GameItem> getData() {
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

    public void setData(List<GameItem> data) {
        this.data = data;
    }

    /**
     * One entry of the list; its int fields read 0 and its String and Object fields null when
     * nothing was assigned.
     */
    public static class GameItem {

        private String age;
        private String bgImages;
        private String createTime;
        /**
         * This field, fileList, gamePath, hrefPrefix, imagesCurrent, simpleSpell and year are
         * declared as Object; their content is whatever was assigned, with no typed access.
         */
        private Object description;
        private Object fileList;
        private Object gamePath;
        private String href;
        private Object hrefPrefix;
        private int id;
        private String images;
        private Object imagesCurrent;
        private String imagesFocus;
        /**
         * Kept as an int, not a boolean; this class maps none of its values to a meaning.
         */
        private int isFree;
        private String logo;
        private String name;
        private int parentId;
        private String picture;
        /**
         * Stored only; nothing here sorts or compares entries by it.
         */
        private int seq;
        private Object simpleSpell;
        /**
         * An int here, while the envelope's status is a boolean and GameTemplate's status is a
         * String; the three are independent fields.
         */
        private int status;
        /**
         * Null when the entry has no template, so callers must check before reading its fields.
         */
        private GameTemplate template;
        private String type;
        /**
         * This and the seven voice fields after it are independent Strings with no fallback
         * between them; a null or empty one is returned as is.
         */
        private String voice;
        private String voiceCorrect;
        private String voiceError;
        private String voiceFail;
        private String voiceHome;
        private String voicePrepare;
        private String voiceStart;
        private String voiceSuccess;
        private Object year;
        /**
         * Wildcard element type, so items read from it come out as Object and callers must cast
         * them.
         */
        private List<?> imagesList;

        public String getAge() {
            return age;
        }

        public String getBgImages() {
            return bgImages;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDescription() {
            return description;
        }

        public Object getFileList() {
            return fileList;
        }

        public Object getGamePath() {
            return gamePath;
        }

        public String getHref() {
            return href;
        }

        public Object getHrefPrefix() {
            return hrefPrefix;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public Object getImagesCurrent() {
            return imagesCurrent;
        }

        public String getImagesFocus() {
            return imagesFocus;
        }

        public int getIsFree() {
            return isFree;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPicture() {
            return picture;
        }

        public int getSeq() {
            return seq;
        }

        public Object getSimpleSpell() {
            return simpleSpell;
        }

        public int getStatus() {
            return status;
        }

        public GameTemplate getTemplate() {
            return template;
        }

        public String getType() {
            return type;
        }

        public String getVoice() {
            return voice;
        }

        public String getVoiceCorrect() {
            return voiceCorrect;
        }

        public String getVoiceError() {
            return voiceError;
        }

        public String getVoiceFail() {
            return voiceFail;
        }

        public String getVoiceHome() {
            return voiceHome;
        }

        public String getVoicePrepare() {
            return voicePrepare;
        }

        public String getVoiceStart() {
            return voiceStart;
        }

        public String getVoiceSuccess() {
            return voiceSuccess;
        }

        public Object getYear() {
            return year;
        }

        public List<?> getImagesList() {
            return imagesList;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setBgImages(String bgImages) {
            this.bgImages = bgImages;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setFileList(Object fileList) {
            this.fileList = fileList;
        }

        public void setGamePath(Object gamePath) {
            this.gamePath = gamePath;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setHrefPrefix(Object hrefPrefix) {
            this.hrefPrefix = hrefPrefix;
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

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setSimpleSpell(Object simpleSpell) {
            this.simpleSpell = simpleSpell;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTemplate(GameTemplate template) {
            this.template = template;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public void setVoiceCorrect(String voiceCorrect) {
            this.voiceCorrect = voiceCorrect;
        }

        public void setVoiceError(String voiceError) {
            this.voiceError = voiceError;
        }

        public void setVoiceFail(String voiceFail) {
            this.voiceFail = voiceFail;
        }

        public void setVoiceHome(String voiceHome) {
            this.voiceHome = voiceHome;
        }

        public void setVoicePrepare(String voicePrepare) {
            this.voicePrepare = voicePrepare;
        }

        public void setVoiceStart(String voiceStart) {
            this.voiceStart = voiceStart;
        }

        public void setVoiceSuccess(String voiceSuccess) {
            this.voiceSuccess = voiceSuccess;
        }

        public void setYear(Object year) {
            this.year = year;
        }

        public void setImagesList(List<?> imagesList) {
            this.imagesList = imagesList;
        }

        /**
         * Template details nested in an item; every field but id is a String, so a status or type
         * that looks numeric still arrives as text.
         */
        public static class GameTemplate {

            /**
             * Held as text; no date parsing happens here.
             */
            private String createTime;
            private String desc;
            private int id;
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
    }
}
