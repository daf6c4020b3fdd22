/*
 * Drives a D-pad oriented user screen with six panels switched by tab tiles: a profile with
 * medals, trophies, a learning report with radar and bar charts, a shop, a ranking list and
 * settings. onCreate starts five POST requests keyed by MyApplication.userId. Each one stores its
 * response bean in a field and calls loadPage with that panel's number, so panels fill in whatever
 * order the responses arrive, and any failure closes the activity. onClick swaps which
 * ConstraintLayout is visible, and onFocusChange draws a pointer gif on the focused tile. Two
 * PagerAdapters page through weekly reports and shop items, and RankAdapter binds ranking rows and
 * toggles likes. A successful avatar change in the shop posts IntValue(4), which onMessageEvent
 * answers with refresh requests.
 */
package com.example.administrator.game.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.MyApplication
import com.example.administrator.game.ResourceIds
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.event.IntValue
import com.example.administrator.game.mitv.R
import com.example.administrator.game.model.ApiResponse
import com.example.administrator.game.model.CommonResponse
import com.example.administrator.game.model.DhscBean
import com.example.administrator.game.model.ProfileResponse
import com.example.administrator.game.model.ShopResponse
import com.example.administrator.game.model.StatsResponse
import com.example.administrator.game.model.UserStatsResponse
import com.example.administrator.game.utile.ChartUtils
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.JsonCallbackWithLoading
import com.example.administrator.game.utile.JsonUtils
import com.example.administrator.game.utile.ScreenUtils
import com.example.administrator.game.utile.SpUtils
import com.example.administrator.game.utile.ToastUtils
import com.example.administrator.game.view.FontFitTextView
import com.github.mikephil.charting.charts.BarChart
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rorbin.q.radarview.RadarData
import rorbin.q.radarview.RadarView

/**
 * Holds one bean per server response, and loadPage reads them after each request succeeds. The
 * lateinit beans throw if a panel or click handler reads them before their request has succeeded.
 * The activity is its own click and focus listener, so onClick and onFocusChange tell views apart
 * by comparing them with findViewById results.
 */
class UserInFoActivity : BaseActivity(), View.OnClickListener ,View.OnFocusChangeListener{
    /**
     * Medal response. It is filled by loadUserInFo and by the GET in the value-4 event branch.
     * Page 0 reads it, and so does the profile-edit click, which passes its gender, age, name and
     * head portrait to the edit screen.
     */
    private lateinit var userInFoBean: StatsResponse
    /**
     * Trophy response. It is nullable instead of lateinit, so every read goes through !!. Page 1
     * and the trophy click both index into its trophyList.
     */
    private var ryjbBean: ProfileResponse? = null
    /**
     * Report response read by page 2. The page-2 pass writes each week's average back into its
     * weeklyList, and the same object is handed to MyAdapter for the weekly pages.
     */
    private lateinit var   xxbgBean: UserStatsResponse
    /**
     * Shop response. The same object, not a copy, goes to MyAdapter1, which overwrites item counts
     * in its shopList after a purchase, so later reads through this field see those counts.
     */
    private lateinit var dhscBean: DhscBean
    /**
     * Ranking response. RankAdapter's like callbacks change likeCount and like on entries of its
     * userList in place before redrawing a single row.
     */
    private lateinit var phbBean: ApiResponse
    /**
     * Guards the one-time setup at the top of loadPage. Whichever of the five responses reaches
     * loadPage first runs that setup, and nothing sets the flag back to true.
     */
    private var firstLoad = true//是否是第一次拉载activity
    private var adapter: RankAdapter? = null
    /**
     * Created lazily by findCachedView on its first call; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View>? = null
    private var isFirst = true
    private lateinit var statsXXBG: UserStatsResponse
    /**
     * Set from the launching intent's "path" extra each time isUseFocus runs.
     */
    private var path: String? = null
    var isLifeError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_userinfo)

        // The profile container is shown up front, so it is the panel on screen while the requests
        // below are in flight. onClick hides it when another tab is chosen.
        val userInfoDetailCl = findViewById<ConstraintLayout>(ResourceIds.Id.userinfo_cl_jbzl)
        userInfoDetailCl.visibility = View.VISIBLE

        // Subscribes onMessageEvent to IntValue posts, including the one MyAdapter1 sends after
        // the avatar changes.
        EventBus.getDefault().register(this)
        // The five requests start together with no ordering between their callbacks. Each callback
        // fills only its own panel through loadPage, and the first to finish also runs the setup
        // guarded by firstLoad. A non-200 code, a null body or a transport error in any of them
        // calls finish().
        loadUserInfoDetail()
        loadUserInFo()
        loadRyjbInfo()
        loadAccount()
        loadProfile()
        // Sends the profile page name because the profile panel is the one visible at start;
        // onClick sends the same name when the profile tab is chosen again.
        reportPage("medal_list")

    }

    /**
     * Two separate checks run on every focus change. First, trophy pointer views in ivList1 get
     * the pointer gif drawn into themselves. Then v is matched against the tab, settings and edit
     * tiles to pick the ImageView that should show the pointer. A view that matches neither check
     * leaves id null, and nothing else happens.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // Focus highlight for the images held in ivList1
        if (ivList1.contains(v)) {
            if (hasFocus) {
                // ivList1[indexOf(v)] is v itself, so the gif is drawn in the focused view; losing
                // focus sets that view to a null bitmap.
                GlideUtils.loadImageWithContext(this, ivList1[ivList1.indexOf(v)], ServerUrls.pageFingerGif)
            } else {
                ivList1[ivList1.indexOf(v)].setImageBitmap(null)
            }
        }
        // Id of the ImageView that will show the pointer, or null when v is none of the listed
        // tiles.
        var id: Int? = null

        // Each branch looks its view up again and compares it with v. The first equal view sets
        // id, and later branches are skipped.
        if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_jbzl)) {
            id = ResourceIds.Id.userinfo_jbzl
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_sz_sz)) {
            id = ResourceIds.Id.userinfo_sz_sz
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_sz_yykz_sz)) {
            id = ResourceIds.Id.userinfo_sz_yykz_sz
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_sz_ysxy)) {
            id = ResourceIds.Id.userinfo_sz_ysxy
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_sz_fwxy)) {
            id = ResourceIds.Id.userinfo_sz_fwxy
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_xxbg)) {
            id = ResourceIds.Id.userinfo_xxbg
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_ryjb)) {
            id = ResourceIds.Id.userinfo_ryjb
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_sz)) {
            id = ResourceIds.Id.userinfo_sz
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc)) {
            id = ResourceIds.Id.userinfo_dhsc
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_phb)) {
            id = ResourceIds.Id.userinfo_phb
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_bjzl_shouzhi)) {
            id = ResourceIds.Id.userinfo_bjzl_shouzhi
        } else if (v == findViewById<ImageView>(ResourceIds.Id.userinfo_share)) {
            // the share tile highlights a separate image
            id = ResourceIds.Id.userinfo_share_sz
        }
        // For every matched tile except share, the gif goes into the focused view itself and a
        // null bitmap replaces it on blur. Loading it into userinfo_share would overwrite the
        // share gif set in loadPage, which is why that tile maps to userinfo_share_sz instead.
        if (id != null) {
            if (hasFocus) {
                GlideUtils.loadImageWithContext(this, findViewById(id), ServerUrls.pageFingerGif)

            } else {
                findViewById<ImageView>(id).setImageBitmap(null)
            }
        }
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch views. Value 0 reloads
     * medals and the shop, 1 the report and 2 the trophies. Value 4, posted by MyAdapter1 after
     * the avatar changes, issues three GET requests that refresh head images and rebuild the shop
     * pages. Value 3 and any other value do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userInFoEventBus: IntValue) {
        if (userInFoEventBus.value == 0) {
            loadUserInFo()
            loadUserInfoDetail()
        } else if (userInFoEventBus.value == 1) {
            loadAccount()
        } else if (userInFoEventBus.value == 2) {
            loadRyjbInfo()
        } else if (userInFoEventBus.value == 4) {
            // Only the ranking card's head image is refreshed here; the rest of page 4 and the
            // RankAdapter rows keep their earlier data. A non-200 code, a null body or a transport
            // error closes the activity.
            OkGo.get<ApiResponse>(ServerUrls.gameUserMentalRankingUrl)
                    .tag(this)
                    .params("userId", MyApplication.userId)
                    .execute(object : JsonCallbackWithLoading<ApiResponse>(this, ApiResponse::class.java) {
                        override fun onSuccess(response: Response<ApiResponse>?) {
                            val bodyData = response?.body()
                            if (bodyData != null) {
                                phbBean = bodyData
                                if (phbBean!!.code == 200) {
                                    val head = findViewById<ImageView>(ResourceIds.Id.item_phb_head)
                                    GlideUtils.loadImage(head, phbBean!!.data.dataMap.user.headPortrait)
                                } else {
                                    ToastUtils.showMessage(phbBean!!.message)
                                    this@UserInFoActivity.finish()
                                }
                            } else {
                                ToastUtils.showErrorMessage(1)
                                this@UserInFoActivity.finish()
                            }
                        }

                        override fun onError(response: Response<ApiResponse>?) {
                            ToastUtils.showErrorMessage(2)
                            this@UserInFoActivity.finish()
                        }
                    })

            // Shop refresh. Unlike the initial load, a non-200 code only shows the server message
            // and keeps the activity open; only a null body or a transport error calls finish().
            OkGo.get<DhscBean>(ServerUrls.gameShopFindShopListUrl)
                    .tag(this)
                    .params("userId", MyApplication.userId)
                    .execute(object : JsonCallbackWithLoading<DhscBean>(this, DhscBean::class.java) {
                        override fun onSuccess(response: Response<DhscBean>?) {
                            val bodyData = response?.body()
                            if (bodyData != null) {
                                dhscBean = bodyData
                                if (dhscBean!!.code == 200) {
                                    // Same two counters as page 3 of loadPage, refilled from the
                                    // new response's userInfo.
                                    val xbTv = findViewById<TextView>(ResourceIds.Id.userinfo_dhsc_xb_tv)
                                    xbTv.text = "0"
                                    val jbTv = findViewById<TextView>(ResourceIds.Id.userinfo_dhsc_jb_tv)
                                    jbTv.text = dhscBean!!.data.dataMap.userInfo.goldCoin.toString()
                                    // Pages hold ten items each and round up: 23 items give 23 /
                                    // 10 + 1 = 3 pages, while 20 items give exactly 2.
                                    var pageCount = 0
                                    if (dhscBean!!.data.dataMap.shopList!=null) {
                                        if (dhscBean!!.data.dataMap.shopList.size> 0) {
                                            //页码
                                            pageCount =
                                                if (dhscBean!!.data.dataMap.shopList.size % 10 == 0)
                                                    dhscBean!!.data.dataMap.shopList.size / 10
                                                else
                                                    dhscBean!!.data.dataMap.shopList.size / 10 + 1

                                            // A fresh adapter replaces the old one, so every shop
                                            // page is rebuilt from the new bean. This includes the
                                            // in-use tags, which compare each item's path with
                                            // this response's userInfo.headPortrait.
                                            val myAdapter1 = MyAdapter1(pageCount,this@UserInFoActivity,
                                                dhscBean!!, windowManager,findViewById(ResourceIds.Id.userinfo_dhsc_jb_tv))
                                            val viewPager = findViewById<ViewPager>(ResourceIds.Id.userinfo_dhsc_viewpager)
                                            viewPager.adapter = myAdapter1
                                            //预加载2页的数据
                                            findViewById<ViewPager>(ResourceIds.Id.userinfo_dhsc_viewpager).offscreenPageLimit = 2

                                            // Captured as a val so the listener below compares
                                            // against this refresh's page count.
                                            val finalPageCount = pageCount
                                            findViewById<ViewPager>(ResourceIds.Id.userinfo_dhsc_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                                override fun onPageScrolled(i: Int, v: Float, i1: Int) {

                                                }

                                                // The arrows follow the selected page. The left
                                                // arrow hides on page 0 and the right arrow hides on
                                                // the last page, so with 3 pages, selecting page 1
                                                // shows both.
                                                override fun onPageSelected(i: Int) {
                                                    if (i != 0) {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_zuo).visibility = View.VISIBLE
                                                    } else {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_zuo).visibility = View.GONE
                                                    }
                                                    if (i != finalPageCount - 1) {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_you).visibility = View.VISIBLE
                                                    } else {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_you).visibility = View.GONE
                                                    }

                                                }

                                                override fun onPageScrollStateChanged(i: Int) {

                                                }
                                            })
                                            // ViewPager does not call onPageSelected for the page
                                            // it starts on, so the right arrow is switched on here
                                            // when a second page exists. The left arrow keeps
                                            // whatever visibility it already had.
                                            if (pageCount > 1) {
                                                findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_you).visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showMessage(dhscBean!!.message)
                                }
                            } else {
                                ToastUtils.showErrorMessage(1)
                                this@UserInFoActivity.finish()
                            }
                        }

                        override fun onError(response: Response<DhscBean>?) {
                            ToastUtils.showErrorMessage(2)
                            this@UserInFoActivity.finish()
                        }
                    })

            // The medal refresh replaces userInFoBean and redraws only the rounded head image; the
            // name, medals and stars stay as page 0 last drew them.
            OkGo.get<StatsResponse>(ServerUrls.gameDatumFindUserMedalUrl)
                    .tag(this)
                    .params("userId", MyApplication.userId)
                    .execute(object : JsonCallbackWithLoading<StatsResponse>(this, StatsResponse::class.java) {
                        override fun onSuccess(response: Response<StatsResponse>?) {
                            val bodyData = response?.body()
                            if (bodyData != null) {
                                userInFoBean = bodyData
                                // userInFoBean is assigned before the code check, so an error
                                // response also replaces the stored bean.
                                if (userInFoBean!!.code == 200) {
                                    val ivSd = findViewById<ImageView>(ResourceIds.Id.userinfo_head)
                                    GlideUtils.loadRoundedImage(ivSd, 5, userInFoBean!!.data.headPortrait)
                                } else {
                                    ToastUtils.showMessage(userInFoBean!!.message)
                                    finish()
                                }
                            } else {
                                ToastUtils.showErrorMessage(1)
                                finish()
                            }
                        }

                        override fun onError(response: Response<StatsResponse>?) {
                            ToastUtils.showErrorMessage(2)
                            finish()
                        }
                    })
        }

    }


    // Fills one page: 0 profile, 1 trophies, 2 learning report, 3 shop, 4 ranking.
    @SuppressLint("SetTextI18n")
    private  fun loadPage(page:Int){
        // Called once per successful response with that response's panel number. The first call
        // also sets up the shared chrome (backgrounds, menu pictures, sound icon, share tile,
        // version and account text) and clears firstLoad. Each page branch reads only its own
        // bean, so onMessageEvent can rebuild one panel without touching the others.
        if (firstLoad){
            firstLoad=false
            // The sound icon reflects MyApplication.soundEnabled at the moment of the first
            // response; onClick swaps it when the setting is toggled.
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_yykz),
                if(MyApplication.soundEnabled){ServerUrls.bgVoiceOnImage}else{ServerUrls.bgVoiceOffImage})
            // The share tile is wired here rather than with the other tiles on page 0, so it works
            // even while the medal response is still pending.
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_share),ServerUrls.personalShareGif)
            findViewById<View>(R.id.userinfo_share).setOnClickListener(this)
            findViewById<View>(R.id.userinfo_share).setOnFocusChangeListener(this)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_bj),ServerUrls.personalDatumBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_bj),ServerUrls.personalTrophyBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_bj),ServerUrls.personalReportBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_bj),ServerUrls.personalSetingBg3Jpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_bj),ServerUrls.shopBgJpg)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_bj),ServerUrls.personalSort3Jpg)
            // The first menu picture gets its Focus variant because the profile panel is the one
            // visible at start; onClick moves the Focus variant as tabs change.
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
            // A View's findViewById returns the view itself when its own id matches, so the second
            // lookup yields the same TextView. The text is a fixed label followed by
            // getVersionName(), which may be that method's failure message.
            findViewById<View>(R.id.userinfo_sz_bb).findViewById<TextView>(R.id.userinfo_sz_bb).text = "当前版本∶"+getVersionName()
            // Shows MyApplication.userId as it is when this first-load block runs.
            findViewById<View>(R.id.userinfo_sz_zh).findViewById<TextView>(R.id.userinfo_sz_zh).text = MyApplication.userId
        }
        // Page 0 reads medalList entries 0 to 4 by index, so the response must hold at least five
        // medals; fewer throws IndexOutOfBoundsException.
        if (page==0){
            GlideUtils.loadRoundedImage(findViewById(R.id.userinfo_head),5,userInFoBean.data.headPortrait)
            findViewById<View>(R.id.userinfo_name).findViewById<TextView>(R.id.userinfo_name).text=this.userInFoBean.data.userName
            findViewById<View>(R.id.userinfo_age).findViewById<TextView>(R.id.userinfo_age).text="年龄∶  "+this@UserInFoActivity.userInFoBean.data.age.toString()+"岁"
            findViewById<View>(R.id.userinfo_sc).findViewById<TextView>(R.id.userinfo_sc).text="学习时长∶  "+this@UserInFoActivity.userInFoBean.data.duration.toString()+"天"
            findViewById<View>(R.id.userinfo_xingbi).findViewById<TextView>(R.id.userinfo_xingbi).text="星币∶  "+this@UserInFoActivity.userInFoBean.data.goldCoin.toString()
            findViewById<View>(R.id.userinfo_zhxx).findViewById<TextView>(R.id.userinfo_zhxx).text="账号信息∶  "+this@UserInFoActivity.userInFoBean.data.userId.toString()

            // Every medal and star picture is the server-relative path appended to uploadBaseUrl.
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_csbk_pic),ServerUrls.uploadBaseUrl+userInFoBean.data.info.medalList[0].image)
            // Stars follow count: 10 or less gives none, 11 to 20 one, 21 to 30 two, and above 30
            // three. A medal with count 25 lights xing1 and xing2, each loaded with the medal's
            // imageFocus.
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

            // Same star rule for medal 1; the three blocks that follow repeat it for medals 2, 3
            // and 4 with their own view ids.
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

            // The gender picture is chosen by exact string equality with "男"; any other value
            // selects personalWomanImage.
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xb_pic),if(userInFoBean.data.gender=="男") ServerUrls.personalManImage else ServerUrls.personalWomanImage)
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_bjzl),ServerUrls.editDatumImage)

            // Tab, settings and edit tiles get their listeners only once the medal response has
            // arrived. Until then they neither show the pointer nor switch panels.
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
            // Posted with a 200 ms delay on a Handler bound to the current thread's Looper, after
            // the listeners above are in place. requestFocusFromTouch also leaves touch mode, so
            // the first tab can take focus on a touch device.
            Handler().postDelayed({
                findViewById<View>(R.id.userinfo_jbzl).requestFocus()
                findViewById<View>(R.id.userinfo_jbzl).requestFocusFromTouch()
            },200)

        }else if(page==1){
            // All three slot lists are rebuilt each time page 1 runs, and slot k of each list
            // belongs to trophy k.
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
            for (i in 0..minOf(ryjbBean!!.data.info.trophyList.size-1, 9)){
                // Status 0 shows image and any other status shows imageFocus. With 3 trophies,
                // slots 0 to 2 are filled and slots 3 to 9 stay as the layout made them; an empty
                // list gives the range 0..-1, so the loop body never runs.
                if (ryjbBean!!.data.info.trophyList[i].status==0){
                    GlideUtils.loadImageWithContext(this,ivList[i],ServerUrls.uploadBaseUrl+ryjbBean!!.data.info.trophyList[i].image)
                }else{
                    GlideUtils.loadImageWithContext(this,ivList[i],ServerUrls.uploadBaseUrl+ryjbBean!!.data.info.trophyList[i].imageFocus)
                }
                tvList[i].text = ryjbBean!!.data.info.trophyList[i].name
                // Only filled slots get listeners, which keeps the indexOf lookup in onClick
                // within the bounds of trophyList.
                ivList1[i].setOnFocusChangeListener(this)
                ivList1[i].setOnClickListener(this)
            }
        }else if(page==2){
            // Arrow images for the weekly pager; the page listener below controls their
            // visibility.
            GlideUtils.loadImage(findViewById(R.id.userinfo_xxbg_left), ServerUrls.trophyLeftImage)
            GlideUtils.loadImage(findViewById(R.id.userinfo_xxbg_right), ServerUrls.trophyRightImage)
            findViewById<TextView>(R.id.userinfo_xxbg_xxsc).text = "" + xxbgBean.data.duration + "天"
            // accuracy is scaled to a percentage and truncated by toInt: 0.876 shows as 87%.
            findViewById<TextView>(R.id.userinfo_xxbg_zql).text = "" + (xxbgBean.data.accuracy * 100).toInt() + "%"
            xxbgBean.data.averageTime
            findViewById<TextView>(R.id.userinfo_xxbg_dtpjys).text = "" + xxbgBean.data.averageTime
            xxbgBean.data.capability
            findViewById<TextView>(R.id.userinfo_xxbg_nlzs).text = "" + xxbgBean.data.capability

            // A null or empty weeklyList leaves the weekly pager, the radar and the bar chart as
            // they were.
            if (xxbgBean.data.info.weeklyList != null) {
                val itemCount = xxbgBean.data.info.weeklyList.size
                if (itemCount > 0) {
                    GlideUtils.loadImageWithContext(this, findViewById(R.id.userinfo_xxbg_nlpg_pic), ServerUrls.uploadBaseUrl+xxbgBean.data.info.weeklyList[0].capacityBg)

                    // Three weeks per page, rounded up: 7 weeks give 7 / 3 + 1 = 3 pages, and 6
                    // weeks give 2.
                    val pageCount = if (itemCount % 3 == 0) itemCount/3 else (itemCount/3)+1
                    // MyAdapter shows exactly pageCount pages and builds each one from xxbgBean
                    // when the pager asks for it.
                    findViewById<ViewPager>(R.id.userinfo_xxbg_viewpager).adapter = MyAdapter(pageCount,this,xxbgBean)
                    findViewById<ViewPager>(R.id.userinfo_xxbg_viewpager).offscreenPageLimit = 2
                    findViewById<ViewPager>(R.id.userinfo_xxbg_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                        override fun onPageScrollStateChanged(p0: Int) {
                        }

                        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                        }

                        // Same arrow rule as the shop pager: the left arrow hides on the first
                        // page and the right arrow hides on the last.
                        override fun onPageSelected(p0: Int) {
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
                    // As in the shop, the right arrow is switched on here because the starting
                    // page does not trigger onPageSelected.
                    if (pageCount > 1){
                        findViewById<ImageView>(R.id.userinfo_xxbg_right).visibility= VISIBLE
                    }

                    //雷达图:
                    var list = ArrayList<com.github.mikephil.charting.data.BarEntry>()
                    // list holds one bar per week at x = index, and list2 holds the matching
                    // weeklyId labels for the x axis. sum1 to sum5 accumulate the five skill
                    // scores for the overall radar.
                    var list2 = ArrayList<String>()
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

                        // Each week's average is the plain mean of its five scores, written back
                        // into the bean: scores of 80, 60, 70, 90 and 100 give 80. The bar for
                        // that week uses this value.
                        xxbgBean.data.info.weeklyList[index].average =(xxbgBean.data.info.weeklyList[index].spatialGraphic +
                                xxbgBean.data.info.weeklyList[index].logicalReasoning +
                                xxbgBean.data.info.weeklyList[index].observerMemory +
                                xxbgBean.data.info.weeklyList[index].mathematicalStatistics +
                                xxbgBean.data.info.weeklyList[index].commonSense)/5

                        list.add(com.github.mikephil.charting.data.BarEntry(index.toFloat(),xxbgBean.data.info.weeklyList[index].average))
                        list2.add(xxbgBean.data.info.weeklyList[index].weeklyId.toString())
                    }
                    // Overall radar values are the per-skill means over all weeks: two weeks with
                    // spatialGraphic 60 and 80 give 70 for the first axis. weeklyList is non-empty
                    // inside this branch, so the divisor is at least 1.
                    var list1 = arrayListOf(sum1.div(xxbgBean.data.info.weeklyList.size),sum2.div(xxbgBean.data.info.weeklyList.size),sum3.div(xxbgBean.data.info.weeklyList.size),sum4.div(xxbgBean.data.info.weeklyList.size),sum5.div(xxbgBean.data.info.weeklyList.size))


                    // Five layer colours, all the white colour resource, one per radar axis.
                    var list4 = arrayListOf(resources.getColor(R.color.white),resources.getColor(R.color.white),resources.getColor(R.color.white),resources.getColor(R.color.white),resources.getColor(R.color.white))
                    // One data set in axis order spatialGraphic, logicalReasoning, observerMemory,
                    // mathematicalStatistics, commonSense; MyAdapter's per-week radars use the
                    // same order.
                    var s1 = RadarData(list1, resources.getColor(R.color.wanggexian))

                    // Label rule: exactly 100 becomes "S", exactly 0 gets no text, and anything
                    // else shows its truncated integer, so 73.9 shows as "73".
                    s1.setValueText(
                        arrayListOf(
                            if (list1[0]==100f) "S" else if (list1[0]==0f) "" else list1[0].toInt().toString(),
                        if (list1[1]==100f) "S" else if (list1[1]==0f) "" else list1[1].toInt().toString(),
                        if (list1[2]==100f) "S" else if (list1[2]==0f) "" else list1[2].toInt().toString(),
                        if (list1[3]==100f) "S" else if (list1[3]==0f) "" else list1[3].toInt().toString(),
                        if (list1[4]==100f) "S" else if (list1[4]==0f) "" else list1[4].toInt().toString()
                    ))
                    s1.setValueTextEnable(false)
                    s1.setValueTextSize(ScreenUtils.dpToPxFloat(12f))
                    s1.setValueTextColor(resources.getColor(R.color.black))

                    // Old radar data is cleared before the new set is added, so a reload through
                    // onMessageEvent(1) replaces the polygon rather than stacking a second one.
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).clearRadarData()
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).addData(s1)

                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setEmptyHint("")
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setLayerColor(list4)
                    // The scale tops out at 100, the same value the label rule treats as full
                    // marks.
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setMaxValue(100f)
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setVertexTextColor(resources.getColor(R.color.touming))
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setVertexLineColor(resources.getColor(R.color.wanggexian))
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setVertexLineWidth(ScreenUtils.dpToPxFloat(2f))
                    findViewById<RadarView>(R.id.userinfo_xxbg_nlpg_rv).setLayerLineColor(resources.getColor(R.color.wanggexian))

                    //柱状图
                    findViewById<BarChart>(R.id.userinfo_xxbg_bc).description.setEnabled(false)

                    // Axis labels, legend and bars are set through ChartUtils, using the week
                    // labels and per-week averages built in the loop above.
                    ChartUtils.setupXAxis(findViewById<BarChart>(R.id.userinfo_xxbg_bc),this,list2)
                    ChartUtils.setupLegend(findViewById<BarChart>(R.id.userinfo_xxbg_bc),this)
                    ChartUtils.setupBarData(findViewById<BarChart>(R.id.userinfo_xxbg_bc),this,list)
                }
            }
        }else if(page==3){
            // The second counter shows "0" every time this page loads.
            findViewById<TextView>(R.id.userinfo_dhsc_xb_tv).text="0"
            // This label shows the user's goldCoin. The same TextView is passed to the shop
            // adapter, which updates it after a purchase.
            findViewById<TextView>(R.id.userinfo_dhsc_jb_tv).text=this.dhscBean.data.dataMap.userInfo.goldCoin.toString()

            if (dhscBean.data.dataMap.shopList != null) {
                if (dhscBean.data.dataMap.shopList.size > 0) {
                    val count = dhscBean.data.dataMap.shopList.size
                    // Ten items per page, rounded up: 31 items give 4 pages, and the last page
                    // holds one item.
                    val pageCount = if (count % 10 == 0) count/10 else (count/10)+1
                    val adapter = MyAdapter1(pageCount,this,dhscBean,windowManager,findViewById<TextView>(R.id.userinfo_dhsc_jb_tv))
                    findViewById<ViewPager>(R.id.userinfo_dhsc_viewpager).adapter = adapter
                    findViewById<ViewPager>(R.id.userinfo_dhsc_viewpager).offscreenPageLimit = 2
                    // Same arrow behaviour as the weekly pager, driven by this pageCount.
                    findViewById<ViewPager>(R.id.userinfo_dhsc_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                        override fun onPageScrollStateChanged(p0: Int) {
                        }

                        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                        }

                        override fun onPageSelected(p0: Int) {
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
                    if (pageCount > 1){
                        findViewById<ImageView>(R.id.userinfo_dhsc_you).visibility= VISIBLE
                    }
                }
            }
        }else if(page==4){
            // Page 4 finds the signed-in user's place by comparing each userList entry's userId
            // with dataMap.user.userId. The loop does not stop at a match, so a repeated id leaves
            // the badge of the last match. A user at index 2 gets sort_3.png, and a user not in
            // the list gets the not-ranked image.
            if (phbBean.data.dataMap != null){
                if (phbBean.data.dataMap.userList !=null){
                    var flag = false
                    val list = phbBean.data.dataMap.userList
                    for (i in 0..list.size-1){
                        if (list[i].userId.equals(phbBean.data.dataMap.user.userId)){
                            flag = true
                            GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_ph),ServerUrls.uploadBaseUrl+"/page/personal/sort_"+(i+1)+".png")
                        }
                    }
                    if (!flag){
                        GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_ph),ServerUrls.personalNotSortImage)
                    }
                    // The card shows dataMap.user's own fields whether or not that user appears in
                    // userList.
                    GlideUtils.setViewBackground(findViewById(R.id.item_phb_bg),ServerUrls.personalUserBgImage)
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_xing),ServerUrls.personalLikeImage)
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.item_phb_head),phbBean.data.dataMap.user.headPortrait)
                    findViewById<FontFitTextView>(R.id.item_phb_name).text = phbBean.data.dataMap.user.userName
                    findViewById<FontFitTextView>(R.id.item_phb_dq).text = phbBean.data.dataMap.user.ipAddr
                    findViewById<FontFitTextView>(R.id.item_phb_nlz).text = phbBean.data.dataMap.user.mentalValue
                    findViewById<FontFitTextView>(R.id.item_phb_xbs).text = phbBean.data.dataMap.user.goldCoin.toString()
                    findViewById<FontFitTextView>(R.id.item_phb_num).text = phbBean.data.dataMap.user.like.toString()

                    GlideUtils.loadImageWithContext(this,findViewById<ImageView>(R.id.item_phb_xb),
                        if(phbBean.data.dataMap.user.gender.equals("男")) ServerUrls.personalManIconImage else ServerUrls.personalWomanIconImage)

                    // myrvAdapter is assigned only here. RankAdapter's like callbacks call
                    // notifyItemChanged on it, and those rows exist only after this assignment.
                    myrvAdapter = RankAdapter(R.layout.item_phb, phbBean.data.dataMap.userList)
                    findViewById<RecyclerView>(R.id.userinfo_phb_rv).layoutManager = LinearLayoutManager(this)
                    findViewById<RecyclerView>(R.id.userinfo_phb_rv).adapter = myrvAdapter
                }
            }
        }
    }

    /**
     * Set on page 4; the like callbacks use it to redraw one row.
     */
    private lateinit var myrvAdapter: RankAdapter

    /**
     * These lists are assigned only on page 1. ivList1, which the focus and click handlers read,
     * is empty until then; reading the other two before that page has loaded throws.
     */
    private  lateinit var ivList:ArrayList<ImageView>
    private  var ivList1 = ArrayList<ImageView>()
    private  lateinit var tvList:ArrayList<TextView>


    /**
     * 载入商城列表
     */
    private fun loadUserInfoDetail() {
        // Posts userId to the shop list address. The bean field is replaced before the code check,
        // and code 200 then builds page 3. A non-200 code shows the server message, a null body
        // shows showErrorMessage(1) and a transport error shows showErrorMessage(2); all three
        // call finish(). The four load methods below follow the same pattern.
        val getRequest = OkGo.post<DhscBean>(ServerUrls.gameShopFindShopListUrl)
        val postRequest: PostRequest<DhscBean> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        postRequest.execute(object :JsonCallbackWithLoading<DhscBean>(this,DhscBean::class.java){
            override fun onSuccess(response: Response<DhscBean>?) {
                var bean = response?.body()
                if (bean != null) {
                    dhscBean = bean
                    if (dhscBean.code == 200) {
                        loadPage(3)
                    } else {
                        ToastUtils.showMessage(dhscBean.message)
                        finish()
                    }
                } else {
                    ToastUtils.showErrorMessage(1)
                    finish()
                }
            }

            override fun onError(response: Response<DhscBean>?) {
                ToastUtils.showErrorMessage(2)
                finish()
            }
        })




    }

    /**
     * 载入排行榜
     */
    private fun loadProfile() {
        // Same request-and-close pattern, posting to gameUserMentalRankingUrl and filling phbBean
        // before page 4 is drawn.
        val getRequest = OkGo.post<ApiResponse>(ServerUrls.gameUserMentalRankingUrl)
        val postRequest: PostRequest<ApiResponse> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        postRequest.execute(object :JsonCallbackWithLoading<ApiResponse>(this,ApiResponse::class.java){
            override fun onSuccess(response: Response<ApiResponse>?) {
                var bean = response?.body()
                if (bean != null) {
                    phbBean = bean
                    if (phbBean.code == 200) {
                        loadPage(4)
                    } else {
                        ToastUtils.showMessage(phbBean.message)
                        finish()
                    }
                } else {
                    ToastUtils.showErrorMessage(1)
                    finish()
                }
            }

            override fun onError(response: Response<ApiResponse>?) {
                ToastUtils.showErrorMessage(2)
                finish()
            }
        })

    }

    /**
     * 载入学习报告
     */
    private fun loadAccount() {
        // Same pattern, posting to gameDatumFindUserReportUrl, filling xxbgBean and drawing page
        // 2; onMessageEvent(1) calls it again to rebuild the report.
        val getRequest = OkGo.post<UserStatsResponse>(ServerUrls.gameDatumFindUserReportUrl)
        val postRequest: PostRequest<UserStatsResponse> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        postRequest.execute(object :JsonCallbackWithLoading<UserStatsResponse>(this,UserStatsResponse::class.java){
            override fun onSuccess(response: Response<UserStatsResponse>?) {
                var bean = response?.body()
                if (bean != null) {
                    xxbgBean = bean
                    if (xxbgBean.code == 200) {
                        loadPage(2)
                    } else {
                        ToastUtils.showMessage(xxbgBean.message)
                        finish()
                    }
                } else {
                    ToastUtils.showErrorMessage(1)
                    finish()
                }
            }

            override fun onError(response: Response<UserStatsResponse>?) {
                ToastUtils.showErrorMessage(2)
                finish()
            }
        })

    }

    /**
     * 载入荣耀奖杯
     */
    private fun loadRyjbInfo() {
        // Same pattern, posting to gameDatumFindUserTrophyUrl and filling ryjbBean before page 1.
        // onMessageEvent(2) reruns it, which rebuilds the three trophy slot lists.
        val getRequest = OkGo.post<ProfileResponse>(ServerUrls.gameDatumFindUserTrophyUrl)
        val postRequest: PostRequest<ProfileResponse> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        postRequest.execute(object :JsonCallbackWithLoading<ProfileResponse>(this,ProfileResponse::class.java){
            override fun onSuccess(response: Response<ProfileResponse>?) {
                var bean = response?.body()
                if (bean != null) {
                    ryjbBean = bean
                    if (ryjbBean!!.code == 200) {
                        loadPage(1)
                    } else {
                        ToastUtils.showMessage(ryjbBean!!.message)
                        finish()
                    }
                } else {
                    ToastUtils.showErrorMessage(1)
                    finish()
                }
            }
            override fun onError(response: Response<ProfileResponse>?) {
                ToastUtils.showErrorMessage(2)
                finish()
            }
        })

    }

    /**
     * 载入成就徽章
     */
    private fun loadUserInFo() {
        // Same pattern, posting to gameDatumFindUserMedalUrl and filling userInFoBean before page
        // 0; onMessageEvent(0) reruns it together with the shop load.
        val getRequest = OkGo.post<StatsResponse>(ServerUrls.gameDatumFindUserMedalUrl)
        val postRequest: PostRequest<StatsResponse> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        postRequest.execute(object : JsonCallbackWithLoading<StatsResponse>(this,StatsResponse::class.java){
            override fun onSuccess(response: Response<StatsResponse>?) {
                var bean = response?.body()
                if (bean != null) {
                    userInFoBean = bean
                    if (userInFoBean.code == 200) {
                        loadPage(0)
                    } else {
                        ToastUtils.showMessage(userInFoBean.message)
                        finish()
                    }
                } else {
                    ToastUtils.showErrorMessage(1)
                    finish()
                }
            }

            override fun onError(response: Response<StatsResponse>?) {
                ToastUtils.showErrorMessage(2)
                finish()
            }
        })
    }

    /**
     * 获取app版本信息
     */
    private fun getVersionName(): String {
        // Reads the versionName of the app's own package through the application context. On
        // NameNotFoundException it prints the trace and returns a fixed message instead.
        try {
            // ---get the package info---
            val pm = MyApplication.getAppContext().packageManager
            val pi = pm.getPackageInfo(MyApplication.getAppContext().packageName, 0)
            val versionCode = pi.versionCode
            return pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "获取版本信息失败"
        }

    }

    /**
     *
     * @param content 字符串内容
     * @param width   二维码宽度
     * @param height  二维码高度
     * @param character_set 编码方式
     * @param error_correction 容错率 L：7% M：15% Q：25% H：35%
     * @param margin  空白边距（二维码与边框的空白区域）
     * @param color_black   黑色色块
     * @param color_white   白色色块
     * @return BitMap
     */
    fun createQrCode(content: String?, width: Int, height: Int, character_set: String?, error_correction: String?, margin: String?, color_black: Int, color_white: Int): Bitmap? {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content returns null before any encoding is attempted.
            return null
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            // A negative width or height also returns null without calling QRCodeWriter.
            return null
        }
        // Each hint is added only when its string is non-empty, so a caller can leave any of the
        // three out and the writer falls back to its own default.
        try {
            /** 1.设置二维码相关配置  */
            val hints = Hashtable<EncodeHintType, String?>()
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Character set used when turning content into QR data; the share dialog passes
                // "UTF-8".
                hints.put(EncodeHintType.CHARACTER_SET, character_set)
            }
            // 容错率设置
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction)
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin)
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            val pixels = IntArray(width * height)
            // Row-major fill: pixel (x, y) goes to index y * width + x, so in a 150-wide image,
            // (3, 2) lands at 303. Set matrix bits take color_black and clear bits take
            // color_white.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        //bitMatrix。get(x,y)方法返回true是黑色色块，false是白色色块
                        pixels[y * width + x] = color_black//设置黑色
                    } else {
                        pixels[y * width + x] = color_white//设置白色
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象  */
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // setPixels copies the array, with a stride of width, into the new ARGB_8888 bitmap of
            // the requested size.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        // Reached only when encode throws WriterException, after the stack trace is printed.
        return null
    }
/**
 * Looks the id up in viewCache and falls back to findViewById, storing whatever it finds. A null
 * result is stored too, but get then returns null again, so the next call repeats the search
 * rather than treating it as a hit.
 */
fun findCachedView(id:Int):View?{
    if (viewCache == null){
        viewCache = HashMap<Int,View>()
    }
    var view =viewCache!![id]
    if (view == null){
        view = findViewById(id)
        viewCache!!.put(id,view)
    }
    return view
}
    /**
     * Handles every view this activity registered. Trophy pointers in ivList1 show a toast with
     * their trophy's desc. Then the when block compares v with each tile. A trophy pointer matches
     * none of the branches, so only the toast happens for it.
     */
    override fun onClick(v: View?) {
        if (ivList1.contains(v)) {
            // The trophy icons get this listener only once ryjbBean has been assigned.
            ToastUtils.showMessage(ryjbBean!!.data.info.trophyList.get(ivList1.indexOf(v)).desc)
        }
        when (v) {
            // Each tab branch sets its own menu picture to the Focus variant and the other five to
            // normal, then makes its own panel VISIBLE and the other five GONE. Only the profile,
            // trophy and report tabs call reportPage.
            findViewById<ImageView>(R.id.userinfo_jbzl) -> {
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_pic),ServerUrls.pageMenu1FocusImage)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_pic),ServerUrls.pageMenu3Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_pic),ServerUrls.pageMenu2Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_pic), ServerUrls.pageMenu6Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_pic),ServerUrls.pageMenu4Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_pic),ServerUrls.pageMenu5Image)
                findViewById<ConstraintLayout>(R.id.userinfo_cl_jbzl).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_xxbg).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_ryjb).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_sz).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_dhsc).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_phb).visibility = View.GONE
                reportPage("medal_list")
            }
            findViewById<ImageView>(R.id.userinfo_sz_sz) -> {
                // Logout clears MyApplication.userId and the token saved under "user"/"token". It
                // calls MyApplication.initHttp() once the id is empty, then closes the screen.
                MyApplication.userId = ""
                MyApplication.initHttp()
                SpUtils.put("user", "token", "")
                finish()

            }
            findViewById<ImageView>(R.id.userinfo_sz_yykz_sz) -> {
                // Flips the sound flag and saves it under "user"/"yykz" so the choice persists. It
                // then swaps the icon and starts or pauses music with argument 0.
                MyApplication.soundEnabled = !MyApplication.soundEnabled
                SpUtils.put("user","yykz",MyApplication.soundEnabled)
                if(MyApplication.soundEnabled){
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_yykz),ServerUrls.bgVoiceOnImage)
                    MyApplication.playMusic(0)
                }else{
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_yykz),ServerUrls.bgVoiceOffImage)
                    MyApplication.pauseMusic(0)
                }
            }
            // Both agreement tiles open WebViewActivity and pass the page address in the "url"
            // extra.
            findViewById<ImageView>(R.id.userinfo_sz_fwxy) -> {
                val intent = Intent(this,WebViewActivity::class.java)
                intent.putExtra("url",ServerUrls.userAgreementUrl)
                startActivity(intent)
            }
            findViewById<ImageView>(R.id.userinfo_sz_ysxy) -> {
                val intent = Intent(this,WebViewActivity::class.java)
                intent.putExtra("url",ServerUrls.privacyPolicyUrl)
                startActivity(intent)
            }
            // Trophy tab: same panel swap as the profile tab, with trophy_list reported.
            findViewById<ImageView>(R.id.userinfo_ryjb) -> {
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_pic),ServerUrls.pageMenu1Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_pic),ServerUrls.pageMenu3FocusImage)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_pic),ServerUrls.pageMenu2Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_pic), ServerUrls.pageMenu6Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_pic),ServerUrls.pageMenu4Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_pic),ServerUrls.pageMenu5Image)
                findViewById<ConstraintLayout>(R.id.userinfo_cl_jbzl).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_xxbg).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_ryjb).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_sz).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_dhsc).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_phb).visibility = View.GONE
                reportPage("trophy_list")
            }
            // The settings, shop and ranking tabs swap panels the same way but report no page
            // name.
            findViewById<ImageView>(R.id.userinfo_sz) -> {
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_pic),ServerUrls.pageMenu1Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_pic),ServerUrls.pageMenu3Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_pic),ServerUrls.pageMenu2Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_pic), ServerUrls.pageMenu6FocusImage)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_pic),ServerUrls.pageMenu4Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_pic),ServerUrls.pageMenu5Image)
                findViewById<ConstraintLayout>(R.id.userinfo_cl_jbzl).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_xxbg).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_ryjb).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_sz).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_dhsc).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_phb).visibility = View.GONE
            }
            findViewById<ImageView>(R.id.userinfo_dhsc) -> {
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_pic),ServerUrls.pageMenu1Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_pic),ServerUrls.pageMenu3Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_pic),ServerUrls.pageMenu2Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_pic), ServerUrls.pageMenu6Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_pic),ServerUrls.pageMenu4FocusImage)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_pic),ServerUrls.pageMenu5Image)
                findViewById<ConstraintLayout>(R.id.userinfo_cl_jbzl).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_xxbg).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_ryjb).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_sz).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_dhsc).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_phb).visibility = View.GONE
            }
            findViewById<ImageView>(R.id.userinfo_phb) -> {
            GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_pic),ServerUrls.pageMenu1Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_pic),ServerUrls.pageMenu3Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_pic),ServerUrls.pageMenu2Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_pic), ServerUrls.pageMenu6Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_pic),ServerUrls.pageMenu4Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_pic),ServerUrls.pageMenu5FocusImage)
                findViewById<ConstraintLayout>(R.id.userinfo_cl_jbzl).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_xxbg).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_ryjb).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_sz).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_dhsc).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_phb).visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.userinfo_xxbg) -> {
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_jbzl_pic),ServerUrls.pageMenu1Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_ryjb_pic),ServerUrls.pageMenu3Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_xxbg_pic),ServerUrls.pageMenu2FocusImage)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_pic), ServerUrls.pageMenu6Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_dhsc_pic),ServerUrls.pageMenu4Image)
                GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_phb_pic),ServerUrls.pageMenu5Image)
                findViewById<ConstraintLayout>(R.id.userinfo_cl_jbzl).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_xxbg).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_ryjb).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_sz).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_dhsc).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.userinfo_cl_phb).visibility = View.GONE
                reportPage("report_list")
            }
            // Reads userInFoBean, so it relies on the medal response; page 0 is also the only
            // place this tile gets its listener. Age travels as a string, and the whole bundle is
            // sent under the "bundle" extra.
            findViewById<ImageView>(R.id.userinfo_bjzl_shouzhi) -> {
                reportPage("user_edit")
                var bundle = Bundle()
                bundle.putString("sex", userInFoBean.data.gender)
                bundle.putString("age", userInFoBean.data.age.toString())
                bundle.putString("name", userInFoBean.data.userName.toString())
                bundle.putString("head", userInFoBean.data.headPortrait)
                startActivity(Intent(this, BJZLActivity::class.java).putExtra("bundle", bundle))
            }
            // The dialog is shown before it is sized, and its window attributes are read and
            // rewritten after show(). Width and height are set to the full display size.
            findViewById<ImageView>(R.id.userinfo_share) -> {
                val dialog = Dialog(this, R.style.Theme_Light_Dialog)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
                // A BitmapDrawable with no bitmap replaces the theme's window background.
                dialog.window?.setBackgroundDrawable(BitmapDrawable())
                val display = this.windowManager.defaultDisplay
                val lp = dialog.window?.attributes!!
                lp.height = display.height
                lp.width = display.width
                dialog.window?.attributes = lp
                // Reuses the shop's result-dialog layout; its single image view holds the QR code.
                val inflate = View.inflate(this, R.layout.dialog_dhsc, null)
                val shareIv = inflate.findViewById<ImageView>(R.id.dialog_dhsc_pic)
                // The share code encodes the report address on the server setting with the current
                // user id appended. After logout the id is "", so the link ends in "userId=". The
                // image is 150 by 150, black on white, using UTF-8 with error-correction level "L"
                // and margin "1".
                val mBitmap = createQrCode(ServerUrls.BASE + "/puzzle_game/shareReport?userId=" + MyApplication.userId, 150, 150, "UTF-8", "L", "1", Color.BLACK, Color.WHITE)
                shareIv.setImageBitmap(mBitmap)
                // The QR image gets a DialogDismissClickListener2 built around this dialog.
                shareIv.setOnClickListener(DialogDismissClickListener2(dialog))
                dialog.setContentView(inflate)
            }
        }
    }

    /**
     * Stores the "path" extra in path. It returns false only when the extra equals
     * "gametvactivity"; a missing extra gives null, which returns true.
     */
    fun isUseFocus(): Boolean {
        path = intent.getStringExtra("path")
        return path != "gametvactivity"
    }
    

    /**
     * A pager whose page count is given from outside rather than taken from xxbgBean.
     */
    class MyAdapter : PagerAdapter {
        /**
         * Page count computed by loadPage; each page covers three consecutive weeklyList entries.
         */
        private var count: Int = 0
        var context: Context
        private lateinit var xxbgBean : UserStatsResponse
        /**
         * getCount returns this count unchanged, so the pager shows exactly as many pages as
         * loadPage computed.
         */
        constructor(count: Int, context: Context, bean: UserStatsResponse){
            this.count = count
            this.context = context
            this.xxbgBean  = bean
        }
        

        override fun getCount(): Int {
            return count
        }

        /**
         * Pages are the inflated views themselves, so an identity comparison with the key object
         * is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Removes the page view that instantiateItem returned as its key.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        // Each page shows up to three weekly lessons, starting at position * 3.
        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page inflates a fresh layout with three slots. Slot k shows entry position * 3
            // + k - 1 when the list is long enough, and the other slots keep the layout's
            // defaults.
            val view = View.inflate(context, R.layout.item_userinfo_xxbg, null)

            val tv1 = view.findViewById<TextView>(R.id.userinfo_xxbg_tv1)
            val tv2 = view.findViewById<TextView>(R.id.userinfo_xxbg_tv2)
            val tv3 = view.findViewById<TextView>(R.id.userinfo_xxbg_tv3)

            val shouzhi1 = view.findViewById<ImageView>(R.id.userinfo_xxbg_shouzhi1)
            val shouzhi2 = view.findViewById<ImageView>(R.id.userinfo_xxbg_shouzhi2)
            val shouzhi3 = view.findViewById<ImageView>(R.id.userinfo_xxbg_shouzhi3)

            val zctz1 = view.findViewById<ImageView>(R.id.userinfo_xxbg_zctz1)
            val zctz2 = view.findViewById<ImageView>(R.id.userinfo_xxbg_zctz2)
            val zctz3 = view.findViewById<ImageView>(R.id.userinfo_xxbg_zctz3)

            val zctz1Pic = view.findViewById<ImageView>(R.id.userinfo_xxbg_zctz1_pic)
            val zctz2Pic = view.findViewById<ImageView>(R.id.userinfo_xxbg_zctz2_pic)
            val zctz3Pic = view.findViewById<ImageView>(R.id.userinfo_xxbg_zctz3_pic)

            val pic1 = view.findViewById<ImageView>(R.id.userinfo_xxbg_pic1)
            val pic2 = view.findViewById<ImageView>(R.id.userinfo_xxbg_pic2)
            val pic3 = view.findViewById<ImageView>(R.id.userinfo_xxbg_pic3)

            val rv1 = view.findViewById<RadarView>(R.id.userinfo_xxbg_rv1)
            val rv2 = view.findViewById<RadarView>(R.id.userinfo_xxbg_rv2)
            val rv3 = view.findViewById<RadarView>(R.id.userinfo_xxbg_rv3)


            // Slot one is filled when size >= position * 3 + 1. With 7 weeks, page 2 needs 7 and
            // shows entry 6, while slot two would need 8 and stays empty.
            if(xxbgBean.data.info.weeklyList.size >= position * 3 + 1) {
                val weekList = xxbgBean.data
                val space = weekList.info.weeklyList[position * 3]
                tv1.text = "第" + space.weeklyId + "课时"
                GlideUtils.loadImageWithContext(context, zctz1, ServerUrls.againChallengeImage)
                GlideUtils.loadImageWithContext(context, pic1, ServerUrls.uploadBaseUrl + space.capacityBg)
                // Filled slots are made focusable here so the D-pad can reach their pointer views.
                shouzhi1.isFocusable = true
                shouzhi1.onFocusChangeListener = (object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            GlideUtils.loadImageWithContext(context, zctz1Pic, ServerUrls.againChallengeFocusImage)
                            GlideUtils.loadImageWithContext(context, shouzhi1, ServerUrls.pageFingerGif)
                        } else {
                            zctz1Pic.setImageBitmap(null)
                            shouzhi1.setImageBitmap(null)
                        }
                        // Slot one's click listener is set inside this focus callback, so it is
                        // attached the first time the pointer view gains or loses focus. Slots two
                        // and three attach theirs directly.
                        shouzhi1.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val bundle = Bundle()
                                // Opens MZYLActivity with that week's weeklyId under "id" in a
                                // "bundle" extra. The index is recomputed from position, so it
                                // reads the bean at the time of the click.
                                bundle.putInt("id", xxbgBean.data.info.weeklyList[position * 3].weeklyId)
                                context.startActivity(Intent(context, MZYLActivity::class.java).putExtra("bundle", bundle))
                            }
                        })
                    }
                })

                // Per-week radar in the same axis order that page 2 uses for the overall radar.
                val floatArrayOf = arrayOf(space.spatialGraphic, space.logicalReasoning, space.observerMemory, space.mathematicalStatistics, space.commonSense)
                var data = arrayListOf(*floatArrayOf)
                setupRadar(rv1, data)
            }
            // Slot two needs at least position * 3 + 2 entries and shows entry position * 3 + 1.
            if(xxbgBean.data.info.weeklyList.size >= position *  3 +  2) {
                val space = xxbgBean.data.info.weeklyList[position * 3 + 1]

                tv2.text = "第" + space.weeklyId + "课时"
                GlideUtils.loadImageWithContext(context, pic2, ServerUrls.uploadBaseUrl + space.capacityBg)
                GlideUtils.loadImageWithContext(context, zctz2, ServerUrls.againChallengeImage)

                shouzhi2.isFocusable = true
                shouzhi2.onFocusChangeListener = (object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            GlideUtils.loadImageWithContext(context, zctz2Pic, ServerUrls.againChallengeFocusImage)
                            GlideUtils.loadImageWithContext(context, shouzhi2, ServerUrls.pageFingerGif)
                        } else {
                            zctz2Pic.setImageBitmap(null)
                            shouzhi2.setImageBitmap(null)
                        }
                    }
                })
                shouzhi2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val bundle = Bundle()
                        bundle.putInt("id", xxbgBean.data.info.weeklyList[position * 3 + 1].weeklyId)
                        context.startActivity(Intent(context, MZYLActivity::class.java).putExtra("bundle", bundle))
                    }
                })
                val zu2Info = xxbgBean.data.info.weeklyList[position * 3 + 1]

                val floatArrayOf = arrayOf(zu2Info.spatialGraphic, zu2Info.logicalReasoning, zu2Info.observerMemory, zu2Info.mathematicalStatistics, zu2Info.commonSense)
                val data = arrayListOf(*floatArrayOf)
                setupRadar(rv2, data)
            }
            // Slot three needs position * 3 + 3 entries, so only full pages fill it: 7 weeks fill
            // it on pages 0 and 1 only.
            if(xxbgBean.data.info.weeklyList.size >= position *3+3){
                val space = xxbgBean.data.info.weeklyList[position * 3 + 2]
                tv3.text = "第" + space.weeklyId + "课时"
                GlideUtils.loadImageWithContext(context, pic3, ServerUrls.uploadBaseUrl + space.capacityBg)
                GlideUtils.loadImageWithContext(context, zctz3, ServerUrls.againChallengeImage)

                shouzhi3.isFocusable = true
                shouzhi3.onFocusChangeListener = (object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            GlideUtils.loadImageWithContext(context, zctz3Pic, ServerUrls.againChallengeFocusImage)
                            GlideUtils.loadImageWithContext(context, shouzhi3, ServerUrls.pageFingerGif)
                        } else {
                            zctz3Pic.setImageBitmap(null)
                            shouzhi3.setImageBitmap(null)
                        }
                    }
                })
                shouzhi3.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val bundle = Bundle()
                        bundle.putInt("id", xxbgBean.data.info.weeklyList[position * 3 + 2].weeklyId)
                        context.startActivity(Intent(context, MZYLActivity::class.java).putExtra("bundle", bundle))
                    }
                })
                val floatArrayOf = arrayOf(space.spatialGraphic, space.logicalReasoning, space.observerMemory, space.mathematicalStatistics, space.commonSense)
                val data = arrayListOf(*floatArrayOf)
                setupRadar(rv3, data)
            }

            // The page is added to the container and also returned as its own key, which is what
            // isViewFromObject relies on.
            container.addView(view)
            return view
        }

        /**
         * Configures one radar with a single data set: rotation off, five white layer colours, a
         * maximum of 100 and the same "S" and zero label rule as page 2. values must hold at least
         * five entries, because indexes 0 to 4 are read.
         */
        fun setupRadar(rv: RadarView, values: ArrayList<Float>) {
            //不允许旋转
            rv.setRotationEnable(false)
            val colors = arrayListOf<Int>(Integer.valueOf(context.getResources().getColor(R.color.white))
                    , Integer.valueOf(context.getResources().getColor(R.color.white))
                    , Integer.valueOf(context.getResources().getColor(R.color.white))
                    , Integer.valueOf(context.getResources().getColor(R.color.white))
                    , Integer.valueOf(context.getResources().getColor(R.color.white))
            )

            val d1 = RadarData(values, context.resources.getColor(R.color.wanggexian))


            // 满分显示"S"，0分不显示
            d1.setValueText(arrayListOf<String>(
                    if (values.get(0) == 100f) "S" else if (values.get(0) == 0f) "" else values.get(0).toInt().toString(),
                    if (values.get(1) == 100f) "S" else if (values.get(1) == 0f) "" else values.get(1).toInt().toString(),
                    if (values.get(2) == 100f) "S" else if (values.get(2) == 0f) "" else values.get(2).toInt().toString(),
                    if (values.get(3) == 100f) "S" else if (values.get(3) == 0f) "" else values.get(3).toInt().toString(),
                    if (values.get(4) == 100f)"S" else if (values.get(4) == 0f) "" else values.get(4).toInt().toString()))
            d1.setValueTextEnable(false)
            d1.setValueTextSize(ScreenUtils.dpToPxFloat( 12f))
            d1.setValueTextColor(context.getResources().getColor(R.color.black))

            // Clearing first keeps one data set per radar even if the same view is configured
            // twice.
            rv.clearRadarData()
            rv.addData(d1)

            rv.setEmptyHint("")
            //设置覆盖层图形颜色
            rv.setLayerColor(colors)
            rv.setMaxValue(100f)
            //设置文字颜色，有标签值的顶点、没有标签的顶点
            rv.setVertexTextColor(context.resources.getColor(R.color.touming))
            rv.setVertexLineColor(context.resources.getColor(R.color.wanggexian))
            rv.setVertexLineWidth(ScreenUtils.dpToPxFloat(  2f))
            rv.setLayerLineColor(context.resources.getColor(R.color.wanggexian))
        }
    }

    /**
     * Shop pager with ten items per page from dhscb's shopList. Each slot shows the item image, a
     * quantity tag, an in-use tag and a focusable pointer view. Clicking the pointer either buys
     * the item or applies it as the avatar.
     */
    class MyAdapter1 : PagerAdapter {
        private var count: Int = 0
        var context: Context
        private lateinit var dhscb: DhscBean
        /**
         * Coin label owned by the activity; successful purchases write the new balance into it.
         */
        lateinit var dhscJbText: TextView
        /**
         * Used only to size the purchase result dialog to the display.
         */
        lateinit var windowManager: WindowManager

        /**
         * Fills every field the pages read: the page count, the context, the shop data, the
         * window manager (dialog size) and the coin TextView that a purchase updates.
         */
        constructor(count: Int, context: Context, dhscb: DhscBean, windowManager: WindowManager, userinfo_dhsc_jb_tv: TextView) {
            this.count = count
            this.context = context
            this.dhscb = dhscb
            this.windowManager = windowManager
            this.dhscJbText = userinfo_dhsc_jb_tv
        }

        override fun getCount(): Int {
            return count
        }

        /**
         * Uses == rather than ===. View does not override equals, so this is still an identity
         * test.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        override fun destroyItem(container: ViewGroup, i: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(context, R.layout.item_dhsc, null)
            val pic1 = view.findViewById(R.id.item_dhsc_pic1) as ImageView
            val pic2 = view.findViewById(R.id.item_dhsc_pic2) as ImageView
            val pic3 = view.findViewById(R.id.item_dhsc_pic3) as ImageView
            val pic4 = view.findViewById(R.id.item_dhsc_pic4) as ImageView
            val pic5 = view.findViewById(R.id.item_dhsc_pic5) as ImageView
            val pic6 = view.findViewById(R.id.item_dhsc_pic6) as ImageView
            val pic7 = view.findViewById(R.id.item_dhsc_pic7) as ImageView
            val pic8 = view.findViewById(R.id.item_dhsc_pic8) as ImageView
            val pic9 = view.findViewById(R.id.item_dhsc_pic9) as ImageView
            val pic10 = view.findViewById(R.id.item_dhsc_pic10) as ImageView

            val pic11 = view.findViewById(R.id.item_dhsc_pic11) as ImageView
            val pic22 = view.findViewById(R.id.item_dhsc_pic22) as ImageView
            val pic33 = view.findViewById(R.id.item_dhsc_pic33) as ImageView
            val pic44 = view.findViewById(R.id.item_dhsc_pic44) as ImageView
            val pic55 = view.findViewById(R.id.item_dhsc_pic55) as ImageView
            val pic66 = view.findViewById(R.id.item_dhsc_pic66) as ImageView
            val pic77 = view.findViewById(R.id.item_dhsc_pic77) as ImageView
            val pic88 = view.findViewById(R.id.item_dhsc_pic88) as ImageView
            val pic99 = view.findViewById(R.id.item_dhsc_pic99) as ImageView
            val pic1010 = view.findViewById(R.id.item_dhsc_pic1010) as ImageView

            val pic111 = view.findViewById(R.id.item_dhsc_pic111) as ImageView
            val pic222 = view.findViewById(R.id.item_dhsc_pic222) as ImageView
            val pic333 = view.findViewById(R.id.item_dhsc_pic333) as ImageView
            val pic444 = view.findViewById(R.id.item_dhsc_pic444) as ImageView
            val pic555 = view.findViewById(R.id.item_dhsc_pic555) as ImageView
            val pic666 = view.findViewById(R.id.item_dhsc_pic666) as ImageView
            val pic777 = view.findViewById(R.id.item_dhsc_pic777) as ImageView
            val pic888 = view.findViewById(R.id.item_dhsc_pic888) as ImageView
            val pic999 = view.findViewById(R.id.item_dhsc_pic999) as ImageView
            val pic101010 = view.findViewById(R.id.item_dhsc_pic101010) as ImageView

            val tv1 = view.findViewById(R.id.item_dhsc_tv1) as TextView
            val tv2 = view.findViewById(R.id.item_dhsc_tv2) as TextView
            val tv3 = view.findViewById(R.id.item_dhsc_tv3) as TextView
            val tv4 = view.findViewById(R.id.item_dhsc_tv4) as TextView
            val tv5 = view.findViewById(R.id.item_dhsc_tv5) as TextView
            val tv6 = view.findViewById(R.id.item_dhsc_tv6) as TextView
            val tv7 = view.findViewById(R.id.item_dhsc_tv7) as TextView
            val tv8 = view.findViewById(R.id.item_dhsc_tv8) as TextView
            val tv9 = view.findViewById(R.id.item_dhsc_tv9) as TextView
            val tv10 = view.findViewById(R.id.item_dhsc_tv10) as TextView

            val sz2 = view.findViewById(R.id.item_dhsc_pic2_sz) as ImageView
            val sz3 = view.findViewById(R.id.item_dhsc_pic3_sz) as ImageView
            val sz4 = view.findViewById(R.id.item_dhsc_pic4_sz) as ImageView
            val sz5 = view.findViewById(R.id.item_dhsc_pic5_sz) as ImageView
            val sz6 = view.findViewById(R.id.item_dhsc_pic6_sz) as ImageView
            val sz7 = view.findViewById(R.id.item_dhsc_pic7_sz) as ImageView
            val sz8 = view.findViewById(R.id.item_dhsc_pic8_sz) as ImageView
            val sz9 = view.findViewById(R.id.item_dhsc_pic9_sz) as ImageView
            val sz10 = view.findViewById(R.id.item_dhsc_pic10_sz) as ImageView
            val sz1 = view.findViewById(R.id.item_dhsc_pic1_sz) as ImageView

            // On the first page, sz1 and sz6 send D-pad left back to the shop tab.
            if (position == 0) {
                sz1.nextFocusLeftId = R.id.userinfo_dhsc
                sz6.nextFocusLeftId = R.id.userinfo_dhsc
            }
            // On the last page, when size % 10 leaves 1 to 5 items, the filled slots among the
            // first five point their down-focus at themselves, so pressing down keeps focus where
            // it is. With 23 items, 3 remain and sz1 to sz3 are pinned; a remainder of 0 or 6 to 9
            // changes nothing.
            if (position == this.count - 1) {
                val shopCount = this.dhscb.data.dataMap.shopList.size % 10
                when (shopCount) {
                    1 -> {
                        sz1.nextFocusDownId = sz1.id
                    }
                    2 -> {
                        sz1.nextFocusDownId = sz1.id
                        sz2.nextFocusDownId = sz2.id
                    }
                    3 -> {
                        sz1.nextFocusDownId = sz1.id
                        sz2.nextFocusDownId = sz2.id
                        sz3.nextFocusDownId = sz3.id
                    }
                    4 -> {
                        sz1.nextFocusDownId = sz1.id
                        sz2.nextFocusDownId = sz2.id
                        sz3.nextFocusDownId = sz3.id
                        sz4.nextFocusDownId = sz4.id
                    }
                    5 -> {
                        sz1.nextFocusDownId = sz1.id
                        sz2.nextFocusDownId = sz2.id
                        sz3.nextFocusDownId = sz3.id
                        sz4.nextFocusDownId = sz4.id
                        sz5.nextFocusDownId = sz5.id
                    }
                }
            }

            // Slot i uses index i in every list below: the item picture, the quantity tag, the
            // in-use tag, the pointer view and the count text.
            val itemgImageArray = arrayListOf(pic1, pic2, pic3, pic4, pic5,
                    pic6, pic7, pic8, pic9, pic10)
            val itemzImageArray = arrayListOf(pic11, pic22, pic33, pic44, pic55,
                    pic66, pic77, pic88, pic99, pic1010)
            val itemysImageArray = arrayListOf(pic111, pic222, pic333, pic444, pic555,
                    pic666, pic777, pic888, pic999, pic101010)

            val szlist = arrayListOf(sz1, sz2, sz3, sz4,
                    sz5, sz6, sz7, sz8, sz9,
                    sz10)

            val tvlist = arrayListOf(tv1, tv2, tv3, tv4, tv5,
                    tv6, tv7, tv8, tv9, tv10)
            // Slot i shows shopList[i + position * 10], so on page 2, slot 3 is item 23. Slots
            // past the end of the list keep the layout's defaults and get no listeners.
            for (i in 0..9) {
                if (this.dhscb.data.dataMap.shopList.size > i + position * 10) {
                    GlideUtils.loadImageWithContext(this.context, itemgImageArray[i], ServerUrls.uploadBaseUrl + this.dhscb.data.dataMap.shopList[i + position * 10].image)
                    // Tags appear only when count > 0. Repeat 0 shows the single tag plus the
                    // count, and any other repeat shows the unlimited tag with no number. The
                    // in-use tag compares the user's headPortrait with the item's path.
                    if (this.dhscb.data.dataMap.shopList[i + position * 10].count > 0) {
                        if(this.dhscb.data.dataMap.shopList[i + position * 10].repeat == 0){//單個
                            GlideUtils.loadImageWithContext(this.context, itemzImageArray[i], ServerUrls.singleTagUrl)
                            tvlist[i].text = this.dhscb.data.dataMap.shopList[i + position * 10].count.toString()
                        }else{//无限
                            GlideUtils.loadImageWithContext(this.context, itemzImageArray[i], ServerUrls.unlimitedTagUrl)
                        }
                        GlideUtils.loadImageWithContext(this.context,
                                itemysImageArray[i],
                                when (this.dhscb.data.dataMap.userInfo.headPortrait.equals(this.dhscb.data.dataMap.shopList[i + position * 10].path)) {
                                    true -> ServerUrls.inUseTagUrl
                                    else -> ServerUrls.notInUseTagUrl

                                })
                    }

                    // Every filled slot's pointer becomes focusable; the empty ones keep the
                    // layout's setting.
                    szlist[i].isFocusable = true
                    // Focusing a slot draws exchangeFocusUrl into the pointer view itself, and
                    // losing focus clears it. szlist and i are captured, so each listener
                    // addresses its own slot.
                    szlist[i].onFocusChangeListener = object : View.OnFocusChangeListener {
                        override fun onFocusChange(p1: View?, p2: Boolean) {
                            if (p2) {
                                // Focus images load through the adapter's context.
                                GlideUtils.loadImageWithContext(this@MyAdapter1.context, szlist[i], ServerUrls.exchangeFocusUrl)
                            } else {
                                szlist[i].setImageBitmap(null)
                            }
                        }
                    }
                    szlist[i].setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The item is bought when it has none left or is single-type.
                            // Otherwise, when count is above 0 and repeat is not 0, it is applied
                            // as the user's head portrait instead. For example, count 2 with
                            // repeat 0 buys, and count 1 with repeat 1 applies.
                            if (dhscb.data.dataMap.shopList[i + position * 10].count <= 0 ||
                                            dhscb.data.dataMap.shopList[i + position * 10].repeat == 0) {
                                // GET carrying only the item's shopId; the response returns the
                                // updated item and user data.
                                OkGo.get<ShopResponse>(ServerUrls.gameShopUserBuyUrl)
                                        .tag(this@MyAdapter1)
                                        .params("shopId", dhscb.data.dataMap.shopList[i + position * 10].id)
                                        .execute(object : JsonCallbackWithLoading<ShopResponse>(this@MyAdapter1.context,
                                                ShopResponse::class.java) {
                                            override fun onSuccess(response: Response<ShopResponse>?) {
                                                if (response?.body() != null) {
                                                    if (response?.body()!!.code == 200) {
                                                        // The dialog is shown first and filled afterwards,
                                                        // with its content view set once the result image
                                                        // has been chosen.
                                                        val dialog = Dialog(this@MyAdapter1.context!!, R.style.Theme_Light_Dialog)
                                                        dialog.setCanceledOnTouchOutside(true)
                                                        dialog.show()
                                                        // Local helper that sizes the dialog to the full
                                                        // display, like the share dialog in the activity.
                                                        fun inits(dialog: Dialog) {
                                                            //大小设置
                                                            val dialogWindow = dialog.window
                                                            dialogWindow?.setBackgroundDrawable(BitmapDrawable())
                                                            val display = windowManager.getDefaultDisplay()
                                                            val p = dialog.window!!.getAttributes()
                                                            p.height = display.height
                                                            p.width = display.width
                                                            if (dialogWindow != null) {
                                                                dialog.window!!.setAttributes(p)
                                                            }
                                                        }
                                                        inits(dialog)
                                                        val view = View.inflate(this@MyAdapter1.context, R.layout.dialog_dhsc, null)
                                                        var dialog_dhsc_pic = view.findViewById(R.id.dialog_dhsc_pic) as ImageView
                                                        // A purchase counts as successful only when shopInfo
                                                        // has a non-empty name, not by code 200 alone;
                                                        // otherwise the fail image is shown.
                                                        if (response?.body()!!.data != null && response?.body()!!.data.shopInfo != null && !TextUtils.isEmpty(response?.body()!!.data.shopInfo.name)) {
                                                            GlideUtils.loadImageWithContext(this@MyAdapter1.context, dialog_dhsc_pic, ServerUrls.exchangeSuccessUrl)
                                                            // The local count in dhscb is overwritten with the
                                                            // server's, so the buy-or-apply rule in the click
                                                            // handler sees the new quantity on the next press.
                                                            this@MyAdapter1.dhscb.data.dataMap.shopList[i + position * 10].count = response?.body()!!.data.shopInfo.count
                                                            if (response?.body()!!.data.shopInfo.repeat == 0) {//单个
                                                                GlideUtils.loadImageWithContext(this@MyAdapter1.context, itemzImageArray[i], ServerUrls.singleTagUrl)
                                                                tvlist[i].text = response?.body()!!.data.shopInfo.count.toString()
                                                            } else {
                                                                GlideUtils.loadImageWithContext(this@MyAdapter1.context, itemzImageArray[i], ServerUrls.unlimitedTagUrl)

                                                                GlideUtils.loadImageWithContext(this@MyAdapter1.context,
                                                                        itemysImageArray[i],
                                                                        when (this@MyAdapter1.dhscb.data.dataMap.userInfo.headPortrait.equals(this@MyAdapter1.dhscb.data.dataMap.shopList[i + position * 10].path)) {
                                                                            true -> ServerUrls.inUseTagUrl
                                                                            else -> ServerUrls.notInUseTagUrl

                                                                        })
                                                            }
                                                            // The balance comes from the response's userInfo and
                                                            // goes straight into the activity's coin label.
                                                            dhscJbText.text = response?.body()!!.data.userInfo.goldCoin.toString()

                                                        } else {
                                                            GlideUtils.loadImageWithContext(this@MyAdapter1.context, dialog_dhsc_pic, ServerUrls.exchangeFailUrl)
                                                        }

                                                        // Clicking the result image is handled by a
                                                        // DialogDismissClickListener built around this
                                                        // dialog.
                                                        dialog_dhsc_pic.setOnClickListener(DialogDismissClickListener(dialog))
                                                        dialog.setContentView(view)
                                                    } else {
                                                        ToastUtils.showMessage(response?.body()!!.message)
                                                    }
                                                } else {
                                                    ToastUtils.showErrorMessage(1)
                                                }
                                            }

                                            override fun onError(response: Response<ShopResponse>?) {
                                                ToastUtils.showErrorMessage(2)
                                            }
                                        })
                            } else {//修改用户数据
                                // Apply-as-avatar sends the whole user record as JSON with
                                // head_portrait replaced by the item's path. Name, gender and age
                                // come from the shop response's userInfo, and user_id comes from
                                // MyApplication.
                                val params = LinkedHashMap<String, Any>()
                                params.put("user_id", MyApplication.userId)
                                params.put("user_name", this@MyAdapter1.dhscb.data.dataMap.userInfo.userName)
                                params.put("gender", this@MyAdapter1.dhscb.data.dataMap.userInfo.gender)
                                params.put("head_portrait", this@MyAdapter1.dhscb.data.dataMap.shopList[i + position * 10].path)
                                params.put("age", this@MyAdapter1.dhscb.data.dataMap.userInfo.age)
                                OkGo.post<CommonResponse>(ServerUrls.gameUserUpdateUserUrl)
                                        .tag(this@MyAdapter1)
                                        .upJson(JsonUtils.toJson(params))
                                        .execute(object : JsonCallbackWithLoading<CommonResponse>(this@MyAdapter1.context,
                                                CommonResponse::class.java) {
                                            override fun onSuccess(response: Response<CommonResponse>?) {
                                                if (response?.body() != null) {
                                                    if (response?.body()!!.code == 200) {
                                                        // IntValue(4) makes onMessageEvent re-request the
                                                        // ranking, the shop and the medals. That refreshes
                                                        // the head images and rebuilds the shop pages with
                                                        // new in-use tags.
                                                        EventBus.getDefault().post(IntValue(4))
                                                    } else {
                                                        ToastUtils.showMessage(response.body().message)
                                                    }
                                                } else {
                                                    ToastUtils.showErrorMessage(1)
                                                }
                                            }

                                            override fun onError(response: Response<CommonResponse>?) {
                                                ToastUtils.showErrorMessage(2)
                                            }
                                        })
                            }
                        }
                    })
                }
            }
            container.addView(view)
            return view
        }
    }

//排行榜
    inner class RankAdapter(layoutResId: Int, data: List<ApiResponse.ContentData.DataMap.UserInfo>) : BaseQuickAdapter<ApiResponse.ContentData.DataMap.UserInfo, BaseViewHolder>(layoutResId, data) {
        /**
         * Binds one ranking row. It is an inner class, so it reads the enclosing activity's
         * phbBean, myrvAdapter and resources.
         */
        override fun convert(helper: BaseViewHolder, item: ApiResponse.ContentData.DataMap.UserInfo) {

            // The first row pins up-focus to itself and the last row pins down-focus, so D-pad
            // focus stops at the list ends. With a single row only the first branch runs, because
            // of else if.
            if (helper.layoutPosition == 0) {
                helper.getView<ImageView>(R.id.item_phb_bg).nextFocusUpId = R.id.item_phb_bg
            } else if (helper.layoutPosition == phbBean.data.dataMap.userList.size - 1) {
                helper.getView<ImageView>(R.id.item_phb_bg).nextFocusDownId = R.id.item_phb_bg
            }
            // Every row sends D-pad left back to the ranking tab.
            helper.getView<ImageView>(R.id.item_phb_bg).nextFocusLeftId = R.id.userinfo_phb

            // The rank badge comes from the position, so row 0 gets sort_1.png. Even rows also get
            // the list background image, and odd rows get the touming colour resource.
            GlideUtils.setViewBackground(helper.getView<View>(R.id.item_phb_ph), ServerUrls.uploadBaseUrl + "/page/personal/sort_" + (helper.layoutPosition + 1) + ".png")
            //排行榜的背景颜色，偶数多一个背景颜色
            if (helper.layoutPosition % 2 == 0) {
                GlideUtils.setViewBackground(helper.getView<View>(R.id.item_phb_bg), ServerUrls.personalUserListBgImage)
            } else {
                helper.getView<ImageView>(R.id.item_phb_bg).setBackgroundColor(resources.getColor(R.color.touming))
            }
            GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.getView<ImageView>(R.id.item_phb_head), item?.headPortrait)
            helper.getView<TextView>(R.id.item_phb_name).text = item?.userName
            helper.getView<TextView>(R.id.item_phb_dq).text = item?.ipAddr
            helper.getView<TextView>(R.id.item_phb_nlz).text = item?.mentalValue
            helper.getView<TextView>(R.id.item_phb_xbs).text = item?.goldCoin.toString()
            helper.getView<TextView>(R.id.item_phb_num).text = item?.like.toString()
            // The gender icon is chosen by equality with "男"; a null or any other value uses the
            // other icon.
            if (item?.gender != null && item?.gender == "男") {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.getView<ImageView>(R.id.item_phb_xb), ServerUrls.personalManIconImage)
            } else {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.getView<ImageView>(R.id.item_phb_xb), ServerUrls.personalWomanIconImage)
            }

            // likeCount 0 shows the empty star, and a click then sends an add-like request; any
            // other value shows the filled star, and a click sends a cancel request.
            if (item?.likeCount == 0) {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.getView<ImageView>(R.id.item_phb_xing), ServerUrls.personalNotLikeImage)
            } else {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.getView<ImageView>(R.id.item_phb_xing), ServerUrls.personalLikeImage)
            }
            //排行榜点赞
            helper.getView<ImageView>(R.id.item_phb_bg).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val request: GetRequest<CommonResponse>
                    val myCallback: JsonCallbackWithLoading<CommonResponse>
                    if (item?.likeCount == 0) {
                        // Both requests are tagged with this RankAdapter and pass the row's userId
                        // as likeUserId.
                        request = OkGo.get<CommonResponse>(ServerUrls.gameUserAddUserLikeUrl).tag(this@RankAdapter).params("likeUserId", item.userId)
                        myCallback = object : JsonCallbackWithLoading<CommonResponse>(this@UserInFoActivity, CommonResponse::class.java) {
                            override fun onSuccess(response: Response<CommonResponse>?) {
                                var bean = response?.body()
                                if (bean != null) {
                                    if (bean.code == 200) {
                                        // On success the row's entry is updated in place, setting
                                        // likeCount to 1 and raising like by one, and then only
                                        // that row is redrawn. helper.layoutPosition is read when
                                        // the response arrives, not when the click happened.
                                        phbBean.data.dataMap.userList.get(helper.layoutPosition).likeCount = 1
                                        phbBean.data.dataMap.userList.get(helper.layoutPosition).like++
                                        myrvAdapter.notifyItemChanged(helper.layoutPosition)
                                    } else {
                                        ToastUtils.showMessage(bean?.message)
                                    }
                                } else {
                                    ToastUtils.showErrorMessage(1)
                                }
                            }

                            override fun onError(response: Response<CommonResponse>?) {
                                ToastUtils.showErrorMessage(2)
                            }

                        }
                    } else {
                        // The cancel path mirrors the add path: likeCount goes to 0 and like drops
                        // by one.
                        request = OkGo.get<CommonResponse>(ServerUrls.gameUserCancelLikeUserUrl).tag(this@RankAdapter).params("likeUserId", item.userId)
                        myCallback = object : JsonCallbackWithLoading<CommonResponse>(this@UserInFoActivity, CommonResponse::class.java) {
                            override fun onSuccess(response: Response<CommonResponse>?) {
                                var bean = response?.body()
                                if (bean != null) {
                                    if (bean.code == 200) {
                                        phbBean.data.dataMap.userList.get(helper.layoutPosition).likeCount = 0
                                        phbBean.data.dataMap.userList.get(helper.layoutPosition).like--
                                        myrvAdapter.notifyItemChanged(helper.layoutPosition)
                                    } else {
                                        ToastUtils.showMessage(bean?.message)
                                    }
                                } else {
                                    ToastUtils.showErrorMessage(1)
                                }
                            }

                            override fun onError(response: Response<CommonResponse>?) {
                                ToastUtils.showErrorMessage(2)
                            }

                        }
                    }
                    // Both paths share one execute call; request and callback are each assigned in
                    // exactly one branch.
                    request.execute(myCallback)
                }
            })


            //显示排行榜的指示
            helper.getView<ImageView>(R.id.item_phb_bg).onFocusChangeListener = object : View.OnFocusChangeListener {
                // Focus shows the pointer gif on item_phb_sz, and losing focus clears it.
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.getView<ImageView>(R.id.item_phb_sz), ServerUrls.pageFingerGif)
                    } else {
                        helper.getView<ImageView>(R.id.item_phb_sz).setImageBitmap((null))
                    }
                }
            }
        }


    }


}
