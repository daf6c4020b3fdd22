/*
 * Holds one nested payload as plain mutable beans. An outer envelope carries a numeric code, a
 * boolean status, an untyped message and a single GameInfo under data. GameInfo carries one game's
 * text, image, voice and link fields, plus a GameTemplate and a list of GameImage entries; each
 * GameImage may in turn hold a list of GameImageExtra entries. No type computes anything. Every
 * getter returns the field as stored and every setter overwrites it without checks, so a property
 * that was never set reads as null for references and as 0 or false for primitives.
 */
package com.example.administrator.game.model;

import java.util.List;

/**
 * Top-level envelope whose data holds one GameInfo rather than a list, so callers reach the game
 * through getData() directly and get null when setData was never called.
 */
public class GameListResponse2 {

    /**
     * Stays 0 until setCode is called; since it is an int, an absent value cannot be told apart
     * from an explicit 0.
     */
    private int code;
    private GameInfo data;
    /**
     * Typed Object, so any value type is accepted and callers must check or cast what getMessage
     * returns before using it as text.
     */
    private Object message;
    /**
     * Defaults to false and is read through isStatus, the boolean getter form, rather than a
     * get-prefixed method.
     */
    private boolean status;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same GameInfo instance that was stored, so changes made through it are visible
     * to every holder of this response.
     */
    public GameInfo getData() {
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

    public void setData(GameInfo data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Describes a single game. Fields typed String, int or a nested class have a fixed shape.
     * Fields typed Object (description, imagesCurrent, picture, simpleSpell, voiceFail, year) take
     * any value and need a type check before use.
     */
    public static class GameInfo {

        private String age;
        private String bgImages;
        private String createTime;
        private Object description;
        private String gamePath;
        private String href;
        /**
         * Stored separately from href; no method in this class joins the two into one link.
         */
        private String hrefPrefix;
        private int id;
        private String images;
        private Object imagesCurrent;
        private String imagesFocus;
        /**
         * An int flag rather than a boolean; this class gives its values no meaning and leaves it
         * 0 when unset.
         */
        private int isFree;
        private String logo;
        private String name;
        private int parentId;
        private Object picture;
        /**
         * Ordering value that defaults to 0; nothing in this class sorts by it.
         */
        private int seq;
        private Object simpleSpell;
        /**
         * An int here, unlike the envelope's boolean status and GameTemplate's String status, so
         * the three are not interchangeable.
         */
        private int status;
        /**
         * Nested template object; null until setTemplate is called, so chained calls such as
         * getTemplate().getTemplatePath() throw NullPointerException on a game without one.
         */
        private GameTemplate template;
        private String type;
        private String voice;
        private String voiceCorrect;
        private String voiceError;
        private Object voiceFail;
        private String voiceHome;
        private String voiceSuccess;
        private Object year;
        /**
         * Null until setImagesList is called, and unlike HomeResponse.HomeData.listList it has no
         * empty default, so iterating it on a fresh instance needs a null check first.
         */
        private List<GameImage> imagesList;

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

        public String getGamePath() {
            return gamePath;
        }

        public String getHref() {
            return href;
        }

        public String getHrefPrefix() {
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

        /**
         * Returns the raw int flag unchanged; callers decide what each value means.
         */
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

        public Object getPicture() {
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

        public Object getVoiceFail() {
            return voiceFail;
        }

        public String getVoiceHome() {
            return voiceHome;
        }

        public String getVoiceSuccess() {
            return voiceSuccess;
        }

        public Object getYear() {
            return year;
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

        public void setGamePath(String gamePath) {
            this.gamePath = gamePath;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setHrefPrefix(String hrefPrefix) {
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

        public void setPicture(Object picture) {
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

        public void setVoiceFail(Object voiceFail) {
            this.voiceFail = voiceFail;
        }

        public void setVoiceHome(String voiceHome) {
            this.voiceHome = voiceHome;
        }

        public void setVoiceSuccess(String voiceSuccess) {
            this.voiceSuccess = voiceSuccess;
        }

        public void setYear(Object year) {
            this.year = year;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this GameInfo.
         */
        public List<GameImage> getImagesList() {
            return imagesList;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes to that list
         * show up here too.
         */
        public void setImagesList(List<GameImage> imagesList) {
            this.imagesList = imagesList;
        }

        /**
         * Has the same seven properties and types as HomeResponse.HomeData.TemplateInfo but is a
         * separate class, so an instance of one cannot be assigned to a variable of the other.
         */
        public static class GameTemplate {

            private String createTime;
            private String desc;
            private int id;
            /**
             * A String status, unlike the int status on GameInfo.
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
         * One image entry of a game. Only id (int), image (String) and extraList have fixed types.
         * Every other field is Object and may hold any value type.
         */
        public static class GameImage {

            private Object bgImage;
            private Object createTime;
            private Object description;
            private int id;
            private String image;
            private Object imageBlur;
            private Object imageFocus;
            private Object imageShow;
            private Object name;
            /**
             * Typed Object here, while GameInfo and GameImageExtra use int for seq, so numeric
             * ordering of images needs a conversion first.
             */
            private Object seq;
            private Object voice;
            /**
             * Holds the nested extras for this image; null until setExtraList is called.
             */
            private List<GameImageExtra> extraList;

            public Object getBgImage() {
                return bgImage;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public Object getImageBlur() {
                return imageBlur;
            }

            public Object getImageFocus() {
                return imageFocus;
            }

            public Object getImageShow() {
                return imageShow;
            }

            public Object getName() {
                return name;
            }

            public Object getSeq() {
                return seq;
            }

            public Object getVoice() {
                return voice;
            }

            public void setBgImage(Object bgImage) {
                this.bgImage = bgImage;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImageBlur(Object imageBlur) {
                this.imageBlur = imageBlur;
            }

            public void setImageFocus(Object imageFocus) {
                this.imageFocus = imageFocus;
            }

            public void setImageShow(Object imageShow) {
                this.imageShow = imageShow;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setSeq(Object seq) {
                this.seq = seq;
            }

            public void setVoice(Object voice) {
                this.voice = voice;
            }

            /**
             * Returns the stored list reference, not a copy.
             */
            public List<GameImageExtra> getExtraList() {
                return extraList;
            }

            public void setExtraList(List<GameImageExtra> extraList) {
                this.extraList = extraList;
            }

            /**
             * Extra entry nested under a GameImage. Here name and image are Strings and seq is an
             * int, unlike the Object-typed name and seq on GameImage.
             */
            public static class GameImageExtra {
                private Object createTime;
                private int id;
                private String image;
                private Object imageBlur;
                private Object imageFocus;
                /**
                 * Object-typed; no code in this class ties it to a GameImage id.
                 */
                private Object imagesId;
                private String name;
                /**
                 * Defaults to 0 when never set, so unset extras all share the same ordering value.
                 */
                private int seq;
                private Object updateTime;
                private Object voice;

                public Object getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public Object getImageBlur() {
                    return imageBlur;
                }

                public Object getImageFocus() {
                    return imageFocus;
                }

                public Object getImagesId() {
                    return imagesId;
                }

                public String getName() {
                    return name;
                }

                public int getSeq() {
                    return seq;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public Object getVoice() {
                    return voice;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setImageBlur(Object imageBlur) {
                    this.imageBlur = imageBlur;
                }

                public void setImageFocus(Object imageFocus) {
                    this.imageFocus = imageFocus;
                }

                public void setImagesId(Object imagesId) {
                    this.imagesId = imagesId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSeq(int seq) {
                    this.seq = seq;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public void setVoice(Object voice) {
                    this.voice = voice;
                }
            }
        }
    }
}
