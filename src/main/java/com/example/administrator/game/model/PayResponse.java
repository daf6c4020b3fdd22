/*
 * Holds a payment request inside the same code, data, message and status wrapper used by the other
 * response classes. PayOrder stores merchant, product, amount, address and signature strings
 * exactly as set. It also owns one OrderInfo, which adds device and locale details. No field is
 * computed, checked or kept in step with another: price, total_fee and trxAmount, and the two
 * isLogin fields, are stored independently. Unset Strings read as null, except OrderInfo's
 * deviceID and mac, which start as empty strings.
 */
package com.example.administrator.game.model;

/**
 * Same four wrapper fields as the other response classes, with data typed as PayOrder; there is no
 * shared parent type.
 */
public class PayResponse {
    private int code;
    private PayOrder data;
    private Object message;
    private boolean status;

    public int getCode() {
        return code;
    }

    public PayOrder getData() {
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

    public void setData(PayOrder data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Plain holder of payment fields; most are Strings, with a few int and boolean flags and one
     * nested OrderInfo.
     */
    public static class PayOrder {
        private String appid;
        private String appidkey;
        private String body;
        /**
         * The URL fields callback_url, notify_url and return_url are kept as raw strings; nothing
         * here checks their form.
         */
        private String callback_url;
        private String channel;
        private String dbkey;
        private String extra;
        /**
         * Unrelated to OrderInfo's own isLogin field; setting one leaves the other unchanged.
         */
        private int isLogin;
        private int isRenew;
        private String is_contract;
        private String mch_id;
        private String nonce_str;
        private String notify_url;
        private String order;
        private int orderType;
        private String order_no;
        private String out_trade_no;
        private String pchannel;
        private String pdesc;
        private String pid;
        private String pname;
        private String porder;
        /**
         * Defaults to false when never set.
         */
        private boolean previewEnv;
        /**
         * price and total_fee are Strings here while OrderInfo.trxAmount is an int; no code
         * converts between them or keeps them equal, so each must be set on its own.
         */
        private String price;
        private String product_id;
        private String product_name;
        private String return_url;
        /**
         * Stored verbatim; nothing in this class computes or checks it against the other fields,
         * so changing a field after setting it leaves it unchanged.
         */
        private String sign;
        private String spbill_create_ip;
        private String total_fee;
        private String trade_type;
        private String usernick;

        public String getAppid() {
            return appid;
        }

        public String getAppidkey() {
            return appidkey;
        }

        public String getBody() {
            return body;
        }

        public String getCallback_url() {
            return callback_url;
        }

        public String getChannel() {
            return channel;
        }

        public String getDbkey() {
            return dbkey;
        }

        public String getExtra() {
            return extra;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getIsRenew() {
            return isRenew;
        }

        public String getIs_contract() {
            return is_contract;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getOrder() {
            return order;
        }

        /**
         * Reads orderInfo, which is declared further down; Java allows a method to use a field
         * declared later in the class body. Returns null until setOrderInfo is called.
         */
        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPchannel() {
            return pchannel;
        }

        public String getPdesc() {
            return pdesc;
        }

        public String getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
        }

        public String getPorder() {
            return porder;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getReturn_url() {
            return return_url;
        }

        public String getSign() {
            return sign;
        }

        public String getSpbill_create_ip() {
            return spbill_create_ip;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public String getUsernick() {
            return usernick;
        }

        public boolean isPreviewEnv() {
            return previewEnv;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setAppidkey(String appidkey) {
            this.appidkey = appidkey;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCallback_url(String callback_url) {
            this.callback_url = callback_url;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDbkey(String dbkey) {
            this.dbkey = dbkey;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setIsRenew(int isRenew) {
            this.isRenew = isRenew;
        }

        public void setIs_contract(String is_contract) {
            this.is_contract = is_contract;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        /**
         * Keeps the given OrderInfo reference, so later changes to that object show through
         * getOrderInfo.
         */
        public void setOrderInfo(OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setPchannel(String pchannel) {
            this.pchannel = pchannel;
        }

        public void setPdesc(String pdesc) {
            this.pdesc = pdesc;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setPorder(String porder) {
            this.porder = porder;
        }

        public void setPreviewEnv(boolean previewEnv) {
            this.previewEnv = previewEnv;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSpbill_create_ip(String spbill_create_ip) {
            this.spbill_create_ip = spbill_create_ip;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        /**
         * The nested payment detail; it starts as null, unlike OrderInfo's own deviceID and mac,
         * which start as empty strings.
         */
        private OrderInfo orderInfo;
        /**
         * Static nested class, so an OrderInfo can be created and filled without a PayOrder and
         * attached afterwards with setOrderInfo.
         */
        public static class OrderInfo
        {
            private String rid;
            private String sn;
            private String sdk_version;
            private String appId;
            private String customerOrderId;
            private String orderDesc;
            /**
             * An int, unlike the String price and total_fee in PayOrder, so text amounts must be
             * parsed before being stored here.
             */
            private int    trxAmount;
            private String platform;
            private String codever;
            private int    isLogin;
            private String language;
            private String country;
            /**
             * deviceID and mac start as empty strings instead of null, so getDeviceID and getMac
             * on a fresh OrderInfo return ""; every other String here starts as null.
             */
            private String deviceID = "";
            /**
             * biz is an int while bizChannel is a String; they are stored separately and never
             * cross-checked.
             */
            private int    biz;
            private String mac = "";
            private String bizChannel;

            public String getAppId() {
                return appId;
            }

            public int getBiz() {
                return biz;
            }

            public String getBizChannel() {
                return bizChannel;
            }

            public String getCodever() {
                return codever;
            }

            public String getCountry() {
                return country;
            }

            public String getCustomerOrderId() {
                return customerOrderId;
            }

            public String getDeviceID() {
                return deviceID;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public String getLanguage() {
                return language;
            }

            public String getMac() {
                return mac;
            }

            public String getOrderDesc() {
                return orderDesc;
            }

            public String getPlatform() {
                return platform;
            }

            public String getRid() {
                return rid;
            }

            public String getSdk_version() {
                return sdk_version;
            }

            public String getSn() {
                return sn;
            }

            public int getTrxAmount() {
                return trxAmount;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setBiz(int biz) {
                this.biz = biz;
            }

            public void setBizChannel(String bizChannel) {
                this.bizChannel = bizChannel;
            }

            public void setCodever(String codever) {
                this.codever = codever;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCustomerOrderId(String customerOrderId) {
                this.customerOrderId = customerOrderId;
            }

            /**
             * Stores the argument as given, so passing null replaces the empty-string default.
             */
            public void setDeviceID(String deviceID) {
                this.deviceID = deviceID;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setOrderDesc(String orderDesc) {
                this.orderDesc = orderDesc;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public void setSdk_version(String sdk_version) {
                this.sdk_version = sdk_version;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setTrxAmount(int trxAmount) {
                this.trxAmount = trxAmount;
            }
        }
    }
}
