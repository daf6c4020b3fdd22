/*
 * Declares a table of public static final int constants, all inside the nested class Id, that
 * other code reads by name as ResourceIds.Id.<name>; nothing in this file reads or combines them.
 * Some constants get their value in the declaration. The rest are blank finals that the static
 * initializer at the end of Id assigns exactly once, when the class is first initialized. The
 * values rise from ALT = 2131165184 to zzngd5_6_xz6_sz = 2131168715. In the groups traced below, a
 * name that sorts later in ASCII order holds the higher value, so each blank field's value fills
 * the gap left between its initialized neighbours.
 */
package com.example.administrator.game;

/**
 * Final outer class whose only member is the nested class Id, so every constant is reached through
 * two names, for example ResourceIds.Id.ALT. It cannot be subclassed, and since it declares no
 * constructor Java gives it a default one, although no instance is needed to read static fields.
 */
public final class ResourceIds {

    /**
     * Every member is a public static final int of one of two kinds. A field with an initializer
     * is a constant variable, so javac copies its value into each class that uses it; changing
     * such a value reaches callers only after they are recompiled, and only these fields can serve
     * as switch case labels. A blank field gets its value in the static block below and is read
     * from the field at run time; reading one initializes Id, while reading a constant variable
     * does not.
     */
    public static final class Id {
        /**
         * This first run of initialized constants climbs by one per line from 2131165184 at ALT to
         * 2131165215 at add, so each value is 2131165184 plus the entry's position counted from
         * zero; CTRL, the sixth entry, is 2131165184 + 5 = 2131165189.
         */
        public static final int ALT = 2131165184;
        /**
         * The upper-case names ALT through SYM hold the lowest values because in ASCII every
         * upper-case letter sorts before every lower-case one. Among the BaseQuickAdapter_ names,
         * databinding (2131165185) precedes dragging (2131165186) because a sorts before r at the
         * first differing character.
         */
        public static final int BaseQuickAdapter_databinding_support = 2131165185;
        public static final int BaseQuickAdapter_dragging_support = 2131165186;
        public static final int BaseQuickAdapter_swiping_support = 2131165187;
        public static final int BaseQuickAdapter_viewholder_support = 2131165188;
        public static final int CTRL = 2131165189;
        public static final int FUNCTION = 2131165190;
        public static final int META = 2131165191;
        public static final int SHIFT = 2131165192;
        public static final int SYM = 2131165193;
        /**
         * action0 sorts before action_bar because the digit 0 (code 48) comes before the
         * underscore (code 95), which is why it holds 2131165194, one below action_bar at
         * 2131165195.
         */
        public static final int action0 = 2131165194;
        public static final int action_bar = 2131165195;
        public static final int action_bar_activity_content = 2131165196;
        public static final int action_bar_container = 2131165197;
        public static final int action_bar_root = 2131165198;
        public static final int action_bar_spinner = 2131165199;
        public static final int action_bar_subtitle = 2131165200;
        public static final int action_bar_title = 2131165201;
        public static final int action_container = 2131165202;
        public static final int action_context_bar = 2131165203;
        public static final int action_divider = 2131165204;
        public static final int action_image = 2131165205;
        public static final int action_menu_divider = 2131165206;
        public static final int action_menu_presenter = 2131165207;
        public static final int action_mode_bar = 2131165208;
        public static final int action_mode_bar_stub = 2131165209;
        public static final int action_mode_close_button = 2131165210;
        public static final int action_settings = 2131165211;
        public static final int action_text = 2131165212;
        public static final int actions = 2131165213;
        public static final int activity_chooser_view_content = 2131165214;
        public static final int add = 2131165215;
        /**
         * Declared blank; the static block assigns age = 2131165216, the single integer between
         * add (2131165215) and alertTitle (2131165217). As a blank final it cannot be a case label
         * in a switch, unlike its initialized neighbours.
         */
        public static final int age;
        public static final int alertTitle = 2131165217;
        public static final int all = 2131165218;
        public static final int always = 2131165219;
        public static final int async = 2131165220;
        /**
         * barrier, at 2131165221, is the last initialized value before the bbdw names. The next
         * initialized constant is bbpt2_3 = 2131165317, and the 95 integers in between, 2131165222
         * to 2131165316, go one each to the 95 blank bbdw fields declared on the next lines.
         */
        public static final int barrier = 2131165221;
        /**
         * The static block gives bbdw2_3_pic 2131165222. Each bbdw2_3 xzN is followed by xzN_pic
         * and xzN_succ, so xzN = 2131165223 + 3(N−1); for N = 4 that is 2131165232, with xz4_succ
         * ending the group at 2131165234.
         */
        public static final int bbdw2_3_pic;
        public static final int bbdw2_3_xz1;
        public static final int bbdw2_3_xz1_pic;
        public static final int bbdw2_3_xz1_succ;
        public static final int bbdw2_3_xz2;
        public static final int bbdw2_3_xz2_pic;
        public static final int bbdw2_3_xz2_succ;
        public static final int bbdw2_3_xz3;
        public static final int bbdw2_3_xz3_pic;
        public static final int bbdw2_3_xz3_succ;
        public static final int bbdw2_3_xz4;
        public static final int bbdw2_3_xz4_pic;
        public static final int bbdw2_3_xz4_succ;
        /**
         * The bbdw3_4 names run from pic1 = 2131165235 to xz4_sz = 2131165251. succ (2131165239)
         * sits after pic4 and before xz1 because s sorts before x. From there xzN = 2131165240 +
         * 3(N−1), followed by xzN_pic and xzN_sz.
         */
        public static final int bbdw3_4_pic1;
        public static final int bbdw3_4_pic2;
        public static final int bbdw3_4_pic3;
        public static final int bbdw3_4_pic4;
        public static final int bbdw3_4_succ;
        public static final int bbdw3_4_xz1;
        public static final int bbdw3_4_xz1_pic;
        public static final int bbdw3_4_xz1_sz;
        public static final int bbdw3_4_xz2;
        public static final int bbdw3_4_xz2_pic;
        public static final int bbdw3_4_xz2_sz;
        public static final int bbdw3_4_xz3;
        public static final int bbdw3_4_xz3_pic;
        public static final int bbdw3_4_xz3_sz;
        public static final int bbdw3_4_xz4;
        public static final int bbdw3_4_xz4_pic;
        public static final int bbdw3_4_xz4_sz;
        /**
         * bbdw4_5_pic (2131165252) precedes pic1 (2131165253) because a name that is a prefix of
         * another sorts first; pic1_q (2131165254) follows pic1 for the same reason. Each xzN then
         * takes four values, xzN = 2131165261 + 4(N−1), in the order xzN, _pic, _succ, _sz.
         */
        public static final int bbdw4_5_pic;
        public static final int bbdw4_5_pic1;
        public static final int bbdw4_5_pic1_q;
        public static final int bbdw4_5_pic2;
        public static final int bbdw4_5_pic2_q;
        public static final int bbdw4_5_pic3;
        public static final int bbdw4_5_pic3_q;
        public static final int bbdw4_5_pic4;
        public static final int bbdw4_5_pic4_q;
        public static final int bbdw4_5_xz1;
        public static final int bbdw4_5_xz1_pic;
        public static final int bbdw4_5_xz1_succ;
        public static final int bbdw4_5_xz1_sz;
        public static final int bbdw4_5_xz2;
        public static final int bbdw4_5_xz2_pic;
        public static final int bbdw4_5_xz2_succ;
        public static final int bbdw4_5_xz2_sz;
        public static final int bbdw4_5_xz3;
        public static final int bbdw4_5_xz3_pic;
        public static final int bbdw4_5_xz3_succ;
        public static final int bbdw4_5_xz3_sz;
        public static final int bbdw4_5_xz4;
        public static final int bbdw4_5_xz4_pic;
        public static final int bbdw4_5_xz4_succ;
        public static final int bbdw4_5_xz4_sz;
        /**
         * Two-digit names interleave with one-digit ones here. xz1 = 2131165287, xz11 to xz16 =
         * 2131165288 to 2131165293, and only then xz2 = 2131165294, because xz11 sorts before xz2
         * at the third character. xz21 to xz26 follow at 2131165295 to 2131165300, and xz3 to xz6
         * finish at 2131165301 to 2131165304.
         */
        public static final int bbdw5_6_bj;
        public static final int bbdw5_6_pic1;
        public static final int bbdw5_6_pic2;
        public static final int bbdw5_6_pic3;
        public static final int bbdw5_6_pic4;
        public static final int bbdw5_6_pic5;
        public static final int bbdw5_6_pic6;
        public static final int bbdw5_6_succ;
        public static final int bbdw5_6_time_iv;
        public static final int bbdw5_6_time_tv;
        public static final int bbdw5_6_xz1;
        public static final int bbdw5_6_xz11;
        public static final int bbdw5_6_xz12;
        public static final int bbdw5_6_xz13;
        public static final int bbdw5_6_xz14;
        public static final int bbdw5_6_xz15;
        public static final int bbdw5_6_xz16;
        public static final int bbdw5_6_xz2;
        public static final int bbdw5_6_xz21;
        public static final int bbdw5_6_xz22;
        public static final int bbdw5_6_xz23;
        public static final int bbdw5_6_xz24;
        public static final int bbdw5_6_xz25;
        public static final int bbdw5_6_xz26;
        public static final int bbdw5_6_xz3;
        public static final int bbdw5_6_xz4;
        public static final int bbdw5_6_xz5;
        public static final int bbdw5_6_xz6;
        /**
         * bbdw6_7 takes 2131165305 to 2131165316 in triples xzN, _pic, _sz. Its last value, xz4_sz
         * = 2131165316, is exactly one below the initialized bbpt2_3, which leaves no free integer
         * between the two groups.
         */
        public static final int bbdw6_7_xz1;
        public static final int bbdw6_7_xz1_pic;
        public static final int bbdw6_7_xz1_sz;
        public static final int bbdw6_7_xz2;
        public static final int bbdw6_7_xz2_pic;
        public static final int bbdw6_7_xz2_sz;
        public static final int bbdw6_7_xz3;
        public static final int bbdw6_7_xz3_pic;
        public static final int bbdw6_7_xz3_sz;
        public static final int bbdw6_7_xz4;
        public static final int bbdw6_7_xz4_pic;
        public static final int bbdw6_7_xz4_sz;
        /**
         * This initialized run covers 2131165317 (bbpt2_3) to 2131165337 (bbpt4_5). bbpt2_3_error
         * and bbpt2_3_succ come before the xz entries because e and s sort before x, and each xzN
         * is directly followed by its xzN_iv.
         */
        public static final int bbpt2_3 = 2131165317;
        public static final int bbpt2_3_error = 2131165318;
        public static final int bbpt2_3_succ = 2131165319;
        public static final int bbpt2_3_xz1 = 2131165320;
        public static final int bbpt2_3_xz1_iv = 2131165321;
        public static final int bbpt2_3_xz2 = 2131165322;
        public static final int bbpt2_3_xz2_iv = 2131165323;
        public static final int bbpt2_3_xz3 = 2131165324;
        public static final int bbpt2_3_xz3_iv = 2131165325;
        public static final int bbpt2_3_xz4 = 2131165326;
        public static final int bbpt2_3_xz4_iv = 2131165327;
        /**
         * bbpt2_3pic1 (2131165328) follows bbpt2_3_xz4_iv (2131165327) because the underscore (95)
         * sorts before the lower-case p (112). Each picN is paired with picN_jt one above it,
         * ending at pic4_jt = 2131165335.
         */
        public static final int bbpt2_3pic1 = 2131165328;
        public static final int bbpt2_3pic1_jt = 2131165329;
        public static final int bbpt2_3pic2 = 2131165330;
        public static final int bbpt2_3pic2_jt = 2131165331;
        public static final int bbpt2_3pic3 = 2131165332;
        public static final int bbpt2_3pic3_jt = 2131165333;
        public static final int bbpt2_3pic4 = 2131165334;
        public static final int bbpt2_3pic4_jt = 2131165335;
        public static final int bbpt3_4 = 2131165336;
        public static final int bbpt4_5 = 2131165337;
        /**
         * Blank here; the static block gives bbpt4_5_time_iv and bbpt4_5_time_tv 2131165338 and
         * 2131165339. These are the two integers between the initialized bbpt4_5 (2131165337) and
         * bbpt5_6 (2131165340), so those neighbours fix where these values must land.
         */
        public static final int bbpt4_5_time_iv;
        public static final int bbpt4_5_time_tv;
        public static final int bbpt5_6 = 2131165340;
        public static final int bbpt6_7 = 2131165341;
        /**
         * The 32 blank bdx2_3 fields take 2131165342 to 2131165373. pic1 to pic8 come first, then
         * each xzN takes six values in the order xzN, _error, _img, _pic, _pic1, _succ, so xzN =
         * 2131165350 + 6(N−1); xz2 spans 2131165356 to 2131165361.
         */
        public static final int bdx2_3_pic1;
        public static final int bdx2_3_pic2;
        public static final int bdx2_3_pic3;
        public static final int bdx2_3_pic4;
        public static final int bdx2_3_pic5;
        public static final int bdx2_3_pic6;
        public static final int bdx2_3_pic7;
        public static final int bdx2_3_pic8;
        public static final int bdx2_3_xz1;
        public static final int bdx2_3_xz1_error;
        public static final int bdx2_3_xz1_img;
        public static final int bdx2_3_xz1_pic;
        public static final int bdx2_3_xz1_pic1;
        public static final int bdx2_3_xz1_succ;
        public static final int bdx2_3_xz2;
        public static final int bdx2_3_xz2_error;
        public static final int bdx2_3_xz2_img;
        public static final int bdx2_3_xz2_pic;
        public static final int bdx2_3_xz2_pic1;
        public static final int bdx2_3_xz2_succ;
        public static final int bdx2_3_xz3;
        public static final int bdx2_3_xz3_error;
        public static final int bdx2_3_xz3_img;
        public static final int bdx2_3_xz3_pic;
        public static final int bdx2_3_xz3_pic1;
        public static final int bdx2_3_xz3_succ;
        public static final int bdx2_3_xz4;
        public static final int bdx2_3_xz4_error;
        public static final int bdx2_3_xz4_img;
        public static final int bdx2_3_xz4_pic;
        public static final int bdx2_3_xz4_pic1;
        public static final int bdx2_3_xz4_succ;
        /**
         * beginning = 2131165374 is the only initialized value between bdx2_3_xz4_succ
         * (2131165373) and bj (2131165375).
         */
        public static final int beginning = 2131165374;
        /**
         * bj, bj1 and the bjzl names are blank and take 2131165375 to 2131165409 in the static
         * block. bj1 directly follows bj, and each name with a _shouzhi partner has that partner
         * one above it, for example bjzl_age = 2131165377 and bjzl_age_shouzhi = 2131165378.
         */
        public static final int bj;
        public static final int bj1;
        public static final int bjzl_age;
        public static final int bjzl_age_shouzhi;
        public static final int bjzl_bc;
        public static final int bjzl_bc_shouzhi;
        public static final int bjzl_bj;
        public static final int bjzl_bj1;
        public static final int bjzl_cl;
        public static final int bjzl_cl1;
        public static final int bjzl_cl2;
        public static final int bjzl_ghtx;
        public static final int bjzl_ghtx_shouzhi;
        public static final int bjzl_head;
        public static final int bjzl_jp;
        /**
         * bjzl_jp_0 through bjzl_jp_9 hold 2131165390 through 2131165399, so for a digit d the
         * field bjzl_jp_d equals 2131165390 + d; bjzl_jp_7 is 2131165397. bjzl_jp_gb and
         * bjzl_jp_qc follow at 2131165400 and 2131165401.
         */
        public static final int bjzl_jp_0;
        public static final int bjzl_jp_1;
        public static final int bjzl_jp_2;
        public static final int bjzl_jp_3;
        public static final int bjzl_jp_4;
        public static final int bjzl_jp_5;
        public static final int bjzl_jp_6;
        public static final int bjzl_jp_7;
        public static final int bjzl_jp_8;
        public static final int bjzl_jp_9;
        public static final int bjzl_jp_gb;
        public static final int bjzl_jp_qc;
        public static final int bjzl_name;
        public static final int bjzl_name_shouzhi;
        public static final int bjzl_nan;
        public static final int bjzl_nan_shouzhi;
        public static final int bjzl_nv;
        public static final int bjzl_nv_shouzhi;
        public static final int bjzl_rv;
        public static final int bjzl_sz;
        /**
         * blocking (2131165410) and bottom (2131165411) sit between bjzl_sz (2131165409) and the
         * blank bsdcb group, which starts at 2131165412.
         */
        public static final int blocking = 2131165410;
        public static final int bottom = 2131165411;
        /**
         * The blank bsdcb5_6 pics take 2131165412 to 2131165418 in the order pic1, pic11, pic12,
         * pic21, pic22, pic31, pic32, because pic1 is a prefix of pic11 and pic12 and sorts first.
         */
        public static final int bsdcb5_6_pic1;
        public static final int bsdcb5_6_pic11;
        public static final int bsdcb5_6_pic12;
        public static final int bsdcb5_6_pic21;
        public static final int bsdcb5_6_pic22;
        public static final int bsdcb5_6_pic31;
        public static final int bsdcb5_6_pic32;
        /**
         * Each bsdcb5_6 xzN takes four values, xzN, _pic, _succ, _sz, so xzN = 2131165419 +
         * 4(N−1); xz5 = 2131165435 and xz5_sz = 2131165438 ends the group.
         */
        public static final int bsdcb5_6_xz1;
        public static final int bsdcb5_6_xz1_pic;
        public static final int bsdcb5_6_xz1_succ;
        public static final int bsdcb5_6_xz1_sz;
        public static final int bsdcb5_6_xz2;
        public static final int bsdcb5_6_xz2_pic;
        public static final int bsdcb5_6_xz2_succ;
        public static final int bsdcb5_6_xz2_sz;
        public static final int bsdcb5_6_xz3;
        public static final int bsdcb5_6_xz3_pic;
        public static final int bsdcb5_6_xz3_succ;
        public static final int bsdcb5_6_xz3_sz;
        public static final int bsdcb5_6_xz4;
        public static final int bsdcb5_6_xz4_pic;
        public static final int bsdcb5_6_xz4_succ;
        public static final int bsdcb5_6_xz4_sz;
        public static final int bsdcb5_6_xz5;
        public static final int bsdcb5_6_xz5_pic;
        public static final int bsdcb5_6_xz5_succ;
        public static final int bsdcb5_6_xz5_sz;
        /**
         * btdcj2_3 takes 2131165439 to 2131165453: pic1 to pic3 first, then triples xzN, _succ,
         * _sz with xzN = 2131165442 + 3(N−1), so xz4 = 2131165451.
         */
        public static final int btdcj2_3_pic1;
        public static final int btdcj2_3_pic2;
        public static final int btdcj2_3_pic3;
        public static final int btdcj2_3_xz1;
        public static final int btdcj2_3_xz1_succ;
        public static final int btdcj2_3_xz1_sz;
        public static final int btdcj2_3_xz2;
        public static final int btdcj2_3_xz2_succ;
        public static final int btdcj2_3_xz2_sz;
        public static final int btdcj2_3_xz3;
        public static final int btdcj2_3_xz3_succ;
        public static final int btdcj2_3_xz3_sz;
        public static final int btdcj2_3_xz4;
        public static final int btdcj2_3_xz4_succ;
        public static final int btdcj2_3_xz4_sz;
        /**
         * btdsd5_6_pic (2131165454) and btdsd5_6_succ (2131165455) precede xz1 to xz5, which take
         * 2131165456 to 2131165460.
         */
        public static final int btdsd5_6_pic;
        public static final int btdsd5_6_succ;
        public static final int btdsd5_6_xz1;
        public static final int btdsd5_6_xz2;
        public static final int btdsd5_6_xz3;
        public static final int btdsd5_6_xz4;
        public static final int btdsd5_6_xz5;
        /**
         * buttonPanel, cancel_action and cdzbs4_5 hold the initialized values 2131165461 to
         * 2131165463, directly after btdsd5_6_xz5 and before the blank cdzbs4_5 fields.
         */
        public static final int buttonPanel = 2131165461;
        public static final int cancel_action = 2131165462;
        public static final int cdzbs4_5 = 2131165463;
        /**
         * The blank cdzbs4_5 fields span 2131165464 to 2131165484. Each picK is followed by picK1
         * and picK2, so picK = 2131165464 + 3(K−1); pic4 = 2131165473. succ = 2131165476 follows,
         * then pairs xzN, xzN_tv from 2131165477.
         */
        public static final int cdzbs4_5_pic1;
        public static final int cdzbs4_5_pic11;
        public static final int cdzbs4_5_pic12;
        public static final int cdzbs4_5_pic2;
        public static final int cdzbs4_5_pic21;
        public static final int cdzbs4_5_pic22;
        public static final int cdzbs4_5_pic3;
        public static final int cdzbs4_5_pic31;
        public static final int cdzbs4_5_pic32;
        public static final int cdzbs4_5_pic4;
        public static final int cdzbs4_5_pic41;
        public static final int cdzbs4_5_pic42;
        public static final int cdzbs4_5_succ;
        public static final int cdzbs4_5_xz1;
        public static final int cdzbs4_5_xz1_tv;
        public static final int cdzbs4_5_xz2;
        public static final int cdzbs4_5_xz2_tv;
        public static final int cdzbs4_5_xz3;
        public static final int cdzbs4_5_xz3_tv;
        public static final int cdzbs4_5_xz4;
        public static final int cdzbs4_5_xz4_tv;
        /**
         * cdzbs5_6 = 2131165485 and cdzbs6_7 = 2131165488 are initialized. The two blank fields
         * declared between them get exactly 2131165486 and 2131165487 in the static block.
         */
        public static final int cdzbs5_6 = 2131165485;
        public static final int cdzbs5_6_time_iv;
        public static final int cdzbs5_6_time_tv;
        public static final int cdzbs6_7 = 2131165488;
        /**
         * centerCrop (2131165490) sorts before center_horizontal (2131165491) because the
         * upper-case C (67) is below the underscore (95). Plain center, being a prefix of both,
         * comes first at 2131165489.
         */
        public static final int center = 2131165489;
        public static final int centerCrop = 2131165490;
        public static final int center_horizontal = 2131165491;
        public static final int center_vertical = 2131165492;
        /**
         * cfxbs2_3 takes 2131165493 to 2131165506 in the static block. pic1 is followed by pic11
         * to pic14 (2131165494 to 2131165497) before pic2 = 2131165498, and time_iv and time_tv
         * (2131165500, 2131165501) come before xz1 because t sorts before x.
         */
        public static final int cfxbs2_3_pic1;
        public static final int cfxbs2_3_pic11;
        public static final int cfxbs2_3_pic12;
        public static final int cfxbs2_3_pic13;
        public static final int cfxbs2_3_pic14;
        public static final int cfxbs2_3_pic2;
        public static final int cfxbs2_3_succ;
        public static final int cfxbs2_3_time_iv;
        public static final int cfxbs2_3_time_tv;
        public static final int cfxbs2_3_xz1;
        public static final int cfxbs2_3_xz1_pic1;
        public static final int cfxbs2_3_xz1_pic2;
        public static final int cfxbs2_3_xz1_pic3;
        public static final int cfxbs2_3_xz1_sz;
        /**
         * Unlike its blank siblings, cfxbs2_3_xz1_v is initialized to 2131165507, one above the
         * blank cfxbs2_3_xz1_sz (2131165506), because v sorts after s. Initialized and blank
         * constants can therefore alternate inside a single name group.
         */
        public static final int cfxbs2_3_xz1_v = 2131165507;
        /**
         * cfxbs5_6 takes 2131165508 to 2131165517: pic1 and pic2, then pairs xzN, xzN_pic with xzN
         * = 2131165510 + 2(N−1).
         */
        public static final int cfxbs5_6_pic1;
        public static final int cfxbs5_6_pic2;
        public static final int cfxbs5_6_xz1;
        public static final int cfxbs5_6_xz1_pic;
        public static final int cfxbs5_6_xz2;
        public static final int cfxbs5_6_xz2_pic;
        public static final int cfxbs5_6_xz3;
        public static final int cfxbs5_6_xz3_pic;
        public static final int cfxbs5_6_xz4;
        public static final int cfxbs5_6_xz4_pic;
        /**
         * chains through contentPanel form an initialized run from 2131165518 to 2131165526.
         * contentPanel follows content because content is its prefix.
         */
        public static final int chains = 2131165518;
        public static final int checkbox = 2131165519;
        public static final int chronometer = 2131165520;
        public static final int circle = 2131165521;
        public static final int clip_horizontal = 2131165522;
        public static final int clip_vertical = 2131165523;
        public static final int collapseActionView = 2131165524;
        public static final int content = 2131165525;
        public static final int contentPanel = 2131165526;
        /**
         * cpjs_bj, cpjs_left and cpjs_right are blank and get 2131165527 to 2131165529, the values
         * between contentPanel and custom (2131165530).
         */
        public static final int cpjs_bj;
        public static final int cpjs_left;
        public static final int cpjs_right;
        public static final int custom = 2131165530;
        public static final int customPanel = 2131165531;
        /**
         * cxdd3_4 = 2131165532 is initialized while its suffixed names below are blank. The next
         * initialized value, cxdd4_5 = 2131165552, leaves 19 integers for them.
         */
        public static final int cxdd3_4 = 2131165532;
        /**
         * The 19 blank cxdd3_4 fields take 2131165533 to 2131165551. error, img1 to img5, succ,
         * time_iv and time_tv come first. The xzN and xzNN pairs follow, xzN = 2131165542 +
         * 2(N−1), so xz5 = 2131165550 and xz55 = 2131165551.
         */
        public static final int cxdd3_4_error;
        public static final int cxdd3_4_img1;
        public static final int cxdd3_4_img2;
        public static final int cxdd3_4_img3;
        public static final int cxdd3_4_img4;
        public static final int cxdd3_4_img5;
        public static final int cxdd3_4_succ;
        public static final int cxdd3_4_time_iv;
        public static final int cxdd3_4_time_tv;
        public static final int cxdd3_4_xz1;
        public static final int cxdd3_4_xz11;
        public static final int cxdd3_4_xz2;
        public static final int cxdd3_4_xz22;
        public static final int cxdd3_4_xz3;
        public static final int cxdd3_4_xz33;
        public static final int cxdd3_4_xz4;
        public static final int cxdd3_4_xz44;
        public static final int cxdd3_4_xz5;
        public static final int cxdd3_4_xz55;
        /**
         * cxdd4_5, cxdd5_6 and cxdd6_7 are initialized to 2131165552 through 2131165554, closing
         * the gap between the blank cxdd3_4 and cyjl3_4 groups.
         */
        public static final int cxdd4_5 = 2131165552;
        public static final int cxdd5_6 = 2131165553;
        public static final int cxdd6_7 = 2131165554;
        /**
         * The 83 blank cyjl3_4 fields take 2131165555 to 2131165637. error comes first at
         * 2131165555, then pic1 at 2131165556, ahead of every three-digit pic name because pic1 is
         * a prefix of pic111.
         */
        public static final int cyjl3_4_error;
        public static final int cyjl3_4_pic1;
        /**
         * The three-digit pics form blocks of ten: picK11 to picK14, picK21 to picK23 and picK31
         * to picK33. So picK11 = 2131165557 + 10(K−1), and pic611 = 2131165557 + 50 = 2131165607.
         * No pic7xx exists, and succ (2131165617) follows pic633.
         */
        public static final int cyjl3_4_pic111;
        public static final int cyjl3_4_pic112;
        public static final int cyjl3_4_pic113;
        public static final int cyjl3_4_pic114;
        public static final int cyjl3_4_pic121;
        public static final int cyjl3_4_pic122;
        public static final int cyjl3_4_pic123;
        public static final int cyjl3_4_pic131;
        public static final int cyjl3_4_pic132;
        public static final int cyjl3_4_pic133;
        public static final int cyjl3_4_pic211;
        public static final int cyjl3_4_pic212;
        public static final int cyjl3_4_pic213;
        public static final int cyjl3_4_pic214;
        public static final int cyjl3_4_pic221;
        public static final int cyjl3_4_pic222;
        public static final int cyjl3_4_pic223;
        public static final int cyjl3_4_pic231;
        public static final int cyjl3_4_pic232;
        public static final int cyjl3_4_pic233;
        public static final int cyjl3_4_pic311;
        public static final int cyjl3_4_pic312;
        public static final int cyjl3_4_pic313;
        public static final int cyjl3_4_pic314;
        public static final int cyjl3_4_pic321;
        public static final int cyjl3_4_pic322;
        public static final int cyjl3_4_pic323;
        public static final int cyjl3_4_pic331;
        public static final int cyjl3_4_pic332;
        public static final int cyjl3_4_pic333;
        public static final int cyjl3_4_pic411;
        public static final int cyjl3_4_pic412;
        public static final int cyjl3_4_pic413;
        public static final int cyjl3_4_pic414;
        public static final int cyjl3_4_pic421;
        public static final int cyjl3_4_pic422;
        public static final int cyjl3_4_pic423;
        public static final int cyjl3_4_pic431;
        public static final int cyjl3_4_pic432;
        public static final int cyjl3_4_pic433;
        public static final int cyjl3_4_pic511;
        public static final int cyjl3_4_pic512;
        public static final int cyjl3_4_pic513;
        public static final int cyjl3_4_pic514;
        public static final int cyjl3_4_pic521;
        public static final int cyjl3_4_pic522;
        public static final int cyjl3_4_pic523;
        public static final int cyjl3_4_pic531;
        public static final int cyjl3_4_pic532;
        public static final int cyjl3_4_pic533;
        public static final int cyjl3_4_pic611;
        public static final int cyjl3_4_pic612;
        public static final int cyjl3_4_pic613;
        public static final int cyjl3_4_pic614;
        public static final int cyjl3_4_pic621;
        public static final int cyjl3_4_pic622;
        public static final int cyjl3_4_pic623;
        public static final int cyjl3_4_pic631;
        public static final int cyjl3_4_pic632;
        public static final int cyjl3_4_pic633;
        public static final int cyjl3_4_succ;
        /**
         * Each cyjl3_4 xzN takes five values, xzN, _pic1, _pic2, _pic22, _shouzhi, so xzN =
         * 2131165618 + 5(N−1); xz4 = 2131165633 and xz4_shouzhi = 2131165637.
         */
        public static final int cyjl3_4_xz1;
        public static final int cyjl3_4_xz1_pic1;
        public static final int cyjl3_4_xz1_pic2;
        public static final int cyjl3_4_xz1_pic22;
        public static final int cyjl3_4_xz1_shouzhi;
        public static final int cyjl3_4_xz2;
        public static final int cyjl3_4_xz2_pic1;
        public static final int cyjl3_4_xz2_pic2;
        public static final int cyjl3_4_xz2_pic22;
        public static final int cyjl3_4_xz2_shouzhi;
        public static final int cyjl3_4_xz3;
        public static final int cyjl3_4_xz3_pic1;
        public static final int cyjl3_4_xz3_pic2;
        public static final int cyjl3_4_xz3_pic22;
        public static final int cyjl3_4_xz3_shouzhi;
        public static final int cyjl3_4_xz4;
        public static final int cyjl3_4_xz4_pic1;
        public static final int cyjl3_4_xz4_pic2;
        public static final int cyjl3_4_xz4_pic22;
        public static final int cyjl3_4_xz4_shouzhi;
        /**
         * cznl5_6 takes 2131165638 to 2131165651: pic1 and pic2, then triples xzN, _pic, _succ
         * with xzN = 2131165640 + 3(N−1), so xz4 = 2131165649.
         */
        public static final int cznl5_6_pic1;
        public static final int cznl5_6_pic2;
        public static final int cznl5_6_xz1;
        public static final int cznl5_6_xz1_pic;
        public static final int cznl5_6_xz1_succ;
        public static final int cznl5_6_xz2;
        public static final int cznl5_6_xz2_pic;
        public static final int cznl5_6_xz2_succ;
        public static final int cznl5_6_xz3;

		public static final int cznl5_6_xz3_pic;
		public static final int cznl5_6_xz3_succ;
		public static final int cznl5_6_xz4;
		public static final int cznl5_6_xz4_pic;
		public static final int cznl5_6_xz4_succ;
		/**
		 * The blank daka fields take 2131165652 to 2131165674. bj and cl1 to cl5 come first, then
		 * hsv and jinbi (2131165658, 2131165659), because h and j sort between c and p.
		 */
		public static final int daka_bj;
		public static final int daka_cl1;
		public static final int daka_cl2;
		public static final int daka_cl3;
		public static final int daka_cl4;
		public static final int daka_cl5;
		public static final int daka_hsv;
		public static final int daka_jinbi;
		/**
		 * The daka picRC grid has three columns per row, so picRC = 2131165660 + 3(R−1) + (C−1).
		 * For example, pic53 = 2131165660 + 12 + 2 = 2131165674, the last daka value.
		 */
		public static final int daka_pic11;
		public static final int daka_pic12;
		public static final int daka_pic13;
		public static final int daka_pic21;
		public static final int daka_pic22;
		public static final int daka_pic23;
		public static final int daka_pic31;
		public static final int daka_pic32;
		public static final int daka_pic33;
		public static final int daka_pic41;
		public static final int daka_pic42;
		public static final int daka_pic43;
		public static final int daka_pic51;
		public static final int daka_pic52;
		public static final int daka_pic53;
		/**
		 * decor_content_parent through dimensions is one initialized run of 33 values, 2131165675
		 * to 2131165707. It sits between daka_pic53 (2131165674) and the blank dinggou group.
		 */
		public static final int decor_content_parent = 2131165675;
		public static final int default_activity_button = 2131165676;
		public static final int dialog_dhsc_pic = 2131165677;
		public static final int dialog_dhsc_pic1 = 2131165678;
		public static final int dialog_home_iv = 2131165679;
		public static final int dialog_home_ljdg = 2131165680;
		public static final int dialog_home_qx = 2131165681;
		public static final int dialog_order_bj = 2131165682;
		public static final int dialog_order_rv = 2131165683;
		public static final int dialog_ts_bj = 2131165684;
		public static final int dialog_ts_daan = 2131165685;
		public static final int dialog_ts_hyt = 2131165686;
		public static final int dialog_ts_hyt_sz = 2131165687;
		public static final int dialog_ts_tv1 = 2131165688;
		public static final int dialog_ts_tv2 = 2131165689;
		/**
		 * Each dialog_ts xzN is followed by _sz and _tv, so dialog_ts_xzN = 2131165690 + 3(N−1);
		 * xz4 = 2131165699 and xz4_tv = 2131165701.
		 */
		public static final int dialog_ts_xz1 = 2131165690;
		public static final int dialog_ts_xz1_sz = 2131165691;
		public static final int dialog_ts_xz1_tv = 2131165692;
		public static final int dialog_ts_xz2 = 2131165693;
		public static final int dialog_ts_xz2_sz = 2131165694;
		public static final int dialog_ts_xz2_tv = 2131165695;
		public static final int dialog_ts_xz3 = 2131165696;
		public static final int dialog_ts_xz3_sz = 2131165697;
		public static final int dialog_ts_xz3_tv = 2131165698;
		public static final int dialog_ts_xz4 = 2131165699;
		public static final int dialog_ts_xz4_sz = 2131165700;
		public static final int dialog_ts_xz4_tv = 2131165701;
		public static final int dialog_ys_bhxy = 2131165702;
		public static final int dialog_ys_bj = 2131165703;
		public static final int dialog_ys_bty = 2131165704;
		public static final int dialog_ys_fwxy = 2131165705;
		public static final int dialog_ys_ty = 2131165706;
		public static final int dimensions = 2131165707;
		/**
		 * The blank dinggou fields run from bj = 2131165708 to pic33 = 2131165722. cpjs and order
		 * come after cl1 to cl4 and before the pics, and each picK is followed by picKK and
		 * picKKK.
		 */
		public static final int dinggou_bj;
		public static final int dinggou_cl1;
		public static final int dinggou_cl2;
		public static final int dinggou_cl3;
		public static final int dinggou_cl4;
		public static final int dinggou_cpjs;
		public static final int dinggou_order;
		public static final int dinggou_pic1;
		public static final int dinggou_pic11;
		public static final int dinggou_pic111;
		public static final int dinggou_pic2;
		public static final int dinggou_pic22;
		public static final int dinggou_pic222;
		public static final int dinggou_pic3;
		public static final int dinggou_pic33;
		/**
		 * dinggou_pic333 is initialized to 2131165723 in the middle of a blank group. The value
		 * lies between pic33 (2131165722) and pic4 (2131165724), both assigned in the static
		 * block.
		 */
		public static final int dinggou_pic333 = 2131165723;
		/**
		 * dinggou_pic4 and dinggou_pic44 are blank (2131165724 and 2131165725). Unlike the other
		 * triples, their third member, pic444 on the next line but one, is initialized to
		 * 2131165726.
		 */
		public static final int dinggou_pic4;
		public static final int dinggou_pic44;
		/**
		 * dinggou_pic444 = 2131165726 is the last dinggou value; direct follows at 2131165727.
		 */
		public static final int dinggou_pic444 = 2131165726;
		/**
		 * direct, disableHome and the djm names form an initialized run from 2131165727 to
		 * 2131165760 (djm6_7).
		 */
		public static final int direct = 2131165727;
		public static final int disableHome = 2131165728;
		public static final int djm2_3 = 2131165729;
		/**
		 * Each djm2_3_K takes five values, _error, _img, _pic, _pic1, _succ, so djm2_3_K_error =
		 * 2131165730 + 5(K−1); djm2_3_5_error = 2131165750.
		 */
		public static final int djm2_3_1_error = 2131165730;
		public static final int djm2_3_1_img = 2131165731;
		public static final int djm2_3_1_pic = 2131165732;
		public static final int djm2_3_1_pic1 = 2131165733;
		public static final int djm2_3_1_succ = 2131165734;
		public static final int djm2_3_2_error = 2131165735;
		public static final int djm2_3_2_img = 2131165736;
		public static final int djm2_3_2_pic = 2131165737;
		public static final int djm2_3_2_pic1 = 2131165738;
		public static final int djm2_3_2_succ = 2131165739;
		public static final int djm2_3_3_error = 2131165740;
		public static final int djm2_3_3_img = 2131165741;
		public static final int djm2_3_3_pic = 2131165742;
		public static final int djm2_3_3_pic1 = 2131165743;
		public static final int djm2_3_3_succ = 2131165744;
		public static final int djm2_3_4_error = 2131165745;
		public static final int djm2_3_4_img = 2131165746;
		public static final int djm2_3_4_pic = 2131165747;
		public static final int djm2_3_4_pic1 = 2131165748;
		public static final int djm2_3_4_succ = 2131165749;
		public static final int djm2_3_5_error = 2131165750;
		public static final int djm2_3_5_img = 2131165751;
		public static final int djm2_3_5_pic = 2131165752;
		public static final int djm2_3_5_pic1 = 2131165753;
		public static final int djm2_3_5_succ = 2131165754;
		/**
		 * djm2_3_pic (2131165755) comes after djm2_3_5_succ (2131165754) because the digits 1 to 5
		 * sort before p.
		 */
		public static final int djm2_3_pic = 2131165755;
		public static final int djm2_3_pic1 = 2131165756;
		public static final int djm3_4 = 2131165757;
		public static final int djm4_5 = 2131165758;
		public static final int djm5_6 = 2131165759;
		public static final int djm6_7 = 2131165760;
		/**
		 * dxr2_3 takes 2131165761 to 2131165780 in pairs, picK and picK_sz from 2131165761, then
		 * xzN and xzN_sz with xzN = 2131165771 + 2(N−1).
		 */
		public static final int dxr2_3_pic1;
		public static final int dxr2_3_pic1_sz;
		public static final int dxr2_3_pic2;
		public static final int dxr2_3_pic2_sz;
		public static final int dxr2_3_pic3;
		public static final int dxr2_3_pic3_sz;
		public static final int dxr2_3_pic4;
		public static final int dxr2_3_pic4_sz;
		public static final int dxr2_3_pic5;
		public static final int dxr2_3_pic5_sz;
		public static final int dxr2_3_xz1;
		public static final int dxr2_3_xz1_sz;
		public static final int dxr2_3_xz2;
		public static final int dxr2_3_xz2_sz;
		public static final int dxr2_3_xz3;
		public static final int dxr2_3_xz3_sz;
		public static final int dxr2_3_xz4;
		public static final int dxr2_3_xz4_sz;
		public static final int dxr2_3_xz5;
		public static final int dxr2_3_xz5_sz;
		/**
		 * dxr_2_3_succ = 2131165781 sorts after every dxr2_3 name because the underscore (95) is
		 * above the digit 2 (50). It sorts before dydgj because x is below y.
		 */
		public static final int dxr_2_3_succ;
		/**
		 * dydgj5_6 takes 2131165782 to 2131165801: picK and picK_sz pairs from 2131165782, then
		 * triples xzN, _jt, _succ with xzN = 2131165790 + 3(N−1).
		 */
		public static final int dydgj5_6_pic1;
		public static final int dydgj5_6_pic1_sz;
		public static final int dydgj5_6_pic2;
		public static final int dydgj5_6_pic2_sz;
		public static final int dydgj5_6_pic3;
		public static final int dydgj5_6_pic3_sz;
		public static final int dydgj5_6_pic4;
		public static final int dydgj5_6_pic4_sz;
		public static final int dydgj5_6_xz1;
		public static final int dydgj5_6_xz1_jt;
		public static final int dydgj5_6_xz1_succ;
		public static final int dydgj5_6_xz2;
		public static final int dydgj5_6_xz2_jt;
		public static final int dydgj5_6_xz2_succ;
		public static final int dydgj5_6_xz3;
		public static final int dydgj5_6_xz3_jt;
		public static final int dydgj5_6_xz3_succ;
		public static final int dydgj5_6_xz4;
		public static final int dydgj5_6_xz4_jt;
		public static final int dydgj5_6_xz4_succ;
		/**
		 * edit_query, end and end_padder hold 2131165802 to 2131165804. The blank error on the
		 * next lines but one takes 2131165805, because err sorts between end_padder and expand.
		 */
		public static final int edit_query = 2131165802;
		public static final int end = 2131165803;
		public static final int end_padder = 2131165804;
		/**
		 * error is blank; the static block sets it to 2131165805, between end_padder (2131165804)
		 * and expand_activities_button (2131165806).
		 */
		public static final int error;
		public static final int expand_activities_button = 2131165806;
		public static final int expanded_menu = 2131165807;
		/**
		 * fbdx2_3 through fbdx6_7 form an initialized run from 2131165808 to 2131165849.
		 * fbdx2_3_pic1_xz and its _iv partner come before fbdx2_3_succ because p sorts before s.
		 */
		public static final int fbdx2_3 = 2131165808;
		public static final int fbdx2_3_pic1_xz = 2131165809;
		public static final int fbdx2_3_pic1_xz_iv = 2131165810;
		public static final int fbdx2_3_pic2_xz = 2131165811;
		public static final int fbdx2_3_pic2_xz_iv = 2131165812;
		public static final int fbdx2_3_pic3_xz = 2131165813;
		public static final int fbdx2_3_pic3_xz_iv = 2131165814;
		public static final int fbdx2_3_pic4_xz = 2131165815;
		public static final int fbdx2_3_pic4_xz_iv = 2131165816;
		public static final int fbdx2_3_pic5_xz = 2131165817;
		public static final int fbdx2_3_pic5_xz_iv = 2131165818;
		public static final int fbdx2_3_succ = 2131165819;
		/**
		 * fbdx2_3pic1 (2131165820) follows fbdx2_3_succ (2131165819) because the underscore sorts
		 * before p, so the names without the underscore form a second block.
		 */
		public static final int fbdx2_3pic1 = 2131165820;
		public static final int fbdx2_3pic1_jt = 2131165821;
		public static final int fbdx2_3pic2 = 2131165822;
		/**
		 * fbdx2_3pic22 (2131165823) sits between pic2 and pic2_jt because the digit 2 (50) sorts
		 * before the underscore (95).
		 */
		public static final int fbdx2_3pic22 = 2131165823;
		public static final int fbdx2_3pic2_jt = 2131165824;
		public static final int fbdx2_3pic3 = 2131165825;
		public static final int fbdx2_3pic3_jt = 2131165826;
		public static final int fbdx2_3pic4 = 2131165827;
		public static final int fbdx2_3pic44 = 2131165828;
		public static final int fbdx2_3pic4_jt = 2131165829;
		public static final int fbdx2_3pic5 = 2131165830;
		public static final int fbdx2_3pic6 = 2131165831;
		public static final int fbdx2_3pic66 = 2131165832;
		public static final int fbdx2_3pic7 = 2131165833;
		public static final int fbdx2_3pic8 = 2131165834;
		public static final int fbdx2_3pic88 = 2131165835;
		public static final int fbdx3_4 = 2131165836;
		public static final int fbdx4_5 = 2131165837;
		/**
		 * The fbdx4_5 names without an age-suffix break run chun, chun_xz, cl, dong, dong_xz, qiu,
		 * qiu_xz, xia, xia_xz from 2131165838. fbdx4_5iv (2131165847) comes last because i sorts
		 * after the underscore-led names in ASCII order.
		 */
		public static final int fbdx4_5_chun = 2131165838;
		public static final int fbdx4_5_chun_xz = 2131165839;
		public static final int fbdx4_5_cl = 2131165840;
		public static final int fbdx4_5_dong = 2131165841;
		public static final int fbdx4_5_dong_xz = 2131165842;
		public static final int fbdx4_5_qiu = 2131165843;
		public static final int fbdx4_5_qiu_xz = 2131165844;
		public static final int fbdx4_5_xia = 2131165845;
		public static final int fbdx4_5_xia_xz = 2131165846;
		public static final int fbdx4_5iv = 2131165847;
		public static final int fbdx5_6 = 2131165848;
		public static final int fbdx6_7 = 2131165849;
		/**
		 * fenshu is blank and takes 2131165850, between fbdx6_7 (2131165849) and fill
		 * (2131165851).
		 */
		public static final int fenshu;
		public static final int fill = 2131165851;
		public static final int fill_horizontal = 2131165852;
		public static final int fill_vertical = 2131165853;
		public static final int fitCenter = 2131165854;
		public static final int fitXY = 2131165855;
		/**
		 * fltj2_3 has no xz1. Its values run error 2131165856, pic1 to pic7 (2131165857 to
		 * 2131165863), xz10 2131165864, then xz2 to xz9 (2131165865 to 2131165872), because xz10
		 * sorts before xz2.
		 */
		public static final int fltj2_3_error;
		public static final int fltj2_3_pic1;
		public static final int fltj2_3_pic2;
		public static final int fltj2_3_pic3;
		public static final int fltj2_3_pic4;
		public static final int fltj2_3_pic5;
		public static final int fltj2_3_pic6;
		public static final int fltj2_3_pic7;
		public static final int fltj2_3_xz10;
		public static final int fltj2_3_xz2;
		public static final int fltj2_3_xz3;
		public static final int fltj2_3_xz4;
		public static final int fltj2_3_xz5;
		public static final int fltj2_3_xz6;
		public static final int fltj2_3_xz7;
		public static final int fltj2_3_xz8;
		public static final int fltj2_3_xz9;
		/**
		 * forever = 2131165873 is initialized. The four blank ftg names after it take 2131165874
		 * to 2131165877, ending with ftg6_7_rv.
		 */
		public static final int forever = 2131165873;
		public static final int ftg2_3_xz1;
		public static final int ftg2_3_xz2;
		public static final int ftg2_3_xz3;
		public static final int ftg6_7_rv;
		/**
		 * fxxz3_4 through fxxz6_7 are initialized from 2131165878 to 2131165914. Each kN box runs
		 * kN, kN_iv, kN_xz, kN_xz1, except k5, which has no plain entry and starts at k5_iv =
		 * 2131165896.
		 */
		public static final int fxxz3_4 = 2131165878;
		public static final int fxxz3_4_jdt = 2131165879;
		public static final int fxxz3_4_k1 = 2131165880;
		public static final int fxxz3_4_k1_iv = 2131165881;
		public static final int fxxz3_4_k1_xz = 2131165882;
		public static final int fxxz3_4_k1_xz1 = 2131165883;
		public static final int fxxz3_4_k2 = 2131165884;
		public static final int fxxz3_4_k2_iv = 2131165885;
		public static final int fxxz3_4_k2_xz = 2131165886;
		public static final int fxxz3_4_k2_xz1 = 2131165887;
		public static final int fxxz3_4_k3 = 2131165888;
		public static final int fxxz3_4_k3_iv = 2131165889;
		public static final int fxxz3_4_k3_xz = 2131165890;
		public static final int fxxz3_4_k3_xz1 = 2131165891;
		public static final int fxxz3_4_k4 = 2131165892;
		public static final int fxxz3_4_k4_iv = 2131165893;
		public static final int fxxz3_4_k4_xz = 2131165894;
		public static final int fxxz3_4_k4_xz1 = 2131165895;
		public static final int fxxz3_4_k5_iv = 2131165896;
		public static final int fxxz3_4_k5_xz = 2131165897;
		public static final int fxxz3_4_k5_xz1 = 2131165898;
		public static final int fxxz3_4_pic1 = 2131165899;
		public static final int fxxz3_4_pic1_k = 2131165900;
		public static final int fxxz3_4_pic2 = 2131165901;
		public static final int fxxz3_4_pic2_k = 2131165902;
		public static final int fxxz3_4_pic3 = 2131165903;
		public static final int fxxz3_4_pic3_k = 2131165904;
		public static final int fxxz3_4_pic4 = 2131165905;
		public static final int fxxz3_4_pic4_k = 2131165906;
		public static final int fxxz3_4_pic5 = 2131165907;
		public static final int fxxz3_4_pic5_k = 2131165908;
		public static final int fxxz3_4_pic6 = 2131165909;
		public static final int fxxz3_4_pic6_k = 2131165910;
		public static final int fxxz3_4_pics = 2131165911;
		public static final int fxxz4_5 = 2131165912;
		public static final int fxxz5_6 = 2131165913;
		public static final int fxxz6_7 = 2131165914;
		/**
		 * glide_custom_view_target_tag, gone and group_divider hold 2131165915 to 2131165917. The
		 * three blank guize names after them take 2131165918 to 2131165920.
		 */
		public static final int glide_custom_view_target_tag = 2131165915;
		public static final int gone = 2131165916;
		public static final int group_divider = 2131165917;
		public static final int guize;
		public static final int guize_pic;
		public static final int guize_pic1;
		/**
		 * hddcb2_3 through hddcb6_7 is an initialized run from 2131165921 to 2131165963.
		 */
		public static final int hddcb2_3 = 2131165921;
		public static final int hddcb2_3_img1 = 2131165922;
		public static final int hddcb2_3_img2 = 2131165923;
		public static final int hddcb2_3_pic = 2131165924;
		public static final int hddcb2_3_succ = 2131165925;
		public static final int hddcb2_3_xz1 = 2131165926;
		public static final int hddcb2_3_xz2 = 2131165927;
		public static final int hddcb2_3_xz3 = 2131165928;
		public static final int hddcb2_3_xz4 = 2131165929;
		public static final int hddcb2_3_xz5 = 2131165930;
		public static final int hddcb2_3_xz6 = 2131165931;
		public static final int hddcb3_4 = 2131165932;
		public static final int hddcb3_4_img1 = 2131165933;
		public static final int hddcb3_4_img2 = 2131165934;
		public static final int hddcb3_4_img3 = 2131165935;
		public static final int hddcb3_4_img4 = 2131165936;
		public static final int hddcb3_4_img5 = 2131165937;
		public static final int hddcb3_4_img6 = 2131165938;
		public static final int hddcb3_4_k = 2131165939;
		public static final int hddcb3_4_pic1 = 2131165940;
		public static final int hddcb3_4_pic1_k = 2131165941;
		public static final int hddcb3_4_pic2 = 2131165942;
		public static final int hddcb3_4_pic2_k = 2131165943;
		public static final int hddcb3_4_pic3 = 2131165944;
		public static final int hddcb3_4_pic3_k = 2131165945;
		public static final int hddcb3_4_pic4 = 2131165946;
		public static final int hddcb3_4_pic4_k = 2131165947;
		/**
		 * Each hddcb3_4 xzN is paired with xzN_jt, so xzN = 2131165948 + 2(N−1); xz6 = 2131165958.
		 */
		public static final int hddcb3_4_xz1 = 2131165948;
		public static final int hddcb3_4_xz1_jt = 2131165949;
		public static final int hddcb3_4_xz2 = 2131165950;
		public static final int hddcb3_4_xz2_jt = 2131165951;
		public static final int hddcb3_4_xz3 = 2131165952;
		public static final int hddcb3_4_xz3_jt = 2131165953;
		public static final int hddcb3_4_xz4 = 2131165954;
		public static final int hddcb3_4_xz4_jt = 2131165955;
		public static final int hddcb3_4_xz5 = 2131165956;
		public static final int hddcb3_4_xz5_jt = 2131165957;
		public static final int hddcb3_4_xz6 = 2131165958;
		public static final int hddcb3_4_xz6_jt = 2131165959;
		public static final int hddcb4_5 = 2131165960;
		public static final int hddcb5_6 = 2131165961;
		public static final int hddcb5_6_time = 2131165962;
		public static final int hddcb6_7 = 2131165963;
		/**
		 * hdsj2_3 through hdsj6_7 continues the initialized run from 2131165964 to 2131165994.
		 */
		public static final int hdsj2_3 = 2131165964;
		public static final int hdsj2_3_error = 2131165965;
		public static final int hdsj2_3_k = 2131165966;
		public static final int hdsj2_3_pic = 2131165967;
		public static final int hdsj2_3_succ = 2131165968;
		public static final int hdsj2_3_xz1 = 2131165969;
		/**
		 * hdsj2_3_xz10 and hdsj2_3_xz10_jt (2131165970, 2131165971) fall between xz1 (2131165969)
		 * and xz1_jt (2131165972) because the digit 0 sorts before the underscore.
		 */
		public static final int hdsj2_3_xz10 = 2131165970;
		public static final int hdsj2_3_xz10_jt = 2131165971;
		public static final int hdsj2_3_xz1_jt = 2131165972;
		public static final int hdsj2_3_xz2 = 2131165973;
		public static final int hdsj2_3_xz2_jt = 2131165974;
		public static final int hdsj2_3_xz3 = 2131165975;
		public static final int hdsj2_3_xz3_jt = 2131165976;
		public static final int hdsj2_3_xz4 = 2131165977;
		public static final int hdsj2_3_xz4_jt = 2131165978;
		public static final int hdsj2_3_xz5 = 2131165979;
		public static final int hdsj2_3_xz5_jt = 2131165980;
		public static final int hdsj2_3_xz6 = 2131165981;
		public static final int hdsj2_3_xz6_jt = 2131165982;
		public static final int hdsj2_3_xz7 = 2131165983;
		public static final int hdsj2_3_xz7_jt = 2131165984;
		public static final int hdsj2_3_xz8 = 2131165985;
		public static final int hdsj2_3_xz8_jt = 2131165986;
		public static final int hdsj2_3_xz9 = 2131165987;
		public static final int hdsj2_3_xz9_jt = 2131165988;
		public static final int hdsj3_4 = 2131165989;
		public static final int hdsj4_5 = 2131165990;
		public static final int hdsj5_6 = 2131165991;
		/**
		 * hdsj5_6_time_iv and hdsj5_6_time_tv are initialized here (2131165992, 2131165993),
		 * whereas the same suffixes in many other groups are blank finals set in the static block.
		 */
		public static final int hdsj5_6_time_iv = 2131165992;
		public static final int hdsj5_6_time_tv = 2131165993;
		public static final int hdsj6_7 = 2131165994;
		/**
		 * hhdpgz2_3 is blank and takes 2131165995 to 2131166015: picK with picK_k, then succ, then
		 * xzN with xzN_sz, where xzN = 2131166006 + 2(N−1).
		 */
		public static final int hhdpgz2_3_pic1;
		public static final int hhdpgz2_3_pic1_k;
		public static final int hhdpgz2_3_pic2;
		public static final int hhdpgz2_3_pic2_k;
		public static final int hhdpgz2_3_pic3;
		public static final int hhdpgz2_3_pic3_k;
		public static final int hhdpgz2_3_pic4;
		public static final int hhdpgz2_3_pic4_k;
		public static final int hhdpgz2_3_pic5;
		public static final int hhdpgz2_3_pic5_k;
		public static final int hhdpgz2_3_succ;
		public static final int hhdpgz2_3_xz1;
		public static final int hhdpgz2_3_xz1_sz;
		public static final int hhdpgz2_3_xz2;
		public static final int hhdpgz2_3_xz2_sz;
		public static final int hhdpgz2_3_xz3;
		public static final int hhdpgz2_3_xz3_sz;
		public static final int hhdpgz2_3_xz4;
		public static final int hhdpgz2_3_xz4_sz;
		public static final int hhdpgz2_3_xz5;
		public static final int hhdpgz2_3_xz5_sz;
		/**
		 * hkc2_3 itself is initialized to 2131166016, while its 17 suffixed names are blank and
		 * take 2131166017 to 2131166033. Each xzN uses four values, xzN, _img, _jt, _k, so xzN =
		 * 2131166018 + 4(N−1).
		 */
		public static final int hkc2_3 = 2131166016;
		public static final int hkc2_3_succ;
		public static final int hkc2_3_xz1;
		public static final int hkc2_3_xz1_img;
		public static final int hkc2_3_xz1_jt;
		public static final int hkc2_3_xz1_k;
		public static final int hkc2_3_xz2;
		public static final int hkc2_3_xz2_img;
		public static final int hkc2_3_xz2_jt;
		public static final int hkc2_3_xz2_k;
		public static final int hkc2_3_xz3;
		public static final int hkc2_3_xz3_img;
		public static final int hkc2_3_xz3_jt;
		public static final int hkc2_3_xz3_k;
		public static final int hkc2_3_xz4;
		public static final int hkc2_3_xz4_img;
		public static final int hkc2_3_xz4_jt;
		public static final int hkc2_3_xz4_k;
		public static final int hkc3_4 = 2131166034;
		public static final int hkc4_5 = 2131166035;
		/**
		 * hkdhys2_3 takes 2131166036 to 2131166054, directly above hkc4_5 (2131166035). pic1 to
		 * pic6 and succ come first, then xzN and xzN_sz pairs from 2131166043.
		 */
		public static final int hkdhys2_3_pic1;
		public static final int hkdhys2_3_pic2;
		public static final int hkdhys2_3_pic3;
		public static final int hkdhys2_3_pic4;
		public static final int hkdhys2_3_pic5;
		public static final int hkdhys2_3_pic6;
		public static final int hkdhys2_3_succ;
		public static final int hkdhys2_3_xz1;
		public static final int hkdhys2_3_xz1_sz;
		public static final int hkdhys2_3_xz2;
		public static final int hkdhys2_3_xz2_sz;
		public static final int hkdhys2_3_xz3;
		public static final int hkdhys2_3_xz3_sz;
		public static final int hkdhys2_3_xz4;
		public static final int hkdhys2_3_xz4_sz;
		public static final int hkdhys2_3_xz5;
		public static final int hkdhys2_3_xz5_sz;
		public static final int hkdhys2_3_xz6;
		public static final int hkdhys2_3_xz6_sz;
		/**
		 * home through home_ll is an initialized decimal run from 2131166055 to 2131166063.
		 * homeAsUp sorts before home_bj because the upper-case A (65) is below the underscore.
		 */
		public static final int home = 2131166055;
		public static final int homeAsUp = 2131166056;
		public static final int home_bj = 2131166057;
		public static final int home_daka = 2131166058;
		public static final int home_daka1 = 2131166059;
		public static final int home_dinggou = 2131166060;
		public static final int home_dinggou1 = 2131166061;
		public static final int home_head = 2131166062;
		public static final int home_ll = 2131166063;
    /**
     * From here the initializers are written in hexadecimal, which changes only the notation.
     * 0x7f070370 equals 2131166064, one above home_ll (2131166063). To compare a hex entry with a
     * decimal one, add its last three hex digits to 2131165184, which is 0x7f070000: here 0x370 =
     * 880.
     */
    public static final int home_mzyl = 0x7f070370;
    public static final int home_mzyl1 = 0x7f070371;
    public static final int home_pic1 = 0x7f070372;
    public static final int home_pic11 = 0x7f070373;
    public static final int home_pic2 = 0x7f070374;
    public static final int home_pic3 = 0x7f070375;
    public static final int home_pic4 = 0x7f070376;
    public static final int home_pic5 = 0x7f070377;
    public static final int home_pic6 = 0x7f070378;
    public static final int home_rv = 0x7f070379;
    public static final int home_userinfo = 0x7f07037a;
    public static final int home_userinfo1 = 0x7f07037b;
    public static final int home_userinfo_cl = 0x7f07037c;
    public static final int home_userinfo_jb = 0x7f07037d;
    public static final int home_userinfo_name = 0x7f07037e;
    public static final int home_userinfo_nl = 0x7f07037f;
    public static final int home_userinfo_sc = 0x7f070380;
    /**
     * htg3_4 = 0x7f070381 = 2131165184 + 897 = 2131166081. The htg run ends at htg6_7 = 0x7f07038f
     * = 2131166095, the value just below the blank htx group.
     */
    public static final int htg3_4 = 0x7f070381;
    public static final int htg3_4_erroe = 0x7f070382;
    public static final int htg3_4_pic = 0x7f070383;
    public static final int htg3_4_succ = 0x7f070384;
    public static final int htg3_4_xz1 = 0x7f070385;
    public static final int htg3_4_xz2 = 0x7f070386;
    public static final int htg3_4_xz3 = 0x7f070387;
    public static final int htg3_4_xz4 = 0x7f070388;
    public static final int htg3_4_xz5 = 0x7f070389;
    public static final int htg3_4_xz6 = 0x7f07038a;
    public static final int htg3_4_xz7 = 0x7f07038b;
    public static final int htg3_4_yanhua = 0x7f07038c;
    public static final int htg4_5 = 0x7f07038d;
    public static final int htg5_6 = 0x7f07038e;
    public static final int htg6_7 = 0x7f07038f;
    /**
     * The blank htx2_3 fields take 2131166096 to 2131166131. pic1, pic10, pic101 and pic11 come
     * first (2131166096 to 2131166099), then pic2 and pic21 pairs, and finally triples xzN, _pic,
     * _sz from 2131166117.
     */
    public static final int htx2_3_pic1;
    public static final int htx2_3_pic10;
    public static final int htx2_3_pic101;
    public static final int htx2_3_pic11;
    public static final int htx2_3_pic2;
    public static final int htx2_3_pic21;
    public static final int htx2_3_pic3;
    public static final int htx2_3_pic31;
    public static final int htx2_3_pic4;
    public static final int htx2_3_pic41;
    public static final int htx2_3_pic5;
    public static final int htx2_3_pic51;
    public static final int htx2_3_pic6;
    public static final int htx2_3_pic61;
    public static final int htx2_3_pic7;
    public static final int htx2_3_pic71;
    public static final int htx2_3_pic8;
    public static final int htx2_3_pic81;
    public static final int htx2_3_pic9;
    public static final int htx2_3_pic91;
    public static final int htx2_3_succ;
    public static final int htx2_3_xz1;
    public static final int htx2_3_xz1_pic;
    public static final int htx2_3_xz1_sz;
    public static final int htx2_3_xz2;
    public static final int htx2_3_xz2_pic;
    public static final int htx2_3_xz2_sz;
    public static final int htx2_3_xz3;
    public static final int htx2_3_xz3_pic;
    public static final int htx2_3_xz3_sz;
    public static final int htx2_3_xz4;
    public static final int htx2_3_xz4_pic;
    public static final int htx2_3_xz4_sz;
    public static final int htx2_3_xz5;
    public static final int htx2_3_xz5_pic;
    public static final int htx2_3_xz5_sz;
    /**
     * hyl5_6 takes 2131166132 to 2131166161. picK1 and picK2 pairs come first, then triples xzN,
     * _succ, _sz with xzN = 2131166144 + 3(N−1), so xz6 = 2131166159.
     */
    public static final int hyl5_6_pic11;
    public static final int hyl5_6_pic12;
    public static final int hyl5_6_pic21;
    public static final int hyl5_6_pic22;
    public static final int hyl5_6_pic31;
    public static final int hyl5_6_pic32;
    public static final int hyl5_6_pic41;
    public static final int hyl5_6_pic42;
    public static final int hyl5_6_pic51;
    public static final int hyl5_6_pic52;
    public static final int hyl5_6_pic61;
    public static final int hyl5_6_pic62;
    public static final int hyl5_6_xz1;
    public static final int hyl5_6_xz1_succ;
    public static final int hyl5_6_xz1_sz;
    public static final int hyl5_6_xz2;
    public static final int hyl5_6_xz2_succ;
    public static final int hyl5_6_xz2_sz;
    public static final int hyl5_6_xz3;
    public static final int hyl5_6_xz3_succ;
    public static final int hyl5_6_xz3_sz;
    public static final int hyl5_6_xz4;
    public static final int hyl5_6_xz4_succ;
    public static final int hyl5_6_xz4_sz;
    public static final int hyl5_6_xz5;
    public static final int hyl5_6_xz5_succ;
    public static final int hyl5_6_xz5_sz;
    public static final int hyl5_6_xz6;
    public static final int hyl5_6_xz6_succ;
    public static final int hyl5_6_xz6_sz;
    /**
     * icon = 0x7f0703d2 = 2131165184 + 978 = 2131166162, one above hyl5_6_xz6_sz (2131166161), so
     * the hex run resumes right after the blank hyl group.
     */
    public static final int icon = 0x7f0703d2;
    public static final int icon_group = 0x7f0703d3;
    public static final int ifRoom = 0x7f0703d4;
    public static final int image = 0x7f0703d5;
    public static final int info = 0x7f0703d6;
    public static final int invisible = 0x7f0703d7;
    public static final int italic = 0x7f0703d8;
    public static final int item_allgame_tv = 0x7f0703d9;
    public static final int item_bjzl_head_pic = 0x7f0703da;
    public static final int item_bjzl_head_pic_k = 0x7f0703db;
    /**
     * The item_dhsc pics start with pic1, pic10, pic1010, pic101010, pic10_sz, pic11, pic111,
     * pic1_sz. For N from 2 to 9 each picN block has four entries, picN, picNN, picNNN, picN_sz,
     * so pic2 = 0x7f0703e4 and pic9 = 0x7f0703e4 + 28 = 0x7f070400.
     */
    public static final int item_dhsc_pic1 = 0x7f0703dc;
    public static final int item_dhsc_pic10 = 0x7f0703dd;
    public static final int item_dhsc_pic1010 = 0x7f0703de;
    public static final int item_dhsc_pic101010 = 0x7f0703df;
    public static final int item_dhsc_pic10_sz = 0x7f0703e0;
    public static final int item_dhsc_pic11 = 0x7f0703e1;
    public static final int item_dhsc_pic111 = 0x7f0703e2;
    public static final int item_dhsc_pic1_sz = 0x7f0703e3;
    public static final int item_dhsc_pic2 = 0x7f0703e4;
    public static final int item_dhsc_pic22 = 0x7f0703e5;
    public static final int item_dhsc_pic222 = 0x7f0703e6;
    public static final int item_dhsc_pic2_sz = 0x7f0703e7;
    public static final int item_dhsc_pic3 = 0x7f0703e8;
    public static final int item_dhsc_pic33 = 0x7f0703e9;
    public static final int item_dhsc_pic333 = 0x7f0703ea;
    public static final int item_dhsc_pic3_sz = 0x7f0703eb;
    public static final int item_dhsc_pic4 = 0x7f0703ec;
    public static final int item_dhsc_pic44 = 0x7f0703ed;
    public static final int item_dhsc_pic444 = 0x7f0703ee;
    public static final int item_dhsc_pic4_sz = 0x7f0703ef;
    public static final int item_dhsc_pic5 = 0x7f0703f0;
    public static final int item_dhsc_pic55 = 0x7f0703f1;
    public static final int item_dhsc_pic555 = 0x7f0703f2;
    public static final int item_dhsc_pic5_sz = 0x7f0703f3;
    public static final int item_dhsc_pic6 = 0x7f0703f4;
    public static final int item_dhsc_pic66 = 0x7f0703f5;
    public static final int item_dhsc_pic666 = 0x7f0703f6;
    public static final int item_dhsc_pic6_sz = 0x7f0703f7;
    public static final int item_dhsc_pic7 = 0x7f0703f8;
    public static final int item_dhsc_pic77 = 0x7f0703f9;
    public static final int item_dhsc_pic777 = 0x7f0703fa;
    public static final int item_dhsc_pic7_sz = 0x7f0703fb;
    public static final int item_dhsc_pic8 = 0x7f0703fc;
    public static final int item_dhsc_pic88 = 0x7f0703fd;
    public static final int item_dhsc_pic888 = 0x7f0703fe;
    public static final int item_dhsc_pic8_sz = 0x7f0703ff;
    public static final int item_dhsc_pic9 = 0x7f070400;
    public static final int item_dhsc_pic99 = 0x7f070401;
    public static final int item_dhsc_pic999 = 0x7f070402;
    public static final int item_dhsc_pic9_sz = 0x7f070403;
    /**
     * item_dhsc_tv10 (0x7f070405) sits right after tv1 (0x7f070404) and before tv2 (0x7f070406),
     * the same digit-before-end ordering seen in the pics.
     */
    public static final int item_dhsc_tv1 = 0x7f070404;
    public static final int item_dhsc_tv10 = 0x7f070405;
    public static final int item_dhsc_tv2 = 0x7f070406;
    public static final int item_dhsc_tv3 = 0x7f070407;
    public static final int item_dhsc_tv4 = 0x7f070408;
    public static final int item_dhsc_tv5 = 0x7f070409;
    public static final int item_dhsc_tv6 = 0x7f07040a;
    public static final int item_dhsc_tv7 = 0x7f07040b;
    public static final int item_dhsc_tv8 = 0x7f07040c;
    public static final int item_dhsc_tv9 = 0x7f07040d;
    public static final int item_ftg_pic1 = 0x7f07040e;
    public static final int item_ftg_pic2 = 0x7f07040f;
    public static final int item_home_head1111_iv = 0x7f070410;
    public static final int item_home_head2_cl = 0x7f070411;
    public static final int item_home_head2_pic = 0x7f070412;
    public static final int item_home_head2_pic1 = 0x7f070413;
    public static final int item_home_head2_pic2 = 0x7f070414;
    public static final int item_home_head_cl = 0x7f070415;
    public static final int item_home_head_pic11 = 0x7f070416;
    public static final int item_home_head_pic111 = 0x7f070417;
    public static final int item_home_head_pic1111 = 0x7f070418;
    public static final int item_home_head_rv = 0x7f070419;
    public static final int item_home_pic = 0x7f07041a;
    public static final int item_home_v = 0x7f07041b;
    public static final int item_order_tv1 = 0x7f07041c;
    public static final int item_order_tv2 = 0x7f07041d;
    public static final int item_order_tv3 = 0x7f07041e;
    public static final int item_order_tv4 = 0x7f07041f;
    /**
     * The first seven item_phb names are blank and take 2131166240 to 2131166246. The last hex
     * value before them, item_order_tv4 = 0x7f07041f, equals 2131165184 + 1055 = 2131166239.
     */
    public static final int item_phb_bg;
    public static final int item_phb_dq;
    public static final int item_phb_head;
    public static final int item_phb_name;
    public static final int item_phb_nlz;
    public static final int item_phb_num;
    public static final int item_phb_ph;
    /**
     * item_phb_sz is initialized to 0x7f070427 = 2131166247, which sits between the blank
     * item_phb_ph (2131166246) and item_phb_xb (2131166248).
     */
    public static final int item_phb_sz = 0x7f070427;
    public static final int item_phb_xb;
    public static final int item_phb_xbs;
    public static final int item_phb_xing;
    /**
     * item_sdwdj_pic = 0x7f07042b = 2131166251, one above the blank item_phb_xing (2131166250).
     */
    public static final int item_sdwdj_pic = 0x7f07042b;
    public static final int item_ssxtc_iv = 0x7f07042c;
    public static final int item_szjj2_3_pic = 0x7f07042d;
    public static final int item_touch_helper_previous_elevation = 0x7f07042e;
    /**
     * jch3_4 through jch6_7 run from 0x7f07042f to 0x7f070444. The four jch3_4_succN entries sit
     * between pic and xz1 because s sorts before x.
     */
    public static final int jch3_4 = 0x7f07042f;
    public static final int jch3_4_iv1 = 0x7f070430;
    public static final int jch3_4_iv2 = 0x7f070431;
    public static final int jch3_4_iv3 = 0x7f070432;
    public static final int jch3_4_iv4 = 0x7f070433;
    public static final int jch3_4_jd = 0x7f070434;
    public static final int jch3_4_pic = 0x7f070435;
    public static final int jch3_4_succ1 = 0x7f070436;
    public static final int jch3_4_succ2 = 0x7f070437;
    public static final int jch3_4_succ3 = 0x7f070438;
    public static final int jch3_4_succ4 = 0x7f070439;
    public static final int jch3_4_xz1 = 0x7f07043a;
    public static final int jch3_4_xz1_i = 0x7f07043b;
    public static final int jch3_4_xz2 = 0x7f07043c;
    public static final int jch3_4_xz2_i = 0x7f07043d;
    public static final int jch3_4_xz3 = 0x7f07043e;
    public static final int jch3_4_xz3_i = 0x7f07043f;
    public static final int jch3_4_xz4 = 0x7f070440;
    public static final int jch3_4_xz4_i = 0x7f070441;
    public static final int jch4_5 = 0x7f070442;
    public static final int jch5_6 = 0x7f070443;
    public static final int jch6_7 = 0x7f070444;
    /**
     * jchs2_3 = 0x7f070445 = 2131166277 is initialized. Its 34 suffixed names are blank and take
     * 2131166278 to 2131166311.
     */
    public static final int jchs2_3 = 0x7f070445;
    public static final int jchs2_3_pic;
    public static final int jchs2_3_pic1;
    public static final int jchs2_3_pic2;
    public static final int jchs2_3_pic3;
    public static final int jchs2_3_pic4;
    public static final int jchs2_3_pic5;
    /**
     * Each jchs2_3 xzN has seven entries, xzN, _error, _img, _img1, _img2, _img3, _succ, so xzN =
     * 2131166284 + 7(N−1); xz4 = 2131166305.
     */
    public static final int jchs2_3_xz1;
    public static final int jchs2_3_xz1_error;
    public static final int jchs2_3_xz1_img;
    public static final int jchs2_3_xz1_img1;
    public static final int jchs2_3_xz1_img2;
    public static final int jchs2_3_xz1_img3;
    public static final int jchs2_3_xz1_succ;
    public static final int jchs2_3_xz2;
    public static final int jchs2_3_xz2_error;
    public static final int jchs2_3_xz2_img;
    public static final int jchs2_3_xz2_img1;
    public static final int jchs2_3_xz2_img2;
    public static final int jchs2_3_xz2_img3;
    public static final int jchs2_3_xz2_succ;
    public static final int jchs2_3_xz3;
    public static final int jchs2_3_xz3_error;
    public static final int jchs2_3_xz3_img;
    public static final int jchs2_3_xz3_img1;
    public static final int jchs2_3_xz3_img2;
    public static final int jchs2_3_xz3_img3;
    public static final int jchs2_3_xz3_succ;
    public static final int jchs2_3_xz4;
    public static final int jchs2_3_xz4_error;
    public static final int jchs2_3_xz4_img;
    public static final int jchs2_3_xz4_img1;
    public static final int jchs2_3_xz4_img2;
    public static final int jchs2_3_xz4_img3;
    public static final int jchs2_3_xz4_succ;
    /**
     * jchs3_4 = 0x7f070468 = 2131166312, and jchs4_5 = 0x7f07046b = 2131166315. The two blank time
     * fields between them get 2131166313 and 2131166314.
     */
    public static final int jchs3_4 = 0x7f070468;
    public static final int jchs3_4_time_iv;
    public static final int jchs3_4_time_tv;
    public static final int jchs4_5 = 0x7f07046b;
    public static final int jchs5_6 = 0x7f07046c;
    public static final int jchs6_7 = 0x7f07046d;
    /**
     * jmt5_6 is blank and takes 2131166318 to 2131166345. cl1 to cl4 come first, then the picRC
     * grid with picRC = 2131166322 + 3(R−1) + (C−1), then triples xzN, _error, _pic from
     * 2131166334.
     */
    public static final int jmt5_6_cl1;
    public static final int jmt5_6_cl2;
    public static final int jmt5_6_cl3;
    public static final int jmt5_6_cl4;
    public static final int jmt5_6_pic11;
    public static final int jmt5_6_pic12;
    public static final int jmt5_6_pic13;
    public static final int jmt5_6_pic21;
    public static final int jmt5_6_pic22;
    public static final int jmt5_6_pic23;
    public static final int jmt5_6_pic31;
    public static final int jmt5_6_pic32;
    public static final int jmt5_6_pic33;
    public static final int jmt5_6_pic41;
    public static final int jmt5_6_pic42;
    public static final int jmt5_6_pic43;
    public static final int jmt5_6_xz1;
    public static final int jmt5_6_xz1_error;
    public static final int jmt5_6_xz1_pic;
    public static final int jmt5_6_xz2;
    public static final int jmt5_6_xz2_error;
    public static final int jmt5_6_xz2_pic;
    public static final int jmt5_6_xz3;
    public static final int jmt5_6_xz3_error;
    public static final int jmt5_6_xz3_pic;
    public static final int jmt5_6_xz4;
    public static final int jmt5_6_xz4_error;
    public static final int jmt5_6_xz4_pic;
    /**
     * jyg3_4 = 0x7f07048a = 2131166346. The blank jyg3_4 fields after it take 2131166347 (ll1) to
     * 2131166367 (xz4_tv), with each xzN using four values, xzN = 2131166352 + 4(N−1).
     */
    public static final int jyg3_4 = 0x7f07048a;
    public static final int jyg3_4_ll1;
    public static final int jyg3_4_ll2;
    public static final int jyg3_4_ll3;
    public static final int jyg3_4_ll4;
    public static final int jyg3_4_ll5;
    public static final int jyg3_4_xz1;
    public static final int jyg3_4_xz1_iv;
    public static final int jyg3_4_xz1_succ;
    public static final int jyg3_4_xz1_tv;
    public static final int jyg3_4_xz2;
    public static final int jyg3_4_xz2_iv;
    public static final int jyg3_4_xz2_succ;
    public static final int jyg3_4_xz2_tv;
    public static final int jyg3_4_xz3;
    public static final int jyg3_4_xz3_iv;
    public static final int jyg3_4_xz3_succ;
    public static final int jyg3_4_xz3_tv;
    public static final int jyg3_4_xz4;
    public static final int jyg3_4_xz4_iv;
    public static final int jyg3_4_xz4_succ;
    public static final int jyg3_4_xz4_tv;
    /**
     * jyg4_5 = 0x7f0704a0 = 2131166368 and jyg5_6 = 2131166369; the blank kadqw group follows at
     * 2131166370.
     */
    public static final int jyg4_5 = 0x7f0704a0;
    public static final int jyg5_6 = 0x7f0704a1;
    /**
     * kadqw3_4, kc2_3, kldjy5_6, ktspy2_3 and kydjy5_6 are blank and fill 2131166370 to 2131166426
     * in that name order. kc sorts before kl because c is below l.
     */
    public static final int kadqw3_4_pic1;
    public static final int kadqw3_4_pic2;
    public static final int kadqw3_4_pic3;
    public static final int kadqw3_4_pic4;
    public static final int kadqw3_4_pic5;
    public static final int kadqw3_4_succ;
    public static final int kadqw3_4_xz1;
    public static final int kadqw3_4_xz2;
    public static final int kadqw3_4_xz3;
    public static final int kadqw3_4_xz4;
    public static final int kadqw3_4_xz5;
    public static final int kc2_3_k;
    public static final int kc2_3_pic;
    public static final int kldjy5_6_time_iv;
    public static final int kldjy5_6_time_tv;
    public static final int ktspy2_3_pic;
    public static final int ktspy2_3_succ;
    public static final int ktspy2_3_xz1;
    public static final int ktspy2_3_xz1_sz;
    public static final int ktspy2_3_xz2;
    public static final int ktspy2_3_xz2_sz;
    public static final int ktspy2_3_xz3;
    public static final int ktspy2_3_xz3_sz;
    public static final int ktspy2_3_xz4;
    public static final int ktspy2_3_xz4_sz;
    /**
     * Each kydjy5_6 xzN uses four values, xzN, _error, _pic, _succ, so xzN = 2131166395 + 4(N−1);
     * xz8 = 2131166423 and xz8_succ = 2131166426.
     */
    public static final int kydjy5_6_xz1;
    public static final int kydjy5_6_xz1_error;
    public static final int kydjy5_6_xz1_pic;
    public static final int kydjy5_6_xz1_succ;
    public static final int kydjy5_6_xz2;
    public static final int kydjy5_6_xz2_error;
    public static final int kydjy5_6_xz2_pic;
    public static final int kydjy5_6_xz2_succ;
    public static final int kydjy5_6_xz3;
    public static final int kydjy5_6_xz3_error;
    public static final int kydjy5_6_xz3_pic;
    public static final int kydjy5_6_xz3_succ;
    public static final int kydjy5_6_xz4;
    public static final int kydjy5_6_xz4_error;
    public static final int kydjy5_6_xz4_pic;
    public static final int kydjy5_6_xz4_succ;
    public static final int kydjy5_6_xz5;
    public static final int kydjy5_6_xz5_error;
    public static final int kydjy5_6_xz5_pic;
    public static final int kydjy5_6_xz5_succ;
    public static final int kydjy5_6_xz6;
    public static final int kydjy5_6_xz6_error;
    public static final int kydjy5_6_xz6_pic;
    public static final int kydjy5_6_xz6_succ;
    public static final int kydjy5_6_xz7;
    public static final int kydjy5_6_xz7_error;
    public static final int kydjy5_6_xz7_pic;
    public static final int kydjy5_6_xz7_succ;
    public static final int kydjy5_6_xz8;
    public static final int kydjy5_6_xz8_error;
    public static final int kydjy5_6_xz8_pic;
    public static final int kydjy5_6_xz8_succ;
    /**
     * left = 0x7f0704db = 2131166427, one above kydjy5_6_xz8_succ, and lh4_5 = 0x7f0704dc =
     * 2131166428.
     */
    public static final int left = 0x7f0704db;
    public static final int lh4_5 = 0x7f0704dc;
    /**
     * The blank lh4_5 fields take 2131166429 to 2131166447: picK and picK_img pairs, then succ at
     * 2131166437, then xzN and xzN_img pairs from 2131166438.
     */
    public static final int lh4_5_pic1;
    public static final int lh4_5_pic1_img;
    public static final int lh4_5_pic2;
    public static final int lh4_5_pic2_img;
    public static final int lh4_5_pic3;
    public static final int lh4_5_pic3_img;
    public static final int lh4_5_pic4;
    public static final int lh4_5_pic4_img;
    public static final int lh4_5_succ;
    public static final int lh4_5_xz1;
    public static final int lh4_5_xz1_img;
    public static final int lh4_5_xz2;
    public static final int lh4_5_xz2_img;
    public static final int lh4_5_xz3;
    public static final int lh4_5_xz3_img;
    public static final int lh4_5_xz4;
    public static final int lh4_5_xz4_img;
    public static final int lh4_5_xz5;
    public static final int lh4_5_xz5_img;
    /**
     * lh6_7 = 0x7f0704f0 = 2131166448 follows lh4_5_xz5_img (2131166447) directly. No lh5_6 entry
     * appears between them.
     */
    public static final int lh6_7 = 0x7f0704f0;
    /**
     * lhpt2_3 through lhpt6_7 run from 0x7f0704f1 to 0x7f07050e. The bj1 to bj5 entries follow
     * lhpt2_3_bj because bj is their prefix.
     */
    public static final int lhpt2_3 = 0x7f0704f1;
    public static final int lhpt2_3_bj = 0x7f0704f2;
    public static final int lhpt2_3_bj1 = 0x7f0704f3;
    public static final int lhpt2_3_bj2 = 0x7f0704f4;
    public static final int lhpt2_3_bj3 = 0x7f0704f5;
    public static final int lhpt2_3_bj4 = 0x7f0704f6;
    public static final int lhpt2_3_bj5 = 0x7f0704f7;
    public static final int lhpt2_3_erroe = 0x7f0704f8;
    public static final int lhpt2_3_gz = 0x7f0704f9;
    public static final int lhpt2_3_gz_pic = 0x7f0704fa;
    public static final int lhpt2_3_k = 0x7f0704fb;
    public static final int lhpt2_3_lh = 0x7f0704fc;
    public static final int lhpt2_3_lh1 = 0x7f0704fd;
    public static final int lhpt2_3_lh2 = 0x7f0704fe;
    /**
     * lhpt2_3_lh_1 (0x7f0704ff) comes after lhpt2_3_lh2 (0x7f0704fe) because the digit 2 sorts
     * before the underscore; lh_1 to lh_8 then follow in order.
     */
    public static final int lhpt2_3_lh_1 = 0x7f0704ff;
    public static final int lhpt2_3_lh_2 = 0x7f070500;
    public static final int lhpt2_3_lh_3 = 0x7f070501;
    public static final int lhpt2_3_lh_4 = 0x7f070502;
    public static final int lhpt2_3_lh_5 = 0x7f070503;
    public static final int lhpt2_3_lh_6 = 0x7f070504;
    public static final int lhpt2_3_lh_7 = 0x7f070505;
    public static final int lhpt2_3_lh_8 = 0x7f070506;
    public static final int lhpt2_3_lh_pic = 0x7f070507;
    public static final int lhpt2_3_succ = 0x7f070508;
    public static final int lhpt2_3_tv = 0x7f070509;
    public static final int lhpt2_3_yanhua = 0x7f07050a;
    public static final int lhpt3_4 = 0x7f07050b;
    public static final int lhpt4_5 = 0x7f07050c;
    public static final int lhpt5_6 = 0x7f07050d;
    public static final int lhpt6_7 = 0x7f07050e;
    public static final int line1 = 0x7f07050f;
    public static final int line3 = 0x7f070510;
    /**
     * listMode (0x7f070511) comes before list_item (0x7f070512) because the upper-case M (77) is
     * below the underscore (95). list_item equals 2131165184 + 1298 = 2131166482.
     */
    public static final int listMode = 0x7f070511;
    public static final int list_item = 0x7f070512;
    /**
     * The blank ljfl5_6 fields take 2131166483 to 2131166506, running pic1 to pic4, then xz1, xz10
     * to xz12 with their _succ, then xz1_succ, xz2 and onward. ljfl5_6_xz8 to xz9_succ are
     * declared much further down but take the next values, 2131166507 to 2131166510.
     */
    public static final int ljfl5_6_pic1;
    public static final int ljfl5_6_pic2;
    public static final int ljfl5_6_pic3;
    public static final int ljfl5_6_pic4;
    public static final int ljfl5_6_xz1;
    public static final int ljfl5_6_xz10;
    public static final int ljfl5_6_xz10_succ;
    public static final int ljfl5_6_xz11;
    public static final int ljfl5_6_xz11_succ;
    public static final int ljfl5_6_xz12;
    public static final int ljfl5_6_xz12_succ;
    public static final int ljfl5_6_xz1_succ;
    public static final int ljfl5_6_xz2;
    public static final int ljfl5_6_xz2_succ;
    public static final int ljfl5_6_xz3;
    public static final int ljfl5_6_xz3_succ;
    public static final int ljfl5_6_xz4;
    public static final int ljfl5_6_xz4_succ;
    public static final int ljfl5_6_xz5;
    public static final int ljfl5_6_xz5_succ;
    public static final int ljfl5_6_xz6;
    public static final int ljfl5_6_xz6_succ;
    public static final int ljfl5_6_xz7;
    public static final int ljfl5_6_xz7_succ;

        /**
         * Decimal initializers resume here. 2131166526 is one above lmhbb3_4xz5_succ (2131166525),
         * a blank field declared further down. The static block therefore fills 2131166483 to
         * 2131166525, between list_item and this line, with the 28 ljfl5_6 and 15 lmhbb3_4 fields.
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

        /**
         * mgxb_2_3 through mgxb_6_7_time_tv is an initialized run from 2131166537 to 2131166577.
         * mgxb_2_3_pic1 (2131166539) is followed by pic11 before the lettered entries.
         */
        public static final int mgxb_2_3 = 2131166537;

        public static final int mgxb_2_3_pic = 2131166538;

        public static final int mgxb_2_3_pic1 = 2131166539;

        public static final int mgxb_2_3_pic11 = 2131166540;

        /**
         * mgxb_2_3_pic1_a through pic1_d_che take 2131166541 to 2131166548, each letter followed
         * by its _che entry. The pic2 block starts ten values after pic1, at 2131166549.
         */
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
         * mgxb_3_4 to mgxb_6_7 are 2131166571 to 2131166575. mgxb_5_6_bz (2131166574) sits between
         * mgxb_5_6 and mgxb_6_7, and the two time entries end the run at 2131166577.
         */
        public static final int mgxb_3_4 = 2131166571;

        public static final int mgxb_4_5 = 2131166572;

        public static final int mgxb_5_6 = 2131166573;

        public static final int mgxb_5_6_bz = 2131166574;

        public static final int mgxb_6_7 = 2131166575;

        public static final int mgxb_6_7_time_pic = 2131166576;

        public static final int mgxb_6_7_time_tv = 2131166577;

        /**
         * middle = 2131166578, and the next initialized value is mmbx3_4 = 2131166600. The 21
         * integers between them, 2131166579 to 2131166599, go to the mldym5_6 fields declared
         * further down, because mldym sorts between middle and mmbx.
         */
        public static final int middle = 2131166578;

        /**
         * mmbx3_4 through mmbx6_7 run from 2131166600 to 2131166619.
         */
        public static final int mmbx3_4 = 2131166600;

        /**
         * Each mmbx3_4 xzN uses four values, xzN, xzNN, _succ, _tv, so xzN = 2131166601 + 4(N−1);
         * xz4 = 2131166613.
         */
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

        /**
         * multiply = 2131166620, and mwj3_4 through mwj6_7 then run from 2131166621 to 2131166677.
         * ch and da come before the img entries.
         */
        public static final int multiply = 2131166620;

        public static final int mwj3_4 = 2131166621;

        public static final int mwj3_4_ch = 2131166622;

        public static final int mwj3_4_da = 2131166623;

        /**
         * The mwj3_4 img entries run img1 (2131166624), img10 (2131166625), then img2 to img9
         * (2131166626 to 2131166633). The tv entries repeat that pattern from 2131166638.
         */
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

        /**
         * mwj3_4_xz1 (2131166648) is followed by xz10, xz10_succ, xz1_jt and xz1_succ. From xz2 to
         * xz6 each takes three values (xzN, _jt, _succ), so xz6 = 2131166665. xz7 to xz9 have no
         * _jt and step by two, so xz9 = 2131166672.
         */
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

        /**
         * mwj6_7 = 2131166677, and the next initialized value is never = 2131166705. The 27
         * integers between them go to the blank mzyl fields declared further down, because mzyl
         * sorts between mwj and never.
         */
        public static final int mwj6_7 = 2131166677;

        /**
         * never through percent is an initialized run from 2131166705 to 2131166720. Above
         * percent, the next values go to the blank pic1 to pic8 fields.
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

        /**
         * pay_bj, pay_bj1, pay_cl and pay_pic1 to pay_pic3 take 2131166714 to 2131166719. pay_bj1
         * follows pay_bj because pay_bj is its prefix.
         */
        public static final int pay_bj = 2131166714;

        public static final int pay_bj1 = 2131166715;

        public static final int pay_cl = 2131166716;

        public static final int pay_pic1 = 2131166717;

        public static final int pay_pic2 = 2131166718;

        public static final int pay_pic3 = 2131166719;

        public static final int percent = 2131166720;

        /**
         * The blank pic names take 2131166721 to 2131166738. For K from 1 to 5, picK = 2131166721
         * + 3(K−1), with picKK one above and picKKK two above, so pic5 = 2131166733. pic6, pic7
         * and pic8 take the last three values.
         */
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

        /**
         * polygon = 2131166753. The 14 integers between pic8 (2131166738) and polygon, 2131166739
         * to 2131166752, belong to the pjmm3_4 fields declared further down, because pj sorts
         * between pi and po.
         */
        public static final int polygon = 2131166753;

        public static final int progress_circular = 2131166754;

        public static final int progress_horizontal = 2131166755;

        /**
         * qr_pay_image through qr_pay_result hold 2131166756 to 2131166759. The next 44 values go
         * to the blank qsdys3_4 and qslsm5_6 fields before quit_bj.
         */
        public static final int qr_pay_image = 2131166756;

        public static final int qr_pay_order_no = 2131166757;

        public static final int qr_pay_price = 2131166758;

        public static final int qr_pay_result = 2131166759;

        /**
         * quit_bj = 2131166804, one above qslsm5_6_xz6_error (2131166803). The values 2131166760
         * to 2131166803 between qr_pay_result and here are split between qsdys3_4 (16 fields) and
         * qslsm5_6 (28 fields).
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

        /**
         * scrollView = 2131166814 is the last initialized value before a long stretch of blank sd
         * names, which begins with sdbb2_3_cl1 at 2131166815.
         */
        public static final int scrollView = 2131166814;

        /**
         * The blank sdbb2_3 fields take 2131166815 to 2131166834: cl1 and cl2, pic1 to pic5, succ,
         * then pairs xzN, xzN_sz with xzN = 2131166823 + 2(N−1).
         */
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

        /**
         * sdgj3_4 is declared before the sdby5_6 names further down but takes the later values,
         * 2131166855 to 2131166868, because sdby sorts before sdgj; declaration order does not
         * decide the value.
         */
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

        /**
         * sdlw5_6 takes 2131166869 to 2131166890: pic1 to pic4, then triples xzN, _error, _succ
         * with xzN = 2131166873 + 3(N−1), so xz6 = 2131166888.
         */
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

        /**
         * sdsb2_3 takes 2131166891 to 2131166915. xz1 to xz3 have five entries each (with _k), and
         * xz4 and xz5 only four, so the starts are xz1 2131166893, xz2 2131166898, xz3 2131166903,
         * xz4 2131166908, xz5 2131166912.
         */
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

        /**
         * The sdsb3_4 picRC grid has three columns: picRC = 2131166916 + 3(R−1) + (C−1), so pic33
         * = 2131166924.
         */
        public static final int sdsb3_4_pic11;

        public static final int sdsb3_4_pic12;

        public static final int sdsb3_4_pic13;

        public static final int sdsb3_4_pic21;

        public static final int sdsb3_4_pic22;

        public static final int sdsb3_4_pic23;

        public static final int sdsb3_4_pic31;

        public static final int sdsb3_4_pic32;

        public static final int sdsb3_4_pic33;

        /**
         * sdsb4_5 takes 2131166925 to 2131166930. The name pic3 follows pic1 directly with no pic2
         * between them.
         */
        public static final int sdsb4_5_cl;

        public static final int sdsb4_5_pic;

        public static final int sdsb4_5_pic1;

        public static final int sdsb4_5_pic3;

        public static final int sdsb4_5_time;

        public static final int sdsb4_5_time_iv;

        /**
         * The sdsb5_6 imgRC grid has four columns: imgRC = 2131166931 + 4(R−1) + (C−1), so img44 =
         * 2131166946. The img51 to img54 row is declared further down but follows the same rule,
         * starting at 2131166947.
         */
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

        /**
         * sdby5_6 takes 2131166835 to 2131166854, below sdgj3_4 although declared after it. pic1
         * to pic5 come first, then triples xzN, _succ, _sz from 2131166840.
         */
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

        /**
         * The qslsm5_6 values do not follow this declaration order. cl (2131166776) and fanhui
         * (2131166777) come first, then pic, then each picK with picKK and picK_succ, then
         * time_iv, then xzN and xzN_error pairs ending at 2131166803.
         */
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

        /**
         * qslsm5_6_time_iv = 2131166791 sits between qslsm5_6_pic4_succ and qslsm5_6_xz1.
         * zqslsm5_6_time_tv, declared much further down, has a different first letter and takes
         * 2131168603.
         */
        public static final int qslsm5_6_time_iv;

        /**
         * pjmm3_4 takes 2131166739 to 2131166752. Although tv, succ and time are declared last,
         * their values come before xz1 (succ 2131166743, time_iv 2131166744, time_tv 2131166745,
         * tv 2131166746), because s and t sort before x.
         */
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


        /**
         * mzyl takes 2131166678 to 2131166704. rv, declared first, gets the highest value, and bj
         * gets the lowest. For K from 1 to 5, picK = 2131166679 + 4(K−1), followed by _q, _suo,
         * _yy in that order rather than the declared _suo, _q, _yy.
         */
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

        /**
         * qsdys3_4 takes 2131166760 to 2131166775: pic1 to pic4, then triples xzN, _pic, _succ
         * with xzN = 2131166764 + 3(N−1).
         */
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

        /**
         * The mldym5_6 names are declared as seven pics, then seven _shouzhi, then seven xz. Their
         * values interleave the first two lists: picK = 2131166579 + 2(K−1) with picK_shouzhi one
         * above, then xz1 to xz7 take 2131166593 to 2131166599.
         */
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

        /**
         * lmhbb3_4_xz1 to xz5 take 2131166511 to 2131166515 as a block, because the underscore
         * (95) sorts before x (120). The underscore-less names follow, with lmhbb3_4xzN_pic =
         * 2131166516 + 2(N−1) and _succ one above.
         */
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

        /**
         * ljfl5_6_xz8, xz8_succ, xz9 and xz9_succ take 2131166507 to 2131166510, directly after
         * ljfl5_6_xz7_succ (2131166506) although declared here. Their place in the source has no
         * effect on their value.
         */
        public static final int ljfl5_6_xz8;

        public static final int ljfl5_6_xz8_succ;

        public static final int ljfl5_6_xz9;

        public static final int ljfl5_6_xz9_succ;
        /**
         * sdsb5_6_img51 to img54 continue the four-column grid above at 2131166947 to 2131166950,
         * the row R = 5 of 2131166931 + 4(R−1) + (C−1).
         */
        public static final int sdsb5_6_img51;
        public static final int sdsb5_6_img52;
        public static final int sdsb5_6_img53;
        public static final int sdsb5_6_img54;
        /**
         * sdsb5_6_pic (2131166951) is followed by picK and picK1 pairs, picK = 2131166952 +
         * 2(K−1), so pic5 = 2131166960. Then xz1 to xz5 take 2131166962 to 2131166966.
         */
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
        /**
         * sdsb6_7_pic = 2131166967, the single value between the sdsb5_6 names and sdtc5_6_img111
         * (2131166968).
         */
        public static final int sdsb6_7_pic;
        /**
         * sdtc5_6_img111 to img122 take twelve consecutive values, 2131166968 to 2131166979.
         * img211 to img216 follow at 2131166980 to 2131166985.
         */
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
        /**
         * Each sdtc5_6 img31N is paired with img31N_k, so img31N = 2131166986 + 2(N−1); img316_k =
         * 2131166997.
         */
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
        /**
         * sdtc5_6_pic1 = 2131166998, then pairs xzN, xzN_shouzhi with xzN = 2131166999 + 2(N−1).
         * xz4_shouzhi = 2131167006 is one below the initialized sdwdj_4_5.
         */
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
         * sdwdj_4_5 through sdwdj_5_6 is an initialized run from 2131167007 to 2131167032.
         */
        public static final int sdwdj_4_5 = 2131167007;
        /**
         * For a digit d, sdwdj_4_5_d equals 2131167008 + d, so sdwdj_4_5_6 = 2131167014. bj,
         * clear, gz and the other suffixes follow from 2131167018.
         */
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
        /**
         * sdyz2_3 through sdyz6_7 run from 2131167033 to 2131167045. sdyz2_3_pic1 follows
         * sdyz2_3_pic, and xz1 to xz5 take 2131167037 to 2131167041.
         */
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
         * sdzp5_6 takes 2131167046 onward. Each xzN for N from 1 to 6 has four values, xzN,
         * _error, _k, _succ, so xzN = 2131167046 + 4(N−1) and xz6 = 2131167066.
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
        /**
         * sdzp5_6_xz7 has only _error and _succ (2131167070, 2131167071), with no plain xz7 or _k.
         */
        public static final int sdzp5_6_xz7_error;
        public static final int sdzp5_6_xz7_succ;
        /**
         * sdzp_5_6 sorts after every sdzp5_6 name because the underscore (95) is above 5 (53).
         * picK = 2131167072 + 2(K−1) with picKK one above, ending at pic66 = 2131167083.
         */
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
         * search_badge through select_dialog_listview form an initialized run from 2131167084 to
         * 2131167094.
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
         * The blank sgfsl2_3 fields take 2131167095 to 2131167121: pic1 to pic8, succ, then pairs
         * xzN, xzN_sz with xzN = 2131167104 + 2(N−1), so xz9 = 2131167120.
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
         * shbb2_3 through sjsg4_5 are initialized from 2131167122 to 2131167131. showCustom,
         * showHome and showTitle sort after shortcut because w sorts after r.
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
         * The blank sjsg4_5 fields take 2131167132 to 2131167154. pic and pic1 are followed by
         * pic10 to pic16 (2131167134 to 2131167140) before pic2. pic9 is followed by pic91 and
         * pic92, and the group ends with succ, time_iv, time_tv and xz1.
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
         * slsmq5_6 takes 2131167157 to 2131167172, after the initialized sjsg5_6 and sjsg6_7. pic1
         * to pic4 come first, then triples xzN, _error, _pic from 2131167161.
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
        /**
         * spacer through spread_inside hold 2131167173 to 2131167176; spread_inside follows spread
         * because spread is its prefix.
         */
        public static final int spacer = 2131167173;
        public static final int split_action_bar = 2131167174;
        public static final int spread = 2131167175;
        public static final int spread_inside = 2131167176;
        /**
         * sqdmf takes 2131167177 to 2131167194. pic1 and pic2 come first, then each xzN has pic1,
         * pic2, pic3 and succ, so sqdmf_xzN_pic1 = 2131167179 + 4(N−1).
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
        /**
         * src_atop, src_in and src_over (2131167195 to 2131167197) precede the initialized ssbb2_3
         * names, which start at ssbb2_3_age = 2131167198.
         */
        public static final int src_atop = 2131167195;
        public static final int src_in = 2131167196;
        public static final int src_over = 2131167197;
        public static final int ssbb2_3_age = 2131167198;
        public static final int ssbb2_3_error = 2131167199;
        public static final int ssbb2_3_left_guize = 2131167200;
        public static final int ssbb2_3_left_pic = 2131167201;
        public static final int ssbb2_3_left_pic1 = 2131167202;
        public static final int ssbb2_3_left_pic3 = 2131167203;
        public static final int ssbb2_3_left_pic4 = 2131167204;
        public static final int ssbb2_3_pic = 2131167205;
        /**
         * ssbb2_3_pic1_1 to pic1_9 take 2131167206 to 2131167214, so pic1_d = 2131167205 + d. pic2
         * = 2131167215 sits before pic2_1 to pic2_9 at 2131167216 to 2131167224.
         */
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
        /**
         * For a digit d, ssbb2_3_szd = 2131167225 + d, so ssbb2_3_sz9 = 2131167234.
         */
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
        /**
         * The ssbb2_3_yuansuan names run from jg (2131167236) to zhong (2131167244). jg1, jg11 and
         * jg12 follow jg because jg is their prefix.
         */
        public static final int ssbb2_3_yuansuan_jg = 2131167236;
        public static final int ssbb2_3_yuansuan_jg1 = 2131167237;
        public static final int ssbb2_3_yuansuan_jg11 = 2131167238;
        public static final int ssbb2_3_yuansuan_jg12 = 2131167239;
        public static final int ssbb2_3_yuansuan_left = 2131167240;
        public static final int ssbb2_3_yuansuan_right = 2131167241;
        public static final int ssbb2_3_yuansuan_shizhong = 2131167242;
        public static final int ssbb2_3_yuansuan_shizhong_num = 2131167243;
        public static final int ssbb2_3_yuansuan_zhong = 2131167244;
        /**
         * Each ssjj3_4_K takes five values, _error, _iv, _pic, _succ, _tv, so ssjj3_4_K_error =
         * 2131167245 + 5(K−1); ssjj3_4_5_error = 2131167265.
         */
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
        /**
         * ssjj_2_3 sorts after ssjj3_4 because the underscore (95) is above 3 (51). Its entries
         * run from add (2131167274) to ll5_succ (2131167294).
         */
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
        /**
         * ssjj_3_4_pic and ssjj_3_4_pic1 are 2131167295 and 2131167296, and ssxtc_ll1 and
         * ssxtc_ll2 follow at 2131167297 and 2131167298.
         */
        public static final int ssjj_3_4_pic = 2131167295;
        public static final int ssjj_3_4_pic1 = 2131167296;
        public static final int ssxtc_ll1 = 2131167297;
        public static final int ssxtc_ll2 = 2131167298;
        /**
         * standard through submit_area hold 2131167299 to 2131167303, just below the blank succ.
         */
        public static final int standard = 2131167299;
        public static final int start = 2131167300;
        public static final int status_bar_latest_event_content = 2131167301;
        public static final int submenuarrow = 2131167302;
        public static final int submit_area = 2131167303;
        /**
         * succ is blank and gets 2131167304, the integer between submit_area (2131167303) and
         * swtw5_6_pic1 (2131167305).
         */
        public static final int succ;//成功资源
        /**
         * swtw5_6 takes 2131167305 to 2131167316: pic1 to pic6, then xz1 to xz6. The initialized
         * sys2_3 follows at 2131167317.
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
        /**
         * sys2_3 is initialized to 2131167317, while every sys2_3 name with a suffix is blank and
         * takes 2131167318 to 2131167413.
         */
        public static final int sys2_3 = 2131167317;
        /**
         * The sys2_3 imgRC rows have different lengths: 8, 6, 7, 7, 8, 6, 6 and 7 entries for rows
         * 1 to 8. Each row's first value is the previous row's first plus that row's length; for
         * example, img31 = 2131167326 + 6 = 2131167332, and img87 = 2131167372.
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
        /**
         * sys2_3_pic = 2131167373. Then each xzN for N from 0 to 9 has four values, xzN, _error,
         * _img, _succ, so xzN = 2131167374 + 4N and xz9_succ = 2131167413.
         */
        public static final int sys2_3_pic;
        public static final int sys2_3_xz0;
        public static final int sys2_3_xz0_error;
        public static final int sys2_3_xz0_img;
        public static final int sys2_3_xz0_succ;

        /**
         * Writing final static instead of static final changes nothing, since Java allows
         * modifiers in any order; these fields are blank finals like the ones above.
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
         * sztk2_3 takes 2131167423 to 2131167434, directly above the initialized szjj_6_7
         * (2131167422). Each xzN uses three values, xzN, _succ, _sz, so xzN = 2131167423 + 3(N−1).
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

        /**
         * sztk3_4 takes 2131167435 to 2131167452: pic1 and pic2, then quadruples xzN, _succ, _sz,
         * _tv with xzN = 2131167437 + 4(N−1).
         */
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
        /**
         * sztk4_5_pic1_tv = 2131167455 is two above pic1 (2131167453), because pic10, declared
         * last in this group, takes 2131167454. From pic2 on, picK = 2131167456 + 2(K−2) with
         * picK_tv one above, so pic9_tv = 2131167471.
         */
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
        /**
         * Declared last but valued 2131167454, between pic1 and pic1_tv, because pic10 sorts
         * before pic1_tv (0 is below the underscore).
         */
        public final static int sztk4_5_pic10;

        /**
         * Each sztk5_6 xzN takes five values, xzN and _iv1 to _iv4, so xzN = 2131167487 + 5(N−1);
         * xz4_iv4 = 2131167506. These names are declared before the sztk5_6 pic and iv names but
         * hold higher values.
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

        /**
         * sztk5_6 error (2131167472) comes before iv1 to iv9 (2131167473 to 2131167481). pic1 to
         * pic4 follow at 2131167482 to 2131167485, and succ at 2131167486, although pic1 is
         * declared first.
         */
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

        /**
         * sztk6_7_pic1 (2131167507) is followed by pic11 to pic19 (2131167508 to 2131167516)
         * before pic2 to pic5 (2131167517 to 2131167520).
         */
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

        /**
         * Each sztk6_7 xzN takes six values, xzN, _pic1 to _pic4, _succ, so xzN = 2131167521 +
         * 6(N−1); xz4_succ = 2131167544.
         */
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

        /**
         * szy5_6_picK = 2131167545 + 2(K−1) with picK_img one above, so pic9_img = 2131167562.
         */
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

        /**
         * szy5_6_xzK = 2131167562 + K, so xz1 = 2131167563 and xz9 = 2131167571.
         */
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
         * tabMode through time is an initialized run from 2131167572 to 2131167584. textView10
         * (2131167580) precedes textView7 (2131167581) because 1 sorts before 7.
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
        public final static int time = 2131167584;
        /**
         * time_iv and time_tv are blank and take 2131167585 and 2131167586, between time
         * (2131167584) and title (2131167587).
         */
        public final static int time_iv;
        public final static int time_tv;
        public final static int title = 2131167587;
        public final static int titleDividerNoCustom = 2131167588;
        public final static int title_template = 2131167589;
        public final static int toast_txt = 2131167590;
        public final static int top = 2131167591;
        public final static int topPanel = 2131167592;
        /**
         * tv is blank and gets 2131167593, between topPanel (2131167592) and tv_prompt
         * (2131167594), since tv is a prefix of tv_prompt.
         */
        public final static int tv;
        public final static int tv_prompt = 2131167594;
        public final static int tv_qr_pay_hint = 2131167595;
        /**
         * txx5_6 is declared with pics and xz pics mixed, but its values run pic1 to pic5
         * (2131167596 to 2131167600), succ (2131167601), then pairs xzN, xzN_pic with xzN =
         * 2131167602 + 2(N−1).
         */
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
        /**
         * tzpx2_3 takes 2131167610 to 2131167623. Although _sz is declared before _succ, the
         * values always put _succ first because c sorts before z: xzN = 2131167615 + 3(N−1),
         * xzN_succ one above and xzN_sz two above.
         */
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
        /**
         * tzpx3_4 runs from pic (2131167624) through picK and picK_img pairs, then xzN =
         * 2131167633 + 3(N−1). As in the group above, _succ takes the middle value whichever of
         * _succ and _sz is declared first.
         */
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
        /**
         * tzpx5_6 takes 2131167645 to 2131167662: pic, pic1, tv, then xzN = 2131167648 + 3(N−1)
         * with _succ and _sz after it.
         */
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
        /**
         * tzpx6_7 pics are declared from 11 down to 1, with _img before each base, but the values
         * run upward from pic1 (2131167663): pic10, pic10_img, pic11, pic11_img, then pic2 to
         * pic6, then pic7 to pic9 with their _img entries, ending at pic9_img = 2131167678.
         */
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
        /**
         * tzpx6_7_xzN = 2131167679 + 3(N−1) with _succ and _sz after it, so xz5_sz = 2131167693,
         * one below the initialized uniform.
         */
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

        /**
         * uniform through useLogo hold 2131167694 to 2131167699. The blank userinfo names start
         * right after, at 2131167700.
         */
        public final static int uniform = 2131167694;
        public final static int up = 2131167695;
        public final static int update_cloose = 2131167696;
        public final static int update_msg = 2131167697;
        public final static int update_update = 2131167698;
        public final static int useLogo = 2131167699;

        /** 个人中心 userinfo **/
        public final static int userinfo_age;
        /**
         * The userinfo names fill 2131167700 to 2131167829. Most are blank, but userinfo_xb and
         * several xxbg entries are initialized inside that range, so the static block's values
         * step around those.
         */
        public final static int userinfo_bjzl;
        public final static int userinfo_bjzl_shouzhi;
        public final static int userinfo_cl_dhsc;
        public final static int userinfo_cl_jbzl;
        public final static int userinfo_cl_phb;
        public final static int userinfo_cl_ryjb ;
        public final static int userinfo_cl_sz;
        public final static int userinfo_cl_xxbg ;
        public final static int userinfo_csbk_pic;
        /**
         * The userinfo_csbk, gcjy, kjtx, ljtl and sstj groups each take four consecutive values,
         * _pic then _xing1 to _xing3. For example, userinfo_csbk_pic = 2131167709 and
         * userinfo_csbk_xing3 = 2131167712.
         */
        public final static int userinfo_csbk_xing1;
        public final static int userinfo_csbk_xing2;
        public final static int userinfo_csbk_xing3;
        //  兑换商城
        public final static int userinfo_dhsc;
        /**
         * userinfo_dhsc takes 2131167713 and its suffixed names 2131167714 (bj) to 2131167723
         * (zuo). viewpager (2131167718) sits between pic and xb_pic.
         */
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
         * userinfo_ryjb picK = 2131167748 + K, shouzhiK = 2131167758 + K and tvK = 2131167768 + K
         * for K from 2 to 9. pic10, shouzhi10 and tv10 each take the slot right after their 1
         * entry (2131167749, 2131167759, 2131167769).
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

        /**
         * userinfo_sc (2131167778), share and share_sz come before sstj and then sz. sz_bb to
         * sz_zh run 2131167786 to 2131167794.
         */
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
         * userinfo_xb is initialized to 2131167795 between two blank neighbours, userinfo_sz_zh
         * (2131167794) and userinfo_xb_pic (2131167796).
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
         * userinfo_xxbg_pic1 to pic3 are initialized to 2131167807 to 2131167809. They are flanked
         * by the blank xxbg_pic (2131167806) and xxbg_right (2131167810).
         */
        public final static int userinfo_xxbg_pic1 = 2131167807;
        public final static int userinfo_xxbg_pic2 = 2131167808;
        public final static int userinfo_xxbg_pic3 = 2131167809;
        public final static int userinfo_xxbg_right;
        /**
         * rv1 to rv3, shouzhi1 to shouzhi3 and tv1 to tv3 are initialized to 2131167811 to
         * 2131167819. The blank viewpager and xxsc then take 2131167820 and 2131167821.
         */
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
         * zctz1 to zctz3 and their _pic entries are initialized to 2131167822 to 2131167827. The
         * blank xxbg_zql and zhxx take 2131167828 and 2131167829.
         */
        public final static int userinfo_xxbg_zctz1 = 2131167822;
        public final static int userinfo_xxbg_zctz1_pic = 2131167823;
        public final static int userinfo_xxbg_zctz2 = 2131167824;
        public final static int userinfo_xxbg_zctz2_pic = 2131167825;
        public final static int userinfo_xxbg_zctz3 = 2131167826;
        public final static int userinfo_xxbg_zctz3_pic = 2131167827;
        public final static int userinfo_xxbg_zql;
        public final static int userinfo_zhxx;

        /**
         * webview is blank and gets 2131167830, one below the initialized welcome_pic
         * (2131167831).
         */
        public final static int webview;
        public final static int welcome_pic = 2131167831;
        /**
         * whcq5_6 takes 2131167832 to 2131167839. withText is initialized to 2131167840 because
         * whcq sorts before withText (h below i).
         */
        public final static int whcq5_6_pic1;
        public final static int whcq5_6_pic2;
        public final static int whcq5_6_pic3;
        public final static int whcq5_6_pic4;
        public final static int whcq5_6_pic5;
        public final static int whcq5_6_xz1;
        public final static int whcq5_6_xz2;
        public final static int whcq5_6_xz3;
        public final static int withText = 2131167840;
        /**
         * wjw5_6_picK = 2131167841 + 2(K−1) with picK_sz one above. time_iv and time_tv follow at
         * 2131167851 and 2131167852, then each xzN takes four values, xzN = 2131167853 + 4(N−1),
         * so xz7 = 2131167877.
         */
        public final static int wjw5_6_pic1;
    public static final int wjw5_6_pic1_sz;
    public static final int wjw5_6_pic2;
    public static final int wjw5_6_pic2_sz;
    public static final int wjw5_6_pic3;
    public static final int wjw5_6_pic3_sz;
    public static final int wjw5_6_pic4;
    public static final int wjw5_6_pic4_sz;
    public static final int wjw5_6_pic5;
    public static final int wjw5_6_pic5_sz;
    public static final int wjw5_6_time_iv;
    public static final int wjw5_6_time_tv;
    public static final int wjw5_6_xz1;
    public static final int wjw5_6_xz1_pic1;
    public static final int wjw5_6_xz1_succ;
    public static final int wjw5_6_xz1_sz;
    public static final int wjw5_6_xz2;
    public static final int wjw5_6_xz2_pic1;
    public static final int wjw5_6_xz2_succ;
    public static final int wjw5_6_xz2_sz;
    public static final int wjw5_6_xz3;
    public static final int wjw5_6_xz3_pic1;
    public static final int wjw5_6_xz3_succ;
    public static final int wjw5_6_xz3_sz;
    public static final int wjw5_6_xz4;
    public static final int wjw5_6_xz4_pic1;
    public static final int wjw5_6_xz4_succ;
    public static final int wjw5_6_xz4_sz;
    public static final int wjw5_6_xz5;
    public static final int wjw5_6_xz5_pic1;
    public static final int wjw5_6_xz5_succ;
    public static final int wjw5_6_xz5_sz;
    public static final int wjw5_6_xz6;
    public static final int wjw5_6_xz6_pic1;
    public static final int wjw5_6_xz6_succ;
    public static final int wjw5_6_xz6_sz;
    public static final int wjw5_6_xz7;
    public static final int wjw5_6_xz7_pic1;
    public static final int wjw5_6_xz7_succ;
    public static final int wjw5_6_xz7_sz;
    /**
     * wpddw2_3 takes 2131167881 to 2131167896: pic, pic1 to pic4, succ, then pairs xzN, xzN_sz
     * with xzN = 2131167887 + 2(N−1).
     */
    public static final int wpddw2_3_pic;
    public static final int wpddw2_3_pic1;
    public static final int wpddw2_3_pic2;
    public static final int wpddw2_3_pic3;
    public static final int wpddw2_3_pic4;
    public static final int wpddw2_3_succ;
    public static final int wpddw2_3_xz1;
    public static final int wpddw2_3_xz1_sz;
    public static final int wpddw2_3_xz2;
    public static final int wpddw2_3_xz2_sz;
    public static final int wpddw2_3_xz3;
    public static final int wpddw2_3_xz3_sz;
    public static final int wpddw2_3_xz4;
    public static final int wpddw2_3_xz4_sz;
    public static final int wpddw2_3_xz5;
    public static final int wpddw2_3_xz5_sz;
    /**
     * wrap through xfgx6_7 is an initialized run from 2131167897 to 2131167913. wrap_content
     * follows wrap because wrap is its prefix.
     */
    public static final int wrap = 2131167897;
    public static final int wrap_content = 2131167898;
    public static final int xfgx3_4 = 2131167899;
    public static final int xfgx3_4_error = 2131167900;
    public static final int xfgx3_4_k = 2131167901;
    public static final int xfgx3_4_pic = 2131167902;
    public static final int xfgx3_4_succ = 2131167903;
    public static final int xfgx3_4_xz1 = 2131167904;
    public static final int xfgx3_4_xz2 = 2131167905;
    public static final int xfgx3_4_xz3 = 2131167906;
    public static final int xfgx3_4_xz4 = 2131167907;
    public static final int xfgx3_4_xz5 = 2131167908;
    public static final int xfgx3_4_xz6 = 2131167909;
    public static final int xfgx3_4_yanhua = 2131167910;
    public static final int xfgx4_5 = 2131167911;
    public static final int xfgx5_6 = 2131167912;
    public static final int xfgx6_7 = 2131167913;
    /**
     * xhj2_3 through xhj6_7 run from 2131167914 to 2131167931.
     */
    public static final int xhj2_3 = 2131167914;
    public static final int xhj2_3_pic1 = 2131167915;
    public static final int xhj2_3_pic2 = 2131167916;
    public static final int xhj2_3_pic3 = 2131167917;
    public static final int xhj2_3_pic4 = 2131167918;
    /**
     * xhj2_3_x32_jt (2131167919) precedes x3_jt (2131167920) because 2 sorts before the
     * underscore. The x names come before xz1 because digits sort before z.
     */
    public static final int xhj2_3_x32_jt = 2131167919;
    public static final int xhj2_3_x3_jt = 2131167920;
    public static final int xhj2_3_x4_jt = 2131167921;
    public static final int xhj2_3_xz1 = 2131167922;
    public static final int xhj2_3_xz1_jt = 2131167923;
    public static final int xhj2_3_xz2 = 2131167924;
    public static final int xhj2_3_xz2_jt = 2131167925;
    public static final int xhj2_3_xz3 = 2131167926;
    public static final int xhj2_3_xz4 = 2131167927;
    public static final int xhj3_4 = 2131167928;
    public static final int xhj4_5 = 2131167929;
    public static final int xhj5_6 = 2131167930;
    public static final int xhj6_7 = 2131167931;
    /**
     * xjt5_6_picK = 2131167932 + 3(K−1), with _pic and _pic2 after it. succ = 2131167947 follows,
     * then pairs xzN, xzN_pic from 2131167948.
     */
    public static final int xjt5_6_pic1;
    public static final int xjt5_6_pic1_pic;
    public static final int xjt5_6_pic1_pic2;
    public static final int xjt5_6_pic2;
    public static final int xjt5_6_pic2_pic;
    public static final int xjt5_6_pic2_pic2;
    public static final int xjt5_6_pic3;
    public static final int xjt5_6_pic3_pic;
    public static final int xjt5_6_pic3_pic2;
    public static final int xjt5_6_pic4;
    public static final int xjt5_6_pic4_pic;
    public static final int xjt5_6_pic4_pic2;
    public static final int xjt5_6_pic5;
    public static final int xjt5_6_pic5_pic;
    public static final int xjt5_6_pic5_pic2;
    public static final int xjt5_6_succ;
    public static final int xjt5_6_xz1;
    public static final int xjt5_6_xz1_pic;
    public static final int xjt5_6_xz2;
    public static final int xjt5_6_xz2_pic;
    public static final int xjt5_6_xz3;
    public static final int xjt5_6_xz3_pic;
    public static final int xjt5_6_xz4;
    public static final int xjt5_6_xz4_pic;
    public static final int xjt5_6_xz5;
    public static final int xjt5_6_xz5_pic;
    /**
     * xxdyz5_6 takes 2131167958 to 2131167961. xxdyz_pic1 and xxdyz_pic2 follow at 2131167962 and
     * 2131167963 because the underscore sorts after 5.
     */
    public static final int xxdyz5_6_xz1;
    public static final int xxdyz5_6_xz1_succ;
    public static final int xxdyz5_6_xz2;
    public static final int xxdyz5_6_xz2_succ;
    public static final int xxdyz_pic1;
    public static final int xxdyz_pic2;
    /**
     * The xxlw5_6 picRC grid has six columns, each with an _img partner, so picRC = 2131167964 +
     * 12(R−1) + 2(C−1) and picRC_img is one above. For example, pic56 = 2131167964 + 48 + 10 =
     * 2131168022.
     */
    public static final int xxlw5_6_pic11;
    public static final int xxlw5_6_pic11_img;
    public static final int xxlw5_6_pic12;
    public static final int xxlw5_6_pic12_img;
    public static final int xxlw5_6_pic13;
    public static final int xxlw5_6_pic13_img;
    public static final int xxlw5_6_pic14;
    public static final int xxlw5_6_pic14_img;
    public static final int xxlw5_6_pic15;
    public static final int xxlw5_6_pic15_img;
    public static final int xxlw5_6_pic16;
    public static final int xxlw5_6_pic16_img;
    public static final int xxlw5_6_pic21;
    public static final int xxlw5_6_pic21_img;
    public static final int xxlw5_6_pic22;
    public static final int xxlw5_6_pic22_img;
    public static final int xxlw5_6_pic23;
    public static final int xxlw5_6_pic23_img;
    public static final int xxlw5_6_pic24;
    public static final int xxlw5_6_pic24_img;
    public static final int xxlw5_6_pic25;
    public static final int xxlw5_6_pic25_img;
    public static final int xxlw5_6_pic26;
    public static final int xxlw5_6_pic26_img;
    public static final int xxlw5_6_pic31;
    public static final int xxlw5_6_pic31_img;
    public static final int xxlw5_6_pic32;
    public static final int xxlw5_6_pic32_img;
    public static final int xxlw5_6_pic33;
    public static final int xxlw5_6_pic33_img;
    public static final int xxlw5_6_pic34;
    public static final int xxlw5_6_pic34_img;
    public static final int xxlw5_6_pic35;
    public static final int xxlw5_6_pic35_img;
    public static final int xxlw5_6_pic36;
    public static final int xxlw5_6_pic36_img;
    public static final int xxlw5_6_pic41;
    public static final int xxlw5_6_pic41_img;
    public static final int xxlw5_6_pic42;
    public static final int xxlw5_6_pic42_img;
    public static final int xxlw5_6_pic43;
    public static final int xxlw5_6_pic43_img;
    public static final int xxlw5_6_pic44;
    public static final int xxlw5_6_pic44_img;
    public static final int xxlw5_6_pic45;
    public static final int xxlw5_6_pic45_img;
    public static final int xxlw5_6_pic46;
    public static final int xxlw5_6_pic46_img;
    public static final int xxlw5_6_pic51;
    public static final int xxlw5_6_pic51_img;
    public static final int xxlw5_6_pic52;
    public static final int xxlw5_6_pic52_img;
    public static final int xxlw5_6_pic53;
    public static final int xxlw5_6_pic53_img;
    public static final int xxlw5_6_pic54;
    public static final int xxlw5_6_pic54_img;
    public static final int xxlw5_6_pic55;
    public static final int xxlw5_6_pic55_img;
    public static final int xxlw5_6_pic56;
    public static final int xxlw5_6_pic56_img;
    /**
     * Each xxlw5_6 xzN takes five values, xzN, _pic, _pic1, _succ, _sz, so xzN = 2131168024 +
     * 5(N−1); xz5_sz = 2131168048.
     */
    public static final int xxlw5_6_xz1;
    public static final int xxlw5_6_xz1_pic;
    public static final int xxlw5_6_xz1_pic1;
    public static final int xxlw5_6_xz1_succ;
    public static final int xxlw5_6_xz1_sz;
    public static final int xxlw5_6_xz2;
    public static final int xxlw5_6_xz2_pic;
    public static final int xxlw5_6_xz2_pic1;
    public static final int xxlw5_6_xz2_succ;
    public static final int xxlw5_6_xz2_sz;
    public static final int xxlw5_6_xz3;
    public static final int xxlw5_6_xz3_pic;
    public static final int xxlw5_6_xz3_pic1;
    public static final int xxlw5_6_xz3_succ;
    public static final int xxlw5_6_xz3_sz;
    public static final int xxlw5_6_xz4;
    public static final int xxlw5_6_xz4_pic;
    public static final int xxlw5_6_xz4_pic1;
    public static final int xxlw5_6_xz4_succ;
    public static final int xxlw5_6_xz4_sz;
    public static final int xxlw5_6_xz5;
    public static final int xxlw5_6_xz5_pic;
    public static final int xxlw5_6_xz5_pic1;
    public static final int xxlw5_6_xz5_succ;
    public static final int xxlw5_6_xz5_sz;
    /**
     * xxxlg2_3 = 2131168049 is initialized and directly follows xxlw5_6_xz5_sz. Its pic names
     * below mix blank and initialized fields.
     */
    public static final int xxxlg2_3 = 2131168049;
    public static final int xxxlg2_3_pic;
    public static final int xxxlg2_3_pic1;
    /**
     * From pic2 on, each blank picK (2131168055 + 2(K−2)) is followed by the initialized picKK one
     * above it, so pic9 = 2131168069 and pic99 = 2131168070. pic1010 and pic11 (2131168053,
     * 2131168054) are initialized between the blank pic10 and pic2.
     */
    public static final int xxxlg2_3_pic10;
    public static final int xxxlg2_3_pic1010 = 2131168053;
    public static final int xxxlg2_3_pic11 = 2131168054;
    public static final int xxxlg2_3_pic2;
    public static final int xxxlg2_3_pic22 = 2131168056;
    public static final int xxxlg2_3_pic3;
    public static final int xxxlg2_3_pic33 = 2131168058;
    public static final int xxxlg2_3_pic4;
    public static final int xxxlg2_3_pic44 = 2131168060;
    public static final int xxxlg2_3_pic5;
    public static final int xxxlg2_3_pic55 = 2131168062;
    public static final int xxxlg2_3_pic6;
    public static final int xxxlg2_3_pic66 = 2131168064;
    public static final int xxxlg2_3_pic7;
    public static final int xxxlg2_3_pic77 = 2131168066;
    public static final int xxxlg2_3_pic8;
    public static final int xxxlg2_3_pic88 = 2131168068;
    public static final int xxxlg2_3_pic9;
    public static final int xxxlg2_3_pic99 = 2131168070;
    /**
     * xxxlg2_3_succ = 2131168071. xz1 to xz3 take three values each (xzN, _img, _jt), and xz4 to
     * xz6 only two, so xz4 = 2131168081 and xz6_jt = 2131168086.
     */
    public static final int xxxlg2_3_succ;
    public static final int xxxlg2_3_xz1;
    public static final int xxxlg2_3_xz1_img;
    public static final int xxxlg2_3_xz1_jt;
    public static final int xxxlg2_3_xz2;
    public static final int xxxlg2_3_xz2_img;
    public static final int xxxlg2_3_xz2_jt;
    public static final int xxxlg2_3_xz3;
    public static final int xxxlg2_3_xz3_img;
    public static final int xxxlg2_3_xz3_jt;
    public static final int xxxlg2_3_xz4;
    public static final int xxxlg2_3_xz4_jt;
    public static final int xxxlg2_3_xz5;
    public static final int xxxlg2_3_xz5_jt;
    public static final int xxxlg2_3_xz6;
    public static final int xxxlg2_3_xz6_jt;
    /**
     * xxxlg3_4 to xxxlg6_7 are initialized to 2131168087 to 2131168090. The blank xxxlg6_7_d and
     * xxxlg6_7_time follow at 2131168091 and 2131168092.
     */
    public static final int xxxlg3_4 = 2131168087;
    public static final int xxxlg4_5 = 2131168088;
    public static final int xxxlg5_6 = 2131168089;
    public static final int xxxlg6_7 = 2131168090;
    public static final int xxxlg6_7_d;
    public static final int xxxlg6_7_time;
    /**
     * xyyay2_3 through xyyay6_7 run from 2131168093 to 2131168122. xz10 and xz10_succ fall between
     * xz1 and xz1_succ, so xz1_succ = 2131168102.
     */
    public static final int xyyay2_3 = 2131168093;
    public static final int xyyay2_3_k = 2131168094;
    public static final int xyyay2_3_k_iv = 2131168095;
    public static final int xyyay2_3_pb = 2131168096;
    public static final int xyyay2_3_pic = 2131168097;
    public static final int xyyay2_3_pic1 = 2131168098;
    public static final int xyyay2_3_xz1 = 2131168099;
    public static final int xyyay2_3_xz10 = 2131168100;
    public static final int xyyay2_3_xz10_succ = 2131168101;
    public static final int xyyay2_3_xz1_succ = 2131168102;
    public static final int xyyay2_3_xz2 = 2131168103;
    public static final int xyyay2_3_xz2_succ = 2131168104;
    public static final int xyyay2_3_xz3 = 2131168105;
    public static final int xyyay2_3_xz3_succ = 2131168106;
    public static final int xyyay2_3_xz4 = 2131168107;
    public static final int xyyay2_3_xz4_succ = 2131168108;
    public static final int xyyay2_3_xz5 = 2131168109;
    public static final int xyyay2_3_xz5_succ = 2131168110;
    public static final int xyyay2_3_xz6 = 2131168111;
    public static final int xyyay2_3_xz6_succ = 2131168112;
    public static final int xyyay2_3_xz7 = 2131168113;
    public static final int xyyay2_3_xz7_succ = 2131168114;
    public static final int xyyay2_3_xz8 = 2131168115;
    public static final int xyyay2_3_xz8_succ = 2131168116;
    public static final int xyyay2_3_xz9 = 2131168117;
    public static final int xyyay2_3_xz9_succ = 2131168118;
    public static final int xyyay3_4 = 2131168119;
    public static final int xyyay4_5 = 2131168120;
    public static final int xyyay5_6 = 2131168121;
    public static final int xyyay6_7 = 2131168122;
    /**
     * xz1 to xz5 each take three values, xzK = 2131168123 + 3(K−1), with _pic and _pic1 after it.
     * xz6 = 2131168138 has no partners.
     */
    public static final int xz1;
    public static final int xz1_pic;
    public static final int xz1_pic1;
    public static final int xz2;
    public static final int xz2_pic;
    public static final int xz2_pic1;
    public static final int xz3;
    public static final int xz3_pic;
    public static final int xz3_pic1;
    public static final int xz4;
    public static final int xz4_pic;
    public static final int xz4_pic1;
    public static final int xz5;
    public static final int xz5_pic;
    public static final int xz5_pic1;
    public static final int xz6;
    /**
     * xzcpg2_3 = 2131168139 is initialized. The blank img names follow as img1, img11 to img19,
     * then img2 to img9, from 2131168140 to 2131168157, then num, pic, pic1 to pic6, rl and succ
     * up to 2131168167.
     */
    public static final int xzcpg2_3 = 2131168139;
    public static final int xzcpg2_3_img1;
    public static final int xzcpg2_3_img11;
    public static final int xzcpg2_3_img12;
    public static final int xzcpg2_3_img13;
    public static final int xzcpg2_3_img14;
    public static final int xzcpg2_3_img15;
    public static final int xzcpg2_3_img16;
    public static final int xzcpg2_3_img17;
    public static final int xzcpg2_3_img18;
    public static final int xzcpg2_3_img19;
    public static final int xzcpg2_3_img2;
    public static final int xzcpg2_3_img3;
    public static final int xzcpg2_3_img4;
    public static final int xzcpg2_3_img5;
    public static final int xzcpg2_3_img6;
    public static final int xzcpg2_3_img7;
    public static final int xzcpg2_3_img8;
    public static final int xzcpg2_3_img9;
    public static final int xzcpg2_3_num;
    public static final int xzcpg2_3_pic;
    public static final int xzcpg2_3_pic1;
    public static final int xzcpg2_3_pic2;
    public static final int xzcpg2_3_pic3;
    public static final int xzcpg2_3_pic4;
    public static final int xzcpg2_3_pic5;
    public static final int xzcpg2_3_pic6;
    public static final int xzcpg2_3_rl;
    public static final int xzcpg2_3_succ;
    public static final int xzcpg3_4 = 2131168168;
    public static final int xzcpg4_5 = 2131168169;
    public static final int xzcpg5_6 = 2131168170;
    public static final int xzcpg6_7 = 2131168171;
    /**
     * xzcpg_2_3 sorts after xzcpg2_3 to xzcpg6_7 (initialized 2131168168 to 2131168171) because
     * the underscore is above the digits. Its seven names take 2131168172 to 2131168178.
     */
    public static final int xzcpg_2_3_pic1;
    public static final int xzcpg_2_3_pic2;
    public static final int xzcpg_2_3_pic3;
    public static final int xzcpg_2_3_pic4;
    public static final int xzcpg_2_3_pic5;
    public static final int xzcpg_2_3_pic6;
    public static final int xzcpg_2_3_srart;
    /**
     * yldtz2_3 through yldtz6_7 is an initialized run from 2131168179 to 2131168253.
     */
    public static final int yldtz2_3 = 2131168179;
    public static final int yldtz2_3_img1 = 2131168180;
    public static final int yldtz2_3_img2 = 2131168181;
    public static final int yldtz2_3_img3 = 2131168182;
    public static final int yldtz2_3_pic = 2131168183;
    public static final int yldtz2_3_pic1 = 2131168184;
    public static final int yldtz2_3_pic2 = 2131168185;
    public static final int yldtz2_3_succ = 2131168186;
    public static final int yldtz2_3_time = 2131168187;
    public static final int yldtz2_3_xz1 = 2131168188;
    public static final int yldtz2_3_xz1_jt = 2131168189;
    public static final int yldtz2_3_xz2 = 2131168190;
    public static final int yldtz2_3_xz2_jt = 2131168191;
    public static final int yldtz2_3_xz3 = 2131168192;
    public static final int yldtz2_3_xz3_jt = 2131168193;
    public static final int yldtz2_3_xz4 = 2131168194;
    public static final int yldtz2_3_xz4_jt = 2131168195;
    public static final int yldtz3_4 = 2131168196;
    public static final int yldtz4_5 = 2131168197;
    /**
     * yldtz4_5_img1 (2131168198) is followed by img10 to img15 with their _jt and _succ entries
     * before img1's own _jt and _succ. From img2 on, imgK = 2131168219 + 3(K−2), so img9 =
     * 2131168240.
     */
    public static final int yldtz4_5_img1 = 2131168198;
    public static final int yldtz4_5_img10 = 2131168199;
    public static final int yldtz4_5_img10_jt = 2131168200;
    public static final int yldtz4_5_img10_succ = 2131168201;
    public static final int yldtz4_5_img11 = 2131168202;
    public static final int yldtz4_5_img11_jt = 2131168203;
    public static final int yldtz4_5_img11_succ = 2131168204;
    public static final int yldtz4_5_img12 = 2131168205;
    public static final int yldtz4_5_img12_jt = 2131168206;
    public static final int yldtz4_5_img12_succ = 2131168207;
    public static final int yldtz4_5_img13 = 2131168208;
    public static final int yldtz4_5_img13_jt = 2131168209;
    public static final int yldtz4_5_img13_succ = 2131168210;
    public static final int yldtz4_5_img14 = 2131168211;
    public static final int yldtz4_5_img14_jt = 2131168212;
    public static final int yldtz4_5_img14_succ = 2131168213;
    public static final int yldtz4_5_img15 = 2131168214;
    public static final int yldtz4_5_img15_jt = 2131168215;
    public static final int yldtz4_5_img15_succ = 2131168216;
    /**
     * yldtz4_5_img1_jt (2131168217) comes after img15_succ (2131168216) because digits sort before
     * the underscore.
     */
    public static final int yldtz4_5_img1_jt = 2131168217;
    public static final int yldtz4_5_img1_succ = 2131168218;
    public static final int yldtz4_5_img2 = 2131168219;
    public static final int yldtz4_5_img2_jt = 2131168220;
    public static final int yldtz4_5_img2_succ = 2131168221;
    public static final int yldtz4_5_img3 = 2131168222;
    public static final int yldtz4_5_img3_jt = 2131168223;
    public static final int yldtz4_5_img3_succ = 2131168224;
    public static final int yldtz4_5_img4 = 2131168225;
    public static final int yldtz4_5_img4_jt = 2131168226;
    public static final int yldtz4_5_img4_succ = 2131168227;
    public static final int yldtz4_5_img5 = 2131168228;
    public static final int yldtz4_5_img5_jt = 2131168229;
    public static final int yldtz4_5_img5_succ = 2131168230;
    public static final int yldtz4_5_img6 = 2131168231;
    public static final int yldtz4_5_img6_jt = 2131168232;
    public static final int yldtz4_5_img6_succ = 2131168233;
    public static final int yldtz4_5_img7 = 2131168234;
    public static final int yldtz4_5_img7_jt = 2131168235;
    public static final int yldtz4_5_img7_succ = 2131168236;
    public static final int yldtz4_5_img8 = 2131168237;
    public static final int yldtz4_5_img8_jt = 2131168238;
    public static final int yldtz4_5_img8_succ = 2131168239;
    public static final int yldtz4_5_img9 = 2131168240;
    public static final int yldtz4_5_img9_jt = 2131168241;
    public static final int yldtz4_5_img9_succ = 2131168242;
    /**
     * yldtz4_5_pic = 2131168243. pic1 to pic3 each have a _succ partner and pic4 does not, so pic4
     * = 2131168250 and yldtz5_6 = 2131168251.
     */
    public static final int yldtz4_5_pic = 2131168243;
    public static final int yldtz4_5_pic1 = 2131168244;
    public static final int yldtz4_5_pic1_succ = 2131168245;
    public static final int yldtz4_5_pic2 = 2131168246;
    public static final int yldtz4_5_pic2_succ = 2131168247;
    public static final int yldtz4_5_pic3 = 2131168248;
    public static final int yldtz4_5_pic3_succ = 2131168249;
    public static final int yldtz4_5_pic4 = 2131168250;
    public static final int yldtz5_6 = 2131168251;
    public static final int yldtz5_6_title = 2131168252;
    public static final int yldtz6_7 = 2131168253;
    /**
     * yqljh2_3 = 2131168254 is initialized. Its blank imgRC grid has four columns: imgRC =
     * 2131168255 + 4(R−1) + (C−1), so img74 = 2131168282.
     */
    public static final int yqljh2_3 = 2131168254;
    public static final int yqljh2_3_img11;
    public static final int yqljh2_3_img12;
    public static final int yqljh2_3_img13;
    public static final int yqljh2_3_img14;
    public static final int yqljh2_3_img21;
    public static final int yqljh2_3_img22;
    public static final int yqljh2_3_img23;
    public static final int yqljh2_3_img24;
    public static final int yqljh2_3_img31;
    public static final int yqljh2_3_img32;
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
        /**
         * yqljh2_3_pic = 2131168283 and time_tv = 2131168284 precede the pairs xzN, xzN_succ with
         * xzN = 2131168285 + 2(N−1), ending at xz7_succ = 2131168298.
         */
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
        public static final int yqljh3_4 = 2131168299;
        public static final int yqljh4_5 = 2131168300;
        public static final int yqljh5_6 = 2131168301;
        public static final int yqljh6_7 = 2131168302;
        /**
         * yqlxq5_6 takes 2131168303 to 2131168327, after yqljh3_4 to yqljh6_7 (2131168299 to
         * 2131168302). Each xzN uses four values, xzN = 2131168308 + 4(N−1).
         */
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
         * ysty2_3 and its pic_fu, pic_fu1 and pic_zhi entries are initialized to 2131168328 to
         * 2131168331.
         */
        public static final int ysty2_3 = 2131168328;
        public static final int ysty2_3_pic_fu = 2131168329;
        public static final int ysty2_3_pic_fu1 = 2131168330;
        public static final int ysty2_3_pic_zhi = 2131168331;
        /**
         * ysty2_3pic_1 (2131168332) follows ysty2_3_pic_zhi because the underscore sorts before p.
         * Each ysty2_3pic_K starts five values after the previous one, and pic_3 adds pic_yanhua
         * at 2131168347.
         */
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
        public static final int ysty2_3pic_3_pic_yanhua = 2131168347;
        /**
         * ysty3_4_tl (2131168348) is followed by ysty4_5 (2131168349), ysty4_5_time_ivv and
         * ysty4_5_time_tv. ysty_4_5 = 2131168352 is a separate constant with a different value
         * from ysty4_5.
         */
        public static final int ysty3_4_tl = 2131168348;
        public static final int ysty4_5 = 2131168349;
        public static final int ysty4_5_time_ivv = 2131168350;
        public static final int ysty4_5_time_tv = 2131168351;
        public static final int ysty_4_5 = 2131168352;
        public static final int ysty_5_6 = 2131168353;
        public static final int ysty_6_7 = 2131168354;
        /**
         * zbls2_3 takes 2131168355 to 2131168364. xz1 to xz3 have an _img partner while xz4 to xz6
         * do not, and zbls3_4 follows at 2131168365 to 2131168370.
         */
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
        /**
         * zbt5_6 takes 2131168371 to 2131168402. pic1, pic2, time, time_iv and time_tv come first,
         * then triples xzN, _error, _succ with xzN = 2131168376 + 3(N−1), so xz9 = 2131168400.
         */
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
        /**
         * zck2_3_picK = 2131168403 + 2(K−1) with picK_shouzhi one above. succ = 2131168413
         * follows, then pairs xzN, xzN_img with xzN = 2131168414 + 2(N−1).
         */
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
        /**
         * zck3_4_xz1_img (2131168447) is 21 above xz1 (2131168426) because xz10 to xz19 and their
         * _img entries, 20 values, sort between them. Likewise xz20 and xz20_img sit between xz2
         * and xz2_img, and xz9_img ends the group at 2131168465.
         */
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
         * zdx1 to zdx9 are 2131168466 to 2131168474, then zdx_error at 2131168475. zdx_ivK =
         * 2131168476 + 2(K−1) with _1 one above, then ll, ll1, ll11 and ll2 to ll5, ending with qd
         * = 2131168495.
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
        public static final int zdx_error = 2131168475;
        public static final int zdx_iv1 = 2131168476;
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
        public static final int zdx_ll1 = 2131168489;
        public static final int zdx_ll11 = 2131168490;
        public static final int zdx_ll2 = 2131168491;
        public static final int zdx_ll3 = 2131168492;
        public static final int zdx_ll4 = 2131168493;
        public static final int zdx_ll5 = 2131168494;
        public static final int zdx_qd = 2131168495;
        /**
         * zmb2_3_K = 2131168496 + K for K from 1 to 6, followed by jiantou and pic at 2131168503
         * and 2131168504.
         */
        public static final int zmb2_3 = 2131168496;
        public static final int zmb2_3_1 = 2131168497;
        public static final int zmb2_3_2 = 2131168498;
        public static final int zmb2_3_3 = 2131168499;
        public static final int zmb2_3_4 = 2131168500;
        public static final int zmb2_3_5 = 2131168501;
        public static final int zmb2_3_6 = 2131168502;
        public static final int zmb2_3_jiantou = 2131168503;
        public static final int zmb2_3_pic = 2131168504;
        public static final int zmb3_4 = 2131168505;
        public static final int zmb4_5 = 2131168506;
        public static final int zmb5_6 = 2131168507;
        public static final int zmb6_7 = 2131168508;
        /**
         * zmb_3_K_pic = 2131168508 + K, so zmb_3_6_pic = 2131168514. These sort after zmb6_7
         * (2131168508) because the underscore is above the digits.
         */
        public static final int zmb_3_1_pic = 2131168509;
        public static final int zmb_3_2_pic = 2131168510;
        public static final int zmb_3_3_pic = 2131168511;
        public static final int zmb_3_4_pic = 2131168512;
        public static final int zmb_3_5_pic = 2131168513;
        public static final int zmb_3_6_pic = 2131168514;
        /**
         * zmz4_5 takes 2131168515 to 2131168575: pic1 to pic7, time_iv, time_tv, then xz1 followed
         * by xz10 to xz13, each with _error, _img and _succ.
         */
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
        /**
         * zmz4_5_xz1_error (2131168541) comes after xz13_succ (2131168540). From xz2 on, xzK =
         * 2131168544 + 4(K−2), so xz9 = 2131168572.
         */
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
         * zpg2_3_succ through zpg3_4_iv7 is an initialized run from 2131168576 to 2131168602.
         */
        public static final int zpg2_3_succ = 2131168576;
        public static final int zpg2_3pic = 2131168577;
        public static final int zpg2_3pic1 = 2131168578;
        public static final int zpg2_3pic1_jt = 2131168579;
        public static final int zpg2_3pic2 = 2131168580;
        public static final int zpg2_3pic2_jt = 2131168581;
        public static final int zpg2_3pic3 = 2131168582;
        public static final int zpg2_3pic3_jt = 2131168583;
        public static final int zpg2_3pic_iv1 = 2131168584;
        public static final int zpg2_3pic_iv2 = 2131168585;
        public static final int zpg2_3pic_iv3 = 2131168586;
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
        /**
         * zqslsm5_6_time_tv is blank and gets 2131168603, between zpg3_4_iv7 (2131168602) and
         * zsg2_3 (2131168604), because zq sorts between zp and zs.
         */
        public static final int zqslsm5_6_time_tv;
        /**
         * zsg2_3 through zxing_viewfinder_view are initialized from 2131168604 to 2131168622.
         * zsg5_6_time sits between zsg5_6 and zsg6_7.
         */
        public static final int zsg2_3 = 2131168604;
        public static final int zsg3_4 = 2131168605;
        public static final int zsg4_5 = 2131168606;
        public static final int zsg5_6 = 2131168607;
        public static final int zsg5_6_time = 2131168608;
        public static final int zsg6_7 = 2131168609;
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
        public static final int zxing_prewiew_size_ready = 2131168620;
        public static final int zxing_status_view = 2131168621;
        public static final int zxing_viewfinder_view = 2131168622;
        /**
         * zydwj2_3 takes 2131168623 to 2131168655. error and error1 come first, then picK =
         * 2131168625 + 2(K−1) with picKK one above, then succ, time_iv, time_tv, and pairs xzN,
         * xzN_pic from 2131168646.
         */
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
        /**
         * zydwj6_7_rl3 and zydwj6_7_rl4 take 2131168656 and 2131168657, directly after
         * zydwj2_3_xz5_pic.
         */
        public static final int zydwj6_7_rl3;
        public static final int zydwj6_7_rl4;
        /**
         * zyz takes 2131168658 to 2131168685: error, pic1, pic2 and succ, then xz10 to xz12 with
         * pic1 and pic2, then xz1 to xz9 with pic1 and pic2. From xz2 on, zyz_xzK_pic1 =
         * 2131168670 + 2(K−2).
         */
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
        /**
         * zzngd5_6 holds the highest values. pic1 to pic6 take 2131168686 to 2131168691, and each
         * xzN takes four values, xzN = 2131168692 + 4(N−1) with _k, _succ and _sz after it, so
         * xz6_sz = 2131168715.
         */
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

        static {
            // This static initializer runs once, under the JVM's class-initialization lock, the
            // first time Id is initialized. Each blank final declared above must be assigned
            // exactly once here: javac rejects the class if one is missed or assigned twice, or if
            // a line here targets a field that already has an initializer. No line reads another
            // field, so the order of these assignments does not affect the results.
            age = 2131165216;
            bbdw2_3_pic = 2131165222;
            bbdw2_3_xz1 = 2131165223;
            bbdw2_3_xz1_pic = 2131165224;
            bbdw2_3_xz1_succ = 2131165225;
            bbdw2_3_xz2 = 2131165226;
            bbdw2_3_xz2_pic = 2131165227;
            bbdw2_3_xz2_succ = 2131165228;
            bbdw2_3_xz3 = 2131165229;
            bbdw2_3_xz3_pic = 2131165230;
            bbdw2_3_xz3_succ = 2131165231;
            bbdw2_3_xz4 = 2131165232;
            bbdw2_3_xz4_pic = 2131165233;
            bbdw2_3_xz4_succ = 2131165234;
            bbdw3_4_pic1 = 2131165235;
            bbdw3_4_pic2 = 2131165236;
            bbdw3_4_pic3 = 2131165237;
            bbdw3_4_pic4 = 2131165238;
            bbdw3_4_succ = 2131165239;
            bbdw3_4_xz1 = 2131165240;
            bbdw3_4_xz1_pic = 2131165241;
            bbdw3_4_xz1_sz = 2131165242;
            bbdw3_4_xz2 = 2131165243;
            bbdw3_4_xz2_pic = 2131165244;
            bbdw3_4_xz2_sz = 2131165245;
            bbdw3_4_xz3 = 2131165246;
            bbdw3_4_xz3_pic = 2131165247;
            bbdw3_4_xz3_sz = 2131165248;
            bbdw3_4_xz4 = 2131165249;
            bbdw3_4_xz4_pic = 2131165250;
            bbdw3_4_xz4_sz = 2131165251;
            bbdw4_5_pic = 2131165252;
            bbdw4_5_pic1 = 2131165253;
            bbdw4_5_pic1_q = 2131165254;
            bbdw4_5_pic2 = 2131165255;
            bbdw4_5_pic2_q = 2131165256;
            bbdw4_5_pic3 = 2131165257;
            bbdw4_5_pic3_q = 2131165258;
            bbdw4_5_pic4 = 2131165259;
            bbdw4_5_pic4_q = 2131165260;
            bbdw4_5_xz1 = 2131165261;
            bbdw4_5_xz1_pic = 2131165262;
            bbdw4_5_xz1_succ = 2131165263;
            bbdw4_5_xz1_sz = 2131165264;
            bbdw4_5_xz2 = 2131165265;
            bbdw4_5_xz2_pic = 2131165266;
            bbdw4_5_xz2_succ = 2131165267;
            bbdw4_5_xz2_sz = 2131165268;
            bbdw4_5_xz3 = 2131165269;
            bbdw4_5_xz3_pic = 2131165270;
            bbdw4_5_xz3_succ = 2131165271;
            bbdw4_5_xz3_sz = 2131165272;
            bbdw4_5_xz4 = 2131165273;
            bbdw4_5_xz4_pic = 2131165274;
            bbdw4_5_xz4_succ = 2131165275;
            bbdw4_5_xz4_sz = 2131165276;
            bbdw5_6_bj = 2131165277;
            bbdw5_6_pic1 = 2131165278;
            bbdw5_6_pic2 = 2131165279;
            bbdw5_6_pic3 = 2131165280;
            bbdw5_6_pic4 = 2131165281;
            bbdw5_6_pic5 = 2131165282;
            bbdw5_6_pic6 = 2131165283;
            bbdw5_6_succ = 2131165284;
            bbdw5_6_time_iv = 2131165285;
            bbdw5_6_time_tv = 2131165286;
            bbdw5_6_xz1 = 2131165287;
            bbdw5_6_xz11 = 2131165288;
            bbdw5_6_xz12 = 2131165289;
            bbdw5_6_xz13 = 2131165290;
            bbdw5_6_xz14 = 2131165291;
            bbdw5_6_xz15 = 2131165292;
            bbdw5_6_xz16 = 2131165293;
            bbdw5_6_xz2 = 2131165294;
            bbdw5_6_xz21 = 2131165295;
            bbdw5_6_xz22 = 2131165296;
            bbdw5_6_xz23 = 2131165297;
            bbdw5_6_xz24 = 2131165298;
            bbdw5_6_xz25 = 2131165299;
            bbdw5_6_xz26 = 2131165300;
            bbdw5_6_xz3 = 2131165301;
            bbdw5_6_xz4 = 2131165302;
            bbdw5_6_xz5 = 2131165303;
            bbdw5_6_xz6 = 2131165304;
            bbdw6_7_xz1 = 2131165305;
            bbdw6_7_xz1_pic = 2131165306;
            bbdw6_7_xz1_sz = 2131165307;
            bbdw6_7_xz2 = 2131165308;
            bbdw6_7_xz2_pic = 2131165309;
            bbdw6_7_xz2_sz = 2131165310;
            bbdw6_7_xz3 = 2131165311;
            bbdw6_7_xz3_pic = 2131165312;
            bbdw6_7_xz3_sz = 2131165313;
            bbdw6_7_xz4 = 2131165314;
            bbdw6_7_xz4_pic = 2131165315;
            bbdw6_7_xz4_sz = 2131165316;
            // The value jumps from 2131165316 (bbdw6_7_xz4_sz) to 2131165338 because the 21
            // integers in between are held by the initialized bbpt2_3 to bbpt4_5 names.
            bbpt4_5_time_iv = 2131165338;
            bbpt4_5_time_tv = 2131165339;
            bdx2_3_pic1 = 2131165342;
            bdx2_3_pic2 = 2131165343;
            bdx2_3_pic3 = 2131165344;
            bdx2_3_pic4 = 2131165345;
            bdx2_3_pic5 = 2131165346;
            bdx2_3_pic6 = 2131165347;
            bdx2_3_pic7 = 2131165348;
            bdx2_3_pic8 = 2131165349;
            bdx2_3_xz1 = 2131165350;
            bdx2_3_xz1_error = 2131165351;
            bdx2_3_xz1_img = 2131165352;
            bdx2_3_xz1_pic = 2131165353;
            bdx2_3_xz1_pic1 = 2131165354;
            bdx2_3_xz1_succ = 2131165355;
            bdx2_3_xz2 = 2131165356;
            bdx2_3_xz2_error = 2131165357;
            bdx2_3_xz2_img = 2131165358;
            bdx2_3_xz2_pic = 2131165359;
            bdx2_3_xz2_pic1 = 2131165360;
            bdx2_3_xz2_succ = 2131165361;
            bdx2_3_xz3 = 2131165362;
            bdx2_3_xz3_error = 2131165363;
            bdx2_3_xz3_img = 2131165364;
            bdx2_3_xz3_pic = 2131165365;
            bdx2_3_xz3_pic1 = 2131165366;
            bdx2_3_xz3_succ = 2131165367;
            bdx2_3_xz4 = 2131165368;
            bdx2_3_xz4_error = 2131165369;
            bdx2_3_xz4_img = 2131165370;
            bdx2_3_xz4_pic = 2131165371;
            bdx2_3_xz4_pic1 = 2131165372;
            bdx2_3_xz4_succ = 2131165373;
            // bj = 2131165375 skips 2131165374, which the initialized beginning holds.
            bj = 2131165375;
            bj1 = 2131165376;
            bjzl_age = 2131165377;
            bjzl_age_shouzhi = 2131165378;
            bjzl_bc = 2131165379;
            bjzl_bc_shouzhi = 2131165380;
            bjzl_bj = 2131165381;
            bjzl_bj1 = 2131165382;
            bjzl_cl = 2131165383;
            bjzl_cl1 = 2131165384;
            bjzl_cl2 = 2131165385;
            bjzl_ghtx = 2131165386;
            bjzl_ghtx_shouzhi = 2131165387;
            bjzl_head = 2131165388;
            bjzl_jp = 2131165389;
            bjzl_jp_0 = 2131165390;
            bjzl_jp_1 = 2131165391;
            bjzl_jp_2 = 2131165392;
            bjzl_jp_3 = 2131165393;
            bjzl_jp_4 = 2131165394;
            bjzl_jp_5 = 2131165395;
            bjzl_jp_6 = 2131165396;
            bjzl_jp_7 = 2131165397;
            bjzl_jp_8 = 2131165398;
            bjzl_jp_9 = 2131165399;
            bjzl_jp_gb = 2131165400;
            bjzl_jp_qc = 2131165401;
            bjzl_name = 2131165402;
            bjzl_name_shouzhi = 2131165403;
            bjzl_nan = 2131165404;
            bjzl_nan_shouzhi = 2131165405;
            bjzl_nv = 2131165406;
            bjzl_nv_shouzhi = 2131165407;
            bjzl_rv = 2131165408;
            bjzl_sz = 2131165409;
            // bsdcb5_6_pic1 = 2131165412 skips 2131165410 and 2131165411, which blocking and
            // bottom hold.
            bsdcb5_6_pic1 = 2131165412;
            bsdcb5_6_pic11 = 2131165413;
            bsdcb5_6_pic12 = 2131165414;
            bsdcb5_6_pic21 = 2131165415;
            bsdcb5_6_pic22 = 2131165416;
            bsdcb5_6_pic31 = 2131165417;
            bsdcb5_6_pic32 = 2131165418;
            bsdcb5_6_xz1 = 2131165419;
            bsdcb5_6_xz1_pic = 2131165420;
            bsdcb5_6_xz1_succ = 2131165421;
            bsdcb5_6_xz1_sz = 2131165422;
            bsdcb5_6_xz2 = 2131165423;
            bsdcb5_6_xz2_pic = 2131165424;
            bsdcb5_6_xz2_succ = 2131165425;
            bsdcb5_6_xz2_sz = 2131165426;
            bsdcb5_6_xz3 = 2131165427;
            bsdcb5_6_xz3_pic = 2131165428;
            bsdcb5_6_xz3_succ = 2131165429;
            bsdcb5_6_xz3_sz = 2131165430;
            bsdcb5_6_xz4 = 2131165431;
            bsdcb5_6_xz4_pic = 2131165432;
            bsdcb5_6_xz4_succ = 2131165433;
            bsdcb5_6_xz4_sz = 2131165434;
            bsdcb5_6_xz5 = 2131165435;
            bsdcb5_6_xz5_pic = 2131165436;
            bsdcb5_6_xz5_succ = 2131165437;
            bsdcb5_6_xz5_sz = 2131165438;
            btdcj2_3_pic1 = 2131165439;
            btdcj2_3_pic2 = 2131165440;
            btdcj2_3_pic3 = 2131165441;
            btdcj2_3_xz1 = 2131165442;
            btdcj2_3_xz1_succ = 2131165443;
            btdcj2_3_xz1_sz = 2131165444;
            btdcj2_3_xz2 = 2131165445;
            btdcj2_3_xz2_succ = 2131165446;
            btdcj2_3_xz2_sz = 2131165447;
            btdcj2_3_xz3 = 2131165448;
            btdcj2_3_xz3_succ = 2131165449;
            btdcj2_3_xz3_sz = 2131165450;
            btdcj2_3_xz4 = 2131165451;
            btdcj2_3_xz4_succ = 2131165452;
            btdcj2_3_xz4_sz = 2131165453;
            btdsd5_6_pic = 2131165454;
            btdsd5_6_succ = 2131165455;
            btdsd5_6_xz1 = 2131165456;
            btdsd5_6_xz2 = 2131165457;
            btdsd5_6_xz3 = 2131165458;
            btdsd5_6_xz4 = 2131165459;
            btdsd5_6_xz5 = 2131165460;
            // The jump from btdsd5_6_xz5 (2131165460) to 2131165464 leaves 2131165461 to
            // 2131165463 for buttonPanel, cancel_action and cdzbs4_5.
            cdzbs4_5_pic1 = 2131165464;
            cdzbs4_5_pic11 = 2131165465;
            cdzbs4_5_pic12 = 2131165466;
            cdzbs4_5_pic2 = 2131165467;
            cdzbs4_5_pic21 = 2131165468;
            cdzbs4_5_pic22 = 2131165469;
            cdzbs4_5_pic3 = 2131165470;
            cdzbs4_5_pic31 = 2131165471;
            cdzbs4_5_pic32 = 2131165472;
            cdzbs4_5_pic4 = 2131165473;
            cdzbs4_5_pic41 = 2131165474;
            cdzbs4_5_pic42 = 2131165475;
            cdzbs4_5_succ = 2131165476;
            cdzbs4_5_xz1 = 2131165477;
            cdzbs4_5_xz1_tv = 2131165478;
            cdzbs4_5_xz2 = 2131165479;
            cdzbs4_5_xz2_tv = 2131165480;
            cdzbs4_5_xz3 = 2131165481;
            cdzbs4_5_xz3_tv = 2131165482;
            cdzbs4_5_xz4 = 2131165483;
            cdzbs4_5_xz4_tv = 2131165484;
            cdzbs5_6_time_iv = 2131165486;
            cdzbs5_6_time_tv = 2131165487;
            // cfxbs2_3_pic1 = 2131165493 skips 2131165488 to 2131165492, the initialized cdzbs6_7
            // and the four center names.
            cfxbs2_3_pic1 = 2131165493;
            cfxbs2_3_pic11 = 2131165494;
            cfxbs2_3_pic12 = 2131165495;
            cfxbs2_3_pic13 = 2131165496;
            cfxbs2_3_pic14 = 2131165497;
            cfxbs2_3_pic2 = 2131165498;
            cfxbs2_3_succ = 2131165499;
            cfxbs2_3_time_iv = 2131165500;
            cfxbs2_3_time_tv = 2131165501;
            cfxbs2_3_xz1 = 2131165502;
            cfxbs2_3_xz1_pic1 = 2131165503;
            cfxbs2_3_xz1_pic2 = 2131165504;
            cfxbs2_3_xz1_pic3 = 2131165505;
            cfxbs2_3_xz1_sz = 2131165506;
            // cfxbs5_6_pic1 = 2131165508 skips 2131165507, which the initialized cfxbs2_3_xz1_v
            // holds.
            cfxbs5_6_pic1 = 2131165508;
            cfxbs5_6_pic2 = 2131165509;
            cfxbs5_6_xz1 = 2131165510;
            cfxbs5_6_xz1_pic = 2131165511;
            cfxbs5_6_xz2 = 2131165512;
            cfxbs5_6_xz2_pic = 2131165513;
            cfxbs5_6_xz3 = 2131165514;
            cfxbs5_6_xz3_pic = 2131165515;
            cfxbs5_6_xz4 = 2131165516;
            cfxbs5_6_xz4_pic = 2131165517;
            // cpjs_bj = 2131165527 comes nine above cfxbs5_6_xz4_pic (2131165517), past chains
            // through contentPanel.
            cpjs_bj = 2131165527;
            cpjs_left = 2131165528;
            cpjs_right = 2131165529;
            cxdd3_4_error = 2131165533;
            cxdd3_4_img1 = 2131165534;
            cxdd3_4_img2 = 2131165535;
            cxdd3_4_img3 = 2131165536;
            cxdd3_4_img4 = 2131165537;
            cxdd3_4_img5 = 2131165538;
            cxdd3_4_succ = 2131165539;
            cxdd3_4_time_iv = 2131165540;
            cxdd3_4_time_tv = 2131165541;
            cxdd3_4_xz1 = 2131165542;
            cxdd3_4_xz11 = 2131165543;
            cxdd3_4_xz2 = 2131165544;
            cxdd3_4_xz22 = 2131165545;
            cxdd3_4_xz3 = 2131165546;
            cxdd3_4_xz33 = 2131165547;
            cxdd3_4_xz4 = 2131165548;
            cxdd3_4_xz44 = 2131165549;
            cxdd3_4_xz5 = 2131165550;
            cxdd3_4_xz55 = 2131165551;
            // cyjl3_4_error = 2131165555 skips 2131165552 to 2131165554, the initialized cxdd4_5,
            // cxdd5_6 and cxdd6_7.
            cyjl3_4_error = 2131165555;
            cyjl3_4_pic1 = 2131165556;
            cyjl3_4_pic111 = 2131165557;
            cyjl3_4_pic112 = 2131165558;
            cyjl3_4_pic113 = 2131165559;
            cyjl3_4_pic114 = 2131165560;
            cyjl3_4_pic121 = 2131165561;
            cyjl3_4_pic122 = 2131165562;
            cyjl3_4_pic123 = 2131165563;
            cyjl3_4_pic131 = 2131165564;
            cyjl3_4_pic132 = 2131165565;
            cyjl3_4_pic133 = 2131165566;
            cyjl3_4_pic211 = 2131165567;
            cyjl3_4_pic212 = 2131165568;
            cyjl3_4_pic213 = 2131165569;
            cyjl3_4_pic214 = 2131165570;
            cyjl3_4_pic221 = 2131165571;
            cyjl3_4_pic222 = 2131165572;
            cyjl3_4_pic223 = 2131165573;
            cyjl3_4_pic231 = 2131165574;
            cyjl3_4_pic232 = 2131165575;
            cyjl3_4_pic233 = 2131165576;
            cyjl3_4_pic311 = 2131165577;
            cyjl3_4_pic312 = 2131165578;
            cyjl3_4_pic313 = 2131165579;
            cyjl3_4_pic314 = 2131165580;
            cyjl3_4_pic321 = 2131165581;
            cyjl3_4_pic322 = 2131165582;
            cyjl3_4_pic323 = 2131165583;
            cyjl3_4_pic331 = 2131165584;
            cyjl3_4_pic332 = 2131165585;
            cyjl3_4_pic333 = 2131165586;
            cyjl3_4_pic411 = 2131165587;
            cyjl3_4_pic412 = 2131165588;
            cyjl3_4_pic413 = 2131165589;
            cyjl3_4_pic414 = 2131165590;
            cyjl3_4_pic421 = 2131165591;
            cyjl3_4_pic422 = 2131165592;
            cyjl3_4_pic423 = 2131165593;
            cyjl3_4_pic431 = 2131165594;
            cyjl3_4_pic432 = 2131165595;
            cyjl3_4_pic433 = 2131165596;
            cyjl3_4_pic511 = 2131165597;
            cyjl3_4_pic512 = 2131165598;
            cyjl3_4_pic513 = 2131165599;
            cyjl3_4_pic514 = 2131165600;
            cyjl3_4_pic521 = 2131165601;
            cyjl3_4_pic522 = 2131165602;
            cyjl3_4_pic523 = 2131165603;
            cyjl3_4_pic531 = 2131165604;
            cyjl3_4_pic532 = 2131165605;
            cyjl3_4_pic533 = 2131165606;
            cyjl3_4_pic611 = 2131165607;
            cyjl3_4_pic612 = 2131165608;
            cyjl3_4_pic613 = 2131165609;
            cyjl3_4_pic614 = 2131165610;
            cyjl3_4_pic621 = 2131165611;
            cyjl3_4_pic622 = 2131165612;
            cyjl3_4_pic623 = 2131165613;
            cyjl3_4_pic631 = 2131165614;
            cyjl3_4_pic632 = 2131165615;
            cyjl3_4_pic633 = 2131165616;
            cyjl3_4_succ = 2131165617;
            cyjl3_4_xz1 = 2131165618;
            cyjl3_4_xz1_pic1 = 2131165619;
            cyjl3_4_xz1_pic2 = 2131165620;
            cyjl3_4_xz1_pic22 = 2131165621;
            cyjl3_4_xz1_shouzhi = 2131165622;
            cyjl3_4_xz2 = 2131165623;
            cyjl3_4_xz2_pic1 = 2131165624;
            cyjl3_4_xz2_pic2 = 2131165625;
            cyjl3_4_xz2_pic22 = 2131165626;
            cyjl3_4_xz2_shouzhi = 2131165627;
            cyjl3_4_xz3 = 2131165628;
            cyjl3_4_xz3_pic1 = 2131165629;
            cyjl3_4_xz3_pic2 = 2131165630;
            cyjl3_4_xz3_pic22 = 2131165631;
            cyjl3_4_xz3_shouzhi = 2131165632;
            cyjl3_4_xz4 = 2131165633;
            cyjl3_4_xz4_pic1 = 2131165634;
            cyjl3_4_xz4_pic2 = 2131165635;
            cyjl3_4_xz4_pic22 = 2131165636;
            cyjl3_4_xz4_shouzhi = 2131165637;
            cznl5_6_pic1 = 2131165638;
            cznl5_6_pic2 = 2131165639;
            cznl5_6_xz1 = 2131165640;
            cznl5_6_xz1_pic = 2131165641;
            cznl5_6_xz1_succ = 2131165642;
            cznl5_6_xz2 = 2131165643;
            cznl5_6_xz2_pic = 2131165644;
            cznl5_6_xz2_succ = 2131165645;
            cznl5_6_xz3 = 2131165646;
            cznl5_6_xz3_pic = 2131165647;
            cznl5_6_xz3_succ = 2131165648;
            cznl5_6_xz4 = 2131165649;
            cznl5_6_xz4_pic = 2131165650;
            cznl5_6_xz4_succ = 2131165651;
            daka_bj = 2131165652;
            daka_cl1 = 2131165653;
            daka_cl2 = 2131165654;
            daka_cl3 = 2131165655;
            daka_cl4 = 2131165656;
            daka_cl5 = 2131165657;
            daka_hsv = 2131165658;
            daka_jinbi = 2131165659;
            daka_pic11 = 2131165660;
            daka_pic12 = 2131165661;
            daka_pic13 = 2131165662;
            daka_pic21 = 2131165663;
            daka_pic22 = 2131165664;
            daka_pic23 = 2131165665;
            daka_pic31 = 2131165666;
            daka_pic32 = 2131165667;
            daka_pic33 = 2131165668;
            daka_pic41 = 2131165669;
            daka_pic42 = 2131165670;
            daka_pic43 = 2131165671;
            daka_pic51 = 2131165672;
            daka_pic52 = 2131165673;
            daka_pic53 = 2131165674;
            // dinggou_bj = 2131165708 comes 34 above daka_pic53 (2131165674), past the 33
            // initialized values from decor_content_parent to dimensions.
            dinggou_bj = 2131165708;
            dinggou_cl1 = 2131165709;
            dinggou_cl2 = 2131165710;
            dinggou_cl3 = 2131165711;
            dinggou_cl4 = 2131165712;
            dinggou_cpjs = 2131165713;
            dinggou_order = 2131165714;
            dinggou_pic1 = 2131165715;
            dinggou_pic11 = 2131165716;
            dinggou_pic111 = 2131165717;
            dinggou_pic2 = 2131165718;
            dinggou_pic22 = 2131165719;
            dinggou_pic222 = 2131165720;
            dinggou_pic3 = 2131165721;
            dinggou_pic33 = 2131165722;
            // dinggou_pic4 = 2131165724 skips 2131165723, which the initialized dinggou_pic333
            // holds.
            dinggou_pic4 = 2131165724;
            dinggou_pic44 = 2131165725;
            // dxr2_3_pic1 = 2131165761 comes after 35 initialized values, dinggou_pic444
            // (2131165726) through djm6_7 (2131165760).
            dxr2_3_pic1 = 2131165761;
            dxr2_3_pic1_sz = 2131165762;
            dxr2_3_pic2 = 2131165763;
            dxr2_3_pic2_sz = 2131165764;
            dxr2_3_pic3 = 2131165765;
            dxr2_3_pic3_sz = 2131165766;
            dxr2_3_pic4 = 2131165767;
            dxr2_3_pic4_sz = 2131165768;
            dxr2_3_pic5 = 2131165769;
            dxr2_3_pic5_sz = 2131165770;
            dxr2_3_xz1 = 2131165771;
            dxr2_3_xz1_sz = 2131165772;
            dxr2_3_xz2 = 2131165773;
            dxr2_3_xz2_sz = 2131165774;
            dxr2_3_xz3 = 2131165775;
            dxr2_3_xz3_sz = 2131165776;
            dxr2_3_xz4 = 2131165777;
            dxr2_3_xz4_sz = 2131165778;
            dxr2_3_xz5 = 2131165779;
            dxr2_3_xz5_sz = 2131165780;
            dxr_2_3_succ = 2131165781;
            dydgj5_6_pic1 = 2131165782;
            dydgj5_6_pic1_sz = 2131165783;
            dydgj5_6_pic2 = 2131165784;
            dydgj5_6_pic2_sz = 2131165785;
            dydgj5_6_pic3 = 2131165786;
            dydgj5_6_pic3_sz = 2131165787;
            dydgj5_6_pic4 = 2131165788;
            dydgj5_6_pic4_sz = 2131165789;
            dydgj5_6_xz1 = 2131165790;
            dydgj5_6_xz1_jt = 2131165791;
            dydgj5_6_xz1_succ = 2131165792;
            dydgj5_6_xz2 = 2131165793;
            dydgj5_6_xz2_jt = 2131165794;
            dydgj5_6_xz2_succ = 2131165795;
            dydgj5_6_xz3 = 2131165796;
            dydgj5_6_xz3_jt = 2131165797;
            dydgj5_6_xz3_succ = 2131165798;
            dydgj5_6_xz4 = 2131165799;
            dydgj5_6_xz4_jt = 2131165800;
            dydgj5_6_xz4_succ = 2131165801;
            // error = 2131165805 skips 2131165802 to 2131165804 (edit_query, end, end_padder).
            error = 2131165805;
            // fenshu = 2131165850 comes 45 above error, past expand_activities_button,
            // expanded_menu and the initialized fbdx names.
            fenshu = 2131165850;
            fltj2_3_error = 2131165856;
            fltj2_3_pic1 = 2131165857;
            fltj2_3_pic2 = 2131165858;
            fltj2_3_pic3 = 2131165859;
            fltj2_3_pic4 = 2131165860;
            fltj2_3_pic5 = 2131165861;
            fltj2_3_pic6 = 2131165862;
            fltj2_3_pic7 = 2131165863;
            fltj2_3_xz10 = 2131165864;
            fltj2_3_xz2 = 2131165865;
            fltj2_3_xz3 = 2131165866;
            fltj2_3_xz4 = 2131165867;
            fltj2_3_xz5 = 2131165868;
            fltj2_3_xz6 = 2131165869;
            fltj2_3_xz7 = 2131165870;
            fltj2_3_xz8 = 2131165871;
            fltj2_3_xz9 = 2131165872;
            ftg2_3_xz1 = 2131165874;
            ftg2_3_xz2 = 2131165875;
            ftg2_3_xz3 = 2131165876;
            ftg6_7_rv = 2131165877;
            // guize = 2131165918 comes after ftg6_7_rv (2131165877), past the initialized fxxz
            // names and glide_custom_view_target_tag, gone and group_divider.
            guize = 2131165918;
            guize_pic = 2131165919;
            guize_pic1 = 2131165920;
            // hhdpgz2_3_pic1 = 2131165995 comes 75 above guize_pic1 (2131165920), past the
            // initialized hddcb and hdsj runs.
            hhdpgz2_3_pic1 = 2131165995;
            hhdpgz2_3_pic1_k = 2131165996;
            hhdpgz2_3_pic2 = 2131165997;
            hhdpgz2_3_pic2_k = 2131165998;
            hhdpgz2_3_pic3 = 2131165999;
            hhdpgz2_3_pic3_k = 2131166000;
            hhdpgz2_3_pic4 = 2131166001;
            hhdpgz2_3_pic4_k = 2131166002;
            hhdpgz2_3_pic5 = 2131166003;
            hhdpgz2_3_pic5_k = 2131166004;
            hhdpgz2_3_succ = 2131166005;
            hhdpgz2_3_xz1 = 2131166006;
            hhdpgz2_3_xz1_sz = 2131166007;
            hhdpgz2_3_xz2 = 2131166008;
            hhdpgz2_3_xz2_sz = 2131166009;
            hhdpgz2_3_xz3 = 2131166010;
            hhdpgz2_3_xz3_sz = 2131166011;
            hhdpgz2_3_xz4 = 2131166012;
            hhdpgz2_3_xz4_sz = 2131166013;
            hhdpgz2_3_xz5 = 2131166014;
            hhdpgz2_3_xz5_sz = 2131166015;
            // hkc2_3_succ = 2131166017 skips 2131166016, which the initialized hkc2_3 holds.
            hkc2_3_succ = 2131166017;
            hkc2_3_xz1 = 2131166018;
            hkc2_3_xz1_img = 2131166019;
            hkc2_3_xz1_jt = 2131166020;
            hkc2_3_xz1_k = 2131166021;
            hkc2_3_xz2 = 2131166022;
            hkc2_3_xz2_img = 2131166023;
            hkc2_3_xz2_jt = 2131166024;
            hkc2_3_xz2_k = 2131166025;
            hkc2_3_xz3 = 2131166026;
            hkc2_3_xz3_img = 2131166027;
            hkc2_3_xz3_jt = 2131166028;
            hkc2_3_xz3_k = 2131166029;
            hkc2_3_xz4 = 2131166030;
            hkc2_3_xz4_img = 2131166031;
            hkc2_3_xz4_jt = 2131166032;
            hkc2_3_xz4_k = 2131166033;
            // hkdhys2_3_pic1 = 2131166036 skips 2131166034 and 2131166035, the initialized hkc3_4
            // and hkc4_5.
            hkdhys2_3_pic1 = 2131166036;
            hkdhys2_3_pic2 = 2131166037;
            hkdhys2_3_pic3 = 2131166038;
            hkdhys2_3_pic4 = 2131166039;
            hkdhys2_3_pic5 = 2131166040;
            hkdhys2_3_pic6 = 2131166041;
            hkdhys2_3_succ = 2131166042;
            hkdhys2_3_xz1 = 2131166043;
            hkdhys2_3_xz1_sz = 2131166044;
            hkdhys2_3_xz2 = 2131166045;
            hkdhys2_3_xz2_sz = 2131166046;
            hkdhys2_3_xz3 = 2131166047;
            hkdhys2_3_xz3_sz = 2131166048;
            hkdhys2_3_xz4 = 2131166049;
            hkdhys2_3_xz4_sz = 2131166050;
            hkdhys2_3_xz5 = 2131166051;
            hkdhys2_3_xz5_sz = 2131166052;
            hkdhys2_3_xz6 = 2131166053;
            hkdhys2_3_xz6_sz = 2131166054;
            // htx2_3_pic1 = 2131166096 comes after 41 initialized values, the decimal home names
            // and the hexadecimal home_mzyl through htg6_7.
            htx2_3_pic1 = 2131166096;
            htx2_3_pic10 = 2131166097;
            htx2_3_pic101 = 2131166098;
            htx2_3_pic11 = 2131166099;
            htx2_3_pic2 = 2131166100;
            htx2_3_pic21 = 2131166101;
            htx2_3_pic3 = 2131166102;
            htx2_3_pic31 = 2131166103;
            htx2_3_pic4 = 2131166104;
            htx2_3_pic41 = 2131166105;
            htx2_3_pic5 = 2131166106;
            htx2_3_pic51 = 2131166107;
            htx2_3_pic6 = 2131166108;
            htx2_3_pic61 = 2131166109;
            htx2_3_pic7 = 2131166110;
            htx2_3_pic71 = 2131166111;
            htx2_3_pic8 = 2131166112;
            htx2_3_pic81 = 2131166113;
            htx2_3_pic9 = 2131166114;
            htx2_3_pic91 = 2131166115;
            htx2_3_succ = 2131166116;
            htx2_3_xz1 = 2131166117;
            htx2_3_xz1_pic = 2131166118;
            htx2_3_xz1_sz = 2131166119;
            htx2_3_xz2 = 2131166120;
            htx2_3_xz2_pic = 2131166121;
            htx2_3_xz2_sz = 2131166122;
            htx2_3_xz3 = 2131166123;
            htx2_3_xz3_pic = 2131166124;
            htx2_3_xz3_sz = 2131166125;
            htx2_3_xz4 = 2131166126;
            htx2_3_xz4_pic = 2131166127;
            htx2_3_xz4_sz = 2131166128;
            htx2_3_xz5 = 2131166129;
            htx2_3_xz5_pic = 2131166130;
            htx2_3_xz5_sz = 2131166131;
            hyl5_6_pic11 = 2131166132;
            hyl5_6_pic12 = 2131166133;
            hyl5_6_pic21 = 2131166134;
            hyl5_6_pic22 = 2131166135;
            hyl5_6_pic31 = 2131166136;
            hyl5_6_pic32 = 2131166137;
            hyl5_6_pic41 = 2131166138;
            hyl5_6_pic42 = 2131166139;
            hyl5_6_pic51 = 2131166140;
            hyl5_6_pic52 = 2131166141;
            hyl5_6_pic61 = 2131166142;
            hyl5_6_pic62 = 2131166143;
            hyl5_6_xz1 = 2131166144;
            hyl5_6_xz1_succ = 2131166145;
            hyl5_6_xz1_sz = 2131166146;
            hyl5_6_xz2 = 2131166147;
            hyl5_6_xz2_succ = 2131166148;
            hyl5_6_xz2_sz = 2131166149;
            hyl5_6_xz3 = 2131166150;
            hyl5_6_xz3_succ = 2131166151;
            hyl5_6_xz3_sz = 2131166152;
            hyl5_6_xz4 = 2131166153;
            hyl5_6_xz4_succ = 2131166154;
            hyl5_6_xz4_sz = 2131166155;
            hyl5_6_xz5 = 2131166156;
            hyl5_6_xz5_succ = 2131166157;
            hyl5_6_xz5_sz = 2131166158;
            hyl5_6_xz6 = 2131166159;
            hyl5_6_xz6_succ = 2131166160;
            hyl5_6_xz6_sz = 2131166161;
            // item_phb_bg = 2131166240 comes 79 above hyl5_6_xz6_sz (2131166161), past the
            // hexadecimal icon through item_order_tv4.
            item_phb_bg = 2131166240;
            item_phb_dq = 2131166241;
            item_phb_head = 2131166242;
            item_phb_name = 2131166243;
            item_phb_nlz = 2131166244;
            item_phb_num = 2131166245;
            item_phb_ph = 2131166246;
            // item_phb_xb = 2131166248 skips 2131166247, which the initialized item_phb_sz
            // (0x7f070427) holds.
            item_phb_xb = 2131166248;
            item_phb_xbs = 2131166249;
            item_phb_xing = 2131166250;
            // jchs2_3_pic = 2131166278 comes after item_sdwdj_pic and the other initialized hex
            // values up to jchs2_3 (0x7f070445 = 2131166277).
            jchs2_3_pic = 2131166278;
            jchs2_3_pic1 = 2131166279;
            jchs2_3_pic2 = 2131166280;
            jchs2_3_pic3 = 2131166281;
            jchs2_3_pic4 = 2131166282;
            jchs2_3_pic5 = 2131166283;
            jchs2_3_xz1 = 2131166284;
            jchs2_3_xz1_error = 2131166285;
            jchs2_3_xz1_img = 2131166286;
            jchs2_3_xz1_img1 = 2131166287;
            jchs2_3_xz1_img2 = 2131166288;
            jchs2_3_xz1_img3 = 2131166289;
            jchs2_3_xz1_succ = 2131166290;
            jchs2_3_xz2 = 2131166291;
            jchs2_3_xz2_error = 2131166292;
            jchs2_3_xz2_img = 2131166293;
            jchs2_3_xz2_img1 = 2131166294;
            jchs2_3_xz2_img2 = 2131166295;
            jchs2_3_xz2_img3 = 2131166296;
            jchs2_3_xz2_succ = 2131166297;
            jchs2_3_xz3 = 2131166298;
            jchs2_3_xz3_error = 2131166299;
            jchs2_3_xz3_img = 2131166300;
            jchs2_3_xz3_img1 = 2131166301;
            jchs2_3_xz3_img2 = 2131166302;
            jchs2_3_xz3_img3 = 2131166303;
            jchs2_3_xz3_succ = 2131166304;
            jchs2_3_xz4 = 2131166305;
            jchs2_3_xz4_error = 2131166306;
            jchs2_3_xz4_img = 2131166307;
            jchs2_3_xz4_img1 = 2131166308;
            jchs2_3_xz4_img2 = 2131166309;
            jchs2_3_xz4_img3 = 2131166310;
            jchs2_3_xz4_succ = 2131166311;
            // jchs3_4_time_iv = 2131166313 skips 2131166312, which jchs3_4 (0x7f070468) holds.
            jchs3_4_time_iv = 2131166313;
            jchs3_4_time_tv = 2131166314;
            // jmt5_6_cl1 = 2131166318 skips 2131166315 to 2131166317, held by jchs4_5, jchs5_6 and
            // jchs6_7.
            jmt5_6_cl1 = 2131166318;
            jmt5_6_cl2 = 2131166319;
            jmt5_6_cl3 = 2131166320;
            jmt5_6_cl4 = 2131166321;
            jmt5_6_pic11 = 2131166322;
            jmt5_6_pic12 = 2131166323;
            jmt5_6_pic13 = 2131166324;
            jmt5_6_pic21 = 2131166325;
            jmt5_6_pic22 = 2131166326;
            jmt5_6_pic23 = 2131166327;
            jmt5_6_pic31 = 2131166328;
            jmt5_6_pic32 = 2131166329;
            jmt5_6_pic33 = 2131166330;
            jmt5_6_pic41 = 2131166331;
            jmt5_6_pic42 = 2131166332;
            jmt5_6_pic43 = 2131166333;
            jmt5_6_xz1 = 2131166334;
            jmt5_6_xz1_error = 2131166335;
            jmt5_6_xz1_pic = 2131166336;
            jmt5_6_xz2 = 2131166337;
            jmt5_6_xz2_error = 2131166338;
            jmt5_6_xz2_pic = 2131166339;
            jmt5_6_xz3 = 2131166340;
            jmt5_6_xz3_error = 2131166341;
            jmt5_6_xz3_pic = 2131166342;
            jmt5_6_xz4 = 2131166343;
            jmt5_6_xz4_error = 2131166344;
            jmt5_6_xz4_pic = 2131166345;
            // jyg3_4_ll1 = 2131166347 skips 2131166346, which jyg3_4 (0x7f07048a) holds.
            jyg3_4_ll1 = 2131166347;
            jyg3_4_ll2 = 2131166348;
            jyg3_4_ll3 = 2131166349;
            jyg3_4_ll4 = 2131166350;
            jyg3_4_ll5 = 2131166351;
            jyg3_4_xz1 = 2131166352;
            jyg3_4_xz1_iv = 2131166353;
            jyg3_4_xz1_succ = 2131166354;
            jyg3_4_xz1_tv = 2131166355;
            jyg3_4_xz2 = 2131166356;
            jyg3_4_xz2_iv = 2131166357;
            jyg3_4_xz2_succ = 2131166358;
            jyg3_4_xz2_tv = 2131166359;
            jyg3_4_xz3 = 2131166360;
            jyg3_4_xz3_iv = 2131166361;
            jyg3_4_xz3_succ = 2131166362;
            jyg3_4_xz3_tv = 2131166363;
            jyg3_4_xz4 = 2131166364;
            jyg3_4_xz4_iv = 2131166365;
            jyg3_4_xz4_succ = 2131166366;
            jyg3_4_xz4_tv = 2131166367;
            // kadqw3_4_pic1 = 2131166370 skips 2131166368 and 2131166369, held by jyg4_5 and
            // jyg5_6.
            kadqw3_4_pic1 = 2131166370;
            kadqw3_4_pic2 = 2131166371;
            kadqw3_4_pic3 = 2131166372;
            kadqw3_4_pic4 = 2131166373;
            kadqw3_4_pic5 = 2131166374;
            kadqw3_4_succ = 2131166375;
            kadqw3_4_xz1 = 2131166376;
            kadqw3_4_xz2 = 2131166377;
            kadqw3_4_xz3 = 2131166378;
            kadqw3_4_xz4 = 2131166379;
            kadqw3_4_xz5 = 2131166380;
            kc2_3_k = 2131166381;
            kc2_3_pic = 2131166382;
            kldjy5_6_time_iv = 2131166383;
            kldjy5_6_time_tv = 2131166384;
            ktspy2_3_pic = 2131166385;
            ktspy2_3_succ = 2131166386;
            ktspy2_3_xz1 = 2131166387;
            ktspy2_3_xz1_sz = 2131166388;
            ktspy2_3_xz2 = 2131166389;
            ktspy2_3_xz2_sz = 2131166390;
            ktspy2_3_xz3 = 2131166391;
            ktspy2_3_xz3_sz = 2131166392;
            ktspy2_3_xz4 = 2131166393;
            ktspy2_3_xz4_sz = 2131166394;
            kydjy5_6_xz1 = 2131166395;
            kydjy5_6_xz1_error = 2131166396;
            kydjy5_6_xz1_pic = 2131166397;
            kydjy5_6_xz1_succ = 2131166398;
            kydjy5_6_xz2 = 2131166399;
            kydjy5_6_xz2_error = 2131166400;
            kydjy5_6_xz2_pic = 2131166401;
            kydjy5_6_xz2_succ = 2131166402;
            kydjy5_6_xz3 = 2131166403;
            kydjy5_6_xz3_error = 2131166404;
            kydjy5_6_xz3_pic = 2131166405;
            kydjy5_6_xz3_succ = 2131166406;
            kydjy5_6_xz4 = 2131166407;
            kydjy5_6_xz4_error = 2131166408;
            kydjy5_6_xz4_pic = 2131166409;
            kydjy5_6_xz4_succ = 2131166410;
            kydjy5_6_xz5 = 2131166411;
            kydjy5_6_xz5_error = 2131166412;
            kydjy5_6_xz5_pic = 2131166413;
            kydjy5_6_xz5_succ = 2131166414;
            kydjy5_6_xz6 = 2131166415;
            kydjy5_6_xz6_error = 2131166416;
            kydjy5_6_xz6_pic = 2131166417;
            kydjy5_6_xz6_succ = 2131166418;
            kydjy5_6_xz7 = 2131166419;
            kydjy5_6_xz7_error = 2131166420;
            kydjy5_6_xz7_pic = 2131166421;
            kydjy5_6_xz7_succ = 2131166422;
            kydjy5_6_xz8 = 2131166423;
            kydjy5_6_xz8_error = 2131166424;
            kydjy5_6_xz8_pic = 2131166425;
            kydjy5_6_xz8_succ = 2131166426;
            // lh4_5_pic1 = 2131166429 skips 2131166427 and 2131166428, held by left and lh4_5.
            lh4_5_pic1 = 2131166429;
            lh4_5_pic1_img = 2131166430;
            lh4_5_pic2 = 2131166431;
            lh4_5_pic2_img = 2131166432;
            lh4_5_pic3 = 2131166433;
            lh4_5_pic3_img = 2131166434;
            lh4_5_pic4 = 2131166435;
            lh4_5_pic4_img = 2131166436;
            lh4_5_succ = 2131166437;
            lh4_5_xz1 = 2131166438;
            lh4_5_xz1_img = 2131166439;
            lh4_5_xz2 = 2131166440;
            lh4_5_xz2_img = 2131166441;
            lh4_5_xz3 = 2131166442;
            lh4_5_xz3_img = 2131166443;
            lh4_5_xz4 = 2131166444;
            lh4_5_xz4_img = 2131166445;
            lh4_5_xz5 = 2131166446;
            lh4_5_xz5_img = 2131166447;
            // ljfl5_6_pic1 = 2131166483 comes 36 above lh4_5_xz5_img, past lh6_7, the lhpt names,
            // line1, line3, listMode and list_item.
            ljfl5_6_pic1 = 2131166483;
            ljfl5_6_pic2 = 2131166484;
            ljfl5_6_pic3 = 2131166485;
            ljfl5_6_pic4 = 2131166486;
            ljfl5_6_xz1 = 2131166487;
            ljfl5_6_xz10 = 2131166488;
            ljfl5_6_xz10_succ = 2131166489;
            ljfl5_6_xz11 = 2131166490;
            ljfl5_6_xz11_succ = 2131166491;
            ljfl5_6_xz12 = 2131166492;
            ljfl5_6_xz12_succ = 2131166493;
            ljfl5_6_xz1_succ = 2131166494;
            ljfl5_6_xz2 = 2131166495;
            ljfl5_6_xz2_succ = 2131166496;
            ljfl5_6_xz3 = 2131166497;
            ljfl5_6_xz3_succ = 2131166498;
            ljfl5_6_xz4 = 2131166499;
            ljfl5_6_xz4_succ = 2131166500;
            ljfl5_6_xz5 = 2131166501;
            ljfl5_6_xz5_succ = 2131166502;
            ljfl5_6_xz6 = 2131166503;
            ljfl5_6_xz6_succ = 2131166504;
            ljfl5_6_xz7 = 2131166505;
            ljfl5_6_xz7_succ = 2131166506;
            // ljfl5_6_xz8 continues at 2131166507 right after xz7_succ, even though its
            // declaration appears much further down than the other ljfl names.
            ljfl5_6_xz8 = 2131166507;
            ljfl5_6_xz8_succ = 2131166508;
            ljfl5_6_xz9 = 2131166509;
            ljfl5_6_xz9_succ = 2131166510;
            // lmhbb3_4_xz1 = 2131166511 follows ljfl5_6_xz9_succ directly, and lmhbb3_4xz5_succ =
            // 2131166525 is one below the initialized load_more_load_end_view.
            lmhbb3_4_xz1 = 2131166511;
            lmhbb3_4_xz2 = 2131166512;
            lmhbb3_4_xz3 = 2131166513;
            lmhbb3_4_xz4 = 2131166514;
            lmhbb3_4_xz5 = 2131166515;
            lmhbb3_4xz1_pic = 2131166516;
            lmhbb3_4xz1_succ = 2131166517;
            lmhbb3_4xz2_pic = 2131166518;
            lmhbb3_4xz2_succ = 2131166519;
            lmhbb3_4xz3_pic = 2131166520;
            lmhbb3_4xz3_succ = 2131166521;
            lmhbb3_4xz4_pic = 2131166522;
            lmhbb3_4xz4_succ = 2131166523;
            lmhbb3_4xz5_pic = 2131166524;
            lmhbb3_4xz5_succ = 2131166525;
            // mldym5_6_pic1 = 2131166579 comes 54 above lmhbb3_4xz5_succ, past the initialized
            // load_more through middle.
            mldym5_6_pic1 = 2131166579;
            mldym5_6_pic1_shouzhi = 2131166580;
            mldym5_6_pic2 = 2131166581;
            mldym5_6_pic2_shouzhi = 2131166582;
            mldym5_6_pic3 = 2131166583;
            mldym5_6_pic3_shouzhi = 2131166584;
            mldym5_6_pic4 = 2131166585;
            mldym5_6_pic4_shouzhi = 2131166586;
            mldym5_6_pic5 = 2131166587;
            mldym5_6_pic5_shouzhi = 2131166588;
            mldym5_6_pic6 = 2131166589;
            mldym5_6_pic6_shouzhi = 2131166590;
            mldym5_6_pic7 = 2131166591;
            mldym5_6_pic7_shouzhi = 2131166592;
            mldym5_6_xz1 = 2131166593;
            mldym5_6_xz2 = 2131166594;
            mldym5_6_xz3 = 2131166595;
            mldym5_6_xz4 = 2131166596;
            mldym5_6_xz5 = 2131166597;
            mldym5_6_xz6 = 2131166598;
            mldym5_6_xz7 = 2131166599;
            // mzyl_bj = 2131166678 comes 79 above mldym5_6_xz7, past mmbx, multiply and the mwj
            // names.
            mzyl_bj = 2131166678;
            mzyl_pic1 = 2131166679;
            mzyl_pic1_q = 2131166680;
            mzyl_pic1_suo = 2131166681;
            mzyl_pic1_yy = 2131166682;
            mzyl_pic2 = 2131166683;
            mzyl_pic2_q = 2131166684;
            mzyl_pic2_suo = 2131166685;
            mzyl_pic2_yy = 2131166686;
            mzyl_pic3 = 2131166687;
            mzyl_pic3_q = 2131166688;
            mzyl_pic3_suo = 2131166689;
            mzyl_pic3_yy = 2131166690;
            mzyl_pic4 = 2131166691;
            mzyl_pic4_q = 2131166692;
            mzyl_pic4_suo = 2131166693;
            mzyl_pic4_yy = 2131166694;
            mzyl_pic5 = 2131166695;
            mzyl_pic5_q = 2131166696;
            mzyl_pic5_suo = 2131166697;
            mzyl_pic5_yy = 2131166698;
            mzyl_pic6 = 2131166699;
            mzyl_pic6_tv1 = 2131166700;
            mzyl_pic6_tv2 = 2131166701;
            mzyl_pic6_tv3 = 2131166702;
            mzyl_pic7 = 2131166703;
            mzyl_rv = 2131166704;
            // pic1 = 2131166721 comes 17 above mzyl_rv (2131166704), past never through percent.
            pic1 = 2131166721;
            pic11 = 2131166722;
            pic111 = 2131166723;
            pic2 = 2131166724;
            pic22 = 2131166725;
            pic222 = 2131166726;
            pic3 = 2131166727;
            pic33 = 2131166728;
            pic333 = 2131166729;
            pic4 = 2131166730;
            pic44 = 2131166731;
            pic444 = 2131166732;
            pic5 = 2131166733;
            pic55 = 2131166734;
            pic555 = 2131166735;
            pic6 = 2131166736;
            pic7 = 2131166737;
            pic8 = 2131166738;
            // pjmm3_4_pic1 = 2131166739 follows pic8 (2131166738) directly.
            pjmm3_4_pic1 = 2131166739;
            pjmm3_4_pic2 = 2131166740;
            pjmm3_4_pic3 = 2131166741;
            pjmm3_4_pic4 = 2131166742;
            pjmm3_4_succ = 2131166743;
            pjmm3_4_time_iv = 2131166744;
            pjmm3_4_time_tv = 2131166745;
            pjmm3_4_tv = 2131166746;
            pjmm3_4_xz1 = 2131166747;
            pjmm3_4_xz1_sz = 2131166748;
            pjmm3_4_xz2 = 2131166749;
            pjmm3_4_xz2_sz = 2131166750;
            pjmm3_4_xz3 = 2131166751;
            pjmm3_4_xz3_sz = 2131166752;
            // qsdys3_4_pic1 = 2131166760 skips 2131166753 to 2131166759, held by polygon, the two
            // progress names and the four qr_pay names.
            qsdys3_4_pic1 = 2131166760;
            qsdys3_4_pic2 = 2131166761;
            qsdys3_4_pic3 = 2131166762;
            qsdys3_4_pic4 = 2131166763;
            qsdys3_4_xz1 = 2131166764;
            qsdys3_4_xz1_pic = 2131166765;
            qsdys3_4_xz1_succ = 2131166766;
            qsdys3_4_xz2 = 2131166767;
            qsdys3_4_xz2_pic = 2131166768;
            qsdys3_4_xz2_succ = 2131166769;
            qsdys3_4_xz3 = 2131166770;
            qsdys3_4_xz3_pic = 2131166771;
            qsdys3_4_xz3_succ = 2131166772;
            qsdys3_4_xz4 = 2131166773;
            qsdys3_4_xz4_pic = 2131166774;
            qsdys3_4_xz4_succ = 2131166775;
            // qslsm5_6_cl = 2131166776 follows qsdys3_4_xz4_succ directly.
            qslsm5_6_cl = 2131166776;
            qslsm5_6_fanhui = 2131166777;
            qslsm5_6_pic = 2131166778;
            qslsm5_6_pic1 = 2131166779;
            qslsm5_6_pic11 = 2131166780;
            qslsm5_6_pic1_succ = 2131166781;
            qslsm5_6_pic2 = 2131166782;
            qslsm5_6_pic22 = 2131166783;
            qslsm5_6_pic2_succ = 2131166784;
            qslsm5_6_pic3 = 2131166785;
            qslsm5_6_pic33 = 2131166786;
            qslsm5_6_pic3_succ = 2131166787;
            qslsm5_6_pic4 = 2131166788;
            qslsm5_6_pic44 = 2131166789;
            qslsm5_6_pic4_succ = 2131166790;
            qslsm5_6_time_iv = 2131166791;
            qslsm5_6_xz1 = 2131166792;
            qslsm5_6_xz1_error = 2131166793;
            qslsm5_6_xz2 = 2131166794;
            qslsm5_6_xz2_error = 2131166795;
            qslsm5_6_xz3 = 2131166796;
            qslsm5_6_xz3_error = 2131166797;
            qslsm5_6_xz4 = 2131166798;
            qslsm5_6_xz4_error = 2131166799;
            qslsm5_6_xz5 = 2131166800;
            qslsm5_6_xz5_error = 2131166801;
            qslsm5_6_xz6 = 2131166802;
            qslsm5_6_xz6_error = 2131166803;
            // sdbb2_3_cl1 = 2131166815 comes 12 above qslsm5_6_xz6_error, past quit_bj through
            // scrollView.
            sdbb2_3_cl1 = 2131166815;
            sdbb2_3_cl2 = 2131166816;
            sdbb2_3_pic1 = 2131166817;
            sdbb2_3_pic2 = 2131166818;
            sdbb2_3_pic3 = 2131166819;
            sdbb2_3_pic4 = 2131166820;
            sdbb2_3_pic5 = 2131166821;
            sdbb2_3_succ = 2131166822;
            sdbb2_3_xz1 = 2131166823;
            sdbb2_3_xz1_sz = 2131166824;
            sdbb2_3_xz2 = 2131166825;
            sdbb2_3_xz2_sz = 2131166826;
            sdbb2_3_xz3 = 2131166827;
            sdbb2_3_xz3_sz = 2131166828;
            sdbb2_3_xz4 = 2131166829;
            sdbb2_3_xz4_sz = 2131166830;
            sdbb2_3_xz5 = 2131166831;
            sdbb2_3_xz5_sz = 2131166832;
            sdbb2_3_xz6 = 2131166833;
            sdbb2_3_xz6_sz = 2131166834;
            // sdby5_6_pic1 = 2131166835 follows sdbb2_3_xz6_sz directly, which is why sdby fits
            // below sdgj.
            sdby5_6_pic1 = 2131166835;
            sdby5_6_pic2 = 2131166836;
            sdby5_6_pic3 = 2131166837;
            sdby5_6_pic4 = 2131166838;
            sdby5_6_pic5 = 2131166839;
            sdby5_6_xz1 = 2131166840;
            sdby5_6_xz1_succ = 2131166841;
            sdby5_6_xz1_sz = 2131166842;
            sdby5_6_xz2 = 2131166843;
            sdby5_6_xz2_succ = 2131166844;
            sdby5_6_xz2_sz = 2131166845;
            sdby5_6_xz3 = 2131166846;
            sdby5_6_xz3_succ = 2131166847;
            sdby5_6_xz3_sz = 2131166848;
            sdby5_6_xz4 = 2131166849;
            sdby5_6_xz4_succ = 2131166850;
            sdby5_6_xz4_sz = 2131166851;
            sdby5_6_xz5 = 2131166852;
            sdby5_6_xz5_succ = 2131166853;
            sdby5_6_xz5_sz = 2131166854;
            // sdgj3_4_pic = 2131166855 follows sdby5_6_xz5_sz directly.
            sdgj3_4_pic = 2131166855;
            sdgj3_4_pic1 = 2131166856;
            sdgj3_4_xz1 = 2131166857;
            sdgj3_4_xz1_succ = 2131166858;
            sdgj3_4_xz1_sz = 2131166859;
            sdgj3_4_xz2 = 2131166860;
            sdgj3_4_xz2_succ = 2131166861;
            sdgj3_4_xz2_sz = 2131166862;
            sdgj3_4_xz3 = 2131166863;
            sdgj3_4_xz3_succ = 2131166864;
            sdgj3_4_xz3_sz = 2131166865;
            sdgj3_4_xz4 = 2131166866;
            sdgj3_4_xz4_succ = 2131166867;
            sdgj3_4_xz4_sz = 2131166868;
            sdlw5_6_pic1 = 2131166869;
            sdlw5_6_pic2 = 2131166870;
            sdlw5_6_pic3 = 2131166871;
            sdlw5_6_pic4 = 2131166872;
            sdlw5_6_xz1 = 2131166873;
            sdlw5_6_xz1_error = 2131166874;
            sdlw5_6_xz1_succ = 2131166875;
            sdlw5_6_xz2 = 2131166876;
            sdlw5_6_xz2_error = 2131166877;
            sdlw5_6_xz2_succ = 2131166878;
            sdlw5_6_xz3 = 2131166879;
            sdlw5_6_xz3_error = 2131166880;
            sdlw5_6_xz3_succ = 2131166881;
            sdlw5_6_xz4 = 2131166882;
            sdlw5_6_xz4_error = 2131166883;
            sdlw5_6_xz4_succ = 2131166884;
            sdlw5_6_xz5 = 2131166885;
            sdlw5_6_xz5_error = 2131166886;
            sdlw5_6_xz5_succ = 2131166887;
            sdlw5_6_xz6 = 2131166888;
            sdlw5_6_xz6_error = 2131166889;
            sdlw5_6_xz6_succ = 2131166890;
            sdsb2_3_pic = 2131166891;
            sdsb2_3_pic_k = 2131166892;
            sdsb2_3_xz1 = 2131166893;
            sdsb2_3_xz1_error = 2131166894;
            sdsb2_3_xz1_img = 2131166895;
            sdsb2_3_xz1_k = 2131166896;
            sdsb2_3_xz1_succ = 2131166897;
            sdsb2_3_xz2 = 2131166898;
            sdsb2_3_xz2_error = 2131166899;
            sdsb2_3_xz2_img = 2131166900;
            sdsb2_3_xz2_k = 2131166901;
            sdsb2_3_xz2_succ = 2131166902;
            sdsb2_3_xz3 = 2131166903;
            sdsb2_3_xz3_error = 2131166904;
            sdsb2_3_xz3_img = 2131166905;
            sdsb2_3_xz3_k = 2131166906;
            sdsb2_3_xz3_succ = 2131166907;
            sdsb2_3_xz4 = 2131166908;
            sdsb2_3_xz4_error = 2131166909;
            sdsb2_3_xz4_img = 2131166910;
            sdsb2_3_xz4_succ = 2131166911;
            sdsb2_3_xz5 = 2131166912;
            sdsb2_3_xz5_error = 2131166913;
            sdsb2_3_xz5_img = 2131166914;
            sdsb2_3_xz5_succ = 2131166915;
            sdsb3_4_pic11 = 2131166916;
            sdsb3_4_pic12 = 2131166917;
            sdsb3_4_pic13 = 2131166918;
            sdsb3_4_pic21 = 2131166919;
            sdsb3_4_pic22 = 2131166920;
            sdsb3_4_pic23 = 2131166921;
            sdsb3_4_pic31 = 2131166922;
            sdsb3_4_pic32 = 2131166923;
            sdsb3_4_pic33 = 2131166924;
            sdsb4_5_cl = 2131166925;
            sdsb4_5_pic = 2131166926;
            sdsb4_5_pic1 = 2131166927;
            sdsb4_5_pic3 = 2131166928;
            sdsb4_5_time = 2131166929;
            sdsb4_5_time_iv = 2131166930;
            // sdsb5_6_img11 = 2131166931 follows sdsb4_5_time_iv directly.
            sdsb5_6_img11 = 2131166931;
            sdsb5_6_img12 = 2131166932;
            sdsb5_6_img13 = 2131166933;
            sdsb5_6_img14 = 2131166934;
            sdsb5_6_img21 = 2131166935;
            sdsb5_6_img22 = 2131166936;
            sdsb5_6_img23 = 2131166937;
            sdsb5_6_img24 = 2131166938;
            sdsb5_6_img31 = 2131166939;
            sdsb5_6_img32 = 2131166940;
            sdsb5_6_img33 = 2131166941;
            sdsb5_6_img34 = 2131166942;
            sdsb5_6_img41 = 2131166943;
            sdsb5_6_img42 = 2131166944;
            sdsb5_6_img43 = 2131166945;
            sdsb5_6_img44 = 2131166946;
            // sdsb5_6_img51 = 2131166947 continues the grid directly after img44 (2131166946).
            sdsb5_6_img51 = 2131166947;
            sdsb5_6_img52 = 2131166948;
            sdsb5_6_img53 = 2131166949;
            sdsb5_6_img54 = 2131166950;
            sdsb5_6_pic = 2131166951;
            sdsb5_6_pic1 = 2131166952;
            sdsb5_6_pic11 = 2131166953;
            sdsb5_6_pic2 = 2131166954;
            sdsb5_6_pic21 = 2131166955;
            sdsb5_6_pic3 = 2131166956;
            sdsb5_6_pic31 = 2131166957;
            sdsb5_6_pic4 = 2131166958;
            sdsb5_6_pic41 = 2131166959;
            sdsb5_6_pic5 = 2131166960;
            sdsb5_6_pic51 = 2131166961;
            sdsb5_6_xz1 = 2131166962;
            sdsb5_6_xz2 = 2131166963;
            sdsb5_6_xz3 = 2131166964;
            sdsb5_6_xz4 = 2131166965;
            sdsb5_6_xz5 = 2131166966;
            sdsb6_7_pic = 2131166967;
            sdtc5_6_img111 = 2131166968;
            sdtc5_6_img112 = 2131166969;
            sdtc5_6_img113 = 2131166970;
            sdtc5_6_img114 = 2131166971;
            sdtc5_6_img115 = 2131166972;
            sdtc5_6_img116 = 2131166973;
            sdtc5_6_img117 = 2131166974;
            sdtc5_6_img118 = 2131166975;
            sdtc5_6_img119 = 2131166976;
            sdtc5_6_img120 = 2131166977;
            sdtc5_6_img121 = 2131166978;
            sdtc5_6_img122 = 2131166979;
            sdtc5_6_img211 = 2131166980;
            sdtc5_6_img212 = 2131166981;
            sdtc5_6_img213 = 2131166982;
            sdtc5_6_img214 = 2131166983;
            sdtc5_6_img215 = 2131166984;
            sdtc5_6_img216 = 2131166985;
            sdtc5_6_img311 = 2131166986;
            sdtc5_6_img311_k = 2131166987;
            sdtc5_6_img312 = 2131166988;
            sdtc5_6_img312_k = 2131166989;
            sdtc5_6_img313 = 2131166990;
            sdtc5_6_img313_k = 2131166991;
            sdtc5_6_img314 = 2131166992;
            sdtc5_6_img314_k = 2131166993;
            sdtc5_6_img315 = 2131166994;
            sdtc5_6_img315_k = 2131166995;
            sdtc5_6_img316 = 2131166996;
            sdtc5_6_img316_k = 2131166997;
            sdtc5_6_pic1 = 2131166998;
            sdtc5_6_xz1 = 2131166999;
            sdtc5_6_xz1_shouzhi = 2131167000;
            sdtc5_6_xz2 = 2131167001;
            sdtc5_6_xz2_shouzhi = 2131167002;
            sdtc5_6_xz3 = 2131167003;
            sdtc5_6_xz3_shouzhi = 2131167004;
            sdtc5_6_xz4 = 2131167005;
            sdtc5_6_xz4_shouzhi = 2131167006;
            // sdzp5_6_xz1 = 2131167046 comes 40 above sdtc5_6_xz4_shouzhi, past the initialized
            // sdwdj and sdyz names.
            sdzp5_6_xz1 = 2131167046;
            sdzp5_6_xz1_error = 2131167047;
            sdzp5_6_xz1_k = 2131167048;
            sdzp5_6_xz1_succ = 2131167049;
            sdzp5_6_xz2 = 2131167050;
            sdzp5_6_xz2_error = 2131167051;
            sdzp5_6_xz2_k = 2131167052;
            sdzp5_6_xz2_succ = 2131167053;
            sdzp5_6_xz3 = 2131167054;
            sdzp5_6_xz3_error = 2131167055;
            sdzp5_6_xz3_k = 2131167056;
            sdzp5_6_xz3_succ = 2131167057;
            sdzp5_6_xz4 = 2131167058;
            sdzp5_6_xz4_error = 2131167059;
            sdzp5_6_xz4_k = 2131167060;
            sdzp5_6_xz4_succ = 2131167061;
            sdzp5_6_xz5 = 2131167062;
            sdzp5_6_xz5_error = 2131167063;
            sdzp5_6_xz5_k = 2131167064;
            sdzp5_6_xz5_succ = 2131167065;
            sdzp5_6_xz6 = 2131167066;
            sdzp5_6_xz6_error = 2131167067;
            sdzp5_6_xz6_k = 2131167068;
            sdzp5_6_xz6_succ = 2131167069;
            sdzp5_6_xz7_error = 2131167070;
            sdzp5_6_xz7_succ = 2131167071;
            sdzp_5_6_pic1 = 2131167072;
            sdzp_5_6_pic11 = 2131167073;
            sdzp_5_6_pic2 = 2131167074;
            sdzp_5_6_pic22 = 2131167075;
            sdzp_5_6_pic3 = 2131167076;
            sdzp_5_6_pic33 = 2131167077;
            sdzp_5_6_pic4 = 2131167078;
            sdzp_5_6_pic44 = 2131167079;
            sdzp_5_6_pic5 = 2131167080;
            sdzp_5_6_pic55 = 2131167081;
            sdzp_5_6_pic6 = 2131167082;
            sdzp_5_6_pic66 = 2131167083;
            // sgfsl2_3_pic1 = 2131167095 comes 12 above sdzp_5_6_pic66, past the search names and
            // select_dialog_listview.
            sgfsl2_3_pic1 = 2131167095;
            sgfsl2_3_pic2 = 2131167096;
            sgfsl2_3_pic3 = 2131167097;
            sgfsl2_3_pic4 = 2131167098;
            sgfsl2_3_pic5 = 2131167099;
            sgfsl2_3_pic6 = 2131167100;
            sgfsl2_3_pic7 = 2131167101;
            sgfsl2_3_pic8 = 2131167102;
            sgfsl2_3_succ = 2131167103;
            sgfsl2_3_xz1 = 2131167104;
            sgfsl2_3_xz1_sz = 2131167105;
            sgfsl2_3_xz2 = 2131167106;
            sgfsl2_3_xz2_sz = 2131167107;
            sgfsl2_3_xz3 = 2131167108;
            sgfsl2_3_xz3_sz = 2131167109;
            sgfsl2_3_xz4 = 2131167110;
            sgfsl2_3_xz4_sz = 2131167111;
            sgfsl2_3_xz5 = 2131167112;
            sgfsl2_3_xz5_sz = 2131167113;
            sgfsl2_3_xz6 = 2131167114;
            sgfsl2_3_xz6_sz = 2131167115;
            sgfsl2_3_xz7 = 2131167116;
            sgfsl2_3_xz7_sz = 2131167117;
            sgfsl2_3_xz8 = 2131167118;
            sgfsl2_3_xz8_sz = 2131167119;
            sgfsl2_3_xz9 = 2131167120;
            sgfsl2_3_xz9_sz = 2131167121;
            // sjsg4_5_pic = 2131167132 comes 11 above sgfsl2_3_xz9_sz, past shbb2_3 through
            // sjsg4_5.
            sjsg4_5_pic = 2131167132;
            sjsg4_5_pic1 = 2131167133;
            sjsg4_5_pic10 = 2131167134;
            sjsg4_5_pic11 = 2131167135;
            sjsg4_5_pic12 = 2131167136;
            sjsg4_5_pic13 = 2131167137;
            sjsg4_5_pic14 = 2131167138;
            sjsg4_5_pic15 = 2131167139;
            sjsg4_5_pic16 = 2131167140;
            sjsg4_5_pic2 = 2131167141;
            sjsg4_5_pic3 = 2131167142;
            sjsg4_5_pic4 = 2131167143;
            sjsg4_5_pic5 = 2131167144;
            sjsg4_5_pic6 = 2131167145;
            sjsg4_5_pic7 = 2131167146;
            sjsg4_5_pic8 = 2131167147;
            sjsg4_5_pic9 = 2131167148;
            sjsg4_5_pic91 = 2131167149;
            sjsg4_5_pic92 = 2131167150;
            sjsg4_5_succ = 2131167151;
            sjsg4_5_time_iv = 2131167152;
            sjsg4_5_time_tv = 2131167153;
            sjsg4_5_xz1 = 2131167154;
            // slsmq5_6_pic1 = 2131167157 skips 2131167155 and 2131167156, held by sjsg5_6 and
            // sjsg6_7.
            slsmq5_6_pic1 = 2131167157;
            slsmq5_6_pic2 = 2131167158;
            slsmq5_6_pic3 = 2131167159;
            slsmq5_6_pic4 = 2131167160;
            slsmq5_6_xz1 = 2131167161;
            slsmq5_6_xz1_error = 2131167162;
            slsmq5_6_xz1_pic = 2131167163;
            slsmq5_6_xz2 = 2131167164;
            slsmq5_6_xz2_error = 2131167165;
            slsmq5_6_xz2_pic = 2131167166;
            slsmq5_6_xz3 = 2131167167;
            slsmq5_6_xz3_error = 2131167168;
            slsmq5_6_xz3_pic = 2131167169;
            slsmq5_6_xz4 = 2131167170;
            slsmq5_6_xz4_error = 2131167171;
            slsmq5_6_xz4_pic = 2131167172;
            // sqdmf_pic1 = 2131167177 skips 2131167173 to 2131167176, held by spacer,
            // split_action_bar, spread and spread_inside.
            sqdmf_pic1 = 2131167177;
            sqdmf_pic2 = 2131167178;
            sqdmf_xz1_pic1 = 2131167179;
            sqdmf_xz1_pic2 = 2131167180;
            sqdmf_xz1_pic3 = 2131167181;
            sqdmf_xz1_succ = 2131167182;
            sqdmf_xz2_pic1 = 2131167183;
            sqdmf_xz2_pic2 = 2131167184;
            sqdmf_xz2_pic3 = 2131167185;
            sqdmf_xz2_succ = 2131167186;
            sqdmf_xz3_pic1 = 2131167187;
            sqdmf_xz3_pic2 = 2131167188;
            sqdmf_xz3_pic3 = 2131167189;
            sqdmf_xz3_succ = 2131167190;
            sqdmf_xz4_pic1 = 2131167191;
            sqdmf_xz4_pic2 = 2131167192;
            sqdmf_xz4_pic3 = 2131167193;
            sqdmf_xz4_succ = 2131167194;
            // succ = 2131167304 comes 110 above sqdmf_xz4_succ, past src_atop, the ssbb, ssjj and
            // ssxtc names, and standard through submit_area.
            succ = 2131167304;
            swtw5_6_pic1 = 2131167305;
            swtw5_6_pic2 = 2131167306;
            swtw5_6_pic3 = 2131167307;
            swtw5_6_pic4 = 2131167308;
            swtw5_6_pic5 = 2131167309;
            swtw5_6_pic6 = 2131167310;
            swtw5_6_xz1 = 2131167311;
            swtw5_6_xz2 = 2131167312;
            swtw5_6_xz3 = 2131167313;
            swtw5_6_xz4 = 2131167314;
            swtw5_6_xz5 = 2131167315;
            swtw5_6_xz6 = 2131167316;
            // sys2_3_img11 = 2131167318 skips 2131167317, which the initialized sys2_3 holds.
            sys2_3_img11 = 2131167318;
            sys2_3_img12 = 2131167319;
            sys2_3_img13 = 2131167320;
            sys2_3_img14 = 2131167321;
            sys2_3_img15 = 2131167322;
            sys2_3_img16 = 2131167323;
            sys2_3_img17 = 2131167324;
            sys2_3_img18 = 2131167325;
            sys2_3_img21 = 2131167326;
            sys2_3_img22 = 2131167327;
            sys2_3_img23 = 2131167328;
            sys2_3_img24 = 2131167329;
            sys2_3_img25 = 2131167330;
            sys2_3_img26 = 2131167331;
            sys2_3_img31 = 2131167332;
            sys2_3_img32 = 2131167333;
            sys2_3_img33 = 2131167334;
            sys2_3_img34 = 2131167335;
            sys2_3_img35 = 2131167336;
            sys2_3_img36 = 2131167337;
            sys2_3_img37 = 2131167338;
            sys2_3_img41 = 2131167339;
            sys2_3_img42 = 2131167340;
            sys2_3_img43 = 2131167341;
            sys2_3_img44 = 2131167342;
            sys2_3_img45 = 2131167343;
            sys2_3_img46 = 2131167344;
            sys2_3_img47 = 2131167345;
            sys2_3_img51 = 2131167346;
            sys2_3_img52 = 2131167347;
            sys2_3_img53 = 2131167348;
            sys2_3_img54 = 2131167349;
            sys2_3_img55 = 2131167350;
            sys2_3_img56 = 2131167351;
            sys2_3_img57 = 2131167352;
            sys2_3_img58 = 2131167353;
            sys2_3_img61 = 2131167354;
            sys2_3_img62 = 2131167355;
            sys2_3_img63 = 2131167356;
            sys2_3_img64 = 2131167357;
            sys2_3_img65 = 2131167358;
            sys2_3_img66 = 2131167359;
            sys2_3_img71 = 2131167360;
            sys2_3_img72 = 2131167361;
            sys2_3_img73 = 2131167362;
            sys2_3_img74 = 2131167363;
            sys2_3_img75 = 2131167364;
            sys2_3_img76 = 2131167365;
            sys2_3_img81 = 2131167366;
            sys2_3_img82 = 2131167367;
            sys2_3_img83 = 2131167368;
            sys2_3_img84 = 2131167369;
            sys2_3_img85 = 2131167370;
            sys2_3_img86 = 2131167371;
            sys2_3_img87 = 2131167372;
            sys2_3_pic = 2131167373;
            sys2_3_xz0 = 2131167374;
            sys2_3_xz0_error = 2131167375;
            sys2_3_xz0_img = 2131167376;
            sys2_3_xz0_succ = 2131167377;
            sys2_3_xz1 = 2131167378;
            sys2_3_xz1_error = 2131167379;
            sys2_3_xz1_img = 2131167380;
            sys2_3_xz1_succ = 2131167381;
            sys2_3_xz2 = 2131167382;
            sys2_3_xz2_error = 2131167383;
            sys2_3_xz2_img = 2131167384;
            sys2_3_xz2_succ = 2131167385;
            sys2_3_xz3 = 2131167386;
            sys2_3_xz3_error = 2131167387;
            sys2_3_xz3_img = 2131167388;
            sys2_3_xz3_succ = 2131167389;
            sys2_3_xz4 = 2131167390;
            sys2_3_xz4_error = 2131167391;
            sys2_3_xz4_img = 2131167392;
            sys2_3_xz4_succ = 2131167393;
            sys2_3_xz5 = 2131167394;
            sys2_3_xz5_error = 2131167395;
            sys2_3_xz5_img = 2131167396;
            sys2_3_xz5_succ = 2131167397;
            sys2_3_xz6 = 2131167398;
            sys2_3_xz6_error = 2131167399;
            sys2_3_xz6_img = 2131167400;
            sys2_3_xz6_succ = 2131167401;
            sys2_3_xz7 = 2131167402;
            sys2_3_xz7_error = 2131167403;
            sys2_3_xz7_img = 2131167404;
            sys2_3_xz7_succ = 2131167405;
            sys2_3_xz8 = 2131167406;
            sys2_3_xz8_error = 2131167407;
            sys2_3_xz8_img = 2131167408;
            sys2_3_xz8_succ = 2131167409;
            sys2_3_xz9 = 2131167410;
            sys2_3_xz9_error = 2131167411;
            sys2_3_xz9_img = 2131167412;
            sys2_3_xz9_succ = 2131167413;
            // sztk2_3_xz1 = 2131167423 comes ten above sys2_3_xz9_succ, past sys3_4 to sys6_7 and
            // szjj_2_3 to szjj_6_7.
            sztk2_3_xz1 = 2131167423;
            sztk2_3_xz1_succ = 2131167424;
            sztk2_3_xz1_sz = 2131167425;
            sztk2_3_xz2 = 2131167426;
            sztk2_3_xz2_succ = 2131167427;
            sztk2_3_xz2_sz = 2131167428;
            sztk2_3_xz3 = 2131167429;
            sztk2_3_xz3_succ = 2131167430;
            sztk2_3_xz3_sz = 2131167431;
            sztk2_3_xz4 = 2131167432;
            sztk2_3_xz4_succ = 2131167433;
            sztk2_3_xz4_sz = 2131167434;
            sztk3_4_pic1 = 2131167435;
            sztk3_4_pic2 = 2131167436;
            sztk3_4_xz1 = 2131167437;
            sztk3_4_xz1_succ = 2131167438;
            sztk3_4_xz1_sz = 2131167439;
            sztk3_4_xz1_tv = 2131167440;
            sztk3_4_xz2 = 2131167441;
            sztk3_4_xz2_succ = 2131167442;
            sztk3_4_xz2_sz = 2131167443;
            sztk3_4_xz2_tv = 2131167444;
            sztk3_4_xz3 = 2131167445;
            sztk3_4_xz3_succ = 2131167446;
            sztk3_4_xz3_sz = 2131167447;
            sztk3_4_xz3_tv = 2131167448;
            sztk3_4_xz4 = 2131167449;
            sztk3_4_xz4_succ = 2131167450;
            sztk3_4_xz4_sz = 2131167451;
            sztk3_4_xz4_tv = 2131167452;
            sztk4_5_pic1 = 2131167453;
            // sztk4_5_pic10 is assigned here between pic1 and pic1_tv, matching its value rather
            // than its declaration position.
            sztk4_5_pic10 = 2131167454;
            sztk4_5_pic1_tv = 2131167455;
            sztk4_5_pic2 = 2131167456;
            sztk4_5_pic2_tv = 2131167457;
            sztk4_5_pic3 = 2131167458;
            sztk4_5_pic3_tv = 2131167459;
            sztk4_5_pic4 = 2131167460;
            sztk4_5_pic4_tv = 2131167461;
            sztk4_5_pic5 = 2131167462;
            sztk4_5_pic5_tv = 2131167463;
            sztk4_5_pic6 = 2131167464;
            sztk4_5_pic6_tv = 2131167465;
            sztk4_5_pic7 = 2131167466;
            sztk4_5_pic7_tv = 2131167467;
            sztk4_5_pic8 = 2131167468;
            sztk4_5_pic8_tv = 2131167469;
            sztk4_5_pic9 = 2131167470;
            sztk4_5_pic9_tv = 2131167471;
            // sztk5_6_error = 2131167472 follows sztk4_5_pic9_tv directly. The sztk5_6 xz names
            // declared earlier come after the iv and pic names here.
            sztk5_6_error = 2131167472;
            sztk5_6_iv1 = 2131167473;
            sztk5_6_iv2 = 2131167474;
            sztk5_6_iv3 = 2131167475;
            sztk5_6_iv4 = 2131167476;
            sztk5_6_iv5 = 2131167477;
            sztk5_6_iv6 = 2131167478;
            sztk5_6_iv7 = 2131167479;
            sztk5_6_iv8 = 2131167480;
            sztk5_6_iv9 = 2131167481;
            sztk5_6_pic1 = 2131167482;
            sztk5_6_pic2 = 2131167483;
            sztk5_6_pic3 = 2131167484;
            sztk5_6_pic4 = 2131167485;
            sztk5_6_succ = 2131167486;
            sztk5_6_xz1 = 2131167487;
            sztk5_6_xz1_iv1 = 2131167488;
            sztk5_6_xz1_iv2 = 2131167489;
            sztk5_6_xz1_iv3 = 2131167490;
            sztk5_6_xz1_iv4 = 2131167491;
            sztk5_6_xz2 = 2131167492;
            sztk5_6_xz2_iv1 = 2131167493;
            sztk5_6_xz2_iv2 = 2131167494;
            sztk5_6_xz2_iv3 = 2131167495;
            sztk5_6_xz2_iv4 = 2131167496;
            sztk5_6_xz3 = 2131167497;
            sztk5_6_xz3_iv1 = 2131167498;
            sztk5_6_xz3_iv2 = 2131167499;
            sztk5_6_xz3_iv3 = 2131167500;
            sztk5_6_xz3_iv4 = 2131167501;
            sztk5_6_xz4 = 2131167502;
            sztk5_6_xz4_iv1 = 2131167503;
            sztk5_6_xz4_iv2 = 2131167504;
            sztk5_6_xz4_iv3 = 2131167505;
            sztk5_6_xz4_iv4 = 2131167506;
            sztk6_7_pic1 = 2131167507;
            sztk6_7_pic11 = 2131167508;
            sztk6_7_pic12 = 2131167509;
            sztk6_7_pic13 = 2131167510;
            sztk6_7_pic14 = 2131167511;
            sztk6_7_pic15 = 2131167512;
            sztk6_7_pic16 = 2131167513;
            sztk6_7_pic17 = 2131167514;
            sztk6_7_pic18 = 2131167515;
            sztk6_7_pic19 = 2131167516;
            sztk6_7_pic2 = 2131167517;
            sztk6_7_pic3 = 2131167518;
            sztk6_7_pic4 = 2131167519;
            sztk6_7_pic5 = 2131167520;
            sztk6_7_xz1 = 2131167521;
            sztk6_7_xz1_pic1 = 2131167522;
            sztk6_7_xz1_pic2 = 2131167523;
            sztk6_7_xz1_pic3 = 2131167524;
            sztk6_7_xz1_pic4 = 2131167525;
            sztk6_7_xz1_succ = 2131167526;
            sztk6_7_xz2 = 2131167527;
            sztk6_7_xz2_pic1 = 2131167528;
            sztk6_7_xz2_pic2 = 2131167529;
            sztk6_7_xz2_pic3 = 2131167530;
            sztk6_7_xz2_pic4 = 2131167531;
            sztk6_7_xz2_succ = 2131167532;
            sztk6_7_xz3 = 2131167533;
            sztk6_7_xz3_pic1 = 2131167534;
            sztk6_7_xz3_pic2 = 2131167535;
            sztk6_7_xz3_pic3 = 2131167536;
            sztk6_7_xz3_pic4 = 2131167537;
            sztk6_7_xz3_succ = 2131167538;
            sztk6_7_xz4 = 2131167539;
            sztk6_7_xz4_pic1 = 2131167540;
            sztk6_7_xz4_pic2 = 2131167541;
            sztk6_7_xz4_pic3 = 2131167542;
            sztk6_7_xz4_pic4 = 2131167543;
            sztk6_7_xz4_succ = 2131167544;
            szy5_6_pic1 = 2131167545;
            szy5_6_pic1_img = 2131167546;
            szy5_6_pic2 = 2131167547;
            szy5_6_pic2_img = 2131167548;
            szy5_6_pic3 = 2131167549;
            szy5_6_pic3_img = 2131167550;
            szy5_6_pic4 = 2131167551;
            szy5_6_pic4_img = 2131167552;
            szy5_6_pic5 = 2131167553;
            szy5_6_pic5_img = 2131167554;
            szy5_6_pic6 = 2131167555;
            szy5_6_pic6_img = 2131167556;
            szy5_6_pic7 = 2131167557;
            szy5_6_pic7_img = 2131167558;
            szy5_6_pic8 = 2131167559;
            szy5_6_pic8_img = 2131167560;
            szy5_6_pic9 = 2131167561;
            szy5_6_pic9_img = 2131167562;
            szy5_6_xz1 = 2131167563;
            szy5_6_xz2 = 2131167564;
            szy5_6_xz3 = 2131167565;
            szy5_6_xz4 = 2131167566;
            szy5_6_xz5 = 2131167567;
            szy5_6_xz6 = 2131167568;
            szy5_6_xz7 = 2131167569;
            szy5_6_xz8 = 2131167570;
            szy5_6_xz9 = 2131167571;
            // time_iv = 2131167585 comes 14 above szy5_6_xz9, past tabMode through time.
            time_iv = 2131167585;
            time_tv = 2131167586;
            // tv = 2131167593 comes seven above time_tv, past title through topPanel; txx5_6_pic1
            // then skips tv_prompt and tv_qr_pay_hint.
            tv = 2131167593;
            txx5_6_pic1 = 2131167596;
            txx5_6_pic2 = 2131167597;
            txx5_6_pic3 = 2131167598;
            txx5_6_pic4 = 2131167599;
            txx5_6_pic5 = 2131167600;
            txx5_6_succ = 2131167601;
            txx5_6_xz1 = 2131167602;
            txx5_6_xz1_pic = 2131167603;
            txx5_6_xz2 = 2131167604;
            txx5_6_xz2_pic = 2131167605;
            txx5_6_xz3 = 2131167606;
            txx5_6_xz3_pic = 2131167607;
            txx5_6_xz4 = 2131167608;
            txx5_6_xz4_pic = 2131167609;
            tzpx2_3_pic = 2131167610;
            tzpx2_3_pic1 = 2131167611;
            tzpx2_3_pic2 = 2131167612;
            tzpx2_3_pic3 = 2131167613;
            tzpx2_3_pic4 = 2131167614;
            tzpx2_3_xz1 = 2131167615;
            tzpx2_3_xz1_succ = 2131167616;
            tzpx2_3_xz1_sz = 2131167617;
            tzpx2_3_xz2 = 2131167618;
            tzpx2_3_xz2_succ = 2131167619;
            tzpx2_3_xz2_sz = 2131167620;
            tzpx2_3_xz3 = 2131167621;
            tzpx2_3_xz3_succ = 2131167622;
            tzpx2_3_xz3_sz = 2131167623;
            tzpx3_4_pic = 2131167624;
            tzpx3_4_pic1 = 2131167625;
            tzpx3_4_pic1_img = 2131167626;
            tzpx3_4_pic2 = 2131167627;
            tzpx3_4_pic2_img = 2131167628;
            tzpx3_4_pic3 = 2131167629;
            tzpx3_4_pic3_img = 2131167630;
            tzpx3_4_pic4 = 2131167631;
            tzpx3_4_pic4_img = 2131167632;
            tzpx3_4_xz1 = 2131167633;
            tzpx3_4_xz1_succ = 2131167634;
            tzpx3_4_xz1_sz = 2131167635;
            tzpx3_4_xz2 = 2131167636;
            tzpx3_4_xz2_succ = 2131167637;
            tzpx3_4_xz2_sz = 2131167638;
            tzpx3_4_xz3 = 2131167639;
            tzpx3_4_xz3_succ = 2131167640;
            tzpx3_4_xz3_sz = 2131167641;
            tzpx3_4_xz4 = 2131167642;
            tzpx3_4_xz4_succ = 2131167643;
            tzpx3_4_xz4_sz = 2131167644;
            tzpx5_6_pic = 2131167645;
            tzpx5_6_pic1 = 2131167646;
            tzpx5_6_tv = 2131167647;
            tzpx5_6_xz1 = 2131167648;
            tzpx5_6_xz1_succ = 2131167649;
            tzpx5_6_xz1_sz = 2131167650;
            tzpx5_6_xz2 = 2131167651;
            tzpx5_6_xz2_succ = 2131167652;
            tzpx5_6_xz2_sz = 2131167653;
            tzpx5_6_xz3 = 2131167654;
            tzpx5_6_xz3_succ = 2131167655;
            tzpx5_6_xz3_sz = 2131167656;
            tzpx5_6_xz4 = 2131167657;
            tzpx5_6_xz4_succ = 2131167658;
            tzpx5_6_xz4_sz = 2131167659;
            tzpx5_6_xz5 = 2131167660;
            tzpx5_6_xz5_succ = 2131167661;
            tzpx5_6_xz5_sz = 2131167662;
            tzpx6_7_pic1 = 2131167663;
            tzpx6_7_pic10 = 2131167664;
            tzpx6_7_pic10_img = 2131167665;
            tzpx6_7_pic11 = 2131167666;
            tzpx6_7_pic11_img = 2131167667;
            tzpx6_7_pic2 = 2131167668;
            tzpx6_7_pic3 = 2131167669;
            tzpx6_7_pic4 = 2131167670;
            tzpx6_7_pic5 = 2131167671;
            tzpx6_7_pic6 = 2131167672;
            tzpx6_7_pic7 = 2131167673;
            tzpx6_7_pic7_img = 2131167674;
            tzpx6_7_pic8 = 2131167675;
            tzpx6_7_pic8_img = 2131167676;
            tzpx6_7_pic9 = 2131167677;
            tzpx6_7_pic9_img = 2131167678;
            tzpx6_7_xz1 = 2131167679;
            tzpx6_7_xz1_succ = 2131167680;
            tzpx6_7_xz1_sz = 2131167681;
            tzpx6_7_xz2 = 2131167682;
            tzpx6_7_xz2_succ = 2131167683;
            tzpx6_7_xz2_sz = 2131167684;
            tzpx6_7_xz3 = 2131167685;
            tzpx6_7_xz3_succ = 2131167686;
            tzpx6_7_xz3_sz = 2131167687;
            tzpx6_7_xz4 = 2131167688;
            tzpx6_7_xz4_succ = 2131167689;
            tzpx6_7_xz4_sz = 2131167690;
            tzpx6_7_xz5 = 2131167691;
            tzpx6_7_xz5_succ = 2131167692;
            tzpx6_7_xz5_sz = 2131167693;
            // userinfo_age = 2131167700 comes seven above tzpx6_7_xz5_sz, past uniform through
            // useLogo.
            userinfo_age = 2131167700;
            userinfo_bjzl = 2131167701;
            userinfo_bjzl_shouzhi = 2131167702;
            userinfo_cl_dhsc = 2131167703;
            userinfo_cl_jbzl = 2131167704;
            userinfo_cl_phb = 2131167705;
            userinfo_cl_ryjb = 2131167706;
            userinfo_cl_sz = 2131167707;
            userinfo_cl_xxbg = 2131167708;
            userinfo_csbk_pic = 2131167709;
            userinfo_csbk_xing1 = 2131167710;
            userinfo_csbk_xing2 = 2131167711;
            userinfo_csbk_xing3 = 2131167712;
            userinfo_dhsc = 2131167713;
            userinfo_dhsc_bj = 2131167714;
            userinfo_dhsc_jb_pic = 2131167715;
            userinfo_dhsc_jb_tv = 2131167716;
            userinfo_dhsc_pic = 2131167717;
            userinfo_dhsc_viewpager = 2131167718;
            userinfo_dhsc_xb_pic = 2131167719;
            userinfo_dhsc_xb_tv = 2131167720;
            userinfo_dhsc_xbzq = 2131167721;
            userinfo_dhsc_you = 2131167722;
            userinfo_dhsc_zuo = 2131167723;
            userinfo_gcjy_pic = 2131167724;
            userinfo_gcjy_xing1 = 2131167725;
            userinfo_gcjy_xing2 = 2131167726;
            userinfo_gcjy_xing3 = 2131167727;
            userinfo_head = 2131167728;
            userinfo_jbzl = 2131167729;
            userinfo_jbzl_bj = 2131167730;
            userinfo_jbzl_pic = 2131167731;
            userinfo_kjtx_pic = 2131167732;
            userinfo_kjtx_xing1 = 2131167733;
            userinfo_kjtx_xing2 = 2131167734;
            userinfo_kjtx_xing3 = 2131167735;
            userinfo_ljtl_pic = 2131167736;
            userinfo_ljtl_xing1 = 2131167737;
            userinfo_ljtl_xing2 = 2131167738;
            userinfo_ljtl_xing3 = 2131167739;
            userinfo_name = 2131167740;
            userinfo_phb = 2131167741;
            userinfo_phb_bj = 2131167742;
            userinfo_phb_pic = 2131167743;
            userinfo_phb_rv = 2131167744;
            userinfo_ryjb = 2131167745;
            userinfo_ryjb_bj = 2131167746;
            userinfo_ryjb_pic = 2131167747;
            userinfo_ryjb_pic1 = 2131167748;
            userinfo_ryjb_pic10 = 2131167749;
            userinfo_ryjb_pic2 = 2131167750;
            userinfo_ryjb_pic3 = 2131167751;
            userinfo_ryjb_pic4 = 2131167752;
            userinfo_ryjb_pic5 = 2131167753;
            userinfo_ryjb_pic6 = 2131167754;
            userinfo_ryjb_pic7 = 2131167755;
            userinfo_ryjb_pic8 = 2131167756;
            userinfo_ryjb_pic9 = 2131167757;
            userinfo_ryjb_shouzhi1 = 2131167758;
            userinfo_ryjb_shouzhi10 = 2131167759;
            userinfo_ryjb_shouzhi2 = 2131167760;
            userinfo_ryjb_shouzhi3 = 2131167761;
            userinfo_ryjb_shouzhi4 = 2131167762;
            userinfo_ryjb_shouzhi5 = 2131167763;
            userinfo_ryjb_shouzhi6 = 2131167764;
            userinfo_ryjb_shouzhi7 = 2131167765;
            userinfo_ryjb_shouzhi8 = 2131167766;
            userinfo_ryjb_shouzhi9 = 2131167767;
            userinfo_ryjb_tv1 = 2131167768;
            userinfo_ryjb_tv10 = 2131167769;
            userinfo_ryjb_tv2 = 2131167770;
            userinfo_ryjb_tv3 = 2131167771;
            userinfo_ryjb_tv4 = 2131167772;
            userinfo_ryjb_tv5 = 2131167773;
            userinfo_ryjb_tv6 = 2131167774;
            userinfo_ryjb_tv7 = 2131167775;
            userinfo_ryjb_tv8 = 2131167776;
            userinfo_ryjb_tv9 = 2131167777;
            userinfo_sc = 2131167778;
            userinfo_share = 2131167779;
            userinfo_share_sz = 2131167780;
            userinfo_sstj_pic = 2131167781;
            userinfo_sstj_xing1 = 2131167782;
            userinfo_sstj_xing2 = 2131167783;
            userinfo_sstj_xing3 = 2131167784;
            userinfo_sz = 2131167785;
            userinfo_sz_bb = 2131167786;
            userinfo_sz_bj = 2131167787;
            userinfo_sz_fwxy = 2131167788;
            userinfo_sz_pic = 2131167789;
            userinfo_sz_sz = 2131167790;
            userinfo_sz_ysxy = 2131167791;
            userinfo_sz_yykz = 2131167792;
            userinfo_sz_yykz_sz = 2131167793;
            userinfo_sz_zh = 2131167794;
            // userinfo_xb_pic = 2131167796 skips 2131167795, which the initialized userinfo_xb
            // holds.
            userinfo_xb_pic = 2131167796;
            userinfo_xingbi = 2131167797;
            userinfo_xxbg = 2131167798;
            userinfo_xxbg_bc = 2131167799;
            userinfo_xxbg_bj = 2131167800;
            userinfo_xxbg_dtpjys = 2131167801;
            userinfo_xxbg_left = 2131167802;
            userinfo_xxbg_nlpg_pic = 2131167803;
            userinfo_xxbg_nlpg_rv = 2131167804;
            userinfo_xxbg_nlzs = 2131167805;
            userinfo_xxbg_pic = 2131167806;
            // userinfo_xxbg_right = 2131167810 skips 2131167807 to 2131167809, the initialized
            // xxbg_pic1 to pic3.
            userinfo_xxbg_right = 2131167810;
            // userinfo_xxbg_viewpager = 2131167820 skips the nine initialized rv, shouzhi and tv
            // entries (2131167811 to 2131167819).
            userinfo_xxbg_viewpager = 2131167820;
            userinfo_xxbg_xxsc = 2131167821;
            // userinfo_xxbg_zql = 2131167828 skips the six initialized zctz entries (2131167822 to
            // 2131167827).
            userinfo_xxbg_zql = 2131167828;
            userinfo_zhxx = 2131167829;
            webview = 2131167830;
            // whcq5_6_pic1 = 2131167832 skips 2131167831, which welcome_pic holds; wjw5_6_pic1
            // below likewise skips withText (2131167840).
            whcq5_6_pic1 = 2131167832;
            whcq5_6_pic2 = 2131167833;
            whcq5_6_pic3 = 2131167834;
            whcq5_6_pic4 = 2131167835;
            whcq5_6_pic5 = 2131167836;
            whcq5_6_xz1 = 2131167837;
            whcq5_6_xz2 = 2131167838;
            whcq5_6_xz3 = 2131167839;
            wjw5_6_pic1 = 2131167841;
            wjw5_6_pic1_sz = 2131167842;
            wjw5_6_pic2 = 2131167843;
            wjw5_6_pic2_sz = 2131167844;
            wjw5_6_pic3 = 2131167845;
            wjw5_6_pic3_sz = 2131167846;
            wjw5_6_pic4 = 2131167847;
            wjw5_6_pic4_sz = 2131167848;
            wjw5_6_pic5 = 2131167849;
            wjw5_6_pic5_sz = 2131167850;
            wjw5_6_time_iv = 2131167851;
            wjw5_6_time_tv = 2131167852;
            wjw5_6_xz1 = 2131167853;
            wjw5_6_xz1_pic1 = 2131167854;
            wjw5_6_xz1_succ = 2131167855;
            wjw5_6_xz1_sz = 2131167856;
            wjw5_6_xz2 = 2131167857;
            wjw5_6_xz2_pic1 = 2131167858;
            wjw5_6_xz2_succ = 2131167859;
            wjw5_6_xz2_sz = 2131167860;
            wjw5_6_xz3 = 2131167861;
            wjw5_6_xz3_pic1 = 2131167862;
            wjw5_6_xz3_succ = 2131167863;
            wjw5_6_xz3_sz = 2131167864;
            wjw5_6_xz4 = 2131167865;
            wjw5_6_xz4_pic1 = 2131167866;
            wjw5_6_xz4_succ = 2131167867;
            wjw5_6_xz4_sz = 2131167868;
            wjw5_6_xz5 = 2131167869;
            wjw5_6_xz5_pic1 = 2131167870;
            wjw5_6_xz5_succ = 2131167871;
            wjw5_6_xz5_sz = 2131167872;
            wjw5_6_xz6 = 2131167873;
            wjw5_6_xz6_pic1 = 2131167874;
            wjw5_6_xz6_succ = 2131167875;
            wjw5_6_xz6_sz = 2131167876;
            wjw5_6_xz7 = 2131167877;
            wjw5_6_xz7_pic1 = 2131167878;
            wjw5_6_xz7_succ = 2131167879;
            wjw5_6_xz7_sz = 2131167880;
            wpddw2_3_pic = 2131167881;
            wpddw2_3_pic1 = 2131167882;
            wpddw2_3_pic2 = 2131167883;
            wpddw2_3_pic3 = 2131167884;
            wpddw2_3_pic4 = 2131167885;
            wpddw2_3_succ = 2131167886;
            wpddw2_3_xz1 = 2131167887;
            wpddw2_3_xz1_sz = 2131167888;
            wpddw2_3_xz2 = 2131167889;
            wpddw2_3_xz2_sz = 2131167890;
            wpddw2_3_xz3 = 2131167891;
            wpddw2_3_xz3_sz = 2131167892;
            wpddw2_3_xz4 = 2131167893;
            wpddw2_3_xz4_sz = 2131167894;
            wpddw2_3_xz5 = 2131167895;
            wpddw2_3_xz5_sz = 2131167896;
            // xjt5_6_pic1 = 2131167932 comes 36 above wpddw2_3_xz5_sz, past wrap through xhj6_7.
            xjt5_6_pic1 = 2131167932;
            xjt5_6_pic1_pic = 2131167933;
            xjt5_6_pic1_pic2 = 2131167934;
            xjt5_6_pic2 = 2131167935;
            xjt5_6_pic2_pic = 2131167936;
            xjt5_6_pic2_pic2 = 2131167937;
            xjt5_6_pic3 = 2131167938;
            xjt5_6_pic3_pic = 2131167939;
            xjt5_6_pic3_pic2 = 2131167940;
            xjt5_6_pic4 = 2131167941;
            xjt5_6_pic4_pic = 2131167942;
            xjt5_6_pic4_pic2 = 2131167943;
            xjt5_6_pic5 = 2131167944;
            xjt5_6_pic5_pic = 2131167945;
            xjt5_6_pic5_pic2 = 2131167946;
            xjt5_6_succ = 2131167947;
            xjt5_6_xz1 = 2131167948;
            xjt5_6_xz1_pic = 2131167949;
            xjt5_6_xz2 = 2131167950;
            xjt5_6_xz2_pic = 2131167951;
            xjt5_6_xz3 = 2131167952;
            xjt5_6_xz3_pic = 2131167953;
            xjt5_6_xz4 = 2131167954;
            xjt5_6_xz4_pic = 2131167955;
            xjt5_6_xz5 = 2131167956;
            xjt5_6_xz5_pic = 2131167957;
            xxdyz5_6_xz1 = 2131167958;
            xxdyz5_6_xz1_succ = 2131167959;
            xxdyz5_6_xz2 = 2131167960;
            xxdyz5_6_xz2_succ = 2131167961;
            xxdyz_pic1 = 2131167962;
            xxdyz_pic2 = 2131167963;
            xxlw5_6_pic11 = 2131167964;
            xxlw5_6_pic11_img = 2131167965;
            xxlw5_6_pic12 = 2131167966;
            xxlw5_6_pic12_img = 2131167967;
            xxlw5_6_pic13 = 2131167968;
            xxlw5_6_pic13_img = 2131167969;
            xxlw5_6_pic14 = 2131167970;
            xxlw5_6_pic14_img = 2131167971;
            xxlw5_6_pic15 = 2131167972;
            xxlw5_6_pic15_img = 2131167973;
            xxlw5_6_pic16 = 2131167974;
            xxlw5_6_pic16_img = 2131167975;
            xxlw5_6_pic21 = 2131167976;
            xxlw5_6_pic21_img = 2131167977;
            xxlw5_6_pic22 = 2131167978;
            xxlw5_6_pic22_img = 2131167979;
            xxlw5_6_pic23 = 2131167980;
            xxlw5_6_pic23_img = 2131167981;
            xxlw5_6_pic24 = 2131167982;
            xxlw5_6_pic24_img = 2131167983;
            xxlw5_6_pic25 = 2131167984;
            xxlw5_6_pic25_img = 2131167985;
            xxlw5_6_pic26 = 2131167986;
            xxlw5_6_pic26_img = 2131167987;
            xxlw5_6_pic31 = 2131167988;
            xxlw5_6_pic31_img = 2131167989;
            xxlw5_6_pic32 = 2131167990;
            xxlw5_6_pic32_img = 2131167991;
            xxlw5_6_pic33 = 2131167992;
            xxlw5_6_pic33_img = 2131167993;
            xxlw5_6_pic34 = 2131167994;
            xxlw5_6_pic34_img = 2131167995;
            xxlw5_6_pic35 = 2131167996;
            xxlw5_6_pic35_img = 2131167997;
            xxlw5_6_pic36 = 2131167998;
            xxlw5_6_pic36_img = 2131167999;
            xxlw5_6_pic41 = 2131168000;
            xxlw5_6_pic41_img = 2131168001;
            xxlw5_6_pic42 = 2131168002;
            xxlw5_6_pic42_img = 2131168003;
            xxlw5_6_pic43 = 2131168004;
            xxlw5_6_pic43_img = 2131168005;
            xxlw5_6_pic44 = 2131168006;
            xxlw5_6_pic44_img = 2131168007;
            xxlw5_6_pic45 = 2131168008;
            xxlw5_6_pic45_img = 2131168009;
            xxlw5_6_pic46 = 2131168010;
            xxlw5_6_pic46_img = 2131168011;
            xxlw5_6_pic51 = 2131168012;
            xxlw5_6_pic51_img = 2131168013;
            xxlw5_6_pic52 = 2131168014;
            xxlw5_6_pic52_img = 2131168015;
            xxlw5_6_pic53 = 2131168016;
            xxlw5_6_pic53_img = 2131168017;
            xxlw5_6_pic54 = 2131168018;
            xxlw5_6_pic54_img = 2131168019;
            xxlw5_6_pic55 = 2131168020;
            xxlw5_6_pic55_img = 2131168021;
            xxlw5_6_pic56 = 2131168022;
            xxlw5_6_pic56_img = 2131168023;
            xxlw5_6_xz1 = 2131168024;
            xxlw5_6_xz1_pic = 2131168025;
            xxlw5_6_xz1_pic1 = 2131168026;
            xxlw5_6_xz1_succ = 2131168027;
            xxlw5_6_xz1_sz = 2131168028;
            xxlw5_6_xz2 = 2131168029;
            xxlw5_6_xz2_pic = 2131168030;
            xxlw5_6_xz2_pic1 = 2131168031;
            xxlw5_6_xz2_succ = 2131168032;
            xxlw5_6_xz2_sz = 2131168033;
            xxlw5_6_xz3 = 2131168034;
            xxlw5_6_xz3_pic = 2131168035;
            xxlw5_6_xz3_pic1 = 2131168036;
            xxlw5_6_xz3_succ = 2131168037;
            xxlw5_6_xz3_sz = 2131168038;
            xxlw5_6_xz4 = 2131168039;
            xxlw5_6_xz4_pic = 2131168040;
            xxlw5_6_xz4_pic1 = 2131168041;
            xxlw5_6_xz4_succ = 2131168042;
            xxlw5_6_xz4_sz = 2131168043;
            xxlw5_6_xz5 = 2131168044;
            xxlw5_6_xz5_pic = 2131168045;
            xxlw5_6_xz5_pic1 = 2131168046;
            xxlw5_6_xz5_succ = 2131168047;
            xxlw5_6_xz5_sz = 2131168048;
            // xxxlg2_3_pic = 2131168050 skips 2131168049, which xxxlg2_3 holds.
            xxxlg2_3_pic = 2131168050;
            xxxlg2_3_pic1 = 2131168051;
            xxxlg2_3_pic10 = 2131168052;
            // xxxlg2_3_pic2 = 2131168055 skips pic1010 and pic11; from here each line skips one
            // value for the initialized picKK.
            xxxlg2_3_pic2 = 2131168055;
            xxxlg2_3_pic3 = 2131168057;
            xxxlg2_3_pic4 = 2131168059;
            xxxlg2_3_pic5 = 2131168061;
            xxxlg2_3_pic6 = 2131168063;
            xxxlg2_3_pic7 = 2131168065;
            xxxlg2_3_pic8 = 2131168067;
            xxxlg2_3_pic9 = 2131168069;
            xxxlg2_3_succ = 2131168071;
            xxxlg2_3_xz1 = 2131168072;
            xxxlg2_3_xz1_img = 2131168073;
            xxxlg2_3_xz1_jt = 2131168074;
            xxxlg2_3_xz2 = 2131168075;
            xxxlg2_3_xz2_img = 2131168076;
            xxxlg2_3_xz2_jt = 2131168077;
            xxxlg2_3_xz3 = 2131168078;
            xxxlg2_3_xz3_img = 2131168079;
            xxxlg2_3_xz3_jt = 2131168080;
            xxxlg2_3_xz4 = 2131168081;
            xxxlg2_3_xz4_jt = 2131168082;
            xxxlg2_3_xz5 = 2131168083;
            xxxlg2_3_xz5_jt = 2131168084;
            xxxlg2_3_xz6 = 2131168085;
            xxxlg2_3_xz6_jt = 2131168086;
            // xxxlg6_7_d = 2131168091 skips 2131168087 to 2131168090, held by xxxlg3_4 to
            // xxxlg6_7.
            xxxlg6_7_d = 2131168091;
            xxxlg6_7_time = 2131168092;
            // xz1 = 2131168123 comes 31 above xxxlg6_7_time, past the initialized xyyay names.
            xz1 = 2131168123;
            xz1_pic = 2131168124;
            xz1_pic1 = 2131168125;
            xz2 = 2131168126;
            xz2_pic = 2131168127;
            xz2_pic1 = 2131168128;
            xz3 = 2131168129;
            xz3_pic = 2131168130;
            xz3_pic1 = 2131168131;
            xz4 = 2131168132;
            xz4_pic = 2131168133;
            xz4_pic1 = 2131168134;
            xz5 = 2131168135;
            xz5_pic = 2131168136;
            xz5_pic1 = 2131168137;
            xz6 = 2131168138;
            // xzcpg2_3_img1 = 2131168140 skips 2131168139, which xzcpg2_3 holds.
            xzcpg2_3_img1 = 2131168140;
            xzcpg2_3_img11 = 2131168141;
            xzcpg2_3_img12 = 2131168142;
            xzcpg2_3_img13 = 2131168143;
            xzcpg2_3_img14 = 2131168144;
            xzcpg2_3_img15 = 2131168145;
            xzcpg2_3_img16 = 2131168146;
            xzcpg2_3_img17 = 2131168147;
            xzcpg2_3_img18 = 2131168148;
            xzcpg2_3_img19 = 2131168149;
            xzcpg2_3_img2 = 2131168150;
            xzcpg2_3_img3 = 2131168151;
            xzcpg2_3_img4 = 2131168152;
            xzcpg2_3_img5 = 2131168153;
            xzcpg2_3_img6 = 2131168154;
            xzcpg2_3_img7 = 2131168155;
            xzcpg2_3_img8 = 2131168156;
            xzcpg2_3_img9 = 2131168157;
            xzcpg2_3_num = 2131168158;
            xzcpg2_3_pic = 2131168159;
            xzcpg2_3_pic1 = 2131168160;
            xzcpg2_3_pic2 = 2131168161;
            xzcpg2_3_pic3 = 2131168162;
            xzcpg2_3_pic4 = 2131168163;
            xzcpg2_3_pic5 = 2131168164;
            xzcpg2_3_pic6 = 2131168165;
            xzcpg2_3_rl = 2131168166;
            xzcpg2_3_succ = 2131168167;
            // xzcpg_2_3_pic1 = 2131168172 skips 2131168168 to 2131168171, held by xzcpg3_4 to
            // xzcpg6_7.
            xzcpg_2_3_pic1 = 2131168172;
            xzcpg_2_3_pic2 = 2131168173;
            xzcpg_2_3_pic3 = 2131168174;
            xzcpg_2_3_pic4 = 2131168175;
            xzcpg_2_3_pic5 = 2131168176;
            xzcpg_2_3_pic6 = 2131168177;
            xzcpg_2_3_srart = 2131168178;
            // yqljh2_3_img11 = 2131168255 comes 77 above xzcpg_2_3_srart, past the initialized
            // yldtz names and yqljh2_3.
            yqljh2_3_img11 = 2131168255;
            yqljh2_3_img12 = 2131168256;
            yqljh2_3_img13 = 2131168257;
            yqljh2_3_img14 = 2131168258;
            yqljh2_3_img21 = 2131168259;
            yqljh2_3_img22 = 2131168260;
            yqljh2_3_img23 = 2131168261;
            yqljh2_3_img24 = 2131168262;
            yqljh2_3_img31 = 2131168263;
            yqljh2_3_img32 = 2131168264;
            yqljh2_3_img33 = 2131168265;
            yqljh2_3_img34 = 2131168266;
            yqljh2_3_img41 = 2131168267;
            yqljh2_3_img42 = 2131168268;
            yqljh2_3_img43 = 2131168269;
            yqljh2_3_img44 = 2131168270;
            yqljh2_3_img51 = 2131168271;
            yqljh2_3_img52 = 2131168272;
            yqljh2_3_img53 = 2131168273;
            yqljh2_3_img54 = 2131168274;
            yqljh2_3_img61 = 2131168275;
            yqljh2_3_img62 = 2131168276;
            yqljh2_3_img63 = 2131168277;
            yqljh2_3_img64 = 2131168278;
            yqljh2_3_img71 = 2131168279;
            yqljh2_3_img72 = 2131168280;
            yqljh2_3_img73 = 2131168281;
            yqljh2_3_img74 = 2131168282;
            yqljh2_3_pic = 2131168283;
            yqljh2_3_time_tv = 2131168284;
            yqljh2_3_xz1 = 2131168285;
            yqljh2_3_xz1_succ = 2131168286;
            yqljh2_3_xz2 = 2131168287;
            yqljh2_3_xz2_succ = 2131168288;
            yqljh2_3_xz3 = 2131168289;
            yqljh2_3_xz3_succ = 2131168290;
            yqljh2_3_xz4 = 2131168291;
            yqljh2_3_xz4_succ = 2131168292;
            yqljh2_3_xz5 = 2131168293;
            yqljh2_3_xz5_succ = 2131168294;
            yqljh2_3_xz6 = 2131168295;
            yqljh2_3_xz6_succ = 2131168296;
            yqljh2_3_xz7 = 2131168297;
            yqljh2_3_xz7_succ = 2131168298;
            // yqlxq5_6_pic1 = 2131168303 skips 2131168299 to 2131168302, held by yqljh3_4 to
            // yqljh6_7.
            yqlxq5_6_pic1 = 2131168303;
            yqlxq5_6_pic2 = 2131168304;
            yqlxq5_6_pic3 = 2131168305;
            yqlxq5_6_pic4 = 2131168306;
            yqlxq5_6_pic5 = 2131168307;
            yqlxq5_6_xz1 = 2131168308;
            yqlxq5_6_xz1_pic = 2131168309;
            yqlxq5_6_xz1_succ = 2131168310;
            yqlxq5_6_xz1_sz = 2131168311;
            yqlxq5_6_xz2 = 2131168312;
            yqlxq5_6_xz2_pic = 2131168313;
            yqlxq5_6_xz2_succ = 2131168314;
            yqlxq5_6_xz2_sz = 2131168315;
            yqlxq5_6_xz3 = 2131168316;
            yqlxq5_6_xz3_pic = 2131168317;
            yqlxq5_6_xz3_succ = 2131168318;
            yqlxq5_6_xz3_sz = 2131168319;
            yqlxq5_6_xz4 = 2131168320;
            yqlxq5_6_xz4_pic = 2131168321;
            yqlxq5_6_xz4_succ = 2131168322;
            yqlxq5_6_xz4_sz = 2131168323;
            yqlxq5_6_xz5 = 2131168324;
            yqlxq5_6_xz5_pic = 2131168325;
            yqlxq5_6_xz5_succ = 2131168326;
            yqlxq5_6_xz5_sz = 2131168327;
            // zbls2_3_pic = 2131168355 comes 28 above yqlxq5_6_xz5_sz, past the initialized ysty
            // names.
            zbls2_3_pic = 2131168355;
            zbls2_3_xz1 = 2131168356;
            zbls2_3_xz1_img = 2131168357;
            zbls2_3_xz2 = 2131168358;
            zbls2_3_xz2_img = 2131168359;
            zbls2_3_xz3 = 2131168360;
            zbls2_3_xz3_img = 2131168361;
            zbls2_3_xz4 = 2131168362;
            zbls2_3_xz5 = 2131168363;
            zbls2_3_xz6 = 2131168364;
            zbls3_4_cl = 2131168365;
            zbls3_4_pic1 = 2131168366;
            zbls3_4_pic2 = 2131168367;
            zbls3_4_pic3 = 2131168368;
            zbls3_4_time_iv = 2131168369;
            zbls3_4_time_tv = 2131168370;
            zbt5_6_pic1 = 2131168371;
            zbt5_6_pic2 = 2131168372;
            zbt5_6_time = 2131168373;
            zbt5_6_time_iv = 2131168374;
            zbt5_6_time_tv = 2131168375;
            zbt5_6_xz1 = 2131168376;
            zbt5_6_xz1_error = 2131168377;
            zbt5_6_xz1_succ = 2131168378;
            zbt5_6_xz2 = 2131168379;
            zbt5_6_xz2_error = 2131168380;
            zbt5_6_xz2_succ = 2131168381;
            zbt5_6_xz3 = 2131168382;
            zbt5_6_xz3_error = 2131168383;
            zbt5_6_xz3_succ = 2131168384;
            zbt5_6_xz4 = 2131168385;
            zbt5_6_xz4_error = 2131168386;
            zbt5_6_xz4_succ = 2131168387;
            zbt5_6_xz5 = 2131168388;
            zbt5_6_xz5_error = 2131168389;
            zbt5_6_xz5_succ = 2131168390;
            zbt5_6_xz6 = 2131168391;
            zbt5_6_xz6_error = 2131168392;
            zbt5_6_xz6_succ = 2131168393;
            zbt5_6_xz7 = 2131168394;
            zbt5_6_xz7_error = 2131168395;
            zbt5_6_xz7_succ = 2131168396;
            zbt5_6_xz8 = 2131168397;
            zbt5_6_xz8_error = 2131168398;
            zbt5_6_xz8_succ = 2131168399;
            zbt5_6_xz9 = 2131168400;
            zbt5_6_xz9_error = 2131168401;
            zbt5_6_xz9_succ = 2131168402;
            zck2_3_pic1 = 2131168403;
            zck2_3_pic1_shouzhi = 2131168404;
            zck2_3_pic2 = 2131168405;
            zck2_3_pic2_shouzhi = 2131168406;
            zck2_3_pic3 = 2131168407;
            zck2_3_pic3_shouzhi = 2131168408;
            zck2_3_pic4 = 2131168409;
            zck2_3_pic4_shouzhi = 2131168410;
            zck2_3_pic5 = 2131168411;
            zck2_3_pic5_shouzhi = 2131168412;
            zck2_3_succ = 2131168413;
            zck2_3_xz1 = 2131168414;
            zck2_3_xz1_img = 2131168415;
            zck2_3_xz2 = 2131168416;
            zck2_3_xz2_img = 2131168417;
            zck2_3_xz3 = 2131168418;
            zck2_3_xz3_img = 2131168419;
            zck2_3_xz4 = 2131168420;
            zck2_3_xz4_img = 2131168421;
            zck2_3_xz5 = 2131168422;
            zck2_3_xz5_img = 2131168423;
            zck2_3_xz6 = 2131168424;
            zck2_3_xz6_img = 2131168425;
            zck3_4_xz1 = 2131168426;
            zck3_4_xz10 = 2131168427;
            zck3_4_xz10_img = 2131168428;
            zck3_4_xz11 = 2131168429;
            zck3_4_xz11_img = 2131168430;
            zck3_4_xz12 = 2131168431;
            zck3_4_xz12_img = 2131168432;
            zck3_4_xz13 = 2131168433;
            zck3_4_xz13_img = 2131168434;
            zck3_4_xz14 = 2131168435;
            zck3_4_xz14_img = 2131168436;
            zck3_4_xz15 = 2131168437;
            zck3_4_xz15_img = 2131168438;
            zck3_4_xz16 = 2131168439;
            zck3_4_xz16_img = 2131168440;
            zck3_4_xz17 = 2131168441;
            zck3_4_xz17_img = 2131168442;
            zck3_4_xz18 = 2131168443;
            zck3_4_xz18_img = 2131168444;
            zck3_4_xz19 = 2131168445;
            zck3_4_xz19_img = 2131168446;
            zck3_4_xz1_img = 2131168447;
            zck3_4_xz2 = 2131168448;
            zck3_4_xz20 = 2131168449;
            zck3_4_xz20_img = 2131168450;
            zck3_4_xz2_img = 2131168451;
            zck3_4_xz3 = 2131168452;
            zck3_4_xz3_img = 2131168453;
            zck3_4_xz4 = 2131168454;
            zck3_4_xz4_img = 2131168455;
            zck3_4_xz5 = 2131168456;
            zck3_4_xz5_img = 2131168457;
            zck3_4_xz6 = 2131168458;
            zck3_4_xz6_img = 2131168459;
            zck3_4_xz7 = 2131168460;
            zck3_4_xz7_img = 2131168461;
            zck3_4_xz8 = 2131168462;
            zck3_4_xz8_img = 2131168463;
            zck3_4_xz9 = 2131168464;
            zck3_4_xz9_img = 2131168465;
            // zmz4_5_pic1 = 2131168515 comes 50 above zck3_4_xz9_img, past the initialized zdx and
            // zmb names.
            zmz4_5_pic1 = 2131168515;
            zmz4_5_pic2 = 2131168516;
            zmz4_5_pic3 = 2131168517;
            zmz4_5_pic4 = 2131168518;
            zmz4_5_pic5 = 2131168519;
            zmz4_5_pic6 = 2131168520;
            zmz4_5_pic7 = 2131168521;
            zmz4_5_time_iv = 2131168522;
            zmz4_5_time_tv = 2131168523;
            zmz4_5_xz1 = 2131168524;
            zmz4_5_xz10 = 2131168525;
            zmz4_5_xz10_error = 2131168526;
            zmz4_5_xz10_img = 2131168527;
            zmz4_5_xz10_succ = 2131168528;
            zmz4_5_xz11 = 2131168529;
            zmz4_5_xz11_error = 2131168530;
            zmz4_5_xz11_img = 2131168531;
            zmz4_5_xz11_succ = 2131168532;
            zmz4_5_xz12 = 2131168533;
            zmz4_5_xz12_error = 2131168534;
            zmz4_5_xz12_img = 2131168535;
            zmz4_5_xz12_succ = 2131168536;
            zmz4_5_xz13 = 2131168537;
            zmz4_5_xz13_error = 2131168538;
            zmz4_5_xz13_img = 2131168539;
            zmz4_5_xz13_succ = 2131168540;
            zmz4_5_xz1_error = 2131168541;
            zmz4_5_xz1_img = 2131168542;
            zmz4_5_xz1_succ = 2131168543;
            zmz4_5_xz2 = 2131168544;
            zmz4_5_xz2_error = 2131168545;
            zmz4_5_xz2_img = 2131168546;
            zmz4_5_xz2_succ = 2131168547;
            zmz4_5_xz3 = 2131168548;
            zmz4_5_xz3_error = 2131168549;
            zmz4_5_xz3_img = 2131168550;
            zmz4_5_xz3_succ = 2131168551;
            zmz4_5_xz4 = 2131168552;
            zmz4_5_xz4_error = 2131168553;
            zmz4_5_xz4_img = 2131168554;
            zmz4_5_xz4_succ = 2131168555;
            zmz4_5_xz5 = 2131168556;
            zmz4_5_xz5_error = 2131168557;
            zmz4_5_xz5_img = 2131168558;
            zmz4_5_xz5_succ = 2131168559;
            zmz4_5_xz6 = 2131168560;
            zmz4_5_xz6_error = 2131168561;
            zmz4_5_xz6_img = 2131168562;
            zmz4_5_xz6_succ = 2131168563;
            zmz4_5_xz7 = 2131168564;
            zmz4_5_xz7_error = 2131168565;
            zmz4_5_xz7_img = 2131168566;
            zmz4_5_xz7_succ = 2131168567;
            zmz4_5_xz8 = 2131168568;
            zmz4_5_xz8_error = 2131168569;
            zmz4_5_xz8_img = 2131168570;
            zmz4_5_xz8_succ = 2131168571;
            zmz4_5_xz9 = 2131168572;
            zmz4_5_xz9_error = 2131168573;
            zmz4_5_xz9_img = 2131168574;
            zmz4_5_xz9_succ = 2131168575;
            // zqslsm5_6_time_tv = 2131168603 comes 28 above zmz4_5_xz9_succ, past the initialized
            // zpg names.
            zqslsm5_6_time_tv = 2131168603;
            // zydwj2_3_error = 2131168623 comes 20 above zqslsm5_6_time_tv, past zsg2_3 through
            // zxing_viewfinder_view.
            zydwj2_3_error = 2131168623;
            zydwj2_3_error1 = 2131168624;
            zydwj2_3_pic1 = 2131168625;
            zydwj2_3_pic11 = 2131168626;
            zydwj2_3_pic2 = 2131168627;
            zydwj2_3_pic22 = 2131168628;
            zydwj2_3_pic3 = 2131168629;
            zydwj2_3_pic33 = 2131168630;
            zydwj2_3_pic4 = 2131168631;
            zydwj2_3_pic44 = 2131168632;
            zydwj2_3_pic5 = 2131168633;
            zydwj2_3_pic55 = 2131168634;
            zydwj2_3_pic6 = 2131168635;
            zydwj2_3_pic66 = 2131168636;
            zydwj2_3_pic7 = 2131168637;
            zydwj2_3_pic77 = 2131168638;
            zydwj2_3_pic8 = 2131168639;
            zydwj2_3_pic88 = 2131168640;
            zydwj2_3_pic9 = 2131168641;
            zydwj2_3_pic99 = 2131168642;
            zydwj2_3_succ = 2131168643;
            zydwj2_3_time_iv = 2131168644;
            zydwj2_3_time_tv = 2131168645;
            zydwj2_3_xz1 = 2131168646;
            zydwj2_3_xz1_pic = 2131168647;
            zydwj2_3_xz2 = 2131168648;
            zydwj2_3_xz2_pic = 2131168649;
            zydwj2_3_xz3 = 2131168650;
            zydwj2_3_xz3_pic = 2131168651;
            zydwj2_3_xz4 = 2131168652;
            zydwj2_3_xz4_pic = 2131168653;
            zydwj2_3_xz5 = 2131168654;
            zydwj2_3_xz5_pic = 2131168655;
            zydwj6_7_rl3 = 2131168656;
            zydwj6_7_rl4 = 2131168657;
            zyz_error = 2131168658;
            zyz_pic1 = 2131168659;
            zyz_pic2 = 2131168660;
            zyz_succ = 2131168661;
            zyz_xz10_pic1 = 2131168662;
            zyz_xz10_pic2 = 2131168663;
            zyz_xz11_pic1 = 2131168664;
            zyz_xz11_pic2 = 2131168665;
            zyz_xz12_pic1 = 2131168666;
            zyz_xz12_pic2 = 2131168667;
            zyz_xz1_pic1 = 2131168668;
            zyz_xz1_pic2 = 2131168669;
            zyz_xz2_pic1 = 2131168670;
            zyz_xz2_pic2 = 2131168671;
            zyz_xz3_pic1 = 2131168672;
            zyz_xz3_pic2 = 2131168673;
            zyz_xz4_pic1 = 2131168674;
            zyz_xz4_pic2 = 2131168675;
            zyz_xz5_pic1 = 2131168676;
            zyz_xz5_pic2 = 2131168677;
            zyz_xz6_pic1 = 2131168678;
            zyz_xz6_pic2 = 2131168679;
            zyz_xz7_pic1 = 2131168680;
            zyz_xz7_pic2 = 2131168681;
            zyz_xz8_pic1 = 2131168682;
            zyz_xz8_pic2 = 2131168683;
            zyz_xz9_pic1 = 2131168684;
            zyz_xz9_pic2 = 2131168685;
            zzngd5_6_pic1 = 2131168686;
            zzngd5_6_pic2 = 2131168687;
            zzngd5_6_pic3 = 2131168688;
            zzngd5_6_pic4 = 2131168689;
            zzngd5_6_pic5 = 2131168690;
            zzngd5_6_pic6 = 2131168691;
            zzngd5_6_xz1 = 2131168692;
            zzngd5_6_xz1_k = 2131168693;
            zzngd5_6_xz1_succ = 2131168694;
            zzngd5_6_xz1_sz = 2131168695;
            zzngd5_6_xz2 = 2131168696;
            zzngd5_6_xz2_k = 2131168697;
            zzngd5_6_xz2_succ = 2131168698;
            zzngd5_6_xz2_sz = 2131168699;
            zzngd5_6_xz3 = 2131168700;
            zzngd5_6_xz3_k = 2131168701;
            zzngd5_6_xz3_succ = 2131168702;
            zzngd5_6_xz3_sz = 2131168703;
            zzngd5_6_xz4 = 2131168704;
            zzngd5_6_xz4_k = 2131168705;
            zzngd5_6_xz4_succ = 2131168706;
            zzngd5_6_xz4_sz = 2131168707;
            zzngd5_6_xz5 = 2131168708;
            zzngd5_6_xz5_k = 2131168709;
            zzngd5_6_xz5_succ = 2131168710;
            zzngd5_6_xz5_sz = 2131168711;
            zzngd5_6_xz6 = 2131168712;
            zzngd5_6_xz6_k = 2131168713;
            zzngd5_6_xz6_succ = 2131168714;
            // This last assignment sets the highest value in the file, 2131168715. It is 16314932
            // below Integer.MAX_VALUE, so every value shown is a positive int.
            zzngd5_6_xz6_sz = 2131168715;
        }
    }
}
