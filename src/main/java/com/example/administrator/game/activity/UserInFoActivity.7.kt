package com.example.administrator.game.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v4.view.PagerAdapter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.c.a.a_2
import com.c.a.i.d
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.MyApplication
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.event.IntValue
import com.example.administrator.game.mitv.R
import com.example.administrator.game.model.CommonResponse
import com.example.administrator.game.model.DhscBean
import com.example.administrator.game.model.ShopResponse
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.JsonCallbackWithLoading
import com.example.administrator.game.utile.JsonUtils
import com.example.administrator.game.utile.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap

class UserInFoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {

    class MyAdapter1(val cpntext: Context?,
                     dhscb: DhscBean,
                     val windowManager2: WindowManager,
                     dhscJbText: TextView) : PagerAdapter() {
        private var pageCount: Int = 0
        private lateinit var dhscb: DhscBean
        lateinit var dhscJbText: TextView

        init {
            this.dhscb = dhscb
            this.dhscJbText = dhscJbText
        }

        /**
         * Page count is the ceiling of shopList.size / 10, with ten items per page. For example,
         * 23 items give 3 pages. An empty list gives 0 pages. Counts below 5 are then replaced
         * using the division below. The result is stored in pageCount, which instantiateItem uses
         * to find the last page.
         */
        override fun getCount(): Int {
            val size = this.dhscb.data.dataMap.shopList.size
            var i = 0
            i = if(size % 10 == 0) size / 10 else (size / 10 + 1)
            this.pageCount = i
            if (this.pageCount < 5)
                this.pageCount = when (this.pageCount <= 0) {
                    true -> 0
                    else -> 5 / this.pageCount
                }
            return this.pageCount
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            // Pages are matched by reference, because instantiateItem returns the view itself as
            // the key.
            return view == o
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(cpntext, R.layout.item_dhsc, null)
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

            // sz1 and sz6 start the two rows of the grid. On the first page their left focus goes
            // back to the userinfo_dhsc view instead of leaving the pager.
            if (position == 0) {
                sz1.nextFocusLeftId = R.id.userinfo_dhsc
                sz6.nextFocusLeftId = R.id.userinfo_dhsc
            }
            // On the last page, a remainder of 1 to 5 means only the first row of five cells (sz1
            // to sz5) holds items. Each of those cells points its down focus at itself, so the
            // D-pad cannot move into the empty second row. A remainder of 0 (a full page) or 6 to
            // 9 leaves focus unchanged.
            if (position == this.pageCount - 1) {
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

            // The three image lists, szlist and tvlist share slot order 0 to 9. Index i must refer
            // to the same grid cell in every one of them.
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
            for (i in 0..9) {
                // Item index for slot i is i + position * 10, so page 0 shows items 0 to 9 and
                // page 1 shows items 10 to 19. Slots past the end of shopList get no image, tag,
                // focus listener or click listener.
                if (this.dhscb.data.dataMap.shopList.size > i + position * 10) {
                    GlideUtils.loadImage(this.cpntext, itemgImageArray[i], ServerUrls.uploadBaseUrl + this.dhscb.data.dataMap.shopList[i + position * 10].image)
                    // Tags are drawn only for items with a positive count. Single items (repeat ==
                    // 0) also show the count as text. Repeatable items show the unlimited tag and
                    // no count.
                    if (this.dhscb.data.dataMap.shopList[i + position * 10].count > 0) {
                        if(this.dhscb.data.dataMap.shopList[i + position * 10].repeat == 0){//單個
                            GlideUtils.loadImage(this.cpntext, itemzImageArray[i], ServerUrls.singleTagUrl)
                            tvlist[i].text = this.dhscb.data.dataMap.shopList[i + position * 10].count.toString()
                        }else{//无限
                            GlideUtils.loadImage(this.cpntext, itemzImageArray[i], ServerUrls.unlimitedTagUrl)
                        }
                        // An item shows the in-use tag when its path equals the user's current
                        // headPortrait. Otherwise it shows the not-in-use tag.
                        GlideUtils.loadImage(this.cpntext,
                                itemysImageArray[i],
                                when (this.dhscb.data.dataMap.userInfo.headPortrait.equals(this.dhscb.data.dataMap.shopList[i + position * 10].path)) {
                                    true -> ServerUrls.inUseTagUrl
                                    else -> ServerUrls.notInUseTagUrl

                                })
                    }

                    szlist[i].isFocusable = true
                    // A focused cell shows the exchange-focus overlay. Losing focus clears the
                    // bitmap, so only one cell looks highlighted at a time.
                    szlist[i].onFocusChangeListener = object : View.OnFocusChangeListener {
                        override fun onFocusChange(p1: View?, p2: Boolean) {
                            if (p2) {
                                // Focus images load through the adapter's context, which may be
                                // null because cpntext is nullable.
                                GlideUtils.loadImage(this@MyAdapter1.cpntext, szlist[i], ServerUrls.exchangeFocusUrl)
                            } else {
                                szlist[i].setImageBitmap(null)
                            }
                        }
                    }
                    szlist[i].setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // Clicking buys the item through the shop endpoint when it has no
                            // count left or is a single-use item (repeat == 0). Otherwise the item
                            // is already owned and repeatable, so its path is sent as the user's
                            // new head portrait. The listener captures i and position, so it
                            // always acts on the same item index.
                            if (dhscb.data.dataMap.shopList[i + position * 10].count <= 0 ||
                                            dhscb.data.dataMap.shopList[i + position * 10].repeat == 0) {
                                a_2.a<ShopResponse>(ServerUrls.gameShopUserBuyUrl)
                                        .a(this@MyAdapter1)
                                        .a("shopId", dhscb.data.dataMap.shopList[i + position * 10].id)
                                        .a(object : JsonCallbackWithLoading<ShopResponse>(this@MyAdapter1.cpntext,
                                                ShopResponse::class.java) {
                                            override fun a(response: d<ShopResponse>?) {
                                                // A null body shows error message 1. A non-200 code
                                                // shows the server's message. The transport failure
                                                // callback b shows error message 2.
                                                if (response?.a() != null) {
                                                    if (response?.a().code == 200) {
                                                        // The dialog is shown before inits() runs. Its
                                                        // window attributes are set afterwards to fill the
                                                        // full display width and height.
                                                        val dialog = Dialog(this@MyAdapter1.cpntext!!, R.style.Theme_Light_Dialog)
                                                        dialog.setCanceledOnTouchOutside(true)
                                                        dialog.show()
                                                        fun inits(dialog: Dialog) {
                                                            //大小设置
                                                            val dialogWindow = dialog.window
                                                            // An empty BitmapDrawable replaces the window's
                                                            // default dialog background.
                                                            dialogWindow?.setBackgroundDrawable(BitmapDrawable())
                                                            val display = windowManager2.getDefaultDisplay()
                                                            val p = dialog.window!!.getAttributes()
                                                            p.height = display.height
                                                            p.width = display.width
                                                            if (dialogWindow != null) {
                                                                dialog.window!!.setAttributes(p)
                                                            }
                                                        }
                                                        inits(dialog)
                                                        val view = View.inflate(this@MyAdapter1.cpntext, R.layout.dialog_dhsc, null)
                                                        var dialog_dhsc_pic = view.findViewById(R.id.dialog_dhsc_pic) as ImageView
                                                        // The exchange counts as successful only when the
                                                        // response carries shopInfo with a non-empty name.
                                                        // Any other 200 response shows the failure image in
                                                        // the dialog instead.
                                                        if (response?.a().data != null && response?.a().data.shopInfo != null && !TextUtils.isEmpty(response?.a().data.shopInfo.name)) {
                                                            GlideUtils.loadImage(this@MyAdapter1.cpntext, dialog_dhsc_pic, ServerUrls.exchangeSuccessUrl)
                                                            // The new count is written back into dhscb. Later
                                                            // clicks and rebinds then read the updated value and
                                                            // may take the other click branch.
                                                            this@MyAdapter1.dhscb.data.dataMap.shopList[i + position * 10].count = response?.a().data.shopInfo.count
                                                            if (response?.a().data.shopInfo.repeat == 0) {//单个
                                                                GlideUtils.loadImage(this@MyAdapter1.cpntext, itemzImageArray[i], ServerUrls.singleTagUrl)
                                                                tvlist[i].text = response?.a().data.shopInfo.count.toString()
                                                            } else {
                                                                GlideUtils.loadImage(this@MyAdapter1.cpntext, itemzImageArray[i], ServerUrls.unlimitedTagUrl)

                                                                // Only the repeatable branch refreshes the in-use
                                                                // tag after a purchase. The single branch refreshes
                                                                // the count text instead.
                                                                GlideUtils.loadImage(this@MyAdapter1.cpntext,
                                                                        itemysImageArray[i],
                                                                        when (this@MyAdapter1.dhscb.data.dataMap.userInfo.headPortrait.equals(this@MyAdapter1.dhscb.data.dataMap.shopList[i + position * 10].path)) {
                                                                            true -> ServerUrls.inUseTagUrl
                                                                            else -> ServerUrls.notInUseTagUrl

                                                                        })
                                                            }
                                                            // The gold coin balance from the response replaces
                                                            // the text of the shared coin TextView owned by the
                                                            // activity.
                                                            dhscJbText.text = response?.a().data.userInfo.goldCoin.toString()

                                                        } else {
                                                            GlideUtils.loadImage(this@MyAdapter1.cpntext, dialog_dhsc_pic, ServerUrls.exchangeFailUrl)
                                                        }

                                                        // Tapping the result image closes the dialog.
                                                        // Touching outside also cancels it.
                                                        dialog_dhsc_pic.setOnClickListener(DialogDismissClickListener(dialog))
                                                        // The content view is set after the image and
                                                        // listener are prepared. The dialog is already
                                                        // visible at this point.
                                                        dialog.setContentView(view)
                                                    } else {
                                                        ToastUtils.showMessage(response?.a().message)
                                                    }
                                                } else {
                                                    ToastUtils.showErrorMessage(1)
                                                }
                                            }

                                            override fun b(response: d<ShopResponse>?) {
                                                ToastUtils.showErrorMessage(2)
                                            }
                                        })
                            } else {//修改用户数据
                                // LinkedHashMap keeps the insertion order of the keys in the JSON
                                // body. Every profile field is resent unchanged except
                                // head_portrait, which takes the clicked item's path.
                                val params = LinkedHashMap<String, Any>()
                                params.put("user_id", MyApplication.userId)
                                params.put("user_name", this@MyAdapter1.dhscb.data.dataMap.userInfo.userName)
                                params.put("gender", this@MyAdapter1.dhscb.data.dataMap.userInfo.gender)
                                params.put("head_portrait", this@MyAdapter1.dhscb.data.dataMap.shopList[i + position * 10].path)
                                params.put("age", this@MyAdapter1.dhscb.data.dataMap.userInfo.age)
                                a_2.b<CommonResponse>(ServerUrls.gameUserUpdateUserUrl)
                                        .a(this@MyAdapter1)
                                        .a(JsonUtils.toJson2(params))
                                        .a(object : JsonCallbackWithLoading<CommonResponse>(this@MyAdapter1.cpntext,
                                                CommonResponse::class.java) {
                                            override fun a(response: d<CommonResponse>?) {
                                                if (response?.a() != null) {
                                                    if (response?.a().code == 200) {
                                                        // On success an IntValue(4) event is posted on the
                                                        // default EventBus. No local UI is updated here.
                                                        EventBus.getDefault().c(IntValue(4))
                                                    } else {
                                                        // The server's message is shown when the update
                                                        // returns any code other than 200.
                                                        ToastUtils.showMessage(response.a().message)
                                                    }
                                                } else {
                                                    ToastUtils.showErrorMessage(1)
                                                }
                                            }

                                            override fun b(response: d<CommonResponse>?) {
                                                ToastUtils.showErrorMessage(2)
                                            }
                                        })
                            }
                        }
                    })
                }
            }
            // The page view is added to the container and returned as the key object.
            // isViewFromObject matches by identity, so the same instance must be both added and
            // returned.
            container.addView(view)
            return view
        }
    }
}
