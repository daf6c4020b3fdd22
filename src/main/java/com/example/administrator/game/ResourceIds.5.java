package com.example.administrator.game;

/**
 *这个类用来引用资源的
 */
public final class ResourceIds {
    /**
     * Holds int identifiers, one per name, listed in sorted name order. Where values are given
     * they rise by exactly one per line. The gaps between given values match the count of names
     * without a value in between, so the numbering runs over every name, not only the ones that
     * show a number.
     */
    public static final class Id {
        public static final int sdsb5_6_img51;
        public static final int sdsb5_6_img52;
        public static final int sdsb5_6_img53;
        public static final int sdsb5_6_img54;
        public static final int sdsb5_6_pic;
        public static final int sdsb5_6_pic1;
        public static final int sdsb5_6_pic11;
        public static final int sdsb5_6_pic2;
        public static final int sdsb5_6_pic21;
        public static final int sdsb5_6_pic3;
        public static final int sdsb5_6_pic31;
        public static final int sdsb5_6_pic4;
        public static final int sdsb5_6_pic41;
        public static final int sdsb5_6_pic5;
        public static final int sdsb5_6_pic51;
        public static final int sdsb5_6_xz1;
        public static final int sdsb5_6_xz2;
        public static final int sdsb5_6_xz3;
        public static final int sdsb5_6_xz4;
        public static final int sdsb5_6_xz5;
        public static final int sdsb6_7_pic;
        public static final int sdtc5_6_img111;
        public static final int sdtc5_6_img112;
        public static final int sdtc5_6_img113;
        public static final int sdtc5_6_img114;
        public static final int sdtc5_6_img115;
        public static final int sdtc5_6_img116;
        public static final int sdtc5_6_img117;
        public static final int sdtc5_6_img118;
        public static final int sdtc5_6_img119;
        public static final int sdtc5_6_img120;
        public static final int sdtc5_6_img121;
        public static final int sdtc5_6_img122;
        public static final int sdtc5_6_img211;
        public static final int sdtc5_6_img212;
        public static final int sdtc5_6_img213;
        public static final int sdtc5_6_img214;
        public static final int sdtc5_6_img215;
        public static final int sdtc5_6_img216;
        public static final int sdtc5_6_img311;
        public static final int sdtc5_6_img311_k;
        public static final int sdtc5_6_img312;
        public static final int sdtc5_6_img312_k;
        public static final int sdtc5_6_img313;
        public static final int sdtc5_6_img313_k;
        public static final int sdtc5_6_img314;
        public static final int sdtc5_6_img314_k;
        public static final int sdtc5_6_img315;
        public static final int sdtc5_6_img315_k;
        public static final int sdtc5_6_img316;
        public static final int sdtc5_6_img316_k;
        public static final int sdtc5_6_pic1;
        public static final int sdtc5_6_xz1;
        public static final int sdtc5_6_xz1_shouzhi;
        public static final int sdtc5_6_xz2;
        public static final int sdtc5_6_xz2_shouzhi;
        public static final int sdtc5_6_xz3;
        public static final int sdtc5_6_xz3_shouzhi;
        public static final int sdtc5_6_xz4;
        public static final int sdtc5_6_xz4_shouzhi;
        /**
         * From here to sdyz6_7 the values run without a break, from 2131167007 up to 2131167045.
         * That is 39 names for 39 numbers. Adding or removing a name in this span changes the
         * number of every later name.
         */
        public static final int sdwdj_4_5 = 2131167007;
        public static final int sdwdj_4_5_0 = 2131167008;
        public static final int sdwdj_4_5_1 = 2131167009;
        public static final int sdwdj_4_5_2 = 2131167010;
        public static final int sdwdj_4_5_3 = 2131167011;
        public static final int sdwdj_4_5_4 = 2131167012;
        public static final int sdwdj_4_5_5 = 2131167013;
        public static final int sdwdj_4_5_6 = 2131167014;
        public static final int sdwdj_4_5_7 = 2131167015;
        public static final int sdwdj_4_5_8 = 2131167016;
        public static final int sdwdj_4_5_9 = 2131167017;
        public static final int sdwdj_4_5_bj = 2131167018;
        public static final int sdwdj_4_5_clear = 2131167019;
        public static final int sdwdj_4_5_gz = 2131167020;
        public static final int sdwdj_4_5_gz_pic = 2131167021;
        public static final int sdwdj_4_5_gz_pic1 = 2131167022;
        public static final int sdwdj_4_5_jg_erroe = 2131167023;
        public static final int sdwdj_4_5_jg_succ = 2131167024;
        public static final int sdwdj_4_5_num = 2131167025;
        public static final int sdwdj_4_5_pic = 2131167026;
        public static final int sdwdj_4_5_pic1 = 2131167027;
        public static final int sdwdj_4_5_pic2 = 2131167028;
        public static final int sdwdj_4_5_pic3 = 2131167029;
        public static final int sdwdj_4_5_qd = 2131167030;
        public static final int sdwdj_4_5_rv = 2131167031;
        public static final int sdwdj_5_6 = 2131167032;
        public static final int sdyz2_3 = 2131167033;
        public static final int sdyz2_3_k = 2131167034;
        public static final int sdyz2_3_pic = 2131167035;
        public static final int sdyz2_3_pic1 = 2131167036;
        public static final int sdyz2_3_xz1 = 2131167037;
        public static final int sdyz2_3_xz2 = 2131167038;
        public static final int sdyz2_3_xz3 = 2131167039;
        public static final int sdyz2_3_xz4 = 2131167040;
        public static final int sdyz2_3_xz5 = 2131167041;
        public static final int sdyz3_4 = 2131167042;
        public static final int sdyz4_5 = 2131167043;
        public static final int sdyz5_6 = 2131167044;
        public static final int sdyz6_7 = 2131167045;
        /**
         * These 38 names carry no value. The numbering still counts them: sdyz6_7 is 2131167045
         * and search_badge is 2131167084, and 2131167084 - 2131167045 - 1 = 38. Assigning values
         * here by hand must keep that count, or the given numbers after this block no longer line
         * up.
         */
        public static final int sdzp5_6_xz1;
        public static final int sdzp5_6_xz1_error;
        public static final int sdzp5_6_xz1_k;
        public static final int sdzp5_6_xz1_succ;
        public static final int sdzp5_6_xz2;
        public static final int sdzp5_6_xz2_error;
        public static final int sdzp5_6_xz2_k;
        public static final int sdzp5_6_xz2_succ;
        public static final int sdzp5_6_xz3;
        public static final int sdzp5_6_xz3_error;
        public static final int sdzp5_6_xz3_k;
        public static final int sdzp5_6_xz3_succ;
        public static final int sdzp5_6_xz4;
        public static final int sdzp5_6_xz4_error;
        public static final int sdzp5_6_xz4_k;
        public static final int sdzp5_6_xz4_succ;
        public static final int sdzp5_6_xz5;
        public static final int sdzp5_6_xz5_error;
        public static final int sdzp5_6_xz5_k;
        public static final int sdzp5_6_xz5_succ;
        public static final int sdzp5_6_xz6;
        public static final int sdzp5_6_xz6_error;
        public static final int sdzp5_6_xz6_k;
        public static final int sdzp5_6_xz6_succ;
        public static final int sdzp5_6_xz7_error;
        public static final int sdzp5_6_xz7_succ;
        public static final int sdzp_5_6_pic1;
        public static final int sdzp_5_6_pic11;
        public static final int sdzp_5_6_pic2;
        public static final int sdzp_5_6_pic22;
        public static final int sdzp_5_6_pic3;
        public static final int sdzp_5_6_pic33;
        public static final int sdzp_5_6_pic4;
        public static final int sdzp_5_6_pic44;
        public static final int sdzp_5_6_pic5;
        public static final int sdzp_5_6_pic55;
        public static final int sdzp_5_6_pic6;
        public static final int sdzp_5_6_pic66;
        /**
         * Numbering picks up again after the sdzp block. search_badge = 2131167084 is one past the
         * last slot that block uses.
         */
        public static final int search_badge = 2131167084;
        public static final int search_bar = 2131167085;
        public static final int search_button = 2131167086;
        public static final int search_close_btn = 2131167087;
        public static final int search_edit_frame = 2131167088;
        public static final int search_go_btn = 2131167089;
        public static final int search_mag_icon = 2131167090;
        public static final int search_plate = 2131167091;
        public static final int search_src_text = 2131167092;
        public static final int search_voice_btn = 2131167093;
        public static final int select_dialog_listview = 2131167094;
        /**
         * These 27 names without values fill the slots between select_dialog_listview (2131167094)
         * and shbb2_3 (2131167122): 2131167122 - 2131167094 - 1 = 27.
         */
        public static final int sgfsl2_3_pic1;
        public static final int sgfsl2_3_pic2;
        public static final int sgfsl2_3_pic3;
        public static final int sgfsl2_3_pic4;
        public static final int sgfsl2_3_pic5;
        public static final int sgfsl2_3_pic6;
        public static final int sgfsl2_3_pic7;
        public static final int sgfsl2_3_pic8;
        public static final int sgfsl2_3_succ;
        public static final int sgfsl2_3_xz1;
        public static final int sgfsl2_3_xz1_sz;
        public static final int sgfsl2_3_xz2;
        public static final int sgfsl2_3_xz2_sz;
        public static final int sgfsl2_3_xz3;
        public static final int sgfsl2_3_xz3_sz;
        public static final int sgfsl2_3_xz4;
        public static final int sgfsl2_3_xz4_sz;
        public static final int sgfsl2_3_xz5;
        public static final int sgfsl2_3_xz5_sz;
        public static final int sgfsl2_3_xz6;
        public static final int sgfsl2_3_xz6_sz;
        public static final int sgfsl2_3_xz7;
        public static final int sgfsl2_3_xz7_sz;
        public static final int sgfsl2_3_xz8;
        public static final int sgfsl2_3_xz8_sz;
        public static final int sgfsl2_3_xz9;
        public static final int sgfsl2_3_xz9_sz;
        /**
         * Given values resume here. Every name from shbb2_3 to sjsg4_5 follows the one before it
         * by one.
         */
        public static final int shbb2_3 = 2131167122;
        public static final int shortcut = 2131167123;
        public static final int showCustom = 2131167124;
        public static final int showHome = 2131167125;
        public static final int showTitle = 2131167126;
        public static final int shxtc3_4 = 2131167127;
        public static final int shxtc4_5 = 2131167128;
        public static final int shxtc5_6 = 2131167129;
        public static final int shxtc6_7 = 2131167130;
        public static final int sjsg4_5 = 2131167131;
        /**
         * These 23 names without values sit between sjsg4_5 (2131167131) and sjsg5_6 (2131167155):
         * 2131167155 - 2131167131 - 1 = 23.
         */
        public static final int sjsg4_5_pic;
        public static final int sjsg4_5_pic1;
        public static final int sjsg4_5_pic10;
        public static final int sjsg4_5_pic11;
        public static final int sjsg4_5_pic12;
        public static final int sjsg4_5_pic13;
        public static final int sjsg4_5_pic14;
        public static final int sjsg4_5_pic15;
        public static final int sjsg4_5_pic16;
        public static final int sjsg4_5_pic2;
        public static final int sjsg4_5_pic3;
        public static final int sjsg4_5_pic4;
        public static final int sjsg4_5_pic5;
        public static final int sjsg4_5_pic6;
        public static final int sjsg4_5_pic7;
        public static final int sjsg4_5_pic8;
        public static final int sjsg4_5_pic9;
        public static final int sjsg4_5_pic91;
        public static final int sjsg4_5_pic92;
        public static final int sjsg4_5_succ;
        public static final int sjsg4_5_time_iv;
        public static final int sjsg4_5_time_tv;
        public static final int sjsg4_5_xz1;
        public static final int sjsg5_6 = 2131167155;
        public static final int sjsg6_7 = 2131167156;
        /**
         * The slsmq block has 16 names without values. They cover the span from sjsg6_7
         * (2131167156) up to spacer (2131167173).
         */
        public static final int slsmq5_6_pic1;
        public static final int slsmq5_6_pic2;
        public static final int slsmq5_6_pic3;
        public static final int slsmq5_6_pic4;
        public static final int slsmq5_6_xz1;
        public static final int slsmq5_6_xz1_error;
        public static final int slsmq5_6_xz1_pic;
        public static final int slsmq5_6_xz2;
        public static final int slsmq5_6_xz2_error;
        public static final int slsmq5_6_xz2_pic;
        public static final int slsmq5_6_xz3;
        public static final int slsmq5_6_xz3_error;
        public static final int slsmq5_6_xz3_pic;
        public static final int slsmq5_6_xz4;
        public static final int slsmq5_6_xz4_error;
        public static final int slsmq5_6_xz4_pic;
        public static final int spacer = 2131167173;
        public static final int split_action_bar = 2131167174;
        public static final int spread = 2131167175;
        public static final int spread_inside = 2131167176;
        /**
         * The sqdmf block has 18 names without values. They fill the span from spread_inside
         * (2131167176) to src_atop (2131167195).
         */
        public static final int sqdmf_pic1;
        public static final int sqdmf_pic2;
        public static final int sqdmf_xz1_pic1;
        public static final int sqdmf_xz1_pic2;
        public static final int sqdmf_xz1_pic3;
        public static final int sqdmf_xz1_succ;
        public static final int sqdmf_xz2_pic1;
        public static final int sqdmf_xz2_pic2;
        public static final int sqdmf_xz2_pic3;
        public static final int sqdmf_xz2_succ;
        public static final int sqdmf_xz3_pic1;
        public static final int sqdmf_xz3_pic2;
        public static final int sqdmf_xz3_pic3;
        public static final int sqdmf_xz3_succ;
        public static final int sqdmf_xz4_pic1;
        public static final int sqdmf_xz4_pic2;
        public static final int sqdmf_xz4_pic3;
        public static final int sqdmf_xz4_succ;
        public static final int src_atop = 2131167195;
        public static final int src_in = 2131167196;
        public static final int src_over = 2131167197;
        /**
         * The ssbb, ssjj and ssxtc entries all have values and run without a break from 2131167198
         * to 2131167298. Code that looks up an entry must use the name, never the number, because
         * any insert earlier in the list shifts these numbers.
         */
        public static final int ssbb2_3_age = 2131167198;
        public static final int ssbb2_3_error = 2131167199;
        public static final int ssbb2_3_left_guize = 2131167200;
        public static final int ssbb2_3_left_pic = 2131167201;
        public static final int ssbb2_3_left_pic1 = 2131167202;
        public static final int ssbb2_3_left_pic3 = 2131167203;
        public static final int ssbb2_3_left_pic4 = 2131167204;
        public static final int ssbb2_3_pic = 2131167205;
        public static final int ssbb2_3_pic1_1 = 2131167206;
        public static final int ssbb2_3_pic1_2 = 2131167207;
        public static final int ssbb2_3_pic1_3 = 2131167208;
        public static final int ssbb2_3_pic1_4 = 2131167209;
        public static final int ssbb2_3_pic1_5 = 2131167210;
        public static final int ssbb2_3_pic1_6 = 2131167211;
        public static final int ssbb2_3_pic1_7 = 2131167212;
        public static final int ssbb2_3_pic1_8 = 2131167213;
        public static final int ssbb2_3_pic1_9 = 2131167214;
        public static final int ssbb2_3_pic2 = 2131167215;
        public static final int ssbb2_3_pic2_1 = 2131167216;
        public static final int ssbb2_3_pic2_2 = 2131167217;
        public static final int ssbb2_3_pic2_3 = 2131167218;
        public static final int ssbb2_3_pic2_4 = 2131167219;
        public static final int ssbb2_3_pic2_5 = 2131167220;
        public static final int ssbb2_3_pic2_6 = 2131167221;
        public static final int ssbb2_3_pic2_7 = 2131167222;
        public static final int ssbb2_3_pic2_8 = 2131167223;
        public static final int ssbb2_3_pic2_9 = 2131167224;
        public static final int ssbb2_3_sz0 = 2131167225;
        public static final int ssbb2_3_sz1 = 2131167226;
        public static final int ssbb2_3_sz2 = 2131167227;
        public static final int ssbb2_3_sz3 = 2131167228;
        public static final int ssbb2_3_sz4 = 2131167229;
        public static final int ssbb2_3_sz5 = 2131167230;
        public static final int ssbb2_3_sz6 = 2131167231;
        public static final int ssbb2_3_sz7 = 2131167232;
        public static final int ssbb2_3_sz8 = 2131167233;
        public static final int ssbb2_3_sz9 = 2131167234;
        public static final int ssbb2_3_tv = 2131167235;
        public static final int ssbb2_3_yuansuan_jg = 2131167236;
        public static final int ssbb2_3_yuansuan_jg1 = 2131167237;
        public static final int ssbb2_3_yuansuan_jg11 = 2131167238;
        public static final int ssbb2_3_yuansuan_jg12 = 2131167239;
        public static final int ssbb2_3_yuansuan_left = 2131167240;
        public static final int ssbb2_3_yuansuan_right = 2131167241;
        public static final int ssbb2_3_yuansuan_shizhong = 2131167242;
        public static final int ssbb2_3_yuansuan_shizhong_num = 2131167243;
        public static final int ssbb2_3_yuansuan_zhong = 2131167244;
        public static final int ssjj3_4_1_error = 2131167245;
        public static final int ssjj3_4_1_iv = 2131167246;
        public static final int ssjj3_4_1_pic = 2131167247;
        public static final int ssjj3_4_1_succ = 2131167248;
        public static final int ssjj3_4_1_tv = 2131167249;
        public static final int ssjj3_4_2_error = 2131167250;
        public static final int ssjj3_4_2_iv = 2131167251;
        public static final int ssjj3_4_2_pic = 2131167252;
        public static final int ssjj3_4_2_succ = 2131167253;
        public static final int ssjj3_4_2_tv = 2131167254;
        public static final int ssjj3_4_3_error = 2131167255;
        public static final int ssjj3_4_3_iv = 2131167256;
        public static final int ssjj3_4_3_pic = 2131167257;
        public static final int ssjj3_4_3_succ = 2131167258;
        public static final int ssjj3_4_3_tv = 2131167259;
        public static final int ssjj3_4_4_error = 2131167260;
        public static final int ssjj3_4_4_iv = 2131167261;
        public static final int ssjj3_4_4_pic = 2131167262;
        public static final int ssjj3_4_4_succ = 2131167263;
        public static final int ssjj3_4_4_tv = 2131167264;
        public static final int ssjj3_4_5_error = 2131167265;
        public static final int ssjj3_4_5_iv = 2131167266;
        public static final int ssjj3_4_5_pic = 2131167267;
        public static final int ssjj3_4_5_succ = 2131167268;
        public static final int ssjj3_4_5_tv = 2131167269;
        public static final int ssjj3_4_add1 = 2131167270;
        public static final int ssjj3_4_add2 = 2131167271;
        public static final int ssjj3_4_time_iv = 2131167272;
        public static final int ssjj3_4_time_tv = 2131167273;
        public static final int ssjj_2_3_add = 2131167274;
        public static final int ssjj_2_3_bj = 2131167275;
        public static final int ssjj_2_3_ll1 = 2131167276;
        public static final int ssjj_2_3_ll1_img = 2131167277;
        public static final int ssjj_2_3_ll2 = 2131167278;
        public static final int ssjj_2_3_ll2_img = 2131167279;
        public static final int ssjj_2_3_ll3 = 2131167280;
        public static final int ssjj_2_3_ll3_error = 2131167281;
        public static final int ssjj_2_3_ll3_img = 2131167282;
        public static final int ssjj_2_3_ll3_iv = 2131167283;
        public static final int ssjj_2_3_ll3_succ = 2131167284;
        public static final int ssjj_2_3_ll4 = 2131167285;
        public static final int ssjj_2_3_ll4_error = 2131167286;
        public static final int ssjj_2_3_ll4_img = 2131167287;
        public static final int ssjj_2_3_ll4_iv = 2131167288;
        public static final int ssjj_2_3_ll4_succ = 2131167289;
        public static final int ssjj_2_3_ll5 = 2131167290;
        public static final int ssjj_2_3_ll5_error = 2131167291;
        public static final int ssjj_2_3_ll5_img = 2131167292;
        public static final int ssjj_2_3_ll5_iv = 2131167293;
        public static final int ssjj_2_3_ll5_succ = 2131167294;
        public static final int ssjj_3_4_pic = 2131167295;
        public static final int ssjj_3_4_pic1 = 2131167296;
        public static final int ssxtc_ll1 = 2131167297;
        public static final int ssxtc_ll2 = 2131167298;
        /**
         * A static final int with a constant value is copied into the code of each class that
         * reads it when that class is compiled. So if one of these numbers changes, every class
         * that uses it must be rebuilt, or it keeps the old number.
         */
        public static final int standard = 2131167299;
        public static final int start = 2131167300;
        public static final int status_bar_latest_event_content = 2131167301;
        public static final int submenuarrow = 2131167302;
        public static final int submit_area = 2131167303;
        public static final int succ;//成功资源
        /**
         * swtw5_6 has 12 names without values. Together with succ they fill the 13 slots between
         * submit_area (2131167303) and sys2_3 (2131167317).
         */
        public static final int swtw5_6_pic1;
        public static final int swtw5_6_pic2;
        public static final int swtw5_6_pic3;
        public static final int swtw5_6_pic4;
        public static final int swtw5_6_pic5;
        public static final int swtw5_6_pic6;
        public static final int swtw5_6_xz1;
        public static final int swtw5_6_xz2;
        public static final int swtw5_6_xz3;
        public static final int swtw5_6_xz4;
        public static final int swtw5_6_xz5;
        public static final int swtw5_6_xz6;
        public static final int sys2_3 = 2131167317;
        /**
         * The sys2_3 names without values take the slots after sys2_3 (2131167317), in the same
         * sorted order. Their suffix digits group them by row (img11 to img18, img21 to img26, and
         * so on). The rows hold different counts, so code must not assume a fixed row length.
         */
        public static final int sys2_3_img11;
        public static final int sys2_3_img12;
        public static final int sys2_3_img13;
        public static final int sys2_3_img14;
        public static final int sys2_3_img15;
        public static final int sys2_3_img16;
        public static final int sys2_3_img17;
        public static final int sys2_3_img18;
        public static final int sys2_3_img21;
        public static final int sys2_3_img22;
        public static final int sys2_3_img23;
        public static final int sys2_3_img24;
        public static final int sys2_3_img25;
        public static final int sys2_3_img26;
        public static final int sys2_3_img31;
        public static final int sys2_3_img32;
        public static final int sys2_3_img33;
        public static final int sys2_3_img34;
        public static final int sys2_3_img35;
        public static final int sys2_3_img36;
        public static final int sys2_3_img37;
        public static final int sys2_3_img41;
        public static final int sys2_3_img42;
        public static final int sys2_3_img43;
        public static final int sys2_3_img44;
        public static final int sys2_3_img45;
        public static final int sys2_3_img46;
        public static final int sys2_3_img47;
        public static final int sys2_3_img51;
        public static final int sys2_3_img52;
        public static final int sys2_3_img53;
        public static final int sys2_3_img54;
        public static final int sys2_3_img55;
        public static final int sys2_3_img56;
        public static final int sys2_3_img57;
        public static final int sys2_3_img58;
        public static final int sys2_3_img61;
        public static final int sys2_3_img62;
        public static final int sys2_3_img63;
        public static final int sys2_3_img64;
        public static final int sys2_3_img65;
        public static final int sys2_3_img66;
        public static final int sys2_3_img71;
        public static final int sys2_3_img72;
        public static final int sys2_3_img73;
        public static final int sys2_3_img74;
        public static final int sys2_3_img75;
        public static final int sys2_3_img76;
        public static final int sys2_3_img81;
        public static final int sys2_3_img82;
        public static final int sys2_3_img83;
        public static final int sys2_3_img84;
        public static final int sys2_3_img85;
        public static final int sys2_3_img86;
        public static final int sys2_3_img87;
        public static final int sys2_3_pic;
        /**
         * The xz0 names follow the img rows and pic in sorted order. They still count one slot
         * each, like every other name in this class.
         */
        public static final int sys2_3_xz0;
        public static final int sys2_3_xz0_error;
        public static final int sys2_3_xz0_img;
        public static final int sys2_3_xz0_succ;
    }

}
