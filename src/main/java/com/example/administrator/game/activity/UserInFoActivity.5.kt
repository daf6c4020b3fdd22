package com.example.administrator.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.model.UserStatsResponse
import com.example.administrator.game.mitv.R
import com.example.administrator.game.utile.GlideUtils
import rorbin.q.radarview.RadarView

class UserInFoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    
    private lateinit var statsXXBG: UserStatsResponse
    private var path: String? = null
    var isLifeError = false

    class MyAdapter : PagerAdapter {
        private var count: Int = 0
        var cpntext: Context
        private lateinit var xxbgBean : UserStatsResponse
        constructor(count: Int, context: Context, bean: UserStatsResponse){
            this.count = count
            this.cpntext = context
            this.xxbgBean  = bean
        }
        
        // Each page shows up to three weekly lessons, starting at position * 3.
        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(cpntext, R.layout.item_userinfo_xxbg, null)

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


            // Slot 1 of this page shows list index position * 3, so the check asks whether that
            // index exists; with 4 lessons, page 1 fills slot 1 (index 3) and leaves slots 2 and 3
            // blank.
            if(xxbgBean.data.info.weeklyList.size >= position * 3 + 1) {
                val weekList = xxbgBean.data
                val space = weekList.info.weeklyList[position * 3]
                tv1.text = "第" + space.weeklyId + "课时"
                GlideUtils.loadImageWithContext(cpntext, zctz1, ServerUrls.againChallengeImage)
                GlideUtils.loadImageWithContext(cpntext, pic1, ServerUrls.uploadBaseUrl + space.capacityBg)
                // A finger view is made focusable here only when its slot holds a lesson, so an
                // empty slot never gets this focus handling or click target.
                shouzhi1.isFocusable = true
                shouzhi1.onFocusChangeListener = (object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        // Gaining focus loads the highlight image and the finger animation; losing
                        // focus clears both, so only the focused slot shows them.
                        if (hasFocus) {
                            GlideUtils.loadImageWithContext(cpntext, zctz1Pic, ServerUrls.againChallengeFocusImage)
                            GlideUtils.loadImageWithContext(cpntext, shouzhi1, ServerUrls.pageFingerGif)
                        } else {
                            zctz1Pic.setImageBitmap(null)
                            shouzhi1.setImageBitmap(null)
                        }
                        shouzhi1.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val bundle = Bundle()
                                // The lesson id is read from the list again at click time, using
                                // the position captured when this page was built. The target
                                // activity gets it as "id" inside a Bundle stored under the extra
                                // "bundle".
                                bundle.putInt("id", xxbgBean.data.info.weeklyList[position * 3].weeklyId)
                                cpntext.startActivity(Intent(cpntext, MZYLActivity::class.java).putExtra("bundle", bundle))
                            }
                        })
                    }
                })

                // The five scores go to the radar in this order: spatial, logical, memory,
                // statistics, common sense. All three slots use the same order, so a change here
                // must be made in each slot.
                val floatArrayOf = arrayOf(space.spatialGraphic, space.logicalReasoning, space.observerMemory, space.mathematicalStatistics, space.commonSense)
                var data = arrayListOf(*floatArrayOf)
                setupRadar(rv1, data)
            }
            // Slot 2 needs index position * 3 + 1, so the list must hold at least position * 3 + 2
            // items; with 5 lessons, page 1 shows slots 1 and 2.
            if(xxbgBean.data.info.weeklyList.size >= position *  3 +  2) {
                val space = xxbgBean.data.info.weeklyList[position * 3 + 1]

                tv2.text = "第" + space.weeklyId + "课时"
                GlideUtils.loadImageWithContext(cpntext, pic2, ServerUrls.uploadBaseUrl + space.capacityBg)
                GlideUtils.loadImageWithContext(cpntext, zctz2, ServerUrls.againChallengeImage)

                shouzhi2.isFocusable = true
                shouzhi2.onFocusChangeListener = (object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            GlideUtils.loadImageWithContext(cpntext, zctz2Pic, ServerUrls.againChallengeFocusImage)
                            GlideUtils.loadImageWithContext(cpntext, shouzhi2, ServerUrls.pageFingerGif)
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
                        cpntext.startActivity(Intent(cpntext, MZYLActivity::class.java).putExtra("bundle", bundle))
                    }
                })
                val zu2Info = xxbgBean.data.info.weeklyList[position * 3 + 1]

                val floatArrayOf = arrayOf(zu2Info.spatialGraphic, zu2Info.logicalReasoning, zu2Info.observerMemory, zu2Info.mathematicalStatistics, zu2Info.commonSense)
                val data = arrayListOf(*floatArrayOf)
                setupRadar(rv2, data)
            }
            // Slot 3 needs index position * 3 + 2, so a page is full only when the list holds at
            // least position * 3 + 3 items.
            if(xxbgBean.data.info.weeklyList.size >= position *3+3){
                val space = xxbgBean.data.info.weeklyList[position * 3 + 2]
                tv3.text = "第" + space.weeklyId + "课时"
                GlideUtils.loadImageWithContext(cpntext, pic3, ServerUrls.uploadBaseUrl + space.capacityBg)
                GlideUtils.loadImageWithContext(cpntext, zctz3, ServerUrls.againChallengeImage)

                shouzhi3.isFocusable = true
                shouzhi3.onFocusChangeListener = (object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            GlideUtils.loadImageWithContext(cpntext, zctz3Pic, ServerUrls.againChallengeFocusImage)
                            GlideUtils.loadImageWithContext(cpntext, shouzhi3, ServerUrls.pageFingerGif)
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
                        cpntext.startActivity(Intent(cpntext, MZYLActivity::class.java).putExtra("bundle", bundle))
                    }
                })
                val floatArrayOf = arrayOf(space.spatialGraphic, space.logicalReasoning, space.observerMemory, space.mathematicalStatistics, space.commonSense)
                val data = arrayListOf(*floatArrayOf)
                setupRadar(rv3, data)
            }

            // The inflated page is added to the container and returned as its key, as the
            // PagerAdapter contract expects.
            container.addView(view)
            return view
        }

    }

    /**
     * Stores the "path" extra and turns focus handling off only when it equals "gametvactivity". A
     * missing extra gives null, so focus stays on.
     */
    override fun isUseFocus(): Boolean {
        path = intent.getStringExtra("path")
        return path != "gametvactivity"
    }
    
}
