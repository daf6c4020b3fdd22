package com.example.administrator.game.activity

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.b.a.a.a.b_2
import com.b.a.a.a.c_2
import com.c.a.i.d
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.model.ApiResponse
import com.example.administrator.game.model.CommonResponse
import com.example.administrator.game.model.ProfileResponse
import com.example.administrator.game.mitv.R
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.JsonCallbackWithLoading
import com.example.administrator.game.utile.ToastUtils

class UserInFoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {

    private var ryjbBean: ProfileResponse? = null

    /**
     * Pager pages are the views themselves, so a page is removed from the container on destroy and
     * matched by identity.
     */
    class MyAdapter1(val context: Context) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, i: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
        lateinit var windowManager: WindowManager
        lateinit var userinfo_dhsc_jb_tv: TextView

    }



//排行榜
    inner class RankAdapter(layoutResId: Int, data: List<ApiResponse.ContentData.DataMap.UserInfo>) : b_2<ApiResponse.ContentData.DataMap.UserInfo, c_2>(layoutResId, data) {
        override fun a(helper: c_2, item: ApiResponse.ContentData.DataMap.UserInfo) {

            // The first row points focus-up at itself and the last row points focus-down at
            // itself, so D-pad navigation cannot leave the list past either end.
            if (helper.d() == 0) {
                helper.c<ImageView>(R.id.item_phb_bg).nextFocusUpId = R.id.item_phb_bg
            } else if (helper.d() == phbBean.data.dataMap.userList.size - 1) {
                helper.c<ImageView>(R.id.item_phb_bg).nextFocusDownId = R.id.item_phb_bg
            }
            // Moving left from any row always returns focus to the ranking tab.
            helper.c<ImageView>(R.id.item_phb_bg).nextFocusLeftId = R.id.userinfo_phb

            // The rank badge image is chosen by 1-based position, so row 0 loads sort_1.png and
            // row 2 loads sort_3.png.
            GlideUtils.setViewBackground(helper.c<View>(R.id.item_phb_ph), ServerUrls.uploadBaseUrl + "/page/personal/sort_" + (helper.d() + 1) + ".png")
            //排行榜的背景颜色，偶数多一个背景颜色
            if (helper.d() % 2 == 0) {
                GlideUtils.setViewBackground(helper.c<View>(R.id.item_phb_bg), ServerUrls.personalUserListBgImage)
            } else {
                helper.c<ImageView>(R.id.item_phb_bg).setBackgroundColor(resources.getColor(R.color.touming))
            }
            GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.c<ImageView>(R.id.item_phb_head), item?.headPortrait)
            helper.c<TextView>(R.id.item_phb_name).text = item?.userName
            helper.c<TextView>(R.id.item_phb_dq).text = item?.ipAddr
            helper.c<TextView>(R.id.item_phb_nlz).text = item?.mentalValue
            helper.c<TextView>(R.id.item_phb_xbs).text = item?.goldCoin.toString()
            helper.c<TextView>(R.id.item_phb_num).text = item?.like.toString()
            // Only the exact value "男" shows the male icon; null or any other value shows the
            // female icon.
            if (item?.gender != null && item?.gender == "男") {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.c<ImageView>(R.id.item_phb_xb), ServerUrls.personalManIconImage)
            } else {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.c<ImageView>(R.id.item_phb_xb), ServerUrls.personalWomanIconImage)
            }

            // The star image reflects whether the current user has already liked this entry.
            if (item?.likeCount == 0) {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.c<ImageView>(R.id.item_phb_xing), ServerUrls.personalNotLikeImage)
            } else {
                GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.c<ImageView>(R.id.item_phb_xing), ServerUrls.personalLikeImage)
            }
            //排行榜点赞
            helper.c<ImageView>(R.id.item_phb_bg).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val request: com.c.a.j.a_2<CommonResponse>
                    val myCallback: JsonCallbackWithLoading<CommonResponse>
                    // A likeCount of 0 means the current user has not liked this entry, so a click
                    // adds a like; any other value cancels the like.
                    if (item?.likeCount == 0) {
                        // The request is tagged with this adapter, and the liked user's id is sent
                        // as the likeUserId parameter.
                        request = com.c.a.a_2.a<CommonResponse>(ServerUrls.gameUserAddUserLikeUrl).a(this@RankAdapter).a("likeUserId", item.userId)
                        myCallback = object : JsonCallbackWithLoading<CommonResponse>(this@UserInFoActivity, CommonResponse::class.java) {
                            override fun a(response: d<CommonResponse>?) {
                                var bean = response?.a()
                                if (bean != null) {
                                    if (bean.code == 200) {
                                        // Success flips the cached row's like state before the row
                                        // is redrawn, so the count and the star image match
                                        // without reloading the ranking from the server.
                                        phbBean.data.dataMap.userList.get(helper.d()).likeCount = 1
                                        // Paired with the decrement in the cancel branch, so a
                                        // like followed by a cancel leaves the displayed count
                                        // unchanged.
                                        phbBean.data.dataMap.userList.get(helper.d()).like++
                                        myrvAdapter.c(helper.d())
                                    } else {
                                        ToastUtils.showMessage(bean?.message)
                                    }
                                } else {
                                    // A response with no parsed body is reported as an error
                                    // instead of changing any local state.
                                    ToastUtils.showErrorMessage(1)
                                }
                            }

                            // Network or parse failures show an error toast and leave the row
                            // unchanged.
                            override fun b(response: d<CommonResponse>?) {
                                ToastUtils.showErrorMessage(2)
                            }

                        }
                    } else {
                        request = com.c.a.a_2.a<CommonResponse>(ServerUrls.gameUserCancelLikeUserUrl).a(this@RankAdapter).a("likeUserId", item.userId)
                        myCallback = object : JsonCallbackWithLoading<CommonResponse>(this@UserInFoActivity, CommonResponse::class.java) {
                            override fun a(response: d<CommonResponse>?) {
                                var bean = response?.a()
                                if (bean != null) {
                                    if (bean.code == 200) {
                                        phbBean.data.dataMap.userList.get(helper.d()).likeCount = 0
                                        phbBean.data.dataMap.userList.get(helper.d()).like--
                                        myrvAdapter.c(helper.d())
                                    } else {
                                        ToastUtils.showMessage(bean?.message)
                                    }
                                } else {
                                    ToastUtils.showErrorMessage(1)
                                }
                            }

                            override fun b(response: d<CommonResponse>?) {
                                ToastUtils.showErrorMessage(2)
                            }

                        }
                    }
                    request.a(myCallback)
                }
            })


            //显示排行榜的指示
            helper.c<ImageView>(R.id.item_phb_bg).onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // The pointer animation is shown only on the focused row and is cleared when
                    // focus leaves, so at most one row shows it.
                    if (hasFocus) {
                        GlideUtils.loadImageWithContext(this@UserInFoActivity, helper.c<ImageView>(R.id.item_phb_sz), ServerUrls.pageFingerGif)
                    } else {
                        helper.c<ImageView>(R.id.item_phb_sz).setImageBitmap((null))
                    }
                }
            }
        }


    }


}
