package com.example.administrator.game.activity

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.model.DhscBean
import com.example.administrator.game.model.UserStatsResponse
import com.example.administrator.game.mitv.R
import com.example.administrator.game.utile.ScreenUtils
import rorbin.q.radarview.RadarData
import rorbin.q.radarview.RadarView

class UserInFoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener{
    class MyAdapter : PagerAdapter {
        private var count: Int = 0
        fun getContext() = context
        private var context: Context?=null
        private var bean: UserStatsResponse? = null

        constructor()

        constructor(count: Int, bean: UserStatsResponse) {
            this.count = count
            this.bean = bean
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * A page object is the View itself, which is why destroyItem can cast it straight to View.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view == item
        }

        fun setupRadar(rv: RadarView, values: ArrayList<Float>) {
            //不允许旋转
            rv.setRotationEnable(false)
            // Builds five entries, one per radar vertex, all the same colour, so the overlay
            // layers look uniform.
            val colors = arrayListOf<Int>(Integer.valueOf(context!!.getResources().getColor(R.color.white))
                    , Integer.valueOf(context!!.getResources().getColor(R.color.white))
                    , Integer.valueOf(context!!.getResources().getColor(R.color.white))
                    , Integer.valueOf(context!!.getResources().getColor(R.color.white))
                    , Integer.valueOf(context!!.getResources().getColor(R.color.white))
            )

            // The radar outline uses the same colour as the grid lines and layer lines below.
            val d1 = RadarData(values, context!!.resources.getColor(R.color.wanggexian))


            // 满分显示"S"，0分不显示
            d1.a(arrayListOf<String>(
                    if (values.get(0) == 100f) "S" else if (values.get(0) == 0f) "" else values.get(0).toInt().toString(),
                    if (values.get(1) == 100f) "S" else if (values.get(1) == 0f) "" else values.get(1).toInt().toString(),
                    if (values.get(2) == 100f) "S" else if (values.get(2) == 0f) "" else values.get(2).toInt().toString(),
                    if (values.get(3) == 100f) "S" else if (values.get(3) == 0f) "" else values.get(3).toInt().toString(),
                    if (values.get(4) == 100f)"S" else if (values.get(4) == 0f) "" else values.get(4).toInt().toString()))
            d1.a(false)
            d1.a(ScreenUtils.dpToPxFloat( 12f))
            d1.a(context!!.getResources().getColor(R.color.black))

            // Called before the data is added, so the view is populated only from d1.
            rv.a()
            rv.a(d1)

            rv.setEmptyHint("")
            //设置覆盖层图形颜色
            rv.setLayerColor(colors)
            // The maximum is fixed at 100, matching the "S" threshold, so a full score reaches the
            // outer edge.
            rv.setMaxValue(100f)
            //设置文字颜色，有标签值的顶点、没有标签的顶点
            rv.setVertexTextColor(context!!.resources.getColor(R.color.touming))
            rv.setVertexLineColor(context!!.resources.getColor(R.color.wanggexian))
            rv.setVertexLineWidth(ScreenUtils.dpToPxFloat(  2f))
            rv.setLayerLineColor(context!!.resources.getColor(R.color.wanggexian))
        }
    }

    class MyAdapter1 : PagerAdapter {
        private var count: Int = 0
        private lateinit var context: Context
        private lateinit var dhscb: DhscBean
        lateinit var dhscJbText: TextView
        lateinit var windowManager: WindowManager

        constructor()

        /**
         * Delegates to the empty constructor, then fills every lateinit field. With the no-arg
         * constructor, reading any of them throws.
         */
        constructor(count: Int, cpntext: Context, dhscb: DhscBean, windowManager: WindowManager, userinfo_dhsc_jb_tv: TextView) : this() {
            this.count = count
            this.context = cpntext
            this.dhscb = dhscb
            this.windowManager = windowManager
            this.dhscJbText = userinfo_dhsc_jb_tv
        }

        override fun getCount(): Int {
            return count
        }
    }
}
