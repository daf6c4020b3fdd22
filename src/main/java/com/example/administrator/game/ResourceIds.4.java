package com.example.administrator.game;

// 辅助类 - 包含 R.java 中的一些常量
@SuppressWarnings("all")
public final class ResourceIds {

    /**
     * Holds view ids as plain int constants, grouped under one nested class so they read like the
     * generated R.id entries. Each field is a static final int with a literal value, so it is a
     * compile-time constant. Any class that reads it copies the number into its own code at
     * compile time. If a value here changes, those classes keep the old number until they are
     * recompiled too.
     */
    static public final class Id {

        /**
         * Each value must equal the id the resource compiler gave the view of the same name. A
         * lookup with a number that no longer matches finds no view or a different one. The
         * compiler does not check this; it has to be kept in step by hand whenever the layouts
         * change.
         */
        public static final int load_more_load_end_view = 2131166526;

        public static final int load_more_load_fail_view = 2131166527;

        public static final int load_more_loading_view = 2131166528;

        public static final int loading_layout_msg_txt = 2131166529;

        public static final int loading_progress = 2131166530;

        public static final int loading_text = 2131166531;

        public static final int login_pic = 2131166532;

        public static final int login_pic1 = 2131166533;

        public static final int main_rv = 2131166534;

        public static final int media_actions = 2131166535;

        public static final int message = 2131166536;

        public static final int mgxb_2_3 = 2131166537;

        public static final int mgxb_2_3_pic = 2131166538;

        public static final int mgxb_2_3_pic1 = 2131166539;

        public static final int mgxb_2_3_pic11 = 2131166540;

        public static final int mgxb_2_3_pic1_a = 2131166541;

        public static final int mgxb_2_3_pic1_a_che = 2131166542;

        public static final int mgxb_2_3_pic1_b = 2131166543;

        public static final int mgxb_2_3_pic1_b_che = 2131166544;

        public static final int mgxb_2_3_pic1_c = 2131166545;

        public static final int mgxb_2_3_pic1_c_che = 2131166546;

        public static final int mgxb_2_3_pic1_d = 2131166547;

        public static final int mgxb_2_3_pic1_d_che = 2131166548;

        public static final int mgxb_2_3_pic2 = 2131166549;

        public static final int mgxb_2_3_pic21 = 2131166550;

        public static final int mgxb_2_3_pic22 = 2131166551;

        public static final int mgxb_2_3_pic2_a = 2131166552;

        public static final int mgxb_2_3_pic2_a_che = 2131166553;

        public static final int mgxb_2_3_pic2_b = 2131166554;

        public static final int mgxb_2_3_pic2_b_che = 2131166555;

        public static final int mgxb_2_3_pic2_c = 2131166556;

        public static final int mgxb_2_3_pic2_c_che = 2131166557;

        public static final int mgxb_2_3_pic2_d = 2131166558;

        public static final int mgxb_2_3_pic2_d_che = 2131166559;

        public static final int mgxb_2_3_pic3 = 2131166560;

        public static final int mgxb_2_3_pic31 = 2131166561;

        public static final int mgxb_2_3_pic33 = 2131166562;

        public static final int mgxb_2_3_pic3_a = 2131166563;

        public static final int mgxb_2_3_pic3_a_che = 2131166564;

        public static final int mgxb_2_3_pic3_b = 2131166565;

        public static final int mgxb_2_3_pic3_b_che = 2131166566;

        public static final int mgxb_2_3_pic3_c = 2131166567;

        public static final int mgxb_2_3_pic3_c_che = 2131166568;

        public static final int mgxb_2_3_pic3_d = 2131166569;

        public static final int mgxb_2_3_pic3_d_che = 2131166570;

        /**
         * The values run one apart within a run of names, for example mgxb_2_3 is 2131166537 and
         * mgxb_3_4 is 2131166571. Callers should still name the constant rather than add an offset
         * to a neighbour.
         */
        public static final int mgxb_3_4 = 2131166571;

        public static final int mgxb_4_5 = 2131166572;

        public static final int mgxb_5_6 = 2131166573;

        public static final int mgxb_5_6_bz = 2131166574;

        public static final int mgxb_6_7 = 2131166575;

        public static final int mgxb_6_7_time_pic = 2131166576;

        public static final int mgxb_6_7_time_tv = 2131166577;

        public static final int middle = 2131166578;

        /**
         * The sequence is not contiguous here: middle is 2131166578 and mmbx3_4 is 2131166600, a
         * gap of 22. Code that steps from one id to the next by adding one would cross into values
         * this class does not define.
         */
        public static final int mmbx3_4 = 2131166600;

        public static final int mmbx3_4_xz1 = 2131166601;

        public static final int mmbx3_4_xz11 = 2131166602;

        public static final int mmbx3_4_xz1_succ = 2131166603;

        public static final int mmbx3_4_xz1_tv = 2131166604;

        public static final int mmbx3_4_xz2 = 2131166605;

        public static final int mmbx3_4_xz22 = 2131166606;

        public static final int mmbx3_4_xz2_succ = 2131166607;

        public static final int mmbx3_4_xz2_tv = 2131166608;

        public static final int mmbx3_4_xz3 = 2131166609;

        public static final int mmbx3_4_xz33 = 2131166610;

        public static final int mmbx3_4_xz3_succ = 2131166611;

        public static final int mmbx3_4_xz3_tv = 2131166612;

        public static final int mmbx3_4_xz4 = 2131166613;

        public static final int mmbx3_4_xz44 = 2131166614;

        public static final int mmbx3_4_xz4_succ = 2131166615;

        public static final int mmbx3_4_xz4_tv = 2131166616;

        public static final int mmbx4_5 = 2131166617;

        public static final int mmbx5_6 = 2131166618;

        public static final int mmbx6_7 = 2131166619;

        public static final int multiply = 2131166620;

        public static final int mwj3_4 = 2131166621;

        public static final int mwj3_4_ch = 2131166622;

        public static final int mwj3_4_da = 2131166623;

        public static final int mwj3_4_img1 = 2131166624;

        public static final int mwj3_4_img10 = 2131166625;

        public static final int mwj3_4_img2 = 2131166626;

        public static final int mwj3_4_img3 = 2131166627;

        public static final int mwj3_4_img4 = 2131166628;

        public static final int mwj3_4_img5 = 2131166629;

        public static final int mwj3_4_img6 = 2131166630;

        public static final int mwj3_4_img7 = 2131166631;

        public static final int mwj3_4_img8 = 2131166632;

        public static final int mwj3_4_img9 = 2131166633;

        public static final int mwj3_4_pic = 2131166634;

        public static final int mwj3_4_pic1 = 2131166635;

        public static final int mwj3_4_pic2 = 2131166636;

        public static final int mwj3_4_succ = 2131166637;

        public static final int mwj3_4_tv1 = 2131166638;

        public static final int mwj3_4_tv10 = 2131166639;

        public static final int mwj3_4_tv2 = 2131166640;

        public static final int mwj3_4_tv3 = 2131166641;

        public static final int mwj3_4_tv4 = 2131166642;

        public static final int mwj3_4_tv5 = 2131166643;

        public static final int mwj3_4_tv6 = 2131166644;

        public static final int mwj3_4_tv7 = 2131166645;

        public static final int mwj3_4_tv8 = 2131166646;

        public static final int mwj3_4_tv9 = 2131166647;

        public static final int mwj3_4_xz1 = 2131166648;

        public static final int mwj3_4_xz10 = 2131166649;

        public static final int mwj3_4_xz10_succ = 2131166650;

        public static final int mwj3_4_xz1_jt = 2131166651;

        public static final int mwj3_4_xz1_succ = 2131166652;

        public static final int mwj3_4_xz2 = 2131166653;

        public static final int mwj3_4_xz2_jt = 2131166654;

        public static final int mwj3_4_xz2_succ = 2131166655;

        public static final int mwj3_4_xz3 = 2131166656;

        public static final int mwj3_4_xz3_jt = 2131166657;

        public static final int mwj3_4_xz3_succ = 2131166658;

        public static final int mwj3_4_xz4 = 2131166659;

        public static final int mwj3_4_xz4_jt = 2131166660;

        public static final int mwj3_4_xz4_succ = 2131166661;

        public static final int mwj3_4_xz5 = 2131166662;

        public static final int mwj3_4_xz5_jt = 2131166663;

        public static final int mwj3_4_xz5_succ = 2131166664;

        public static final int mwj3_4_xz6 = 2131166665;

        public static final int mwj3_4_xz6_jt = 2131166666;

        public static final int mwj3_4_xz6_succ = 2131166667;

        public static final int mwj3_4_xz7 = 2131166668;

        public static final int mwj3_4_xz7_succ = 2131166669;

        public static final int mwj3_4_xz8 = 2131166670;

        public static final int mwj3_4_xz8_succ = 2131166671;

        public static final int mwj3_4_xz9 = 2131166672;

        public static final int mwj3_4_xz9_succ = 2131166673;

        public static final int mwj4_5 = 2131166674;

        public static final int mwj4_5_pic = 2131166675;

        public static final int mwj5_6 = 2131166676;

        public static final int mwj6_7 = 2131166677;

        /**
         * Another gap falls here: mwj6_7 is 2131166677 and never is 2131166705, a gap of 28. The
         * values are in ascending order, but only within each unbroken run are they dense.
         */
        public static final int never = 2131166705;

        public static final int none = 2131166706;

        public static final int normal = 2131166707;

        public static final int notification_background = 2131166708;

        public static final int notification_main_column = 2131166709;

        public static final int notification_main_column_container = 2131166710;

        public static final int packed = 2131166711;

        public static final int parent = 2131166712;

        public static final int parentPanel = 2131166713;

        public static final int pay_bj = 2131166714;

        public static final int pay_bj1 = 2131166715;

        public static final int pay_cl = 2131166716;

        public static final int pay_pic1 = 2131166717;

        public static final int pay_pic2 = 2131166718;

        public static final int pay_pic3 = 2131166719;

        public static final int percent = 2131166720;

        public static final int pic1;

        public static final int pic11;

        public static final int pic111;

        public static final int pic2;

        public static final int pic22;

        public static final int pic222;

        public static final int pic3;

        public static final int pic33;

        public static final int pic333;

        public static final int pic4;

        public static final int pic44;

        public static final int pic444;

        public static final int pic5;

        public static final int pic55;

        public static final int pic555;

        public static final int pic6;

        public static final int pic7;

        public static final int pic8;

        public static final int polygon = 2131166753;

        public static final int progress_circular = 2131166754;

        public static final int progress_horizontal = 2131166755;

        public static final int qr_pay_image = 2131166756;

        public static final int qr_pay_order_no = 2131166757;

        public static final int qr_pay_price = 2131166758;

        public static final int qr_pay_result = 2131166759;

        /**
         * quit_bj jumps from qr_pay_result at 2131166759 to 2131166804, a gap of 45. Keep the
         * literal tied to its name rather than to its position in this list.
         */
        public static final int quit_bj = 2131166804;

        public static final int quit_qd = 2131166805;

        public static final int quit_qx = 2131166806;

        public static final int radio = 2131166807;

        public static final int right = 2131166808;

        public static final int right_icon = 2131166809;

        public static final int right_side = 2131166810;

        public static final int screen = 2131166811;

        public static final int scrollIndicatorDown = 2131166812;

        public static final int scrollIndicatorUp = 2131166813;

        public static final int scrollView = 2131166814;

        public static final int sdbb2_3_cl1;

        public static final int sdbb2_3_cl2;

        public static final int sdbb2_3_pic1;

        public static final int sdbb2_3_pic2;

        public static final int sdbb2_3_pic3;

        public static final int sdbb2_3_pic4;

        public static final int sdbb2_3_pic5;

        public static final int sdbb2_3_succ;

        public static final int sdbb2_3_xz1;

        public static final int sdbb2_3_xz1_sz;

        public static final int sdbb2_3_xz2;

        public static final int sdbb2_3_xz2_sz;

        public static final int sdbb2_3_xz3;

        public static final int sdbb2_3_xz3_sz;

        public static final int sdbb2_3_xz4;

        public static final int sdbb2_3_xz4_sz;

        public static final int sdbb2_3_xz5;

        public static final int sdbb2_3_xz5_sz;

        public static final int sdbb2_3_xz6;

        public static final int sdbb2_3_xz6_sz;

        public static final int sdgj3_4_pic;

        public static final int sdgj3_4_pic1;

        public static final int sdgj3_4_xz1;

        public static final int sdgj3_4_xz1_succ;

        public static final int sdgj3_4_xz1_sz;

        public static final int sdgj3_4_xz2;

        public static final int sdgj3_4_xz2_succ;

        public static final int sdgj3_4_xz2_sz;

        public static final int sdgj3_4_xz3;

        public static final int sdgj3_4_xz3_succ;

        public static final int sdgj3_4_xz3_sz;

        public static final int sdgj3_4_xz4;

        public static final int sdgj3_4_xz4_succ;

        public static final int sdgj3_4_xz4_sz;

        public static final int sdlw5_6_pic1;

        public static final int sdlw5_6_pic2;

        public static final int sdlw5_6_pic3;

        public static final int sdlw5_6_pic4;

        public static final int sdlw5_6_xz1;

        public static final int sdlw5_6_xz1_error;

        public static final int sdlw5_6_xz1_succ;

        public static final int sdlw5_6_xz2;

        public static final int sdlw5_6_xz2_error;

        public static final int sdlw5_6_xz2_succ;

        public static final int sdlw5_6_xz3;

        public static final int sdlw5_6_xz3_error;

        public static final int sdlw5_6_xz3_succ;

        public static final int sdlw5_6_xz4;

        public static final int sdlw5_6_xz4_error;

        public static final int sdlw5_6_xz4_succ;

        public static final int sdlw5_6_xz5;

        public static final int sdlw5_6_xz5_error;

        public static final int sdlw5_6_xz5_succ;

        public static final int sdlw5_6_xz6;

        public static final int sdlw5_6_xz6_error;

        public static final int sdlw5_6_xz6_succ;

        public static final int sdsb2_3_pic;

        public static final int sdsb2_3_pic_k;

        public static final int sdsb2_3_xz1;

        public static final int sdsb2_3_xz1_error;

        public static final int sdsb2_3_xz1_img;

        public static final int sdsb2_3_xz1_k;

        public static final int sdsb2_3_xz1_succ;

        public static final int sdsb2_3_xz2;

        public static final int sdsb2_3_xz2_error;

        public static final int sdsb2_3_xz2_img;

        public static final int sdsb2_3_xz2_k;

        public static final int sdsb2_3_xz2_succ;

        public static final int sdsb2_3_xz3;

        public static final int sdsb2_3_xz3_error;

        public static final int sdsb2_3_xz3_img;

        public static final int sdsb2_3_xz3_k;

        public static final int sdsb2_3_xz3_succ;

        public static final int sdsb2_3_xz4;

        public static final int sdsb2_3_xz4_error;

        public static final int sdsb2_3_xz4_img;

        public static final int sdsb2_3_xz4_succ;

        public static final int sdsb2_3_xz5;

        public static final int sdsb2_3_xz5_error;

        public static final int sdsb2_3_xz5_img;

        public static final int sdsb2_3_xz5_succ;

        public static final int sdsb3_4_pic11;

        public static final int sdsb3_4_pic12;

        public static final int sdsb3_4_pic13;

        public static final int sdsb3_4_pic21;

        public static final int sdsb3_4_pic22;

        public static final int sdsb3_4_pic23;

        public static final int sdsb3_4_pic31;

        public static final int sdsb3_4_pic32;

        public static final int sdsb3_4_pic33;

        public static final int sdsb4_5_cl;

        public static final int sdsb4_5_pic;

        public static final int sdsb4_5_pic1;

        public static final int sdsb4_5_pic3;

        public static final int sdsb4_5_time;

        public static final int sdsb4_5_time_iv;

        public static final int sdsb5_6_img11;

        public static final int sdsb5_6_img12;

        public static final int sdsb5_6_img13;

        public static final int sdsb5_6_img14;

        public static final int sdsb5_6_img21;

        public static final int sdsb5_6_img22;

        public static final int sdsb5_6_img23;

        public static final int sdsb5_6_img24;

        public static final int sdsb5_6_img31;

        public static final int sdsb5_6_img32;

        public static final int sdsb5_6_img33;

        public static final int sdsb5_6_img34;

        public static final int sdsb5_6_img41;

        public static final int sdsb5_6_img42;

        public static final int sdsb5_6_img43;

        public static final int sdsb5_6_img44;

        public static final int sdby5_6_pic1;

        public static final int sdby5_6_pic2;

        public static final int sdby5_6_pic3;

        public static final int sdby5_6_pic4;

        public static final int sdby5_6_pic5;

        public static final int sdby5_6_xz1;

        public static final int sdby5_6_xz1_succ;

        public static final int sdby5_6_xz1_sz;

        public static final int sdby5_6_xz2;

        public static final int sdby5_6_xz2_succ;

        public static final int sdby5_6_xz2_sz;

        public static final int sdby5_6_xz3;

        public static final int sdby5_6_xz3_succ;

        public static final int sdby5_6_xz3_sz;

        public static final int sdby5_6_xz4;

        public static final int sdby5_6_xz4_succ;

        public static final int sdby5_6_xz4_sz;

        public static final int sdby5_6_xz5;

        public static final int sdby5_6_xz5_succ;

        public static final int sdby5_6_xz5_sz;

        public static final int qslsm5_6_pic;

        public static final int qslsm5_6_pic1;

        public static final int qslsm5_6_pic11;

        public static final int qslsm5_6_pic1_succ;

        public static final int qslsm5_6_pic2;

        public static final int qslsm5_6_pic22;

        public static final int qslsm5_6_pic2_succ;

        public static final int qslsm5_6_pic3;

        public static final int qslsm5_6_pic33;

        public static final int qslsm5_6_pic3_succ;

        public static final int qslsm5_6_pic4;

        public static final int qslsm5_6_pic44;

        public static final int qslsm5_6_pic4_succ;

        public static final int qslsm5_6_cl;

        public static final int qslsm5_6_fanhui;

        public static final int qslsm5_6_xz1;

        public static final int qslsm5_6_xz1_error;

        public static final int qslsm5_6_xz2;

        public static final int qslsm5_6_xz2_error;

        public static final int qslsm5_6_xz3;

        public static final int qslsm5_6_xz3_error;

        public static final int qslsm5_6_xz4;

        public static final int qslsm5_6_xz4_error;

        public static final int qslsm5_6_xz5;

        public static final int qslsm5_6_xz5_error;

        public static final int qslsm5_6_xz6;

        public static final int qslsm5_6_xz6_error;

        public static final int qslsm5_6_time_iv;

        public static final int pjmm3_4_pic1;

        public static final int pjmm3_4_pic2;

        public static final int pjmm3_4_pic3;

        public static final int pjmm3_4_pic4;

        public static final int pjmm3_4_xz1;

        public static final int pjmm3_4_xz1_sz;

        public static final int pjmm3_4_xz2;

        public static final int pjmm3_4_xz2_sz;

        public static final int pjmm3_4_xz3;

        public static final int pjmm3_4_xz3_sz;

        public static final int pjmm3_4_tv;

        public static final int pjmm3_4_succ;

        public static final int pjmm3_4_time_iv;

        public static final int pjmm3_4_time_tv;


        public static final int mzyl_rv;

        public static final int mzyl_pic6;

        public static final int mzyl_pic7;

        public static final int mzyl_pic1;

        public static final int mzyl_pic1_suo;

        public static final int mzyl_pic1_q;

        public static final int mzyl_pic1_yy;

        public static final int mzyl_pic2;

        public static final int mzyl_pic2_suo;

        public static final int mzyl_pic2_q;

        public static final int mzyl_pic2_yy;

        public static final int mzyl_pic3;

        public static final int mzyl_pic3_suo;

        public static final int mzyl_pic3_q;

        public static final int mzyl_pic3_yy;

        public static final int mzyl_pic4;

        public static final int mzyl_pic4_suo;

        public static final int mzyl_pic4_q;

        public static final int mzyl_pic4_yy;

        public static final int mzyl_pic5;

        public static final int mzyl_pic5_suo;

        public static final int mzyl_pic5_q;

        public static final int mzyl_pic5_yy;

        public static final int mzyl_pic6_tv1;

        public static final int mzyl_pic6_tv2;

        public static final int mzyl_pic6_tv3;

        public static final int mzyl_bj;

        public static final int qsdys3_4_pic1;

        public static final int qsdys3_4_pic2;

        public static final int qsdys3_4_pic3;

        public static final int qsdys3_4_pic4;

        public static final int qsdys3_4_xz1;

        public static final int qsdys3_4_xz1_pic;

        public static final int qsdys3_4_xz1_succ;

        public static final int qsdys3_4_xz2;

        public static final int qsdys3_4_xz2_pic;

        public static final int qsdys3_4_xz2_succ;

        public static final int qsdys3_4_xz3;

        public static final int qsdys3_4_xz3_pic;

        public static final int qsdys3_4_xz3_succ;

        public static final int qsdys3_4_xz4;

        public static final int qsdys3_4_xz4_pic;

        public static final int qsdys3_4_xz4_succ;

        public static final int mldym5_6_pic1;

        public static final int mldym5_6_pic2;

        public static final int mldym5_6_pic3;

        public static final int mldym5_6_pic4;

        public static final int mldym5_6_pic5;

        public static final int mldym5_6_pic6;

        public static final int mldym5_6_pic7;

        public static final int mldym5_6_pic1_shouzhi;

        public static final int mldym5_6_pic2_shouzhi;

        public static final int mldym5_6_pic3_shouzhi;

        public static final int mldym5_6_pic4_shouzhi;

        public static final int mldym5_6_pic5_shouzhi;

        public static final int mldym5_6_pic6_shouzhi;

        public static final int mldym5_6_pic7_shouzhi;

        public static final int mldym5_6_xz1;

        public static final int mldym5_6_xz2;

        public static final int mldym5_6_xz3;

        public static final int mldym5_6_xz4;

        public static final int mldym5_6_xz5;

        public static final int mldym5_6_xz6;

        public static final int mldym5_6_xz7;

        public static final int lmhbb3_4_xz1;

        public static final int lmhbb3_4xz1_pic;

        public static final int lmhbb3_4xz1_succ;

        public static final int lmhbb3_4_xz2;

        public static final int lmhbb3_4xz2_pic;

        public static final int lmhbb3_4xz2_succ;

        public static final int lmhbb3_4_xz3;

        public static final int lmhbb3_4xz3_pic;

        public static final int lmhbb3_4xz3_succ;

        public static final int lmhbb3_4_xz4;

        public static final int lmhbb3_4xz4_pic;

        public static final int lmhbb3_4xz4_succ;

        public static final int lmhbb3_4_xz5;

        public static final int lmhbb3_4xz5_pic;

        public static final int lmhbb3_4xz5_succ;

        public static final int ljfl5_6_xz8;

        public static final int ljfl5_6_xz8_succ;

        public static final int ljfl5_6_xz9;

        public static final int ljfl5_6_xz9_succ;
    }

}
