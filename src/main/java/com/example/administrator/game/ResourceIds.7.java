package com.example.administrator.game;

/*
 * Resource identifiers. The nested Id class declares constants for view ids.
 */
public final class ResourceIds {

  /**
   * Each constant here is a compile-time int, so any class that reads it, including in a switch
   * case label, copies the value in when it is compiled. Changing a value means recompiling every
   * class that uses it, or the old number stays in use.
   */
  public static final class Id {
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
     * Where values are given, they rise by exactly one per field, in the order the fields are
     * declared. For example, wrap is 2131167897 and wrap_content is 2131167898. Inserting or
     * removing a field in the middle of a numbered run shifts every value after it.
     */
    public static final int wrap = 2131167897;
    public static final int wrap_content = 2131167898;
    /**
     * Declaration order follows the names sorted character by character. An underscore sorts after
     * the digits, so xfgx3_4_error comes before xfgx3_4_k only because 'e' sorts before 'k', and
     * each number follows the one above it.
     */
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
    /**
     * The screen-level names xfgx4_5 to xfgx6_7, 2131167911 to 2131167913, have no suffixed
     * entries of their own here. They follow xfgx3_4_yanhua at 2131167910 with no gaps.
     */
    public static final int xfgx4_5 = 2131167911;
    public static final int xfgx5_6 = 2131167912;
    public static final int xfgx6_7 = 2131167913;
    /**
     * xhj2_3 is 2131167914, one above xfgx6_7, so the run continues unbroken from the xfgx group
     * into the xhj group.
     */
    public static final int xhj2_3 = 2131167914;
    public static final int xhj2_3_pic1 = 2131167915;
    public static final int xhj2_3_pic2 = 2131167916;
    public static final int xhj2_3_pic3 = 2131167917;
    public static final int xhj2_3_pic4 = 2131167918;
    /**
     * x32_jt sorts before x3_jt because '2' sorts before the underscore. Their values are
     * 2131167919 and 2131167920.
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
    /**
     * xhj3_4 through xhj6_7 take 2131167928 to 2131167931, right after xhj2_3_xz4 at 2131167927.
     */
    public static final int xhj3_4 = 2131167928;
    public static final int xhj4_5 = 2131167929;
    public static final int xhj5_6 = 2131167930;
    public static final int xhj6_7 = 2131167931;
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
    public static final int xxdyz5_6_xz1;
    public static final int xxdyz5_6_xz1_succ;
    public static final int xxdyz5_6_xz2;
    public static final int xxdyz5_6_xz2_succ;
    public static final int xxdyz_pic1;
    public static final int xxdyz_pic2;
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
     * The gaps between given values account for the fields declared between them. xxxlg2_3 is
     * 2131168049 and xxxlg2_3_pic1010 is 2131168053. The difference of 4 covers the three fields
     * in between (pic, pic1, pic10) plus one step.
     */
    public static final int xxxlg2_3 = 2131168049;
    public static final int xxxlg2_3_pic;
    public static final int xxxlg2_3_pic1;
    public static final int xxxlg2_3_pic10;
    /**
     * pic1010 and pic11 sort before pic2 because names are compared character by character, not as
     * numbers. With the same prefix, '1' sorts before '2', so pic1010 takes 2131168053 and pic11
     * takes 2131168054.
     */
    public static final int xxxlg2_3_pic1010 = 2131168053;
    public static final int xxxlg2_3_pic11 = 2131168054;
    public static final int xxxlg2_3_pic2;
    /**
     * xxxlg2_3_pic22 is 2131168056, two above pic11's 2131168054. The step of two leaves room for
     * pic2 between them. The same pattern continues through pic99 at 2131168070.
     */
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
     * xxxlg3_4 is 2131168087, 17 above pic99's 2131168070. That gap matches the sixteen fields
     * from xxxlg2_3_succ to xxxlg2_3_xz6_jt, plus one step.
     */
    public static final int xxxlg3_4 = 2131168087;
    public static final int xxxlg4_5 = 2131168088;
    public static final int xxxlg5_6 = 2131168089;
    public static final int xxxlg6_7 = 2131168090;
    public static final int xxxlg6_7_d;
    public static final int xxxlg6_7_time;
    /**
     * xyyay2_3 is 2131168093, three above xxxlg6_7's 2131168090, which leaves room for xxxlg6_7_d
     * and xxxlg6_7_time.
     */
    public static final int xyyay2_3 = 2131168093;
    public static final int xyyay2_3_k = 2131168094;
    public static final int xyyay2_3_k_iv = 2131168095;
    public static final int xyyay2_3_pb = 2131168096;
    public static final int xyyay2_3_pic = 2131168097;
    public static final int xyyay2_3_pic1 = 2131168098;
    public static final int xyyay2_3_xz1 = 2131168099;
    /**
     * xz10 comes right after xz1 and before xz1_succ. This is because the digit '0' sorts before
     * the underscore, so the numbers run 2131168099, 2131168100, 2131168102.
     */
    public static final int xyyay2_3_xz10 = 2131168100;
    public static final int xyyay2_3_xz10_succ = 2131168101;
    /**
     * xyyay2_3_xz1_succ is 2131168102, after xz10_succ at 2131168101. An underscore sorts after
     * every digit, so every xz1-prefixed name with a digit next sorts ahead of xz1_succ.
     */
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
     * xzcpg2_3 is 2131168139 and xzcpg3_4 is 2131168168. The 29 steps between them match the
     * twenty-eight xzcpg2_3 fields declared in between, plus one.
     */
    public static final int xzcpg2_3 = 2131168139;
    /**
     * img1 is followed by img11 through img19 and only then by img2, because of the
     * character-by-character ordering.
     */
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
     * The xzcpg_2_3 names, with an underscore after the prefix, come after xzcpg6_7 because the
     * underscore sorts after every digit. They are a separate group from xzcpg2_3 and share no
     * values with it.
     */
    public static final int xzcpg_2_3_pic1;
    public static final int xzcpg_2_3_pic2;
    public static final int xzcpg_2_3_pic3;
    public static final int xzcpg_2_3_pic4;
    public static final int xzcpg_2_3_pic5;
    public static final int xzcpg_2_3_pic6;
    public static final int xzcpg_2_3_srart;
    /**
     * yldtz2_3 is 2131168179, eight above xzcpg6_7's 2131168171, which leaves room for the seven
     * xzcpg_2_3 fields.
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
     * Within yldtz4_5 the fifteen img entries each come in threes: the bare name, then _jt, then
     * _succ. Each triple takes three consecutive values, for example img10, img10_jt and
     * img10_succ at 2131168199, 2131168200 and 2131168201.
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
     * img1_jt sits after img15_succ and not next to img1, because img1 is followed by img10
     * through img15, whose digits sort before the underscore. So img1 is 2131168198, but img1_jt
     * is 2131168217 and img1_succ is 2131168218.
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
     * The pic entries alternate between a bare name and a _succ companion. pic4 has no _succ
     * entry, so yldtz5_6 follows it directly at 2131168251.
     */
    public static final int yldtz4_5_pic = 2131168243;
    public static final int yldtz4_5_pic1 = 2131168244;
    public static final int yldtz4_5_pic1_succ = 2131168245;
    public static final int yldtz4_5_pic2 = 2131168246;
    public static final int yldtz4_5_pic2_succ = 2131168247;
    public static final int yldtz4_5_pic3 = 2131168248;
    public static final int yldtz4_5_pic3_succ = 2131168249;
    public static final int yldtz4_5_pic4 = 2131168250;
    /**
     * yldtz5_6 and yldtz5_6_title are consecutive (2131168251 and 2131168252). The bare screen
     * name always precedes its own suffixed entries, because a shorter prefix sorts before any
     * longer one.
     */
    public static final int yldtz5_6 = 2131168251;
    public static final int yldtz5_6_title = 2131168252;
    public static final int yldtz6_7 = 2131168253;
    /**
     * yqljh2_3 is 2131168254, right after yldtz6_7 at 2131168253. So the numbering carries on
     * across different name prefixes with no gap.
     */
    public static final int yqljh2_3 = 2131168254;
    /**
     * The two-digit suffixes in the yqljh2_3_img names read as row then column in the listed
     * order: 11 to 14, 21 to 24, then 31 onward. The character-by-character ordering keeps each
     * row together.
     */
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
  }
}
