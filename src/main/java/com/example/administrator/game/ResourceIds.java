package com.example.administrator.game;

/**
 * Holds the int ids used to look up views and other named resources. The fields with initializers
 * are compile-time constants, so any class that reads them copies the number in when it is
 * compiled. Changing a value here means recompiling every class that uses it, or those classes
 * keep the old number.
 */
public final class ResourceIds {

    /**
     * Ids are handed out in sorted name order, one apart, so the values double as a position in
     * that order. For example, ALT = 2131165184 and CTRL = 2131165189 are five names apart. Adding
     * or removing a name shifts every value that sorts after it, so no caller should store a raw
     * number in place of the field name.
     */
    public static final class Id {
        public static final int ALT = 2131165184;
        public static final int BaseQuickAdapter_databinding_support = 2131165185;
        public static final int BaseQuickAdapter_dragging_support = 2131165186;
        public static final int BaseQuickAdapter_swiping_support = 2131165187;
        public static final int BaseQuickAdapter_viewholder_support = 2131165188;
        /**
         * Uppercase names sort before lowercase ones in character-code order. That is why ALT
         * through SYM take the lowest values, 2131165184 to 2131165193.
         */
        public static final int CTRL = 2131165189;
        public static final int FUNCTION = 2131165190;
        public static final int META = 2131165191;
        public static final int SHIFT = 2131165192;
        public static final int SYM = 2131165193;
        /**
         * action0 is SYM + 1 = 2131165194, the first lowercase name after the uppercase block.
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
        /**
         * add = 2131165215 and alertTitle = 2131165217 are two apart because age sorts between
         * them. So age occupies 2131165216 in the sequence.
         */
        public static final int add = 2131165215;
        public static final int age;
        public static final int alertTitle = 2131165217;
        public static final int all = 2131165218;
        public static final int always = 2131165219;
        public static final int async = 2131165220;
        public static final int barrier = 2131165221;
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
         * bbpt2_3 = 2131165317 marks where this group starts. It comes after all the bbdw names,
         * since 'p' sorts after 'd'.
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
         * bbpt2_3pic1 = 2131165328 comes after bbpt2_3_xz4_iv = 2131165327. This is because '_'
         * (code 95) sorts before 'p' (code 112), so every underscore suffix precedes the bare
         * "pic" suffix.
         */
        public static final int bbpt2_3pic1 = 2131165328;
        public static final int bbpt2_3pic1_jt = 2131165329;
        public static final int bbpt2_3pic2 = 2131165330;
        public static final int bbpt2_3pic2_jt = 2131165331;
        public static final int bbpt2_3pic3 = 2131165332;
        public static final int bbpt2_3pic3_jt = 2131165333;
        public static final int bbpt2_3pic4 = 2131165334;
        public static final int bbpt2_3pic4_jt = 2131165335;
        /**
         * bbpt3_4 = 2131165336 is one past bbpt2_3pic4_jt = 2131165335, so the whole 2_3 group
         * fills the 19 slots from 2131165317.
         */
        public static final int bbpt3_4 = 2131165336;
        public static final int bbpt4_5 = 2131165337;
        public static final int bbpt4_5_time_iv;
        public static final int bbpt4_5_time_tv;
        /**
         * bbpt5_6 = 2131165340 is four past bbpt4_5 = 2131165337. The two time_iv and time_tv
         * names take the slots in between.
         */
        public static final int bbpt5_6 = 2131165340;
        public static final int bbpt6_7 = 2131165341;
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
         * beginning = 2131165374 sits after the bdx2_3 names, which sort before it because 'd'
         * precedes 'e'.
         */
        public static final int beginning = 2131165374;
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
         * blocking = 2131165410 sits after every bjzl name, since "bl" sorts after "bj". These
         * constants can be used as switch case labels only because they are compile-time
         * constants.
         */
        public static final int blocking = 2131165410;
        public static final int bottom = 2131165411;
        public static final int bsdcb5_6_pic1;
        public static final int bsdcb5_6_pic11;
        public static final int bsdcb5_6_pic12;
        public static final int bsdcb5_6_pic21;
        public static final int bsdcb5_6_pic22;
        public static final int bsdcb5_6_pic31;
        public static final int bsdcb5_6_pic32;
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
        public static final int btdsd5_6_pic;
        public static final int btdsd5_6_succ;
        public static final int btdsd5_6_xz1;
        public static final int btdsd5_6_xz2;
        public static final int btdsd5_6_xz3;
        public static final int btdsd5_6_xz4;
        public static final int btdsd5_6_xz5;
        public static final int buttonPanel = 2131165461;
        public static final int cancel_action = 2131165462;
        public static final int cdzbs4_5 = 2131165463;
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
         * cdzbs5_6 = 2131165485 follows the cdzbs4_5 names, which run from cdzbs4_5 = 2131165463
         * up to 2131165484.
         */
        public static final int cdzbs5_6 = 2131165485;
        public static final int cdzbs5_6_time_iv;
        public static final int cdzbs5_6_time_tv;
        public static final int cdzbs6_7 = 2131165488;
        public static final int center = 2131165489;
        public static final int centerCrop = 2131165490;
        public static final int center_horizontal = 2131165491;
        public static final int center_vertical = 2131165492;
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
         * cfxbs2_3_xz1_v = 2131165507 is the last name of its group. It sorts after
         * cfxbs2_3_xz1_sz because 'v' follows 's'.
         */
        public static final int cfxbs2_3_xz1_v = 2131165507;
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
         * chains = 2131165518 sits past the cfxbs5_6 names, since 'h' sorts after 'f'.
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
        public static final int cpjs_bj;
        public static final int cpjs_left;
        public static final int cpjs_right;
        public static final int custom = 2131165530;
        public static final int customPanel = 2131165531;
        /**
         * cxdd3_4 = 2131165532. Its error, img, succ, time and xz names fill the slots up to
         * cxdd4_5 = 2131165552, 20 entries later.
         */
        public static final int cxdd3_4 = 2131165532;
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
         * cxdd4_5, cxdd5_6 and cxdd6_7 are consecutive because none of them has suffixed names
         * sorting between them.
         */
        public static final int cxdd4_5 = 2131165552;
        public static final int cxdd5_6 = 2131165553;
        public static final int cxdd6_7 = 2131165554;
        public static final int cyjl3_4_error;
        public static final int cyjl3_4_pic1;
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
        public static final int cznl5_6_pic1;
        public static final int cznl5_6_pic2;
        public static final int cznl5_6_xz1;
        public static final int cznl5_6_xz1_pic;
        public static final int cznl5_6_xz1_succ;
        public static final int cznl5_6_xz2;
        public static final int cznl5_6_xz2_pic;
        public static final int cznl5_6_xz2_succ;
        public static final int cznl5_6_xz3;
    }
}
