package com.example.administrator.game.activity

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.MyApplication
import com.example.administrator.game.ResourceIds
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.event.IntValue
import com.example.administrator.game.mitv.R
import com.example.administrator.game.model.ApiResponse
import com.example.administrator.game.model.DhscBean
import com.example.administrator.game.model.ProfileResponse
import com.example.administrator.game.model.StatsResponse
import com.example.administrator.game.model.UserStatsResponse
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.JsonCallbackWithLoading
import com.example.administrator.game.utile.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInFoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    private var ryjbBean: ProfileResponse? = null
    private lateinit var ivList1: ArrayList<ImageView>
    private var firstLoad = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_userinfo)

        val userInfoDetailCl = findViewById<ConstraintLayout>(ResourceIds.Id.userinfo_cl_jbzl)
        userInfoDetailCl.visibility = View.VISIBLE

        // Registration happens before the loads so that events posted while they run are already
        // received.
        EventBus.getDefault().register(this)
        loadUserInfoDetail()
        loadUserInFo()
        loadRyjbInfo()
        loadAccount()
        loadProfile()
        setPageTags("medal_list")

    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {

        // Focus highlight for the images held in ivList1
        if (ivList1.contains(v)) {
            if (hasFocus) {
                // indexOf finds the first matching view, so each image should appear in ivList1
                // only once.
                GlideUtils.loadImageWithContext(this, ivList1[ivList1.indexOf(v)], ServerUrls.pageFingerGif)
            } else {
                // Clearing the bitmap on focus loss removes the pointer animation, so only the
                // focused tile shows it.
                ivList1[ivList1.indexOf(v)].setImageBitmap(null)
            }
        }
        // id stays null for views not listed below, and then no second highlight is changed.
        var id: Int? = null

        // Each branch looks the view up again with findViewById, so the number of lookups grows
        // with the position of the matching branch.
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
        if (id != null) {
            if (hasFocus) {
                GlideUtils.loadImageWithContext(this, findViewById(id), ServerUrls.pageFingerGif)

            } else {
                findViewById<ImageView>(id).setImageBitmap(null)
            }
        }
    }


    /**
     * Events arrive on the main thread so the handlers below can touch views directly. Value 0
     * reloads the user info and detail, 1 reloads the account, 2 reloads the medal info, 4
     * refreshes ranking, shop and medals; any other value is ignored.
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
            // Value 4 starts three independent requests (ranking, shop list, medals); each one
            // closes the screen on a missing body or failed call, so whichever fails first ends
            // the activity.
            com.c.a.a_2.a<ApiResponse>(ServerUrls.gameUserMentalRankingUrl)
                    .a(this)
                    .a("userId", MyApplication.userId)
                    .a(object : JsonCallbackWithLoading<ApiResponse>(this, ApiResponse::class.java) {
                        override fun a(response: com.c.a.i.d<ApiResponse>?) {
                            val bodyData = response?.a()
                            if (bodyData != null) {
                                phbBean = bodyData
                                // Any code other than 200 shows the server message and closes the
                                // screen, so the ranking head image is only loaded from a
                                // successful response.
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

                        override fun b(response: com.c.a.i.d<ApiResponse>?) {
                            ToastUtils.showErrorMessage(2)
                            this@UserInFoActivity.finish()
                        }
                    })

            com.c.a.a_2.a<DhscBean>(ServerUrls.gameShopFindShopListUrl)
                    .a(this)
                    .a("userId", MyApplication.userId)
                    .a(object : JsonCallbackWithLoading<DhscBean>(this, DhscBean::class.java) {
                        override fun a(response: com.c.a.i.d<DhscBean>?) {
                            val bodyData = response?.a()
                            if (bodyData != null) {
                                dhscBean = bodyData
                                if (dhscBean!!.code == 200) {
                                    val xbTv = findViewById<TextView>(ResourceIds.Id.userinfo_dhsc_xb_tv)
                                    // The second currency counter is always shown as 0; only the
                                    // gold coin total comes from the response.
                                    xbTv.text = "0"
                                    val jbTv = findViewById<TextView>(ResourceIds.Id.userinfo_dhsc_jb_tv)
                                    jbTv.text = dhscBean!!.data.dataMap.userInfo.goldCoin.toString()
                                    var pageCount = 0
                                    if (dhscBean!!.data.dataMap.shopList!=null) {
                                        if (dhscBean!!.data.dataMap.shopList.size> 0) {
                                            //页码
                                            pageCount =
                                                if (dhscBean!!.data.dataMap.shopList.size % 10 == 0)
                                                    dhscBean!!.data.dataMap.shopList.size / 10
                                                else
                                                    dhscBean!!.data.dataMap.shopList.size / 10 + 1

                                            // The adapter receives the coin TextView so it can
                                            // update the displayed gold total itself.
                                            val myAdapter1 = MyAdapter1(pageCount,this@UserInFoActivity,
                                                dhscBean!!, windowManager,findViewById(ResourceIds.Id.userinfo_dhsc_jb_tv))
                                            val viewPager = findViewById<ViewPager>(ResourceIds.Id.userinfo_dhsc_viewpager)
                                            viewPager.adapter = myAdapter1
                                            //预加载2页的数据
                                            findViewById<ViewPager>(ResourceIds.Id.userinfo_dhsc_viewpager).offscreenPageLimit = 2

                                            // The page count is copied into a val so the page
                                            // listener below reads a fixed value captured when
                                            // this response arrived.
                                            val finalPageCount = pageCount
                                            findViewById<ViewPager>(ResourceIds.Id.userinfo_dhsc_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                                override fun onPageScrolled(i: Int, v: Float, i1: Int) {

                                                }

                                                override fun onPageSelected(i: Int) {
                                                    if (i != 0) {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_zuo).visibility = View.VISIBLE
                                                    } else {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_zuo).visibility = View.GONE
                                                    }
                                                    // The right arrow is hidden only on the last page
                                                    // (index pageCount - 1); with a single page the
                                                    // first selection already hides it.
                                                    if (i != finalPageCount - 1) {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_you).visibility = View.VISIBLE
                                                    } else {
                                                        findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_you).visibility = View.GONE
                                                    }

                                                }

                                                override fun onPageScrollStateChanged(i: Int) {

                                                }
                                            })
                                            // onPageSelected does not run for the initial page, so
                                            // the right arrow is shown here by hand when more than
                                            // one page exists; the left arrow keeps its layout
                                            // state until the user moves off page 0.
                                            if (pageCount > 1) {
                                                findViewById<ImageView>(ResourceIds.Id.userinfo_dhsc_you).visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                } else {
                                    // Unlike the ranking and medal requests, a non-200 shop
                                    // response only shows the message and keeps the screen open.
                                    ToastUtils.showMessage(dhscBean!!.message)
                                }
                            } else {
                                ToastUtils.showErrorMessage(1)
                                this@UserInFoActivity.finish()
                            }
                        }

                        override fun b(response: com.c.a.i.d<DhscBean>?) {
                            ToastUtils.showErrorMessage(2)
                            this@UserInFoActivity.finish()
                        }
                    })

            com.c.a.a_2.a<StatsResponse>(ServerUrls.gameDatumFindUserMedalUrl)
                    .a(this)
                    .a("userId", MyApplication.userId)
                    .a(object : JsonCallbackWithLoading<StatsResponse>(this, StatsResponse::class.java) {
                        override fun a(response: com.c.a.i.d<StatsResponse>?) {
                            val bodyData = response?.a()
                            if (bodyData != null) {
                                userInFoBean = bodyData
                                if (userInFoBean!!.code == 200) {
                                    val ivSd = findViewById<ImageView>(ResourceIds.Id.userinfo_head)
                                    // The head image is loaded with a corner radius of 5.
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

                        override fun b(response: com.c.a.i.d<StatsResponse>?) {
                            ToastUtils.showErrorMessage(2)
                            finish()
                        }
                    })
        }

    }

    /**
     * A pager whose page count is given from outside rather than taken from xxbgBean; the
     * no-argument constructor leaves count at 0 and xxbgBean unset.
     */
    internal class MyAdapter : PagerAdapter {

        private var cpntext: Context? = null
        private lateinit var xxbgBean: UserStatsResponse
        private var count = 0

        constructor() : super()

        constructor(count: Int, cpntext: Context, xxbgBean: UserStatsResponse) : this() {
            this.count = count
            this.cpntext = cpntext
            this.xxbgBean = xxbgBean
        }

        override fun getCount(): Int {
            return count
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // A page counts as its own key object, so instantiateItem has to return the page view
            // itself.
            return view === `object`
        }
    }
}
