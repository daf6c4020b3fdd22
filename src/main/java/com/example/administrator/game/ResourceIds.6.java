package com.example.administrator.game;

// Resource identifier constants.
public final class ResourceIds {

    /**
     * Holds int identifiers referenced by the rest of the app. Each initialized constant is a
     * compile-time constant, so callers get the number copied into them at compile time. If a
     * value here changes, every class that uses it has to be recompiled, or it keeps the old
     * number. Being constant also lets these values be used as switch case labels.
     */
    public static final class Id {

        /**
         * The names in this run come in sets of four per index, from xz1 to xz9. Each set has the
         * base name plus _error, _img and _succ. When adding an index, add all four names so code
         * that builds the set from one index finds every member.
         */
        public final static int sys2_3_xz1;
        public final static int sys2_3_xz1_error;
        public final static int sys2_3_xz1_img;
        public final static int sys2_3_xz1_succ;
        public final static int sys2_3_xz2;
        public final static int sys2_3_xz2_error;
        public final static int sys2_3_xz2_img;
        public final static int sys2_3_xz2_succ;
        public final static int sys2_3_xz3;
        public final static int sys2_3_xz3_error;
        public final static int sys2_3_xz3_img;
        public final static int sys2_3_xz3_succ;
        public final static int sys2_3_xz4;
        public final static int sys2_3_xz4_error;
        public final static int sys2_3_xz4_img;
        public final static int sys2_3_xz4_succ;
        public final static int sys2_3_xz5;
        public final static int sys2_3_xz5_error;
        public final static int sys2_3_xz5_img;
        public final static int sys2_3_xz5_succ;
        public final static int sys2_3_xz6;
        public final static int sys2_3_xz6_error;
        public final static int sys2_3_xz6_img;
        public final static int sys2_3_xz6_succ;
        public final static int sys2_3_xz7;
        public final static int sys2_3_xz7_error;
        public final static int sys2_3_xz7_img;
        public final static int sys2_3_xz7_succ;
        public final static int sys2_3_xz8;
        public final static int sys2_3_xz8_error;
        public final static int sys2_3_xz8_img;
        public final static int sys2_3_xz8_succ;
        public final static int sys2_3_xz9;
        public final static int sys2_3_xz9_error;
        public final static int sys2_3_xz9_img;
        public final static int sys2_3_xz9_succ;

        /**
         * 学前的智力运动（三四岁）
         */
        public static final int sys3_4 = 2131167414;
        /**
         * 学前的智力运动（四五岁）
         */
        public static final int sys4_5 = 2131167415;
        /**
         * 学前的智力运动（五六岁）
         */
        public static final int sys5_6 = 2131167416;
        /**
         * 学前的智力运动（六七岁）
         */
        public static final int sys6_7 = 2131167417;
        /**
         * 手指精巧性游戏（二三岁）
         */
        public static final int szjj_2_3 = 2131167418;
        /**
         * 手指精巧性游戏（三四岁）
         */
        public static final int szjj_3_4 = 2131167419;
        /**
         * 手指精巧性游戏（四五岁）
         */
        public static final int szjj_4_5 = 2131167420;
        /**
         * 手指精巧性游戏（五六岁）
         */
        public static final int szjj_5_6 = 2131167421;
        /**
         * 手指精巧性游戏（六七岁）
         */
        public static final int szjj_6_7 = 2131167422;




        /**
         * In this run each index has a base name plus _succ and _sz. The 3_4 run below also adds
         * _tv. Keep every index in a run with the same suffixes.
         */
        public final static int sztk2_3_xz1;
        public final static int sztk2_3_xz1_succ;
        public final static int sztk2_3_xz1_sz;
        public final static int sztk2_3_xz2;
        public final static int sztk2_3_xz2_succ;
        public final static int sztk2_3_xz2_sz;
        public final static int sztk2_3_xz3;
        public final static int sztk2_3_xz3_succ;
        public final static int sztk2_3_xz3_sz;
        public final static int sztk2_3_xz4;
        public final static int sztk2_3_xz4_succ;
        public final static int sztk2_3_xz4_sz;

        public final static int sztk3_4_pic1 ;
        public final static int sztk3_4_pic2;
        public final static int sztk3_4_xz1;
        public final static int sztk3_4_xz1_succ;
        public final static int sztk3_4_xz1_sz;
        public final static int sztk3_4_xz1_tv;
        public final static int sztk3_4_xz2;
        public final static int sztk3_4_xz2_succ;
        public final static int sztk3_4_xz2_sz;
        public final static int sztk3_4_xz2_tv;
        public final static int sztk3_4_xz3;
        public final static int sztk3_4_xz3_succ;
        public final static int sztk3_4_xz3_sz;
        public final static int sztk3_4_xz3_tv;
        public final static int sztk3_4_xz4;
        public final static int sztk3_4_xz4_succ;
        public final static int sztk3_4_xz4_sz;
        public final static int sztk3_4_xz4_tv;
        /**
         * 手指的精细控制游戏(四五岁)
         */
        public final static int sztk4_5_pic1;
        public final static int sztk4_5_pic1_tv;
        public final static int sztk4_5_pic2;
        public final static int sztk4_5_pic2_tv;
        public final static int sztk4_5_pic3;
        public final static int sztk4_5_pic3_tv;
        public final static int sztk4_5_pic4;
        public final static int sztk4_5_pic4_tv;
        public final static int sztk4_5_pic5;
        public final static int sztk4_5_pic5_tv;
        public final static int sztk4_5_pic6;
        public final static int sztk4_5_pic6_tv;
        public final static int sztk4_5_pic7;
        public final static int sztk4_5_pic7_tv;
        public final static int sztk4_5_pic8;
        public final static int sztk4_5_pic8_tv;
        public final static int sztk4_5_pic9;
        public final static int sztk4_5_pic9_tv;
        public final static int sztk4_5_pic10;

        /**
         * Each xz index here has exactly four iv members, iv1 to iv4. Code that loops over them by
         * count depends on that size staying the same.
         */
        public final static int sztk5_6_xz1;
        public final static int sztk5_6_xz1_iv1;
        public final static int sztk5_6_xz1_iv2;
        public final static int sztk5_6_xz1_iv3;
        public final static int sztk5_6_xz1_iv4;
        public final static int sztk5_6_xz2;
        public final static int sztk5_6_xz2_iv1;
        public final static int sztk5_6_xz2_iv2;
        public final static int sztk5_6_xz2_iv3;
        public final static int sztk5_6_xz2_iv4;
        public final static int sztk5_6_xz3;
        public final static int sztk5_6_xz3_iv1;
        public final static int sztk5_6_xz3_iv2;
        public final static int sztk5_6_xz3_iv3;
        public final static int sztk5_6_xz3_iv4;
        public final static int sztk5_6_xz4;
        public final static int sztk5_6_xz4_iv1;
        public final static int sztk5_6_xz4_iv2;
        public final static int sztk5_6_xz4_iv3;
        public final static int sztk5_6_xz4_iv4;

        public final static int sztk5_6_pic1;
        public final static int sztk5_6_error;
        public final static int sztk5_6_iv1;
        public final static int sztk5_6_iv2;
        public final static int sztk5_6_iv3;
        public final static int sztk5_6_iv4;
        public final static int sztk5_6_iv5;
        public final static int sztk5_6_iv6;
        public final static int sztk5_6_iv7;
        public final static int sztk5_6_iv8;
        public final static int sztk5_6_iv9;
        public final static int sztk5_6_pic2;
        public final static int sztk5_6_pic3;
        public final static int sztk5_6_pic4;
        public final static int sztk5_6_succ;

        public final static int sztk6_7_pic1 ;
        public final static int sztk6_7_pic11 ;
        public final static int sztk6_7_pic12 ;
        public final static int sztk6_7_pic13 ;
        public final static int sztk6_7_pic14 ;
        public final static int sztk6_7_pic15 ;
        public final static int sztk6_7_pic16 ;
        public final static int sztk6_7_pic17 ;
        public final static int sztk6_7_pic18 ;
        public final static int sztk6_7_pic19 ;
        public final static int sztk6_7_pic2;
        public final static int sztk6_7_pic3;
        public final static int sztk6_7_pic4;
        public final static int sztk6_7_pic5;

        public final static int sztk6_7_xz1;
        public final static int sztk6_7_xz1_pic1;
        public final static int sztk6_7_xz1_pic2;
        public final static int sztk6_7_xz1_pic3;
        public final static int sztk6_7_xz1_pic4;
        public final static int sztk6_7_xz1_succ;
        public final static int sztk6_7_xz2;
        public final static int sztk6_7_xz2_pic1;
        public final static int sztk6_7_xz2_pic2;
        public final static int sztk6_7_xz2_pic3;
        public final static int sztk6_7_xz2_pic4;
        public final static int sztk6_7_xz2_succ;
        public final static int sztk6_7_xz3;
        public final static int sztk6_7_xz3_pic1;
        public final static int sztk6_7_xz3_pic2;
        public final static int sztk6_7_xz3_pic3;
        public final static int sztk6_7_xz3_pic4;
        public final static int sztk6_7_xz3_succ;
        public final static int sztk6_7_xz4;
        public final static int sztk6_7_xz4_pic1;
        public final static int sztk6_7_xz4_pic2;
        public final static int sztk6_7_xz4_pic3;
        public final static int sztk6_7_xz4_pic4;
        public final static int sztk6_7_xz4_succ;

        public final static int szy5_6_pic1 ;
        public final static int szy5_6_pic1_img ;
        public final static int szy5_6_pic2;
        public final static int szy5_6_pic2_img;
        public final static int szy5_6_pic3;
        public final static int szy5_6_pic3_img;
        public final static int szy5_6_pic4;
        public final static int szy5_6_pic4_img;
        public final static int szy5_6_pic5;
        public final static int szy5_6_pic5_img;
        public final static int szy5_6_pic6;
        public final static int szy5_6_pic6_img;
        public final static int szy5_6_pic7;
        public final static int szy5_6_pic7_img;
        public final static int szy5_6_pic8;
        public final static int szy5_6_pic8_img;
        public final static int szy5_6_pic9;
        public final static int szy5_6_pic9_img;

        public final static int szy5_6_xz1;
        public final static int szy5_6_xz2;
        public final static int szy5_6_xz3;
        public final static int szy5_6_xz4 ;
        public final static int szy5_6_xz5;
        public final static int szy5_6_xz6;
        public final static int szy5_6_xz7;
        public final static int szy5_6_xz8 ;
        public final static int szy5_6_xz9 ;

        /**
         * The initialized values in this block go up by one per line in declaration order. For
         * example, tabMode is 2131167572 and tag_transition_group is 2131167573. No two names in
         * this class may share a number, or lookups by number cannot tell them apart.
         */
        public final static int tabMode = 2131167572;
        public final static int tag_transition_group = 2131167573;
        public final static int tag_unhandled_key_event_manager = 2131167574;
        public final static int tag_unhandled_key_listeners = 2131167575;
        public final static int text = 2131167576;
        public final static int text2 = 2131167577;
        public final static int textSpacerNoButtons = 2131167578;
        public final static int textSpacerNoTitle = 2131167579;
        public final static int textView10 = 2131167580;
        public final static int textView7 = 2131167581;
        public final static int textView8 = 2131167582;
        public final static int textView9 = 2131167583;
        /**
         * time is 2131167584 and title is 2131167587. The two numbers between them line up with
         * the two declarations in between. A new initialized name must not reuse one of those
         * numbers.
         */
        public final static int time = 2131167584;
        public final static int time_iv;
        public final static int time_tv;
        public final static int title = 2131167587;
        public final static int titleDividerNoCustom = 2131167588;
        public final static int title_template = 2131167589;
        public final static int toast_txt = 2131167590;
        public final static int top = 2131167591;
        public final static int topPanel = 2131167592;
        public final static int tv;
        /**
         * topPanel is 2131167592 and tv_prompt is 2131167594. The 2131167593 slot between them
         * lines up with tv, so it must not be given to another name.
         */
        public final static int tv_prompt = 2131167594;
        public final static int tv_qr_pay_hint = 2131167595;
        public final static int txx5_6_pic1;
        public final static int txx5_6_xz1_pic;
        public final static int txx5_6_pic2;
        public final static int txx5_6_xz2_pic;
        public final static int txx5_6_pic3;
        public final static int txx5_6_xz3_pic;
        public final static int txx5_6_pic4;
        public final static int txx5_6_xz4_pic;
        public final static int txx5_6_pic5;
        public final static int txx5_6_succ;
        public final static int txx5_6_xz1;
        public final static int txx5_6_xz2;
        public final static int txx5_6_xz3;
        public final static int txx5_6_xz4;

        /** 听指派写图形 **/
        public final static int tzpx2_3_pic;
        public final static int tzpx2_3_pic1;
        public final static int tzpx2_3_pic2;
        public final static int tzpx2_3_pic3;
        public final static int tzpx2_3_pic4;
        public final static int tzpx2_3_xz1;
        public final static int tzpx2_3_xz1_sz;
        public final static int tzpx2_3_xz1_succ;
        public final static int tzpx2_3_xz2;
        public final static int tzpx2_3_xz2_sz;
        public final static int tzpx2_3_xz2_succ;
        public final static int tzpx2_3_xz3;
        public final static int tzpx2_3_xz3_sz;
        public final static int tzpx2_3_xz3_succ;
        /**听指派写图形: 三四岁**/
        public final static int tzpx3_4_pic;
        public final static int tzpx3_4_pic1;
        public final static int tzpx3_4_pic1_img;
        public final static int tzpx3_4_pic2;
        public final static int tzpx3_4_pic2_img;
        public final static int tzpx3_4_pic3;
        public final static int tzpx3_4_pic3_img;
        public final static int tzpx3_4_pic4;
        public final static int tzpx3_4_pic4_img;
        public final static int tzpx3_4_xz1;
        public final static int tzpx3_4_xz1_succ;
        public final static int tzpx3_4_xz1_sz;
        public final static int tzpx3_4_xz2;
        public final static int tzpx3_4_xz2_succ;
        public final static int tzpx3_4_xz2_sz;
        public final static int tzpx3_4_xz3;
        public final static int tzpx3_4_xz3_sz;
        public final static int tzpx3_4_xz3_succ;
        public final static int tzpx3_4_xz4;
        public final static int tzpx3_4_xz4_sz;
        public final static int tzpx3_4_xz4_succ;
        /** 听指派写图形: 五六岁 **/
        public final static int tzpx5_6_pic;
        public final static int tzpx5_6_pic1;
        public final static int tzpx5_6_tv;
        public final static int tzpx5_6_xz1;
        public final static int tzpx5_6_xz1_sz;
        public final static int tzpx5_6_xz1_succ;
        public final static int tzpx5_6_xz2;
        public final static int tzpx5_6_xz2_sz;
        public final static int tzpx5_6_xz2_succ;
        public final static int tzpx5_6_xz3;
        public final static int tzpx5_6_xz3_sz;
        public final static int tzpx5_6_xz3_succ;
        public final static int tzpx5_6_xz4;
        public final static int tzpx5_6_xz4_sz;
        public final static int tzpx5_6_xz4_succ;
        public final static int tzpx5_6_xz5;
        public final static int tzpx5_6_xz5_sz;
        public final static int tzpx5_6_xz5_succ;

        /** 听指派写图形: 六七岁 **/
        public final static int tzpx6_7_pic1;
        public final static int tzpx6_7_pic11_img;
        public final static int tzpx6_7_pic11;
        public final static int tzpx6_7_pic10_img;
        public final static int tzpx6_7_pic10;
        public final static int tzpx6_7_pic9_img;
        public final static int tzpx6_7_pic9;
        public final static int tzpx6_7_pic8_img;
        public final static int tzpx6_7_pic8;
        public final static int tzpx6_7_pic7_img;
        public final static int tzpx6_7_pic7;
        public final static int tzpx6_7_pic6;
        public final static int tzpx6_7_pic5;
        public final static int tzpx6_7_pic4;
        public final static int tzpx6_7_pic3;
        public final static int tzpx6_7_pic2;
        public final static int tzpx6_7_xz1;
        public final static int tzpx6_7_xz1_sz;
        public final static int tzpx6_7_xz1_succ;
        public final static int tzpx6_7_xz2;
        public final static int tzpx6_7_xz2_sz;
        public final static int tzpx6_7_xz2_succ;
        public final static int tzpx6_7_xz3;
        public final static int tzpx6_7_xz3_sz;
        public final static int tzpx6_7_xz3_succ;
        public final static int tzpx6_7_xz4;
        public final static int tzpx6_7_xz4_sz;
        public final static int tzpx6_7_xz4_succ;
        public final static int tzpx6_7_xz5;
        public final static int tzpx6_7_xz5_sz;
        public final static int tzpx6_7_xz5_succ;

        public final static int uniform = 2131167694;
        public final static int up = 2131167695;
        public final static int update_cloose = 2131167696;
        public final static int update_msg = 2131167697;
        public final static int update_update = 2131167698;
        public final static int useLogo = 2131167699;

        /** 个人中心 userinfo **/
        public final static int userinfo_age;
        public final static int userinfo_bjzl;
        public final static int userinfo_bjzl_shouzhi;
        public final static int userinfo_cl_dhsc;
        public final static int userinfo_cl_jbzl;
        public final static int userinfo_cl_phb;
        public final static int userinfo_cl_ryjb ;
        public final static int userinfo_cl_sz;
        public final static int userinfo_cl_xxbg ;
        public final static int userinfo_csbk_pic;
        public final static int userinfo_csbk_xing1;
        public final static int userinfo_csbk_xing2;
        public final static int userinfo_csbk_xing3;
        //  兑换商城
        public final static int userinfo_dhsc;
        public final static int userinfo_dhsc_bj;
        public final static int userinfo_dhsc_jb_pic;
        public final static int userinfo_dhsc_jb_tv;
        public final static int userinfo_dhsc_pic;
        public final static int userinfo_dhsc_viewpager;
        public final static int userinfo_dhsc_xb_pic;
        public final static int userinfo_dhsc_xb_tv;
        public final static int userinfo_dhsc_xbzq;
        public final static int userinfo_dhsc_you;
        public final static int userinfo_dhsc_zuo;

        public final static int userinfo_gcjy_pic;
        public final static int userinfo_gcjy_xing1;
        public final static int userinfo_gcjy_xing2;
        public final static int userinfo_gcjy_xing3;
        public final static int userinfo_head;
        public final static int userinfo_jbzl;
        public final static int userinfo_jbzl_bj;
        public static final int userinfo_jbzl_pic;
        public final static int userinfo_kjtx_pic;
        public final static int userinfo_kjtx_xing1;
        public final static int userinfo_kjtx_xing2;
        public final static int userinfo_kjtx_xing3;
        public final static int userinfo_ljtl_pic;
        public final static int userinfo_ljtl_xing1;
        public final static int userinfo_ljtl_xing2;
        public final static int userinfo_ljtl_xing3;
        public final static int userinfo_name;
        public final static int userinfo_phb;
        public final static int userinfo_phb_bj;
        public final static int userinfo_phb_pic;
        public final static int userinfo_phb_rv;

        /**
         * The pic, shouzhi and tv names here each run from 1 to 10. They are listed in text order,
         * so 10 comes straight after 1. Code that indexes them by number should not rely on the
         * declaration order.
         */
        public final static int userinfo_ryjb;
        public final static int userinfo_ryjb_bj;
        public final static int userinfo_ryjb_pic;
        public final static int userinfo_ryjb_pic1 ;
        public final static int userinfo_ryjb_pic10;
        public final static int userinfo_ryjb_pic2;
        public final static int userinfo_ryjb_pic3 ;
        public final static int userinfo_ryjb_pic4 ;
        public final static int userinfo_ryjb_pic5 ;
        public final static int userinfo_ryjb_pic6 ;
        public final static int userinfo_ryjb_pic7 ;
        public final static int userinfo_ryjb_pic8 ;
        public final static int userinfo_ryjb_pic9 ;
        public final static int userinfo_ryjb_shouzhi1 ;
        public final static int userinfo_ryjb_shouzhi10;
        public final static int userinfo_ryjb_shouzhi2 ;
        public final static int userinfo_ryjb_shouzhi3 ;
        public final static int userinfo_ryjb_shouzhi4 ;
        public final static int userinfo_ryjb_shouzhi5 ;
        public final static int userinfo_ryjb_shouzhi6 ;
        public final static int userinfo_ryjb_shouzhi7 ;
        public final static int userinfo_ryjb_shouzhi8 ;
        public final static int userinfo_ryjb_shouzhi9 ;
        public final static int userinfo_ryjb_tv1 ;
        public final static int userinfo_ryjb_tv10;
        public final static int userinfo_ryjb_tv2 ;
        public final static int userinfo_ryjb_tv3 ;
        public final static int userinfo_ryjb_tv4 ;
        public final static int userinfo_ryjb_tv5 ;
        public final static int userinfo_ryjb_tv6 ;
        public final static int userinfo_ryjb_tv7 ;
        public final static int userinfo_ryjb_tv8 ;
        public final static int userinfo_ryjb_tv9 ;

        public final static int userinfo_sc;
        public final static int userinfo_share;
        public final static int userinfo_share_sz;
        public final static int userinfo_sstj_pic;
        public final static int userinfo_sstj_xing1;
        public final static int userinfo_sstj_xing2;
        public final static int userinfo_sstj_xing3;
        public final static int userinfo_sz;
        public final static int userinfo_sz_bb;
        public final static int userinfo_sz_bj;
        public final static int userinfo_sz_fwxy;
        public final static int userinfo_sz_pic;
        public final static int userinfo_sz_sz;
        public final static int userinfo_sz_ysxy;
        public final static int userinfo_sz_yykz;
        public final static int userinfo_sz_yykz_sz;
        public final static int userinfo_sz_zh;

        /**
         * userinfo_xb is 2131167795 and userinfo_xxbg_pic1 is 2131167807. That makes eleven
         * numbers between them, one for each of the eleven names declared in between. Inserting a
         * new initialized name here would shift that alignment.
         */
        public final static int userinfo_xb = 2131167795;
        public final static int userinfo_xb_pic;
        public final static int userinfo_xingbi;
        public final static int userinfo_xxbg;
        public final static int userinfo_xxbg_bc;
        public final static int userinfo_xxbg_bj;
        public final static int userinfo_xxbg_dtpjys;
        public final static int userinfo_xxbg_left;
        public final static int userinfo_xxbg_nlpg_pic;
        public final static int userinfo_xxbg_nlpg_rv;
        public final static int userinfo_xxbg_nlzs;
        public final static int userinfo_xxbg_pic;
        /**
         * The numbers in this stretch climb by one per line. The unassigned names in between line
         * up with the skipped numbers: for example, userinfo_xxbg_right sits between 2131167809
         * and 2131167811. Keep new values clear of those slots.
         */
        public final static int userinfo_xxbg_pic1 = 2131167807;
        public final static int userinfo_xxbg_pic2 = 2131167808;
        public final static int userinfo_xxbg_pic3 = 2131167809;
        public final static int userinfo_xxbg_right;
        public final static int userinfo_xxbg_rv1 = 2131167811;
        public final static int userinfo_xxbg_rv2 = 2131167812;
        public final static int userinfo_xxbg_rv3 = 2131167813;
        public final static int userinfo_xxbg_shouzhi1 = 2131167814;
        public final static int userinfo_xxbg_shouzhi2 = 2131167815;
        public final static int userinfo_xxbg_shouzhi3 = 2131167816;
        public final static int userinfo_xxbg_tv1 = 2131167817;
        public final static int userinfo_xxbg_tv2 = 2131167818;
        public final static int userinfo_xxbg_tv3 = 2131167819;
        public final static int userinfo_xxbg_viewpager;
        public final static int userinfo_xxbg_xxsc;
        /**
         * The zctz1 to zctz3 entries each come as a pair, one name and one with _pic, holding
         * consecutive numbers. For example, zctz1 is 2131167822 and zctz1_pic is 2131167823.
         */
        public final static int userinfo_xxbg_zctz1 = 2131167822;
        public final static int userinfo_xxbg_zctz1_pic = 2131167823;
        public final static int userinfo_xxbg_zctz2 = 2131167824;
        public final static int userinfo_xxbg_zctz2_pic = 2131167825;
        public final static int userinfo_xxbg_zctz3 = 2131167826;
        public final static int userinfo_xxbg_zctz3_pic = 2131167827;
        public final static int userinfo_xxbg_zql;
        public final static int userinfo_zhxx;

        public final static int webview;
        /**
         * welcome_pic is 2131167831 and withText is 2131167840. The eight names between them take
         * up the eight numbers in between, so 2131167832 to 2131167839 are all spoken for.
         */
        public final static int welcome_pic = 2131167831;
        public final static int whcq5_6_pic1;
        public final static int whcq5_6_pic2;
        public final static int whcq5_6_pic3;
        public final static int whcq5_6_pic4;
        public final static int whcq5_6_pic5;
        public final static int whcq5_6_xz1;
        public final static int whcq5_6_xz2;
        public final static int whcq5_6_xz3;
        public final static int withText = 2131167840;
        public final static int wjw5_6_pic1;
    }
}
