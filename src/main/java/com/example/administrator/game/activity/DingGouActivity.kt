/*
 * Shows the purchase page for the game's subscription tiers and runs the whole ordering flow.
 * getData loads the tiers, images and order log into dingGouBean, and refreshViews binds up to
 * four tier cards whose clicks and focus changes come back to this activity. A tier click passes
 * the login redirect and then verifyAndPay, which asks the server whether the child lock is on
 * and, if it is, requires a two-digit multiplication answer before calling submitOrder.
 * submitOrder fetches channel-specific payment parameters from the server, and pay hands them to
 * the SDK, activity or unified-order request that matches MyApplication.channelName. An order-log
 * dialog lists past orders and, on the ali channel, lets the user request refunds.
 */
package com.example.administrator.game.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.melvetro.paysdk.BeePayActivity
import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.MyApplication
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.mitv.R
import com.example.administrator.game.model.CommonResponse
import com.example.administrator.game.model.DingGouBean
import com.example.administrator.game.model.PayResponse
import com.example.administrator.game.model.ShortKeyResponse
import com.example.administrator.game.utile.GameNavigator
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.JsonCallbackWithLoading
import com.example.administrator.game.utile.JsonUtils
import com.example.administrator.game.utile.ScreenUtils
import com.example.administrator.game.utile.ToastUtils
import com.example.administrator.game.utile.XmlUtils
import com.yunos.tv.apppaysdk.business.AppPaySDK
import com.yunos.tv.apppaysdk.business.bean.BusinessError
import com.yunos.tv.apppaysdk.business.bean.OrderPayStatus
import com.yunos.tv.apppaysdk.business.listener.CreateOrderCallBack
import com.yunos.tv.apppaysdk.business.parameters.CreateOrderParams
import com.yunos.tv.apppaysdk.business.parameters.OrderTypeEnum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.payment.sdk.api.PayApi

/**
 * @PackageName com.example.administrator.game.activity
 * 订购页面
 */
class DingGouActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set to the activity itself in onCreate and used as the Intent source in pay, including from
     * the xiaomi branch's background thread.
     */
    private lateinit var context: Context

    /**
     * 答案
     */
    private var answer: Int = 0
    /**
     * 所有数字集合
     */
    private lateinit var list: ArrayList<Int>
    /**
     * 当前的订购页面信息bean
     */
    private lateinit var dingGouBean: DingGouBean

    /**
     * Order-log dialog, built lazily by showOderDataDialog and then reused. onResume sets it back
     * to null, so the next opening builds a new one from whatever dingGouBean holds at that
     * moment.
     */
    private var dialog: Dialog? = null
    /**
     * 是否需要儿童验证
     */
    private var isChilidLock: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_dinggou)
        context = this
        // PayApi gets the context before anything else, so it is initialised before the xiaomi
        // branch of pay calls PayApi.createShortkey.
        PayApi.initContext(context)
        // onResume runs right after onCreate and also calls getData, so a fresh launch sends the
        // page request twice and refreshViews can run twice.
        getData()
    }

    /**
     * Each branch compares v by identity with a freshly looked-up view. The four tier cards set i
     * to their index in orderList and fall through to verifyAndPay. The order-log and
     * product-intro buttons return early. Every branch except product intro first calls
     * GameNavigator.redirectIfNotLoggedIn and stops when it returns true. Any other view does
     * nothing.
     */
    override fun onClick(v: View?) {
        // Every card branch overwrites this default, and no other branch reaches verifyAndPay, so
        // the value 0 is only used for card 1.
        var i = 0
        when (v) {
            findViewById<ConstraintLayout>(R.id.dinggou_cl1) -> {
                if (GameNavigator.redirectIfNotLoggedIn(this)) return
                i = 0
            }
            findViewById<ConstraintLayout>(R.id.dinggou_cl2) -> {
                if (GameNavigator.redirectIfNotLoggedIn(this)) return
                i = 1
            }
            findViewById<ConstraintLayout>(R.id.dinggou_cl3) -> {
                if (GameNavigator.redirectIfNotLoggedIn(this)) return
                i = 2
            }
            // Card 4 gets this click listener only when orderList has more than three entries (see
            // refreshViews), so index 3 exists whenever this branch is taken.
            findViewById<ConstraintLayout>(R.id.dinggou_cl4) -> {
                if (GameNavigator.redirectIfNotLoggedIn(this)) return
                i = 3
            }
            findViewById<ImageView>(R.id.dinggou_order) -> {
                if (GameNavigator.redirectIfNotLoggedIn(this)) return
                //显示订购日志
                showOderDataDialog()
                return
            }
            findViewById<ImageView>(R.id.dinggou_cpjs) -> {
                //产品介绍
                val intent = Intent(this, CPJSActivity::class.java)
                startActivity(intent)
                return
            }
            else -> return
        }

        // The index chosen above selects dingGouBean.data.orderList[i] later in submitOrder.
        verifyAndPay(i)
    }

    /**
     * 购买前校验是否开启儿童锁
     */
    fun verifyAndPay(position: Int) {
        // isChilidLock starts true and is set to false by submitOrder. Once one order has been
        // submitted from this activity instance, later purchases skip the server check and the
        // quiz. onResume does not reset it.
        if (!isChilidLock) {
            submitOrder(position)
            return
        }

        // Only a 200 response whose data prints as "true" shows the quiz. Every other 200 path,
        // and any non-200 code, submits straight away. A null body or onError does nothing, and no
        // order is placed.
        OkGo.get<CommonResponse>(ServerUrls.gameOrderIsChilidLockUrl)
                .tag(this)
                .execute(object : JsonCallbackWithLoading<CommonResponse>(this, CommonResponse::class.java) {
                    override fun onSuccess(response: Response<CommonResponse>?) {
                        if (response?.body() != null) {
                            val body = response.body()
                            if (body.code == 200) {
                                if (body.data.toString() == "true") {
                                    // A new quiz dialog is made for each attempt. It is local to
                                    // this callback and is not the order-log dialog field.
                                    val dialog = Dialog(this@DingGouActivity, R.style.Theme_Light_Dialog)
                                    dialog.setCanceledOnTouchOutside(true)
                                    dialog.show()
                                    val window = dialog.window
                                    window?.setBackgroundDrawable(BitmapDrawable())
                                    val wm = windowManager
                                    val d = wm.defaultDisplay
                                    // The window is stretched to the full width and height of
                                    // defaultDisplay before the content is set.
                                    val lp = dialog.window!!.attributes
                                    lp.height = d.height
                                    lp.width = d.width
                                    window?.attributes = lp
                                    // setCancelable(false) stops the back key from dismissing the
                                    // quiz, so the user must answer or leave the page some other
                                    // way.
                                    dialog.setCancelable(false)
                                    val inflate = View.inflate(this@DingGouActivity, R.layout.dialog_ts, null)
                                    val dialog_ts_hyt = inflate.findViewById<ImageView>(R.id.dialog_ts_hyt)
                                    val dialog_ts_bj = inflate.findViewById<ImageView>(R.id.dialog_ts_bj)
                                    val dialog_ts_hyt_sz = inflate.findViewById<ImageView>(R.id.dialog_ts_hyt_sz)

                                    val dialog_ts_xz1 = inflate.findViewById<ImageView>(R.id.dialog_ts_xz1)
                                    val dialog_ts_xz1_sz = inflate.findViewById<ImageView>(R.id.dialog_ts_xz1_sz)

                                    val dialog_ts_xz2 = inflate.findViewById<ImageView>(R.id.dialog_ts_xz2)
                                    val dialog_ts_xz2_sz = inflate.findViewById<ImageView>(R.id.dialog_ts_xz2_sz)


                                    val dialog_ts_xz3 = inflate.findViewById<ImageView>(R.id.dialog_ts_xz3)
                                    val dialog_ts_xz3_sz = inflate.findViewById<ImageView>(R.id.dialog_ts_xz3_sz)


                                    val dialog_ts_xz4 = inflate.findViewById<ImageView>(R.id.dialog_ts_xz4)
                                    val dialog_ts_xz4_sz = inflate.findViewById<ImageView>(R.id.dialog_ts_xz4_sz)

                                    val tv1 = inflate.findViewById<TextView>(R.id.dialog_ts_tv1)
                                    val tv2 = inflate.findViewById<TextView>(R.id.dialog_ts_tv2)
                                    val daan = inflate.findViewById<TextView>(R.id.dialog_ts_daan)
                                    val xz1_tv = inflate.findViewById<TextView>(R.id.dialog_ts_xz1_tv)
                                    val xz2_tv = inflate.findViewById<TextView>(R.id.dialog_ts_xz2_tv)
                                    val xz3_tv = inflate.findViewById<TextView>(R.id.dialog_ts_xz3_tv)
                                    val xz4_tv = inflate.findViewById<TextView>(R.id.dialog_ts_xz4_tv)

                                    GlideUtils.loadImage(dialog_ts_hyt, ServerUrls.changeQuestionImageUrl)
                                    GlideUtils.loadImage(dialog_ts_bj, ServerUrls.quizBgImageUrl)
                                    GlideUtils.loadImage(dialog_ts_xz1, ServerUrls.quizOptionImageUrl)
                                    GlideUtils.loadImage(dialog_ts_xz2, ServerUrls.quizOptionImageUrl)
                                    GlideUtils.loadImage(dialog_ts_xz3, ServerUrls.quizOptionImageUrl)
                                    GlideUtils.loadImage(dialog_ts_xz4, ServerUrls.quizOptionImageUrl)
                                    //生成题目
                                    generateQuestion(daan, tv1, tv2, xz1_tv, xz2_tv, xz3_tv, xz4_tv)
                                    //选项焦点改变 特效
                                    dialog_ts_xz1.onFocusChangeListener = ImageFocusListener(dialog_ts_xz1,
                                            dialog_ts_xz1_sz)
                                    dialog_ts_xz2.onFocusChangeListener = ImageFocusListener2(dialog_ts_xz2,
                                            dialog_ts_xz2_sz)
                                    dialog_ts_xz3.onFocusChangeListener = ImageFocusListener3(dialog_ts_xz3,
                                            dialog_ts_xz3_sz)
                                    dialog_ts_xz4.onFocusChangeListener = ImageFocusListener4(dialog_ts_xz4,
                                            dialog_ts_xz4_sz)
                                    //换一题 焦点
                                    dialog_ts_hyt.onFocusChangeListener = AltImageFocusListener(dialog_ts_hyt,
                                            dialog_ts_hyt_sz)
                                    // The first tap only appends this option's digit to daan. The
                                    // second tap appends another digit and compares the text with
                                    // answer. Every answer has two digits (12 to 81), so two taps
                                    // decide it. A match closes the quiz and submits the order for
                                    // position; a mismatch makes a new question, which also clears
                                    // daan. Example: for 7 × 8 the user taps 5, then 6, and "56"
                                    // matches answer 56.
                                    dialog_ts_xz1.setOnClickListener {
                                        if (daan.text.toString().length > 0) {
                                            daan.text = daan.text.toString() + list[0]
                                            if (daan.text.toString().equals(answer.toString())) {
                                                dialog.dismiss()
                                                submitOrder(position)
                                            } else {
                                                generateQuestion(daan, tv1, tv2, xz1_tv, xz2_tv, xz3_tv, xz4_tv)
                                            }
                                        } else {
                                            daan.text = daan.text.toString() + list[0]
                                        }
                                    }
                                    // Same two-tap logic as the first option, reading list[1], the
                                    // digit shown on the second option.
                                    dialog_ts_xz2.setOnClickListener {
                                        if (daan.text.toString().length > 0) {
                                            daan.text = daan.text.toString() + list[1]
                                            if (daan.text.toString().equals(answer.toString())) {
                                                dialog.dismiss()
                                                submitOrder(position)
                                            } else {
                                                generateQuestion(daan, tv1, tv2, xz1_tv, xz2_tv, xz3_tv, xz4_tv)
                                            }
                                        } else {
                                            daan.text = daan.text.toString() + list[1]
                                        }
                                    }


                                    // Same two-tap logic, reading list[2], the digit shown on the
                                    // third option.
                                    dialog_ts_xz3.setOnClickListener {
                                        if (daan.text.toString().length > 0) {
                                            daan.text = daan.text.toString() + list[2]
                                            if (daan.text.toString().equals(answer.toString())) {
                                                dialog.dismiss()
                                                submitOrder(position)
                                            } else {
                                                generateQuestion(daan, tv1, tv2, xz1_tv, xz2_tv, xz3_tv, xz4_tv)
                                            }
                                        } else {
                                            daan.text = daan.text.toString() + list[2]
                                        }
                                    }
                                    // Same two-tap logic, reading list[3], the digit shown on the
                                    // fourth option.
                                    dialog_ts_xz4.setOnClickListener {
                                        if (daan.text.toString().length > 0) {
                                            daan.text = daan.text.toString() + list[3]
                                            if (daan.text.toString().equals(answer.toString())) {
                                                dialog.dismiss()
                                                submitOrder(position)
                                            } else {
                                                generateQuestion(daan, tv1, tv2, xz1_tv, xz2_tv, xz3_tv, xz4_tv)
                                            }
                                        } else {
                                            daan.text = daan.text.toString() + list[3]

                                        }
                                    }
                                    // "Change question" draws new factors and reshuffles the
                                    // options. Because generateQuestion empties daan, a digit
                                    // tapped halfway through is thrown away too.
                                    dialog_ts_hyt.setOnClickListener {
                                        generateQuestion(daan, tv1, tv2, xz1_tv, xz2_tv, xz3_tv, xz4_tv)
                                    }
                                    // After a 200 ms delay on a Handler for this thread, the four
                                    // option views and the change-question view are handed to
                                    // FocusRequestRunnable.
                                    Handler().postDelayed(FocusRequestRunnable(dialog_ts_xz1, dialog_ts_xz2,
                                            dialog_ts_xz3, dialog_ts_xz4, dialog_ts_hyt), 200)
                                    // The content is set only after every view has been wired, and
                                    // the dialog is then shown.
                                    dialog.setContentView(inflate)
                                    dialog.show()
                                } else {
                                    submitOrder(position)
                                }
                            } else {
                                submitOrder(position)
                            }
                        }
                    }

                    // A network failure on the lock check is silent. The user stays on the page
                    // and no order is made.
                    override fun onError(response: Response<CommonResponse>?) {
                    }
                })
    }

    /**
     * 购买前 生成题目
     */
    fun generateQuestion(daan: TextView, tv1: TextView, tv2: TextView, xz1_tv: TextView,
                         xz2_tv: TextView, xz3_tv: TextView, xz4_tv: TextView) {
        // Builds the question v × v2 with v in 3..9 and v2 in 4..9. answer therefore ranges from
        // 12 (3 × 4) to 81 (9 × 9) and always has exactly two digits, which the two substrings
        // below rely on.
        daan.text = ""
        val v = (3..9).random()
        val v2 = (4..9).random()
        tv1.text = v.toString()
        tv2.text = v2.toString()
        answer = v * v2
        val s = answer.toString()
        // i and i2 are the tens and units digits. They are never equal: a two-digit number with a
        // repeated digit is a multiple of 11, and no product in this range is one. Example: 6 × 9
        // = 54 gives i = 5 and i2 = 4.
        val i = s.substring(0, 1).toInt()
        val i2 = s.substring(1, 2).toInt()
        //答案 的两个干扰项
        var a3 = (1..9).random()
        var a4 = (1..9).random()
        while (a3 == i || a3 == i2) {
            a3 = (1..9).random()
        }

        while (a4 == i || a4 == a3 || a4 == i2) {
            a4 = (1..9).random()
        }

        // The shuffle puts the two answer digits on random option buttons. Index k of list is the
        // digit shown on option k + 1 and the one its click handler appends.
        list = arrayListOf(i, i2, a3, a4)
        list.shuffle()

        xz1_tv.text = list[0].toString()
        xz2_tv.text = list[1].toString()

        xz3_tv.text = list[2].toString()

        xz4_tv.text = list[3].toString()
    }

    /**
     * Handles focus for the four tier cards and the two buttons. It swaps in the focused or normal
     * image for that view, then scales the view to 1.17 on focus and back to 1.0 when focus
     * leaves.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        var imageView: ImageView? = null
        when (v) {
            // Card k uses orderList[k - 1]: imageFocus when focused, image otherwise, both
            // prefixed with imageBaseUrl. dingGouBean is already set here, because refreshViews
            // registers this listener only after a successful load.
            findViewById<ConstraintLayout>(R.id.dinggou_cl1) -> {
                imageView = findViewById(R.id.dinggou_pic1)
                GlideUtils.loadImage(imageView, ServerUrls.imageBaseUrl + if (hasFocus)
                    dingGouBean.data.orderList[0].imageFocus
                else
                    dingGouBean.data.orderList[0].image)
            }
            findViewById<ConstraintLayout>(R.id.dinggou_cl2) -> {
                imageView = findViewById(R.id.dinggou_pic2)
                GlideUtils.loadImage(imageView, ServerUrls.imageBaseUrl + if (hasFocus)
                    dingGouBean.data.orderList[1].imageFocus
                else
                    dingGouBean.data.orderList[1].image)
            }
            findViewById<ConstraintLayout>(R.id.dinggou_cl3) -> {
                imageView = findViewById(R.id.dinggou_pic3)
                GlideUtils.loadImage(imageView, ServerUrls.imageBaseUrl + if (hasFocus)
                    dingGouBean.data.orderList[2].imageFocus
                else
                    dingGouBean.data.orderList[2].image)
            }
            findViewById<ConstraintLayout>(R.id.dinggou_cl4) -> {
                // refreshViews sets card 4's focus listener unconditionally, so the image swap is
                // guarded by the list size instead.
                if (dingGouBean.data.orderList.size > 3) {
                    imageView = findViewById(R.id.dinggou_pic4)
                    GlideUtils.loadImage(imageView, ServerUrls.imageBaseUrl + if (hasFocus)
                        dingGouBean.data.orderList[3].imageFocus
                    else
                        dingGouBean.data.orderList[3].image)
                }

            }
            findViewById<ImageView>(R.id.dinggou_order) -> {
                imageView = findViewById(R.id.dinggou_order)
                GlideUtils.loadImage(imageView,
                        if (hasFocus) ServerUrls.orderLogFocusImageUrl else ServerUrls.orderLogImageUrl)
            }
            findViewById<ImageView>(R.id.dinggou_cpjs) -> {
                imageView = findViewById(R.id.dinggou_cpjs)
                GlideUtils.loadImage(imageView,
                        if (hasFocus) ServerUrls.productIntroFocusImageUrl else ServerUrls.productIntroImageUrl)
            }
        }
        // The if/else yields an animator in both cases, so translationZ and start apply to the
        // grow and the shrink alike.
        if (hasFocus) {
            ViewCompat.animate(v).scaleX(1.17f).scaleY(1.17f)
        } else {
            ViewCompat.animate(v).scaleX(1.0f).scaleY(1.0f)
        }.translationZ(1.0f).start()
    }

    /**
     * 获取订购页面 各个档位的价格 等信息
     */
    private fun getData() {
        // Loads the tiers, images and order log. A 200 code with non-null data refreshes the views
        // and returns. Every other outcome shows a toast and closes the activity, including
        // failures of the reloads started from onResume or from the ali payment callback.
        OkGo.get<DingGouBean>(ServerUrls.gameOrderFindByIdUrl)
                .tag(this)
                .execute(object : JsonCallbackWithLoading<DingGouBean>(this, DingGouBean::class.java) {
                    override fun onSuccess(response: Response<DingGouBean>?) {
                        if (response?.body() != null) {
                            // dingGouBean is replaced before the code is checked, so a failed
                            // response overwrites the last good data. The activity finishes in
                            // that case.
                            dingGouBean = response.body()
                            if (dingGouBean.code == 200) {
                                if (dingGouBean.data != null) {
                                    refreshViews()
                                    return
                                } else {
                                    ToastUtils.showMessage("获取订购信息失败")
                                }
                            } else {
                                ToastUtils.showMessage(dingGouBean.message)
                            }
                        } else {
                            ToastUtils.showErrorMessage(1)
                        }
                        finish()
                    }

                    override fun onError(response: Response<DingGouBean>?) {
                        ToastUtils.showErrorMessage(2)
                        finish()
                    }
                })

    }

    /**
     * 刷新页面
     */
    private fun refreshViews() {
        //初始化页面
        findViewById<ImageView>(R.id.dinggou_pic11).setImageBitmap(null)
        // Together with pic11 above, the corner tag images are cleared first, so after a reload
        // only tiers whose isOrder is still "0" show a tag.
        findViewById<ImageView>(R.id.dinggou_pic22).setImageBitmap(null)
        findViewById<ImageView>(R.id.dinggou_pic33).setImageBitmap(null)
        // Indexes 0 to 2 of orderList are read below without a check, so the page needs at least
        // three tiers. The fourth card gets its click listener, its cleared tag and its images
        // only when a fourth entry exists.
        if (dingGouBean.data.orderList.size > 3) {
            findViewById<ConstraintLayout>(R.id.dinggou_cl4).setOnClickListener(this)
            findViewById<ImageView>(R.id.dinggou_pic44).setImageBitmap(null)
        }
        //订购选项点击事件 获取焦点
        findViewById<ConstraintLayout>(R.id.dinggou_cl1).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.dinggou_cl2).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.dinggou_cl3).setOnClickListener(this)
        //订购日志点击事件 产品介绍点击事件
        findViewById<ImageView>(R.id.dinggou_order).setOnClickListener(this)
        findViewById<ImageView>(R.id.dinggou_cpjs).setOnClickListener(this)
        //添加焦点改变监听
        findViewById<ConstraintLayout>(R.id.dinggou_cl1).onFocusChangeListener =
                this
        findViewById<ConstraintLayout>(R.id.dinggou_cl2).onFocusChangeListener =
                this
        findViewById<ConstraintLayout>(R.id.dinggou_cl3).onFocusChangeListener =
                this
        findViewById<ConstraintLayout>(R.id.dinggou_cl4).onFocusChangeListener =
                this

        findViewById<ImageView>(R.id.dinggou_order).onFocusChangeListener =
                this
        findViewById<ImageView>(R.id.dinggou_cpjs).onFocusChangeListener =
                this
        //根据状态设置订购角标
        if (dingGouBean.data.orderList[0].isOrder == "0") {
            // A tier whose isOrder equals "0" gets the orderTagImageUrl badge. Any other value
            // leaves its tag empty.
            GlideUtils.loadImage(findViewById(R.id.dinggou_pic11),
                    ServerUrls.orderTagImageUrl)
        }
        if (dingGouBean.data.orderList[1].isOrder == "0") {
            GlideUtils.loadImage(findViewById(R.id.dinggou_pic22),
                    ServerUrls.orderTagImageUrl)
        }
        if (dingGouBean.data.orderList[2].isOrder == "0") {
            GlideUtils.loadImage(findViewById(R.id.dinggou_pic33),
                    ServerUrls.orderTagImageUrl)
        }
        if (dingGouBean.data.orderList.size > 3) {
            if (dingGouBean.data.orderList[3].isOrder == "0") {
                GlideUtils.loadImage(findViewById(R.id.dinggou_pic44),
                        ServerUrls.orderTagImageUrl)
            }
        }
        //加载图片
        GlideUtils.loadImage(findViewById(R.id.dinggou_pic1),
                ServerUrls.imageBaseUrl + dingGouBean.data.orderList[0].imageFocus)
        // Card 1 starts with its focused image, because focus is moved to it 200 ms later. Cards 2
        // to 4 start with the normal image, and onFocusChange swaps images from then on.
        GlideUtils.loadImage(findViewById(R.id.dinggou_pic2),
                ServerUrls.imageBaseUrl + dingGouBean.data.orderList[1].image)
        GlideUtils.loadImage(findViewById(R.id.dinggou_pic3),
                ServerUrls.imageBaseUrl + dingGouBean.data.orderList[2].image)
        GlideUtils.loadImage(findViewById(R.id.dinggou_pic111),
                ServerUrls.dingGouDecorImageUrl)
        GlideUtils.loadImage(findViewById(R.id.dinggou_pic222),
                ServerUrls.dingGouDecorImageUrl)

        if (dingGouBean.data.orderList.size > 3)
            GlideUtils.loadImage(findViewById(R.id.dinggou_pic4),
                    ServerUrls.imageBaseUrl + dingGouBean.data.orderList[3].image)
        GlideUtils.loadImage(findViewById(R.id.dinggou_bj),
                ServerUrls.imageBaseUrl + dingGouBean.data.bgImage)
        GlideUtils.loadImage(findViewById(R.id.dinggou_cpjs),
                ServerUrls.productIntroImageUrl)
        GlideUtils.loadImage(findViewById(R.id.dinggou_order),
                ServerUrls.orderLogImageUrl)
        // Posted 200 ms later on a Handler for this thread. When cl1 gains focus, onFocusChange
        // also enlarges it.
        Handler().postDelayed(Runnable {
            findViewById<ConstraintLayout>(R.id.dinggou_cl1).requestFocus()
            findViewById<ConstraintLayout>(R.id.dinggou_cl1).requestFocusFromTouch()
        }, 200)
    }


    /***
     * 显示订单详情dialog
     */
    fun showOderDataDialog() {
        // Built only on the first call after each onResume. Later calls show the same dialog and
        // adapter, which hold the orderLogList that dingGouBean had when the dialog was built.
        if (dialog == null) {
            dialog = Dialog(this, R.style.fullDialog)
            val view = View.inflate(this, R.layout.dialog_order, null)
            GlideUtils.loadImage(view.findViewById<View>(R.id.dialog_order_bj) as ImageView,
                    if (MyApplication.channelName.equals("ali")) ServerUrls.aliOrderDialogBgUrl else ServerUrls.orderDialogBgUrl)
            val rv = view.findViewById<View>(R.id.dialog_order_rv) as RecyclerView

            rv.layoutManager = LinearLayoutManager(this)
            var adapter = OrderLogAdapter(R.layout.item_order,
                    dingGouBean.data.orderLogList)
            if (MyApplication.channelName.equals("ali")) {
                adapter = OrderLogAdapter(R.layout.item_order1,
                        dingGouBean.data.orderLogList)
            }
            rv.adapter = adapter
            val win = dialog?.window
            win?.setGravity(Gravity.CENTER)
            // Width and height set to MATCH_PARENT with no decor padding make the dialog cover the
            // screen.
            if (win != null) {
                win.decorView.setPadding(0, 0, 0, 0)
                val lp = win.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                win.attributes = lp
            }
            dialog?.setContentView(view)
        }
        dialog?.show()
    }

    /**
     * 订单详情dialog的adapter
     */
    inner class OrderLogAdapter(layoutResId: Int, data: List<DingGouBean.DingGouData.OrderLogItem>) :
            BaseQuickAdapter<DingGouBean.DingGouData.OrderLogItem, BaseViewHolder>(layoutResId, data) {

        /**
         * Every row gets its name, creation time and expiry time. Only on the ali channel does the
         * fourth column show the refund state and act as a refund button.
         */
        override fun convert(helper: BaseViewHolder, item: DingGouBean.DingGouData.OrderLogItem) {
            helper.setText(R.id.item_order_tv1, item.orderName)
                    .setText(R.id.item_order_tv2, item.createTime)
                    .setText(R.id.item_order_tv3, item.expireTime)
            if (MyApplication.channelName == "ali") {
                // Result codes: "-2" refund failed, "0" refund can be requested, "2" refunded, "3"
                // refund in progress. Any other value leaves whatever text the view already had.
                when (item.result) {
                    "-2" -> helper.setText(R.id.item_order_tv4, "退款失败")
                    "0" -> helper.setText(R.id.item_order_tv4, "申请退款")
                    "2" -> helper.setText(R.id.item_order_tv4, "退款成功")
                    "3" -> helper.setText(R.id.item_order_tv4, "退款中")
                }

                val view = helper.getView<TextView>(R.id.item_order_tv4)
                view.onFocusChangeListener = FocusBackgroundListener
                // The click branches on item.result when tapped. Only "0" sends a request; the
                // other known codes just show a toast.
                helper.getView<TextView>(R.id.item_order_tv4).setOnClickListener {
                    when (item.result) {
                        "-2" -> ToastUtils.showMessage("当前订单退款失败,请联系客服.")
                        "0" -> {
                            //申请退款
                            OkGo.get<CommonResponse>(ServerUrls.gameOrderAlRefundUrl)
                                    .tag(this@OrderLogAdapter)
                                    .params("orderNo", item.orderNo)
                                    .execute(object : JsonCallbackWithLoading<CommonResponse>(this@DingGouActivity, CommonResponse::class.java) {
                                        // Only a 200 reply updates the row. A non-200 body or a
                                        // network error leaves the row unchanged and shows
                                        // nothing.
                                        override fun onSuccess(response: Response<CommonResponse>?) {
                                            if (response?.body() != null) {
                                                val body = response.body()
                                                if (body.code == 200) {
                                                    helper.setText(R.id.item_order_tv4, "退款中")
                                                    // The entry at this row's layoutPosition in
                                                    // dingGouBean.data.orderLogList is marked "3",
                                                    // matching the text just set.
                                                    val orderLogItem = dingGouBean.data.orderLogList[helper.layoutPosition]
                                                    orderLogItem.result = "3"
                                                    ToastUtils.showMessage("已发起退款请求.请耐心等待客服审核.")
                                                }
                                            }
                                        }

                                        override fun onError(response: Response<CommonResponse>?) {

                                        }
                                    })

                        }
                        "2" -> ToastUtils.showMessage("当前订单已退款成功.请查收.")
                        "3" -> ToastUtils.showMessage("当前订单正在退款中.请耐心等候")
                    }
                }
            }
        }


    }

    /**
     * 购买 提交 创建订单
     */
    private fun submitOrder(position: Int) {
        // Cleared before the request is sent, so later purchases in this activity instance skip
        // the child-lock check even if this request fails.
        isChilidLock = false
        OkGo.get<PayResponse>(ServerUrls.gameOrderCreateOrderParamUrl)
                .tag(this)
                .params("userId", MyApplication.userId)
                .params("version", ScreenUtils.getSdkVersion())
                .params("orderId", dingGouBean.data.orderList[position].id)
                .apply {
                    // Only huawei adds channel=weixin. xiaoweiLive and every other channel send
                    // just the common userId, version and orderId parameters.
                    when (MyApplication.channelName) {
                        "huawei" -> params("channel", "weixin")
                        "xiaoweiLive" -> {
                        }
                    }
                }
                .execute(object : JsonCallbackWithLoading<PayResponse>(this, PayResponse::class.java) {
                    // A 200 body is passed to pay along with the whole response. Other codes show
                    // the server message, and a null body shows error 1. onError is not overridden
                    // here, so a network failure is left to JsonCallbackWithLoading.
                    override fun onSuccess(response: Response<PayResponse>?) {
                        if (response?.body() != null) {
                            val body = response.body()
                            if (body.code == 200) {
                                pay(response)
                            } else {
                                ToastUtils.showMessage(response.body().message)
                            }
                        } else {
                            ToastUtils.showErrorMessage(1)
                        }
                    }


                })
    }

    /**
     * 创建订单 完成后 返回的数据回来 调用支付
     */
    private fun pay(response: Response<PayResponse>) {
        // Dispatches on MyApplication.channelName, and each branch reads its own fields of
        // response.body().data. For a channel name not listed here, the order has been created on
        // the server but nothing further happens.
        when (MyApplication.channelName) {
            "xiaomi" -> {
                //小米
                var mOrderInfo = com.e.a.c.c()


                // Copies the server's orderInfo field by field into the object created above,
                // converting appId and trxAmount with toLong.
                mOrderInfo.sdk_version = response.body().data.orderInfo.sdk_version
                mOrderInfo.sn = response.body().data.orderInfo.sn
                mOrderInfo.orderDesc = response.body().data.orderInfo.orderDesc
                mOrderInfo.biz = response.body().data.orderInfo.biz
                mOrderInfo.bizChannel = response.body().data.orderInfo.bizChannel
                mOrderInfo.codever = response.body().data.orderInfo.codever
                mOrderInfo.appId = response.body().data.orderInfo.appId.toLong()
                mOrderInfo.country = response.body().data.orderInfo.country
                mOrderInfo.trxAmount = response.body().data.orderInfo.trxAmount.toLong()
                mOrderInfo.customerOrderId = response.body().data.orderInfo.customerOrderId
                mOrderInfo.language = response.body().data.orderInfo.language
                mOrderInfo.rid = response.body().data.orderInfo.rid
                // deviceID and mac are sent empty and isLogin as 0, whatever the server returned.
                // data.isLogin is passed to createShortkey separately.
                mOrderInfo.deviceID = ""
                mOrderInfo.platform = response.body().data.orderInfo.platform
                mOrderInfo.mac = ""
                mOrderInfo.isLogin = 0

                // createShortkey runs on a new Thread, off the main thread. Its JSON reply must
                // have status 0 and a non-null data.shortKey to open PayActivity. The failure
                // toast is sent back to the UI thread with runOnUiThread.
                object : Thread() {
                    override fun run() {
                        val createShortkey = PayApi.createShortkey(mOrderInfo,
                                response.body().data.isRenew,
                                response.body().data.isLogin,
                                false)

                        val xiaomiPayBean = JsonUtils.fromJson(createShortkey, ShortKeyResponse::class.java)
                        if (xiaomiPayBean.status == 0 && xiaomiPayBean.data != null && xiaomiPayBean.data.shortKey != null) {

                            val intent = Intent(context, PayActivity::class.java)
                            intent.putExtra("shortKey", xiaomiPayBean.data.shortKey)
                            startActivity(intent)

                        } else {
                            runOnUiThread { ToastUtils.showMessage("获取支付信息失败") }
                        }
                    }
                }.start()
            }
            "DB_samsumg_pay", "DB_znds_pay", "DB_sony_pay" -> {
                // All three DB_ channels share DalsaRiaPayActivity. Its result comes back to
                // onActivityResult with request code 0.
                var intent = Intent()
                intent.setClass(context, DalsaRiaPayActivity::class.java)
                intent.putExtra("PID", response.body().data.pid)
                intent.putExtra("Pname", response.body().data.pname)
                intent.putExtra("Pprice", response.body().data.price)
                intent.putExtra("Pdesc", response.body().data.pdesc)
                intent.putExtra("Pchannel", response.body().data.channel)
                intent.putExtra("order", response.body().data.order)
                intent.putExtra("isContract", response.body().data.is_contract)
                startActivityForResult(intent, 0)
            }
            "ali" -> {
                val builder = CreateOrderParams()
                // orderType 0, 1 and 2 map to the three enum values. Any other value keeps
                // DEFAULT_ORDER.
                var status: OrderTypeEnum = OrderTypeEnum.DEFAULT_ORDER
                when (response.body().data.orderType) {
                    //DEFAULT_ORDER 用于不同情况下的支付调用，代表通常支付调用
                    0 -> status = OrderTypeEnum.DEFAULT_ORDER
                    //MONTHLY_ORDER   包月、包年、续包月、续包年业务
                    1 -> status = OrderTypeEnum.MONTHLY_ORDER
                    //CANCEL_MONTHLY_ORDER    包月、包年、续包月、续包年的业务的连续包月关闭业务
                    2 -> status = OrderTypeEnum.CANCEL_MONTHLY_ORDER
                }
                builder.setOrderNo(response.body().data.order_no)
                        .setPrice(response.body().data.price)
                        .setProductId(response.body().data.product_id)
                        .setProductName(response.body().data.product_name)
                        .setCallbackUrl(response.body().data.callback_url)
                        .setOrderType(status)

                AppPaySDK.getInstance().createOrder(builder, object : CreateOrderCallBack() {
                    // orderStr is not used; a successful creation needs no handling here.
                    override fun createOrderSuccess(orderStr: String?) {
                    }

                    override fun createOrderFailed(businessError: BusinessError?) {
                        ToastUtils.showMessage(
                                "创建订单失败，" + businessError!!.errorMsg
                        )
                    }

                    // Every status report reloads the page through getData before the status is
                    // read. The status branches themselves take no action, so the reload is the
                    // only visible effect.
                    override fun orderPayStatus(orderPayStatus: OrderPayStatus?) {
                        //刷新订购记录
                        getData()
                        val orderStatus = orderPayStatus!!.orderStatus
                        if (orderStatus != null) {
                            when (orderStatus) {
                                "UNKNOWN" -> {

                                }
                                "CLOSED" -> {

                                }
                                "PAID" -> {
                                }
                                "PAY_FAILED" -> {

                                }
                                "WAITING_FOR_PAY" -> {
                                }
                                //退款成功
                                "REFUNDED" -> {

                                }
                                //正在退款申请中
                                "REFUNDING" -> {

                                }
                                //订单已经生成
                                "CREATED" -> {

                                }
                            }
                        }

                    }

                    // A request-level failure shows a generic toast; the exception is neither
                    // shown nor logged.
                    override fun requestFailure(s: String?, exception: java.lang.Exception) {
                        ToastUtils.showMessage(
                                "请求创建订单失败"
                        )
                    }
                })

            }
            "xiaoweiLive" -> {
                // sortedMapOf keeps keys in ascending order, so mapToXml receives the fields
                // sorted by name. Every value, sign included, is copied from the server response;
                // nothing is computed here.
                val sortMap = sortedMapOf<String, String>()
                sortMap["nonce_str"] = response.body().data.nonce_str
                sortMap["out_trade_no"] = response.body().data.out_trade_no
                sortMap["appid"] = response.body().data.appid
                sortMap["total_fee"] = response.body().data.total_fee
                sortMap["sign"] = response.body().data.sign
                sortMap["trade_type"] = response.body().data.trade_type
                sortMap["mch_id"] = response.body().data.mch_id
                sortMap["body"] = response.body().data.body
                sortMap["notify_url"] = response.body().data.notify_url
                sortMap["spbill_create_ip"] = response.body().data.spbill_create_ip
                sortMap["product_id"] = response.body().data.product_id

                val xmlPost = XmlUtils.mapToXml(sortMap)
                // The XML string is sent as the body of a POST to wechatPayUnifiedOrderUrl through
                // upJson.
                OkGo.post<String>(ServerUrls.wechatPayUnifiedOrderUrl)
                        .tag(this)
                        .upJson(xmlPost)
                        .execute(object : StringCallback() {
                            // Inside this callback, response still refers to pay's parameter,
                            // which is why the HTTP reply is named response1 and out_trade_no
                            // comes from the original PayResponse. A null map from xmlToMap ends
                            // silently. Both return_code and result_code must be SUCCESS to open
                            // PayActivity with code_url as shortKey.
                            override fun onSuccess(response1: Response<String>?) {
                                val resultMap = XmlUtils.xmlToMap(response1!!.body()) ?: return
                                if (resultMap["return_code"].equals("SUCCESS")) {
                                    if (resultMap["result_code"].equals("SUCCESS")) {
                                        val intent = Intent(context, PayActivity::class.java)
                                        intent.putExtra("shortKey", resultMap["code_url"])
                                        intent.putExtra("orderNo", response.body().data.out_trade_no)
                                        startActivity(intent)
                                    } else {
                                        ToastUtils.showMessage(resultMap["err_code_des"])
                                    }
                                } else {
                                    ToastUtils.showMessage(resultMap["return_msg"])
                                }
                            }
                        })
            }
            "mifeng" -> {
                // mifeng reads pchannel and porder, not the channel and order fields the DB_
                // channels use. Its result also returns with request code 0.
                val intent = Intent()
                intent.setClass(context, BeePayActivity::class.java)
                intent.putExtra("PID", response.body().data.pid)
                intent.putExtra("Pname", response.body().data.pname)
                intent.putExtra("Pprice", response.body().data.price)
                intent.putExtra("Pdesc", response.body().data.pdesc)
                intent.putExtra("Pchannel", response.body().data.pchannel)
                intent.putExtra("order", response.body().data.porder)
                startActivityForResult(intent, 0)
            }
            "huawei" -> {

                // Same request and reply handling as the xiaoweiLive branch. This channel differs
                // only in the channel=weixin parameter that submitOrder added when creating the
                // order.
                val sortMap = sortedMapOf<String, String>()
                sortMap["nonce_str"] = response.body().data.nonce_str
                sortMap["out_trade_no"] = response.body().data.out_trade_no
                sortMap["appid"] = response.body().data.appid
                sortMap["total_fee"] = response.body().data.total_fee
                sortMap["sign"] = response.body().data.sign
                sortMap["trade_type"] = response.body().data.trade_type
                sortMap["mch_id"] = response.body().data.mch_id
                sortMap["body"] = response.body().data.body
                sortMap["notify_url"] = response.body().data.notify_url
                sortMap["spbill_create_ip"] = response.body().data.spbill_create_ip
                sortMap["product_id"] = response.body().data.product_id

                val xmlPost = XmlUtils.mapToXml(sortMap)
                OkGo.post<String>(ServerUrls.wechatPayUnifiedOrderUrl)
                        .tag(this)
                        .upJson(xmlPost)
                        .execute(object : StringCallback() {
                            override fun onSuccess(response1: Response<String>?) {
                                val resultMap = XmlUtils.xmlToMap(response1!!.body()) ?: return
                                if (resultMap["return_code"].equals("SUCCESS")) {
                                    if (resultMap["result_code"].equals("SUCCESS")) {
                                        val intent = Intent(context, PayActivity::class.java)
                                        intent.putExtra("shortKey", resultMap["code_url"])
                                        intent.putExtra("orderNo", response.body().data.out_trade_no)
                                        startActivity(intent)
                                    } else {
                                        ToastUtils.showMessage(resultMap["err_code_des"])
                                    }
                                } else {
                                    ToastUtils.showMessage(resultMap["return_msg"])
                                }
                            }
                        })
            }
        }
    }

    /**
     * 支付走完 返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This only handles results from the request code 0 flows (DalsaRia and mifeng) that return
        // OK. Cancelled or failed results are ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras
            // getInt returns 0 when "back" is missing. The value and Out_trade_no are only logged.
            // The page is not reloaded here, but onResume reloads it when this activity returns to
            // the front.
            val aString = bundle!!.getInt("back")
            Log.e("当贝", bundle.getString("Out_trade_no") + "====" + aString)
        }
    }

    /**
     * Runs after onCreate and every time the user returns from a payment or another screen. It
     * drops the cached order-log dialog and reloads the page data, so tags and the order log
     * reflect purchases made meanwhile.
     */
    override fun onResume() {
        dialog = null
        getData()
        super.onResume()
    }
}
