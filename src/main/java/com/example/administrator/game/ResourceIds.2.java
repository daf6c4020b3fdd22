package com.example.administrator.game;

/**
 * Holds int constants that are grouped by name prefix, with one field per identifier. Every field
 * is static and final, and this class and the nested one only hold values.
 */
public final class ResourceIds {
	/**
	 * Each initialized value here is one greater than the field declared just before it. So the
	 * order of declaration and the numbers stay in step. Inserting or removing a field in the
	 * middle breaks that pattern for every field after it.
	 */
	public static final class Id {

		public static final int cznl5_6_xz3_pic;
		public static final int cznl5_6_xz3_succ;
		public static final int cznl5_6_xz4;
		public static final int cznl5_6_xz4_pic;
		public static final int cznl5_6_xz4_succ;
		public static final int daka_bj;
		public static final int daka_cl1;
		public static final int daka_cl2;
		public static final int daka_cl3;
		public static final int daka_cl4;
		public static final int daka_cl5;
		public static final int daka_hsv;
		public static final int daka_jinbi;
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
		 * These are compile-time constants, so Java copies the literal value into every class that
		 * reads them. Changing a number here only reaches callers once they are recompiled too.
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
		/**
		 * The fifteen declarations from dinggou_bj through dinggou_pic33 sit between this field
		 * and dinggou_pic333. The numbering would give them 2131165708 through 2131165722. That
		 * fits dinggou_pic333 = 2131165723, which is 2131165707 + 16.
		 */
		public static final int dimensions = 2131165707;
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
		 * 2131165723 here and 2131165726 for dinggou_pic444 differ by 3. That matches the two
		 * fields declared between them, dinggou_pic4 and dinggou_pic44.
		 */
		public static final int dinggou_pic333 = 2131165723;
		public static final int dinggou_pic4;
		public static final int dinggou_pic44;
		public static final int dinggou_pic444 = 2131165726;
		/**
		 * From this field to djm6_7 every field has a value, and each is one more than the last.
		 * For example, djm2_3 is 2131165729 and djm6_7 is 2131165760, 31 fields later.
		 */
		public static final int direct = 2131165727;
		public static final int disableHome = 2131165728;
		public static final int djm2_3 = 2131165729;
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
		public static final int djm2_3_pic = 2131165755;
		public static final int djm2_3_pic1 = 2131165756;
		public static final int djm3_4 = 2131165757;
		public static final int djm4_5 = 2131165758;
		public static final int djm5_6 = 2131165759;
		public static final int djm6_7 = 2131165760;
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
		public static final int dxr_2_3_succ;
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
		 * The declarations from dxr2_3_pic1 through dydgj5_6_xz4_succ fill the span between djm6_7
		 * = 2131165760 and edit_query = 2131165802. That is 41 fields for the 41 numbers
		 * 2131165761 through 2131165801.
		 */
		public static final int edit_query = 2131165802;
		public static final int end = 2131165803;
		public static final int end_padder = 2131165804;
		/**
		 * The numbering puts this field at 2131165805, between end_padder = 2131165804 and
		 * expand_activities_button = 2131165806.
		 */
		public static final int error;
		public static final int expand_activities_button = 2131165806;
		public static final int expanded_menu = 2131165807;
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
		public static final int fbdx2_3pic1 = 2131165820;
		public static final int fbdx2_3pic1_jt = 2131165821;
		public static final int fbdx2_3pic2 = 2131165822;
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
		 * The numbering places fenshu at 2131165850, one below fill = 2131165851.
		 */
		public static final int fenshu;
		public static final int fill = 2131165851;
		public static final int fill_horizontal = 2131165852;
		public static final int fill_vertical = 2131165853;
		public static final int fitCenter = 2131165854;
		public static final int fitXY = 2131165855;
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
		 * forever = 2131165873 follows the seventeen fltj2_3 fields. Counting up from fitXY =
		 * 2131165855, they take 2131165856 through 2131165872.
		 */
		public static final int forever = 2131165873;
		public static final int ftg2_3_xz1;
		public static final int ftg2_3_xz2;
		public static final int ftg2_3_xz3;
		public static final int ftg6_7_rv;
		/**
		 * The four ftg fields take 2131165874 through 2131165877, which is why this field starts
		 * at 2131165878.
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
		public static final int glide_custom_view_target_tag = 2131165915;
		public static final int gone = 2131165916;
		public static final int group_divider = 2131165917;
		public static final int guize;
		public static final int guize_pic;
		public static final int guize_pic1;
		/**
		 * guize, guize_pic and guize_pic1 fill 2131165918 through 2131165920, between
		 * group_divider and this field.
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
		public static final int hdsj2_3 = 2131165964;
		public static final int hdsj2_3_error = 2131165965;
		public static final int hdsj2_3_k = 2131165966;
		public static final int hdsj2_3_pic = 2131165967;
		public static final int hdsj2_3_succ = 2131165968;
		public static final int hdsj2_3_xz1 = 2131165969;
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
		public static final int hdsj5_6_time_iv = 2131165992;
		public static final int hdsj5_6_time_tv = 2131165993;
		public static final int hdsj6_7 = 2131165994;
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
		 * The 21 hhdpgz2_3 fields take 2131165995 through 2131166015, following hdsj6_7 =
		 * 2131165994.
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
		/**
		 * The 17 hkc2_3 fields declared after hkc2_3 = 2131166016 take 2131166017 through
		 * 2131166033. That puts this field at 2131166034.
		 */
		public static final int hkc3_4 = 2131166034;
		public static final int hkc4_5 = 2131166035;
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
		 * The 19 hkdhys2_3 fields take 2131166036 through 2131166054, between hkc4_5 = 2131166035
		 * and home = 2131166055.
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
	}
}
