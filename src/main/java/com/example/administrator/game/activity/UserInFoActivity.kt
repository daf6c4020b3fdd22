package com.example.administrator.game.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.MyApplication
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.model.ApiResponse
import com.example.administrator.game.model.DhscBean
import com.example.administrator.game.model.ProfileResponse
import com.example.administrator.game.model.StatsResponse
import com.example.administrator.game.model.UserStatsResponse
import com.example.administrator.game.mitv.R
import com.example.administrator.game.utile.ChartUtils
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.ScreenUtils
import com.example.administrator.game.view.FontFitTextView
import com.github.mikephil.charting.charts.BarChart
import rorbin.q.radarview.RadarView
import rorbin.q.radarview.b_2

class UserInFoActivity : BaseActivity(), View.OnClickListener ,View.OnFocusChangeListener{
    private lateinit var userInFoBean: StatsResponse
    private lateinit var ryjbBean: ProfileResponse
    private lateinit var   xxbgBean: UserStatsResponse
    private lateinit var dhscBean: DhscBean
    private lateinit var phbBean: ApiResponse
    private var firstLoad = true//是否是第一次拉载activity

    // Fills one page: 0 profile, 1 trophies, 2 learning report, 3 shop, 4 ranking.
    @SuppressLint("SetTextI18n")
    private  fun loadPage(page:Int){
        // Static artwork, the version label, the account id and the share button's listeners are
        // set only on the first call, whichever page that is. Later calls skip straight to the
        // per-page branch.
        if (firstLoad){
            firstLoad=false
            // The sound icon reflects MyApplication.soundEnabled at the moment of the first load
            // only. Nothing in this block updates it again.
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_yykz),
                if(MyApplication.soundEnabled){ServerUrls.bgVoiceOnImage}else{ServerUrls.bgVoiceOffImage})
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_share),ServerUrls.personalShareGif)
            findViewById<View>(R.id.userinfo_share).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_share).setOnFocusChangeListener(this)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_bj),ServerUrls.personalDatumBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_bj),ServerUrls.personalTrophyBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_bj),ServerUrls.personalReportBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_bj),ServerUrls.personalSetingBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_bj),ServerUrls.shopBgJpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_bj),ServerUrls.personalSort3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_pic),ServerUrls.pageMenu1FocusImage)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_pic),ServerUrls.pageMenu3Image)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_pic),ServerUrls.pageMenu2Image)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_pic),ServerUrls.pageMenu6Image)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_pic),ServerUrls.pageMenu4Image)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_pic),ServerUrls.pageMenu5Image)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_zuo),ServerUrls.shopLeftImage)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_you),ServerUrls.shopRightImage)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_xbzq),ServerUrls.shopGoldZtFocusImage)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_xb_pic),ServerUrls.shopIntegralBgImage)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_jb_pic),ServerUrls.shopGoldBgImage)
            // Each TextView is looked up once and then searched again for its own id. findViewById
            // on a view matches the view itself, so both lookups return the same TextView.
            findViewById<View>(R.id.userinfo_sz_bb).findViewById<TextView>(R.id.userinfo_sz_bb).text = "当前版本∶"+getVersionName()
            findViewById<View>(R.id.userinfo_sz_zh).findViewById<TextView>(R.id.userinfo_sz_zh).text = MyApplication.userId
        }
        if (page==0){
            // Page 0 needs userInFoBean to be initialised before this call. As a lateinit
            // property, reading it earlier throws.
            GlideUtils.loadRoundedImage(findViewById(R.id.userinfo_head),5,userInFoBean.data.headPortrait)
            findViewById<View>(R.id.userinfo_name).findViewById<TextView>(R.id.userinfo_name).text=this.userInFoBean.data.userName
            findViewById<View>(R.id.userinfo_age).findViewById<TextView>(R.id.userinfo_age).text="年龄∶  "+this@UserInFoActivity.userInFoBean.data.age.toString()+"岁"
            findViewById<View>(R.id.userinfo_sc).findViewById<TextView>(R.id.userinfo_sc).text="学习时长∶  "+this@UserInFoActivity.userInFoBean.data.duration.toString()+"天"
            findViewById<View>(R.id.userinfo_xingbi).findViewById<TextView>(R.id.userinfo_xingbi).text="星币∶  "+this@UserInFoActivity.userInFoBean.data.goldCoin.toString()
            findViewById<View>(R.id.userinfo_zhxx).findViewById<TextView>(R.id.userinfo_zhxx).text="账号信息∶  "+this@UserInFoActivity.userInFoBean.data.userId.toString()

            // Page 0 reads medalList indexes 0 to 4 directly, so the list must hold at least five
            // medals. Each index is tied to a fixed group of views (csbk, kjtx, gcjy, ljtl, sstj).
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_pic),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].image)
            // Stars depend on count. Up to 10 gives no star, 11 to 20 gives one, 21 to 30 gives
            // two, and above 30 gives three. For example, a count of 25 fills xing1 and xing2 with
            // imageFocus. Star slots above the reached level are never loaded here.
            if (userInFoBean.data.info.medalList[0].count in 11..20){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].imageFocus)
            }else if(userInFoBean.data.info.medalList[0].count in 21..30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].imageFocus)
            }else if(userInFoBean.data.info.medalList[0].count>30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_xing3),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].imageFocus)

            }

            // This medal uses the same star thresholds as medal 0, applied to medalList[1].
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_kjtx_pic),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[1].image)
            if (userInFoBean.data.info.medalList[1].count in 11..20){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_kjtx_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[1].imageFocus)
            }else if(userInFoBean.data.info.medalList[1].count in 21..30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_kjtx_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[1].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_kjtx_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[1].imageFocus)
            }else if(userInFoBean.data.info.medalList[1].count>30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_kjtx_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[1].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_kjtx_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[1].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_kjtx_xing3),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[1].imageFocus)
            }

            // This medal uses the same star thresholds, applied to medalList[2].
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_gcjy_pic),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[2].image)
            if (userInFoBean.data.info.medalList[2].count in 11..20){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_gcjy_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[2].imageFocus)
            }else if(userInFoBean.data.info.medalList[2].count in 21..30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_gcjy_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[2].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_gcjy_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[2].imageFocus)
            }else if(userInFoBean.data.info.medalList[2].count>30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_gcjy_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[2].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_gcjy_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[2].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_gcjy_xing3),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[2].imageFocus)
            }

            // This medal uses the same star thresholds, applied to medalList[3].
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ljtl_pic),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[3].image)
            if (userInFoBean.data.info.medalList[3].count in 11..20){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ljtl_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[3].imageFocus)
            }else if(userInFoBean.data.info.medalList[3].count in 21..30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ljtl_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[3].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ljtl_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[3].imageFocus)
            }else if(userInFoBean.data.info.medalList[3].count>30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ljtl_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[3].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ljtl_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[3].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ljtl_xing3),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[3].imageFocus)
            }

            // This medal uses the same star thresholds, applied to medalList[4].
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sstj_pic),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[4].image)
            if (userInFoBean.data.info.medalList[4].count in 11..20){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sstj_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[4].imageFocus)
            }else if(userInFoBean.data.info.medalList[4].count in 21..30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sstj_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[4].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sstj_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[4].imageFocus)
            }else if(userInFoBean.data.info.medalList[4].count>30){
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sstj_xing1),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[4].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sstj_xing2),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[4].imageFocus)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sstj_xing3),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[4].imageFocus)
            }

            // Only the exact string "男" selects the male image. Any other value, including an
            // empty one, shows the female image.
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xb_pic),if(userInFoBean.data.gender=="男") ServerUrls.personalManImage else ServerUrls.personalWomanImage)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_bjzl),ServerUrls.editDatumImage)

            // Every tab, settings entry and the edit button route focus and click events to this
            // activity. The handlers tell them apart by view.
            findViewById<View>(R.id.userinfo_jbzl).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_sz_sz).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_sz_yykz_sz).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_sz_ysxy).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_sz_fwxy).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_xxbg).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_ryjb).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_sz).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_dhsc).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_phb).setOnFocusChangeListener(this)
            findViewById<View>(R.id.userinfo_bjzl_shouzhi).setOnFocusChangeListener(this)

            findViewById<View>(R.id.userinfo_jbzl).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_sz_sz).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_sz_yykz_sz).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_sz_ysxy).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_sz_fwxy).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_xxbg).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_ryjb).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_sz).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_dhsc).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_phb).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_bjzl_shouzhi).setOnClickListener(this)
            // The first tab is focused 200 ms later rather than at once. The delay gives the views
            // set up above time to be laid out before requestFocus runs. Both calls are made so
            // the focus also takes effect in touch mode.
            Handler().postDelayed({
                findViewById<View>(R.id.userinfo_jbzl).requestFocus()
                findViewById<View>(R.id.userinfo_jbzl).requestFocusFromTouch()
            },200)

        }else if(page==1){
            // The three lists are parallel: index i of the picture, finger and text lists belongs
            // to the same trophy slot. This is why they are all indexed by the same i below.
            ivList =
                arrayListOf<ImageView>(
                    findViewById(R.id.userinfo_ryjb_pic1),
                    findViewById(R.id.userinfo_ryjb_pic2),
                    findViewById(R.id.userinfo_ryjb_pic3),
                    findViewById(R.id.userinfo_ryjb_pic4),
                    findViewById(R.id.userinfo_ryjb_pic5),
                    findViewById(R.id.userinfo_ryjb_pic6),
                    findViewById(R.id.userinfo_ryjb_pic7),
                    findViewById(R.id.userinfo_ryjb_pic8),
                    findViewById(R.id.userinfo_ryjb_pic9),
                    findViewById(R.id.userinfo_ryjb_pic10)
                )
            ivList1 = arrayListOf<ImageView>(
                findViewById(R.id.userinfo_ryjb_shouzhi1),
                findViewById(R.id.userinfo_ryjb_shouzhi2),
                findViewById(R.id.userinfo_ryjb_shouzhi3),
                findViewById(R.id.userinfo_ryjb_shouzhi4),
                findViewById(R.id.userinfo_ryjb_shouzhi5),
                findViewById(R.id.userinfo_ryjb_shouzhi6),
                findViewById(R.id.userinfo_ryjb_shouzhi7),
                findViewById(R.id.userinfo_ryjb_shouzhi8),
                findViewById(R.id.userinfo_ryjb_shouzhi9),
                findViewById(R.id.userinfo_ryjb_shouzhi10)

            )
            tvList = arrayListOf<TextView>(
                findViewById(R.id.userinfo_ryjb_tv1),
                findViewById(R.id.userinfo_ryjb_tv2),
                findViewById(R.id.userinfo_ryjb_tv3),
                findViewById(R.id.userinfo_ryjb_tv4),
                findViewById(R.id.userinfo_ryjb_tv5),
                findViewById(R.id.userinfo_ryjb_tv6),
                findViewById(R.id.userinfo_ryjb_tv7),
                findViewById(R.id.userinfo_ryjb_tv8),
                findViewById(R.id.userinfo_ryjb_tv9),
                findViewById(R.id.userinfo_ryjb_tv10)

            )
            // At most ten trophy slots exist on the page
            for (i in 0..minOf(ryjbBean.data.info.trophyList.size-1, 9)){
                // A status of 0 shows the plain image. Any other status shows imageFocus.
                if (ryjbBean.data.info.trophyList[i].status==0){
                    GlideUtils.loadImageWithContext(this,ivList[i],ServerUrls.uploadBaseUrl+ryjbBean.data.info.trophyList[i].image)
                }else{
                    GlideUtils.loadImageWithContext(this,ivList[i],ServerUrls.uploadBaseUrl+ryjbBean.data.info.trophyList[i].imageFocus)
                }
                tvList[i].text = ryjbBean.data.info.trophyList[i].name
                // The finger view is the focus and click target for slot i. Slots past the end of
                // the trophy list get no listeners.
                ivList1[i].setOnFocusChangeListener(this)
                ivList1[i].setOnClickListener(this)
            }
        }else if(page==2){
            // Page 2 needs xxbgBean to be initialised. The arrows are loaded here, but their
            // visibility is driven by the pager position set up below.
            GlideUtils.loadImage(findViewById(R.id.userinfo_xxbg_left), ServerUrls.trophyLeftImage)
            GlideUtils.loadImage(findViewById(R.id.userinfo_xxbg_right), ServerUrls.trophyRightImage)
            findViewById<TextView>(R.id.userinfo_xxbg_xxsc).text = "" + xxbgBean.data.duration + "天"
            // accuracy is treated as a fraction and truncated, not rounded. For example, 0.876 ×
            // 100 = 87.6, which is shown as "87%".
            findViewById<TextView>(R.id.userinfo_xxbg_zql).text = "" + (xxbgBean.data.accuracy * 100).toInt() + "%"
            xxbgBean.data.averageTime
            findViewById<TextView>(R.id.userinfo_xxbg_dtpjys).text = "" + xxbgBean.data.averageTime
            xxbgBean.data.capability
            findViewById<TextView>(R.id.userinfo_xxbg_nlzs).text = "" + xxbgBean.data.capability

            if (xxbgBean.data.info.weeklyList != null) {
                val itemCount = xxbgBean.data.info.weeklyList.size
                // The whole report (pager, radar and bar chart) is built only when weeklyList is
                // non-null and non-empty. This also ensures the divisions by size further down
                // never divide by zero.
                if (itemCount > 0) {
                    GlideUtils.loadImageWithContext(this, findViewById(R.id.userinfo_xxbg_nlpg_pic), ServerUrls.uploadBaseUrl+xxbgBean.data.info.weeklyList[0].capacityBg)

                    // Each pager page holds three weekly items, rounded up. For example, 7 items
                    // give 7/3 = 2 with remainder 1, so 3 pages. Exactly 6 items give 2 pages.
                    val pageCount = if (itemCount % 3 == 0) itemCount/3 else (itemCount/3)+1
                    findViewById<ViewPager>(R.id.userinfo_xxbg_viewpager).adapter = MyAdapter(pageCount,this,xxbgBean)
                    // Keeping two pages off screen on each side keeps neighbouring pages alive
                    // while moving between them.
                    findViewById<ViewPager>(R.id.userinfo_xxbg_viewpager).offscreenPageLimit = 2
                    findViewById<ViewPager>(R.id.userinfo_xxbg_viewpager).a(object : ViewPager.f{
                        override fun b(p0: Int) {
                        }

                        override fun a(p0: Int, p1: Float, p2: Int) {
                        }

                        override fun a(p0: Int) {
                            // p0 is used as the current page index. The left arrow is hidden on
                            // the first page, and the right arrow is hidden on the last page
                            // (pageCount - 1).
                            if (p0 != 0){
                                findViewById<ImageView>(R.id.userinfo_xxbg_left).visibility= View.VISIBLE
                            }else{
                                findViewById<ImageView>(R.id.userinfo_xxbg_left).visibility= View.GONE
                            }
                            if (p0 != (pageCount-1)){
                                findViewById<ImageView>(R.id.userinfo_xxbg_right).visibility = VISIBLE
                            }else{
                                findViewById<ImageView>(R.id.userinfo_xxbg_right).visibility= GONE
                            }
                        }
                    })
                    // The listener only reacts to later page changes, so the initial right-arrow
                    // state is set here. With a single page the arrow is never made visible.
                    if (pageCount > 1){
                        findViewById<ImageView>(R.id.userinfo_xxbg_right).visibility= VISIBLE
                    }

                    //雷达图:
                    var list = ArrayList<com.github.mikephil.charting.d.c>()
                    var list2 = ArrayList<String>()
                    // sum1 to sum5 accumulate the five ability scores across all weeks. They are
                    // later divided by the week count to give the radar's five axis values.
                    var sum1=0f
                    var sum2=0f
                    var sum3=0f
                    var sum4=0f
                    var sum5=0f
                    for (index in 0..xxbgBean.data.info.weeklyList.size-1) {
                        sum1 = sum1 + xxbgBean.data.info.weeklyList[index].spatialGraphic
                        sum2 = sum2 + xxbgBean.data.info.weeklyList[index].logicalReasoning
                        sum3 = sum3 + xxbgBean.data.info.weeklyList[index].observerMemory
                        sum4 = sum4 + xxbgBean.data.info.weeklyList[index].mathematicalStatistics
                        sum5 = sum5 + xxbgBean.data.info.weeklyList[index].commonSense

                        // Each week's average is written back into the bean, so this page changes
                        // the shared data. The value is the plain mean of the five scores. For
                        // example, scores of 80, 60, 70, 90 and 50 total 350, giving an average of
                        // 70.
                        xxbgBean.data.info.weeklyList[index].average =(xxbgBean.data.info.weeklyList[index].spatialGraphic +
                                xxbgBean.data.info.weeklyList[index].logicalReasoning +
                                xxbgBean.data.info.weeklyList[index].observerMemory +
                                xxbgBean.data.info.weeklyList[index].mathematicalStatistics +
                                xxbgBean.data.info.weeklyList[index].commonSense)/5

                        // Bar entries use the week's position as x and its average as y. list2
                        // keeps the week ids in the same order to serve as the x-axis labels.
                        list.add(com.github.mikephil.charting.d.c(index.toFloat(),xxbgBean.data.info.weeklyList[index].average))
                        list2.add(xxbgBean.data.info.weeklyList[index].weeklyId.toString())
                    }
                    // These are the per-ability averages over all weeks, in the same axis order as
                    // sum1 to sum5. For example, spatial scores of 80 and 60 over two weeks give
                    // 70.
                    var list1 = arrayListOf(sum1.div(xxbgBean.data.info.weeklyList.size),sum2.div(xxbgBean.data.info.weeklyList.size),sum3.div(xxbgBean.data.info.weeklyList.size),sum4.div(xxbgBean.data.info.weeklyList.size),sum5.div(xxbgBean.data.info.weeklyList.size))


                    // Five entries, one per radar layer, all white.
                    var list4 = arrayListOf(resources.getColor(R.color.white),resources.getColor(R.color.white),resources.getColor(R.color.white),resources.getColor(R.color.white),resources.getColor(R.color.white))
                    var s1 = b_2(list1, resources.getColor(R.color.wanggexian))

                    s1.a(
                        arrayListOf(
                            if (list1[0]==100f) "S" else if (list1[0]==0f) "" else list1[0].toInt().toString(),
                        if (list1[1]==100f) "S" else if (list1[1]==0f) "" else list1[1].toInt().toString(),
                        if (list1[2]==100f) "S" else if (list1[2]==0f) "" else list1[2].toInt().toString(),
                        if (list1[3]==100f) "S" else if (list1[3]==0f) "" else list1[3].toInt().toString(),
                        if (list1[4]==100f) "S" else if (list1[4]==0f) "" else list1[4].toInt().toString()
                    ))
                    s1.a(false)
                    s1.a(ScreenUtils.dpToPxFloat(12f))
                    s1.a(resources.getColor(R.color.black))

                    // The radar is given the new data set on every call to this page, after its
                    // earlier contents are handled.
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).a()
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).a(s1)

                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setEmptyHint("")
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setLayerColor(list4)
                    // The radar's maximum is fixed at 100, which matches the "S" label given to a
                    // perfect 100 average.
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setMaxValue(100f)
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setVertexTextColor(resources.getColor(R.color.touming))
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setVertexLineColor(resources.getColor(R.color.wanggexian))
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setVertexLineWidth(ScreenUtils.dpToPxFloat(2f))
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setLayerLineColor(resources.getColor(R.color.wanggexian))

                    //柱状图
                    findViewById<BarChart>(R.id.userinfo_xxbg_bc).description.b(false)

                    // The bar chart is set up with axis labels, legend and data from list2 and
                    // list, both built in the loop above. Their sizes and order match one to one.
                    ChartUtils.setupXAxis(findViewById<BarChart>(R.id.userinfo_xxbg_bc),this,list2)
                    ChartUtils.setupLegend(findViewById<BarChart>(R.id.userinfo_xxbg_bc),this)
                    ChartUtils.setupBarData(findViewById<BarChart>(R.id.userinfo_xxbg_bc),this,list)
                }
            }
        }else if(page==3){
            // The gold display starts at "0" every time this page loads. The same TextView is
            // passed to the shop adapter, which owns any later updates.
            findViewById<TextView>(R.id.userinfo_dhsc_jb_tv).text="0"
            // This label shows the user's goldCoin.
            findViewById<TextView>(R.id.userinfo_dhsc_xb_tv).text=this.dhscBean.data.dataMap.userInfo.goldCoin.toString()

            if (dhscBean.data.dataMap.shopList != null) {
                if (dhscBean.data.dataMap.shopList.size > 0) {
                    val count = dhscBean.data.dataMap.shopList.size
                    // Each shop page holds ten items, rounded up. For example, 25 items give 25/10
                    // = 2 with remainder 5, so 3 pages.
                    val pageCount = if (count % 10 == 0) count/10 else (count/10)+1
                    val adapter = MyAdapter1(pageCount,this,dhscBean,windowManager,findViewById<TextView>(R.id.userinfo_dhsc_jb_tv))
                    findViewById<ViewPager>(R.id.userinfo_dhsc_viewpager).adapter = adapter
                    findViewById<ViewPager>(R.id.userinfo_dhsc_viewpager).offscreenPageLimit = 2
                    findViewById<ViewPager>(R.id.userinfo_dhsc_viewpager).a(object : ViewPager.f{
                        override fun b(p0: Int) {
                        }

                        override fun a(p0: Int, p1: Float, p2: Int) {
                        }

                        override fun a(p0: Int) {
                            // This uses the same arrow rule as the report pager: no left arrow on
                            // page 0 and no right arrow on the last page.
                            if (p0 != 0){
                                findViewById<ImageView>(R.id.userinfo_dhsc_zuo).visibility= VISIBLE
                            }else{
                                findViewById<ImageView>(R.id.userinfo_dhsc_zuo).visibility= GONE
                            }
                            if (p0 != (pageCount-1)){
                                findViewById<ImageView>(R.id.userinfo_dhsc_you).visibility = VISIBLE
                            }else{
                                findViewById<ImageView>(R.id.userinfo_dhsc_you).visibility= GONE
                            }
                        }
                    })
                    // As with the report pager, the right arrow's starting state is set here for
                    // the case of more than one page.
                    if (pageCount > 1){
                        findViewById<ImageView>(R.id.userinfo_dhsc_you).visibility= VISIBLE
                    }
                }
            }
        }else if(page==4){
            // The ranking page is filled only when both dataMap and userList are non-null.
            // Otherwise page 4 is left as it was.
            if (phbBean.data.dataMap != null){
                if (phbBean.data.dataMap.userList !=null){
                    var flag = false
                    val list = phbBean.data.dataMap.userList
                    // The current user's rank image comes from their position in userList,
                    // counting from 1. For example, a match at index 2 loads "sort_3.png". The
                    // loop does not stop at a match, so if the id appears more than once the last
                    // match decides the image.
                    for (i in 0..list.size-1){
                        if (list[i].userId.equals(phbBean.data.dataMap.user.userId)){
                            flag = true
                            GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_ph),ServerUrls.uploadBaseUrl+"/page/personal/sort_"+(i+1)+".png")
                        }
                    }
                    // If the current user is not in userList, the "not ranked" image is shown
                    // instead of a position.
                    if (!flag){
                        GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_ph),ServerUrls.personalNotSortImage)
                    }
                    GlideUtils.setViewBackground(findViewById(R.id.item_phb_bg),ServerUrls.personalUserBgImage)
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_xing),ServerUrls.personalLikeImage)
                    // The head portrait URL is used as given, with no uploadBaseUrl prefix, unlike
                    // the medal and rank images.
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_head),phbBean.data.dataMap.user.headPortrait)
                    findViewById<FontFitTextView>(R.id.item_phb_name).text = phbBean.data.dataMap.user.userName
                    findViewById<FontFitTextView>(R.id.item_phb_dq).text = phbBean.data.dataMap.user.ipAddr
                    findViewById<FontFitTextView>(R.id.item_phb_nlz).text = phbBean.data.dataMap.user.mentalValue
                    findViewById<FontFitTextView>(R.id.item_phb_xbs).text = phbBean.data.dataMap.user.goldCoin.toString()
                    findViewById<FontFitTextView>(R.id.item_phb_num).text = phbBean.data.dataMap.user.like.toString()

                    // As on page 0, only an exact "男" selects the male icon.
                    GlideUtils.loadImageWithContext(this,findViewById<ImageView>(R.id.item_phb_xb),
                        if(phbBean.data.dataMap.user.gender.equals("男")) ServerUrls.personalManIconImage else ServerUrls.personalWomanIconImage)

                    // A new adapter and layout manager are created on each load of page 4,
                    // replacing any list shown before.
                    myrvAdaptter = RankAdapter(R.layout.item_phb, phbBean.data.dataMap.userList)
                    findViewById<RecyclerView>(R.id.userinfo_phb_rv).layoutManager = LinearLayoutManager(this)
                    findViewById<RecyclerView>(R.id.userinfo_phb_rv).adapter = myrvAdaptter
                }
            }
        }
    }

    /**
     * This is assigned only on page 4, so reading it before that page has loaded throws.
     */
    private lateinit var myrvAdaptter: RankAdapter

    /**
     * These lists are assigned only on page 1. Reading them before that page has loaded throws.
     */
    private  lateinit var ivList:ArrayList<ImageView>
    private  lateinit var ivList1:ArrayList<ImageView>
    private  lateinit var tvList:ArrayList<TextView>
}
