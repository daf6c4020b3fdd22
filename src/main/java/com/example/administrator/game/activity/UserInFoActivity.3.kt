package com.example.administrator.game.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.MyApplication
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.mitv.R
import com.example.administrator.game.model.ProfileResponse
import com.example.administrator.game.model.StatsResponse
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.SpUtils
import com.example.administrator.game.utile.ToastUtils

// Profile screen: clicks switch the menu panels, toggle settings and open pages.
class UserInFoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    private lateinit var ryjbBean: ProfileResponse
    private lateinit var ivList1: ArrayList<ImageView>
    private lateinit var userInFoBean: StatsResponse
    private var adapter: RankAdapter? = null
    private var firstLoad = true
    override fun onClick(v: View?) {
        // Runs before the when below, so a clicked trophy icon shows its description and then also
        // gets matched against the menu buttons. The icon's index in ivList1 picks the trophy, so
        // ivList1 must be in the same order as trophyList, and no longer than it, or get throws.
        if (ivList1.contains(v)) {
            // ryjbBean is lateinit, so clicking a trophy icon before the profile data has been
            // assigned throws instead of doing nothing.
            ToastUtils.showMessage(ryjbBean.data.info.trophyList.get(ivList1.indexOf(v)).desc)
        }
        // Each branch calls findViewById again on every click and compares by reference. A view
        // missing from the current layout yields null and cannot match a non-null v.
        when (v) {
            // Each menu branch sets all six menu icons, with only the chosen one in its focus
            // image. It also shows exactly one of the six panels and hides the rest. Adding a menu
            // means adding a line to every branch, or a stale highlight or panel stays on screen.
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
                // Only three menus fetch data on every click: the basic-info, trophy and report
                // panels. The settings, exchange and ranking panels load nothing here.
                httpDataLoad(arrayOf("medal_list"))
            }
            // The logout order clears the in-memory user id and rebuilds the HTTP client before
            // wiping the stored token, then closes the screen.
            findViewById<ImageView>(R.id.userinfo_sz_sz) -> {
                MyApplication.userId = ""
                MyApplication.initHttp()
                // An empty token is stored rather than the key being removed. Whatever reads
                // "token" must treat an empty value as logged out.
                SpUtils.put("user", "token", "")
                finish()

            }
            // The music flag is flipped in memory and saved, then the icon and playback follow the
            // new value. The saved value and the running state therefore never disagree after a
            // click.
            findViewById<ImageView>(R.id.userinfo_sz_yykz_sz) -> {
                MyApplication.isOpen = !MyApplication.isOpen
                SpUtils.put("user","yykz",MyApplication.isOpen)
                if(MyApplication.isOpen){
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_yykz),ServerUrls.bgVoiceOnImage)
                    // Argument 0 is passed to both playMusic and pauseMusic, so the resume and
                    // pause act on the same track.
                    MyApplication.playMusic(0)
                }else{
                    GlideUtils.loadImageWithContext(this,findViewById(R.id.userinfo_sz_yykz),ServerUrls.bgVoiceOffImage)
                    MyApplication.pauseMusic(0)
                }
            }
            // Both agreement links open the same WebViewActivity and differ only in the "url"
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
                httpDataLoad(arrayOf("trophy_list"))
            }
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
            // This branch is indented differently from the others but has the same structure: it
            // highlights the ranking icon and shows only its panel.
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
                httpDataLoad(arrayOf("report_list"))
            }
            // The edit request is started and the edit screen opened in the same step, without
            // waiting for a reply. The values passed come from userInFoBean as it stands now.
            findViewById<ImageView>(R.id.userinfo_bjzl_shouzhi) -> {
                httpDataLoad(arrayOf("user_edit"))
                var bundle = Bundle()
                // userInFoBean is lateinit, so this throws if the stats have not been assigned
                // yet. age and userName are turned into strings with toString, so a null there
                // arrives as the text "null".
                bundle.putString("sex", userInFoBean.data.gender)
                bundle.putString("age", userInFoBean.data.age.toString())
                bundle.putString("name", userInFoBean.data.userName.toString())
                bundle.putString("head", userInFoBean.data.headPortrait)
                // The values travel as a nested Bundle under the "bundle" key, so BJZLActivity
                // must read that key first, then "sex", "age", "name" and "head".
                startActivity(Intent(this, BJZLActivity::class.java).putExtra("bundle", bundle))
            }
            findViewById<ImageView>(R.id.userinfo_share) -> {
                // A new dialog is made on every click. Tapping outside it or tapping the code
                // image closes it.
                val dialog = Dialog(this, R.style.Theme_Light_Dialog)
                dialog.setCanceledOnTouchOutside(true)
                // The window size is changed only after show(). The attributes are then read with
                // !!, which throws if the dialog has no window.
                dialog.show()
                dialog.window?.setBackgroundDrawable(BitmapDrawable())
                val display = this.windowManager.defaultDisplay
                val lp = dialog.window?.attributes!!
                // The dialog fills the whole display, using the size from the deprecated Display
                // width and height calls.
                lp.height = display.height
                lp.width = display.width
                dialog.window?.attributes = lp
                val inflate = View.inflate(this, R.layout.dialog_dhsc, null)
                val shareIv = inflate.findViewById<ImageView>(R.id.dialog_dhsc_pic)
                // The share code encodes the link with the current user id appended. After logout
                // the id is "", so the link ends in "userId=". The image is 150 by 150, black on
                // white, using UTF-8 with error-correction level "L" and margin "1".
                val mBitmap = createQrCode("http://puzzle-game.example/puzzle_game/shareReport?userId=" + MyApplication.userId, 150, 150, "UTF-8", "L", "1", Color.BLACK, Color.WHITE)
                shareIv.setImageBitmap(mBitmap)
                shareIv.setOnClickListener(DialogDismissClickListener2(dialog))
                dialog.setContentView(inflate)
            }
        }
    }

}
