package com.example.administrator.game;

/**
 * Holds integer identifiers for views and resources, grouped by screen prefix. Each value is a
 * packed Android resource ID. For example, 2131168299 is 0x7F070C2B: package byte 0x7F, type byte
 * 0x07 and entry index 0x0C2B. Every entry here shares the same package and type bytes, so only
 * the low 16 bits tell them apart. Two entries with the same number would make lookups by ID
 * unable to tell the views apart.
 */
public final class ResourceIds {
    /**
     * Entries are listed in plain string order of their names, not in numeric suffix order. That
     * is why xz10 through xz19 sort before xz2 and xz1_img sorts after xz19_img. Where values are
     * given, they rise by one in that same order, so a value's place in the sequence follows its
     * name's place in the sort.
     */
    public static final class Id {
        public static final int yqljh2_3_img33;
        public static final int yqljh2_3_img34;
        public static final int yqljh2_3_img41;
        public static final int yqljh2_3_img42;
        public static final int yqljh2_3_img43;
        public static final int yqljh2_3_img44;
        public static final int yqljh2_3_img51;
        public static final int yqljh2_3_img52;
        public static final int yqljh2_3_img53;
        public static final int yqljh2_3_img54;
        public static final int yqljh2_3_img61;
        public static final int yqljh2_3_img62;
        public static final int yqljh2_3_img63;
        public static final int yqljh2_3_img64;
        public static final int yqljh2_3_img71;
        public static final int yqljh2_3_img72;
        public static final int yqljh2_3_img73;
        public static final int yqljh2_3_img74;
        public static final int yqljh2_3_pic;
        public static final int yqljh2_3_time_tv;
        public static final int yqljh2_3_xz1;
        public static final int yqljh2_3_xz1_succ;
        public static final int yqljh2_3_xz2;
        public static final int yqljh2_3_xz2_succ;
        public static final int yqljh2_3_xz3;
        public static final int yqljh2_3_xz3_succ;
        public static final int yqljh2_3_xz4;
        public static final int yqljh2_3_xz4_succ;
        public static final int yqljh2_3_xz5;
        public static final int yqljh2_3_xz5_succ;
        public static final int yqljh2_3_xz6;
        public static final int yqljh2_3_xz6_succ;
        public static final int yqljh2_3_xz7;
        public static final int yqljh2_3_xz7_succ;
        /**
         * These four IDs run consecutively from 2131168299 to 2131168302. Code that steps from one
         * to the next by adding one depends on this spacing and on nothing being inserted between
         * them.
         */
        public static final int yqljh3_4 = 2131168299;
        public static final int yqljh4_5 = 2131168300;
        public static final int yqljh5_6 = 2131168301;
        public static final int yqljh6_7 = 2131168302;
        public static final int yqlxq5_6_pic1;
        public static final int yqlxq5_6_pic2;
        public static final int yqlxq5_6_pic3;
        public static final int yqlxq5_6_pic4;
        public static final int yqlxq5_6_pic5;
        public static final int yqlxq5_6_xz1;
        public static final int yqlxq5_6_xz1_pic;
        public static final int yqlxq5_6_xz1_succ;
        public static final int yqlxq5_6_xz1_sz;
        public static final int yqlxq5_6_xz2;
        public static final int yqlxq5_6_xz2_pic;
        public static final int yqlxq5_6_xz2_succ;
        public static final int yqlxq5_6_xz2_sz;
        public static final int yqlxq5_6_xz3;
        public static final int yqlxq5_6_xz3_pic;
        public static final int yqlxq5_6_xz3_succ;
        public static final int yqlxq5_6_xz3_sz;
        public static final int yqlxq5_6_xz4;
        public static final int yqlxq5_6_xz4_pic;
        public static final int yqlxq5_6_xz4_succ;
        public static final int yqlxq5_6_xz4_sz;
        public static final int yqlxq5_6_xz5;
        public static final int yqlxq5_6_xz5_pic;
        public static final int yqlxq5_6_xz5_succ;
        public static final int yqlxq5_6_xz5_sz;
        /**
         * The ysty group runs without gaps from 2131168328 (ysty2_3) to 2131168354 (ysty_6_7),
         * which is 27 entries. Names containing an underscore before the digit, such as ysty_4_5,
         * sort after ysty4_5_time_tv. That is why they take the last three values.
         */
        public static final int ysty2_3 = 2131168328;
        public static final int ysty2_3_pic_fu = 2131168329;
        public static final int ysty2_3_pic_fu1 = 2131168330;
        public static final int ysty2_3_pic_zhi = 2131168331;
        public static final int ysty2_3pic_1 = 2131168332;
        public static final int ysty2_3pic_1_bi = 2131168333;
        public static final int ysty2_3pic_1_pic = 2131168334;
        public static final int ysty2_3pic_1_pic_error = 2131168335;
        public static final int ysty2_3pic_1_pic_succ = 2131168336;
        public static final int ysty2_3pic_2 = 2131168337;
        public static final int ysty2_3pic_2_bi = 2131168338;
        public static final int ysty2_3pic_2_pic = 2131168339;
        public static final int ysty2_3pic_2_pic_error = 2131168340;
        public static final int ysty2_3pic_2_pic_succ = 2131168341;
        public static final int ysty2_3pic_3 = 2131168342;
        public static final int ysty2_3pic_3_bi = 2131168343;
        public static final int ysty2_3pic_3_pic = 2131168344;
        public static final int ysty2_3pic_3_pic_error = 2131168345;
        public static final int ysty2_3pic_3_pic_succ = 2131168346;
        /**
         * Of the three ysty2_3pic groups, only the third has a yanhua entry. This shifts every
         * later ysty ID up by one compared with a layout where the groups match.
         */
        public static final int ysty2_3pic_3_pic_yanhua = 2131168347;
        public static final int ysty3_4_tl = 2131168348;
        public static final int ysty4_5 = 2131168349;
        public static final int ysty4_5_time_ivv = 2131168350;
        public static final int ysty4_5_time_tv = 2131168351;
        public static final int ysty_4_5 = 2131168352;
        public static final int ysty_5_6 = 2131168353;
        public static final int ysty_6_7 = 2131168354;
        public static final int zbls2_3_pic;
        public static final int zbls2_3_xz1;
        public static final int zbls2_3_xz1_img;
        public static final int zbls2_3_xz2;
        public static final int zbls2_3_xz2_img;
        public static final int zbls2_3_xz3;
        public static final int zbls2_3_xz3_img;
        public static final int zbls2_3_xz4;
        public static final int zbls2_3_xz5;
        public static final int zbls2_3_xz6;
        public static final int zbls3_4_cl;
        public static final int zbls3_4_pic1;
        public static final int zbls3_4_pic2;
        public static final int zbls3_4_pic3;
        public static final int zbls3_4_time_iv;
        public static final int zbls3_4_time_tv;
        public static final int zbt5_6_pic1;
        public static final int zbt5_6_pic2;
        public static final int zbt5_6_time;
        public static final int zbt5_6_time_iv;
        public static final int zbt5_6_time_tv;
        public static final int zbt5_6_xz1;
        public static final int zbt5_6_xz1_error;
        public static final int zbt5_6_xz1_succ;
        public static final int zbt5_6_xz2;
        public static final int zbt5_6_xz2_error;
        public static final int zbt5_6_xz2_succ;
        public static final int zbt5_6_xz3;
        public static final int zbt5_6_xz3_error;
        public static final int zbt5_6_xz3_succ;
        public static final int zbt5_6_xz4;
        public static final int zbt5_6_xz4_error;
        public static final int zbt5_6_xz4_succ;
        public static final int zbt5_6_xz5;
        public static final int zbt5_6_xz5_error;
        public static final int zbt5_6_xz5_succ;
        public static final int zbt5_6_xz6;
        public static final int zbt5_6_xz6_error;
        public static final int zbt5_6_xz6_succ;
        public static final int zbt5_6_xz7;
        public static final int zbt5_6_xz7_error;
        public static final int zbt5_6_xz7_succ;
        public static final int zbt5_6_xz8;
        public static final int zbt5_6_xz8_error;
        public static final int zbt5_6_xz8_succ;
        public static final int zbt5_6_xz9;
        public static final int zbt5_6_xz9_error;
        public static final int zbt5_6_xz9_succ;
        public static final int zck2_3_pic1;
        public static final int zck2_3_pic1_shouzhi;
        public static final int zck2_3_pic2;
        public static final int zck2_3_pic2_shouzhi;
        public static final int zck2_3_pic3;
        public static final int zck2_3_pic3_shouzhi;
        public static final int zck2_3_pic4;
        public static final int zck2_3_pic4_shouzhi;
        public static final int zck2_3_pic5;
        public static final int zck2_3_pic5_shouzhi;
        public static final int zck2_3_succ;
        public static final int zck2_3_xz1;
        public static final int zck2_3_xz1_img;
        public static final int zck2_3_xz2;
        public static final int zck2_3_xz2_img;
        public static final int zck2_3_xz3;
        public static final int zck2_3_xz3_img;
        public static final int zck2_3_xz4;
        public static final int zck2_3_xz4_img;
        public static final int zck2_3_xz5;
        public static final int zck2_3_xz5_img;
        public static final int zck2_3_xz6;
        public static final int zck2_3_xz6_img;
        public static final int zck3_4_xz1;
        public static final int zck3_4_xz10;
        public static final int zck3_4_xz10_img;
        public static final int zck3_4_xz11;
        public static final int zck3_4_xz11_img;
        public static final int zck3_4_xz12;
        public static final int zck3_4_xz12_img;
        public static final int zck3_4_xz13;
        public static final int zck3_4_xz13_img;
        public static final int zck3_4_xz14;
        public static final int zck3_4_xz14_img;
        public static final int zck3_4_xz15;
        public static final int zck3_4_xz15_img;
        public static final int zck3_4_xz16;
        public static final int zck3_4_xz16_img;
        public static final int zck3_4_xz17;
        public static final int zck3_4_xz17_img;
        public static final int zck3_4_xz18;
        public static final int zck3_4_xz18_img;
        public static final int zck3_4_xz19;
        public static final int zck3_4_xz19_img;
        public static final int zck3_4_xz1_img;
        public static final int zck3_4_xz2;
        public static final int zck3_4_xz20;
        public static final int zck3_4_xz20_img;
        public static final int zck3_4_xz2_img;
        public static final int zck3_4_xz3;
        public static final int zck3_4_xz3_img;
        public static final int zck3_4_xz4;
        public static final int zck3_4_xz4_img;
        public static final int zck3_4_xz5;
        public static final int zck3_4_xz5_img;
        public static final int zck3_4_xz6;
        public static final int zck3_4_xz6_img;
        public static final int zck3_4_xz7;
        public static final int zck3_4_xz7_img;
        public static final int zck3_4_xz8;
        public static final int zck3_4_xz8_img;
        public static final int zck3_4_xz9;
        public static final int zck3_4_xz9_img;
        /**
         * zdx1 through zdx9 take 2131168466 to 2131168474 in digit order. Because these are single
         * digits, string order and numeric order agree here. zdx_error and the entries after it
         * continue from 2131168475.
         */
        public static final int zdx1 = 2131168466;
        public static final int zdx2 = 2131168467;
        public static final int zdx3 = 2131168468;
        public static final int zdx4 = 2131168469;
        public static final int zdx5 = 2131168470;
        public static final int zdx6 = 2131168471;
        public static final int zdx7 = 2131168472;
        public static final int zdx8 = 2131168473;
        public static final int zdx9 = 2131168474;
        /**
         * Underscore-suffixed names come after the bare digit names in this sort. So zdx_error
         * follows zdx9, and the zdx_iv and zdx_ll entries follow it.
         */
        public static final int zdx_error = 2131168475;
        public static final int zdx_iv1 = 2131168476;
        /**
         * Each zdx_ivN is directly followed by its zdx_ivN_1 partner, so a partner's ID is always
         * the base ID plus one. For example, zdx_iv3 is 2131168480 and zdx_iv3_1 is 2131168481.
         */
        public static final int zdx_iv1_1 = 2131168477;
        public static final int zdx_iv2 = 2131168478;
        public static final int zdx_iv2_1 = 2131168479;
        public static final int zdx_iv3 = 2131168480;
        public static final int zdx_iv3_1 = 2131168481;
        public static final int zdx_iv4 = 2131168482;
        public static final int zdx_iv4_1 = 2131168483;
        public static final int zdx_iv5 = 2131168484;
        public static final int zdx_iv5_1 = 2131168485;
        public static final int zdx_iv6 = 2131168486;
        public static final int zdx_iv6_1 = 2131168487;
        public static final int zdx_ll = 2131168488;
        /**
         * zdx_ll11 sorts between zdx_ll1 and zdx_ll2, so its value, 2131168490, falls between
         * theirs. It does not come after zdx_ll5.
         */
        public static final int zdx_ll1 = 2131168489;
        public static final int zdx_ll11 = 2131168490;
        public static final int zdx_ll2 = 2131168491;
        public static final int zdx_ll3 = 2131168492;
        public static final int zdx_ll4 = 2131168493;
        public static final int zdx_ll5 = 2131168494;
        public static final int zdx_qd = 2131168495;
        /**
         * zmb2_3 through zmb6_7 and the zmb_3_N_pic entries share one unbroken run from 2131168496
         * to 2131168514. The entries with an underscore after "zmb" take the last six values.
         */
        public static final int zmb2_3 = 2131168496;
        public static final int zmb2_3_1 = 2131168497;
        public static final int zmb2_3_2 = 2131168498;
        public static final int zmb2_3_3 = 2131168499;
        public static final int zmb2_3_4 = 2131168500;
        public static final int zmb2_3_5 = 2131168501;
        public static final int zmb2_3_6 = 2131168502;
        /**
         * jiantou and pic sort after the digit suffixes 1 to 6, so they take 2131168503 and
         * 2131168504.
         */
        public static final int zmb2_3_jiantou = 2131168503;
        public static final int zmb2_3_pic = 2131168504;
        public static final int zmb3_4 = 2131168505;
        public static final int zmb4_5 = 2131168506;
        public static final int zmb5_6 = 2131168507;
        public static final int zmb6_7 = 2131168508;
        public static final int zmb_3_1_pic = 2131168509;
        public static final int zmb_3_2_pic = 2131168510;
        public static final int zmb_3_3_pic = 2131168511;
        public static final int zmb_3_4_pic = 2131168512;
        public static final int zmb_3_5_pic = 2131168513;
        public static final int zmb_3_6_pic = 2131168514;
        public static final int zmz4_5_pic1;
        public static final int zmz4_5_pic2;
        public static final int zmz4_5_pic3;
        public static final int zmz4_5_pic4;
        public static final int zmz4_5_pic5;
        public static final int zmz4_5_pic6;
        public static final int zmz4_5_pic7;
        public static final int zmz4_5_time_iv;
        public static final int zmz4_5_time_tv;
        public static final int zmz4_5_xz1;
        public static final int zmz4_5_xz10;
        public static final int zmz4_5_xz10_error;
        public static final int zmz4_5_xz10_img;
        public static final int zmz4_5_xz10_succ;
        public static final int zmz4_5_xz11;
        public static final int zmz4_5_xz11_error;
        public static final int zmz4_5_xz11_img;
        public static final int zmz4_5_xz11_succ;
        public static final int zmz4_5_xz12;
        public static final int zmz4_5_xz12_error;
        public static final int zmz4_5_xz12_img;
        public static final int zmz4_5_xz12_succ;
        public static final int zmz4_5_xz13;
        public static final int zmz4_5_xz13_error;
        public static final int zmz4_5_xz13_img;
        public static final int zmz4_5_xz13_succ;
        public static final int zmz4_5_xz1_error;
        public static final int zmz4_5_xz1_img;
        public static final int zmz4_5_xz1_succ;
        public static final int zmz4_5_xz2;
        public static final int zmz4_5_xz2_error;
        public static final int zmz4_5_xz2_img;
        public static final int zmz4_5_xz2_succ;
        public static final int zmz4_5_xz3;
        public static final int zmz4_5_xz3_error;
        public static final int zmz4_5_xz3_img;
        public static final int zmz4_5_xz3_succ;
        public static final int zmz4_5_xz4;
        public static final int zmz4_5_xz4_error;
        public static final int zmz4_5_xz4_img;
        public static final int zmz4_5_xz4_succ;
        public static final int zmz4_5_xz5;
        public static final int zmz4_5_xz5_error;
        public static final int zmz4_5_xz5_img;
        public static final int zmz4_5_xz5_succ;
        public static final int zmz4_5_xz6;
        public static final int zmz4_5_xz6_error;
        public static final int zmz4_5_xz6_img;
        public static final int zmz4_5_xz6_succ;
        public static final int zmz4_5_xz7;
        public static final int zmz4_5_xz7_error;
        public static final int zmz4_5_xz7_img;
        public static final int zmz4_5_xz7_succ;
        public static final int zmz4_5_xz8;
        public static final int zmz4_5_xz8_error;
        public static final int zmz4_5_xz8_img;
        public static final int zmz4_5_xz8_succ;
        public static final int zmz4_5_xz9;
        public static final int zmz4_5_xz9_error;
        public static final int zmz4_5_xz9_img;
        public static final int zmz4_5_xz9_succ;
        /**
         * zpg2_3_succ sorts before zpg2_3pic because "_" is 0x5F, which is lower than "p" at 0x70.
         * That is why it gets the first zpg value, 2131168576, even though it is listed apart from
         * the pic entries.
         */
        public static final int zpg2_3_succ = 2131168576;
        public static final int zpg2_3pic = 2131168577;
        /**
         * Each zpg2_3picN is followed by its _jt entry, which is always one higher. For example,
         * zpg2_3pic2 is 2131168580 and zpg2_3pic2_jt is 2131168581.
         */
        public static final int zpg2_3pic1 = 2131168578;
        public static final int zpg2_3pic1_jt = 2131168579;
        public static final int zpg2_3pic2 = 2131168580;
        public static final int zpg2_3pic2_jt = 2131168581;
        public static final int zpg2_3pic3 = 2131168582;
        public static final int zpg2_3pic3_jt = 2131168583;
        /**
         * The three pic_iv entries take the values just after the last _jt entry, 2131168584 to
         * 2131168586.
         */
        public static final int zpg2_3pic_iv1 = 2131168584;
        public static final int zpg2_3pic_iv2 = 2131168585;
        public static final int zpg2_3pic_iv3 = 2131168586;
        /**
         * zpg3_4 entries follow string order, so two-digit names like iv21 and iv22 sit between
         * iv2 and iv3. The run continues without gaps from 2131168587 to 2131168602.
         */
        public static final int zpg3_4_iv1 = 2131168587;
        public static final int zpg3_4_iv2 = 2131168588;
        public static final int zpg3_4_iv21 = 2131168589;
        public static final int zpg3_4_iv22 = 2131168590;
        public static final int zpg3_4_iv3 = 2131168591;
        public static final int zpg3_4_iv31 = 2131168592;
        public static final int zpg3_4_iv32 = 2131168593;
        public static final int zpg3_4_iv33 = 2131168594;
        public static final int zpg3_4_iv4 = 2131168595;
        public static final int zpg3_4_iv5 = 2131168596;
        public static final int zpg3_4_iv51 = 2131168597;
        public static final int zpg3_4_iv52 = 2131168598;
        public static final int zpg3_4_iv53 = 2131168599;
        public static final int zpg3_4_iv54 = 2131168600;
        public static final int zpg3_4_iv6 = 2131168601;
        public static final int zpg3_4_iv7 = 2131168602;
        public static final int zqslsm5_6_time_tv;
        /**
         * zsg5_6_time sorts between zsg5_6 and zsg6_7, so it takes 2131168608. Because of that,
         * zsg6_7 is 2131168609 rather than directly following zsg5_6.
         */
        public static final int zsg2_3 = 2131168604;
        public static final int zsg3_4 = 2131168605;
        public static final int zsg4_5 = 2131168606;
        public static final int zsg5_6 = 2131168607;
        public static final int zsg5_6_time = 2131168608;
        public static final int zsg6_7 = 2131168609;
        /**
         * The zxing entries run consecutively from 2131168610 to 2131168622 in name order. Each
         * one must stay different from every other ID here, because views and messages are matched
         * by comparing the integer alone.
         */
        public static final int zxing_back_button = 2131168610;
        public static final int zxing_barcode_scanner = 2131168611;
        public static final int zxing_barcode_surface = 2131168612;
        public static final int zxing_camera_closed = 2131168613;
        public static final int zxing_camera_error = 2131168614;
        public static final int zxing_decode = 2131168615;
        public static final int zxing_decode_failed = 2131168616;
        public static final int zxing_decode_succeeded = 2131168617;
        public static final int zxing_possible_result_points = 2131168618;
        public static final int zxing_preview_failed = 2131168619;
        /**
         * The spelling "prewiew" is part of the identifier. Any code that refers to this constant
         * has to use the same spelling.
         */
        public static final int zxing_prewiew_size_ready = 2131168620;
        public static final int zxing_status_view = 2131168621;
        public static final int zxing_viewfinder_view = 2131168622;
        public static final int zydwj2_3_error;
        public static final int zydwj2_3_error1;
        public static final int zydwj2_3_pic1;
        public static final int zydwj2_3_pic11;
        public static final int zydwj2_3_pic2;
        public static final int zydwj2_3_pic22;
        public static final int zydwj2_3_pic3;
        public static final int zydwj2_3_pic33;
        public static final int zydwj2_3_pic4;
        public static final int zydwj2_3_pic44;
        public static final int zydwj2_3_pic5;
        public static final int zydwj2_3_pic55;
        public static final int zydwj2_3_pic6;
        public static final int zydwj2_3_pic66;
        public static final int zydwj2_3_pic7;
        public static final int zydwj2_3_pic77;
        public static final int zydwj2_3_pic8;
        public static final int zydwj2_3_pic88;
        public static final int zydwj2_3_pic9;
        public static final int zydwj2_3_pic99;
        public static final int zydwj2_3_succ;
        public static final int zydwj2_3_time_iv;
        public static final int zydwj2_3_time_tv;
        public static final int zydwj2_3_xz1;
        public static final int zydwj2_3_xz1_pic;
        public static final int zydwj2_3_xz2;
        public static final int zydwj2_3_xz2_pic;
        public static final int zydwj2_3_xz3;
        public static final int zydwj2_3_xz3_pic;
        public static final int zydwj2_3_xz4;
        public static final int zydwj2_3_xz4_pic;
        public static final int zydwj2_3_xz5;
        public static final int zydwj2_3_xz5_pic;
        public static final int zydwj6_7_rl3;
        public static final int zydwj6_7_rl4;
        public static final int zyz_error;
        public static final int zyz_pic1;
        public static final int zyz_pic2;
        public static final int zyz_succ;
        public static final int zyz_xz10_pic1;
        public static final int zyz_xz10_pic2;
        public static final int zyz_xz11_pic1;
        public static final int zyz_xz11_pic2;
        public static final int zyz_xz12_pic1;
        public static final int zyz_xz12_pic2;
        public static final int zyz_xz1_pic1;
        public static final int zyz_xz1_pic2;
        public static final int zyz_xz2_pic1;
        public static final int zyz_xz2_pic2;
        public static final int zyz_xz3_pic1;
        public static final int zyz_xz3_pic2;
        public static final int zyz_xz4_pic1;
        public static final int zyz_xz4_pic2;
        public static final int zyz_xz5_pic1;
        public static final int zyz_xz5_pic2;
        public static final int zyz_xz6_pic1;
        public static final int zyz_xz6_pic2;
        public static final int zyz_xz7_pic1;
        public static final int zyz_xz7_pic2;
        public static final int zyz_xz8_pic1;
        public static final int zyz_xz8_pic2;
        public static final int zyz_xz9_pic1;
        public static final int zyz_xz9_pic2;
        public static final int zzngd5_6_pic1;
        public static final int zzngd5_6_pic2;
        public static final int zzngd5_6_pic3;
        public static final int zzngd5_6_pic4;
        public static final int zzngd5_6_pic5;
        public static final int zzngd5_6_pic6;
        public static final int zzngd5_6_xz1;
        public static final int zzngd5_6_xz1_k;
        public static final int zzngd5_6_xz1_succ;
        public static final int zzngd5_6_xz1_sz;
        public static final int zzngd5_6_xz2;
        public static final int zzngd5_6_xz2_k;
        public static final int zzngd5_6_xz2_succ;
        public static final int zzngd5_6_xz2_sz;
        public static final int zzngd5_6_xz3;
        public static final int zzngd5_6_xz3_k;
        public static final int zzngd5_6_xz3_succ;
        public static final int zzngd5_6_xz3_sz;
        public static final int zzngd5_6_xz4;
        public static final int zzngd5_6_xz4_k;
        public static final int zzngd5_6_xz4_succ;
        public static final int zzngd5_6_xz4_sz;
        public static final int zzngd5_6_xz5;
        public static final int zzngd5_6_xz5_k;
        public static final int zzngd5_6_xz5_succ;
        public static final int zzngd5_6_xz5_sz;
        public static final int zzngd5_6_xz6;
        public static final int zzngd5_6_xz6_k;
        public static final int zzngd5_6_xz6_succ;
        public static final int zzngd5_6_xz6_sz;
    }
}
