/*
 * Maps the order page answer: the envelope wraps DingGouData, which holds the background picture
 * and two lists, the plans offered and the past orders. Unlike the sibling beans, both item types
 * are nested inside DingGouData, so outside code names them DingGouBean.DingGouData.OrderItem and
 * DingGouBean.DingGouData.OrderLogItem.
 */
package com.example.administrator.game.model;

import java.util.List;

/**
 * The order page: background, the plans (up to four) and the user's order log.
 */
public class DingGouBean {
    private int code;
    private String message;
    private DingGouData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DingGouData getData() {
        return data;
    }

    public static class DingGouData {
        private String bgImage;
        private List<OrderItem> orderList;
        private List<OrderLogItem> orderLogList;

        public String getBgImage() {
            return bgImage;
        }

        /**
         * Returns the stored list with no length limit, so code that lays out at most four plans
         * must cut the list itself.
         */
        public List<OrderItem> getOrderList() {
            return orderList;
        }

        public List<OrderLogItem> getOrderLogList() {
            return orderLogList;
        }

        /**
         * A plan; isOrder "0" marks it as ordered.
         */
        public static class OrderItem {
            private String id;
            private String image;
            private String imageFocus;
            /**
             * Kept as a String, so test it with "0".equals(isOrder), which also copes with null;
             * == would compare references.
             */
            private String isOrder;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getImageFocus() {
                return imageFocus;
            }

            public String getIsOrder() {
                return isOrder;
            }
        }

        /**
         * An order of the log; result is the refund state on the TV-store channel.
         */
        public static class OrderLogItem {
            private String orderName;
            /**
             * The times stay as the strings received; nothing here parses them.
             */
            private String createTime;
            private String expireTime;
            private String orderNo;
            private String result;

            public String getOrderName() {
                return orderName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getResult() {
                return result;
            }

            /**
             * The only setter in the tree, so the refund state of a logged order can be replaced
             * in place.
             */
            public void setResult(String result) {
                this.result = result;
            }
        }
    }
}
