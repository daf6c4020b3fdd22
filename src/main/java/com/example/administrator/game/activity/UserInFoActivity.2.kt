package com.example.administrator.game.activity

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.c.a.OkGo
import com.c.a.i.Response
import com.c.a.j.PostRequest
import com.example.administrator.game.BaseActivity
import com.example.administrator.game.MyApplication
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.model.ApiResponse
import com.example.administrator.game.model.DhscBean
import com.example.administrator.game.model.ProfileResponse
import com.example.administrator.game.model.StatsResponse
import com.example.administrator.game.model.UserStatsResponse
import com.example.administrator.game.utile.JsonCallbackWithLoading
import com.example.administrator.game.utile.ToastUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

/**
 * Loads one section of the user screen per request, always for MyApplication.userId. Any failure
 * shows a toast and closes the whole activity.
 */
class UserInFoActivity : BaseActivity(), View.OnClickListener, View.OnFocusChangeListener {
    private lateinit var userInFoBean: StatsResponse
    private lateinit var ryjbBean: ProfileResponse
    private lateinit var adapter: PhbAdapter
    private var viewCache: HashMap<Int, View>? = null
    private var isFirst = true

    /**
     * 载入商城列表
     */
    private fun loadUserInfoDetail() {
        val getRequest = OkGo.post<DhscBean>(ServerUrls.gameShopFindShopListUrl)
        // Tags the request with this activity so OkGo can cancel every request for this screen by
        // tag.
        val postRequest: PostRequest<DhscBean> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        // The callback parses the body into the class passed here, so the type argument and the
        // class must match.
        postRequest.execute(object :JsonCallbackWithLoading<DhscBean>(this,DhscBean::class.java){
            override fun onSuccess(response: Response<DhscBean>?) {
                var bean = response?.body()
                // A null body shows error code 1 and closes the screen. A body without code 200
                // shows the server's message and also closes it.
                if (bean != null) {
                    dhscBean = bean
                    if (dhscBean.code == 200) {
                        // Each loader renders its own page index: 0 for medals, 1 for trophies, 2
                        // for the report, 3 for the shop list and 4 for the ranking.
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

            // Network and parse failures use error code 2, which keeps them apart from the
            // null-body case (code 1).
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
                        ToastUtils.showMessage(dhscBean.message)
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
        val getRequest = OkGo.post<ProfileResponse>(ServerUrls.gameDatumFindUserTrophyUrl)
        val postRequest: PostRequest<ProfileResponse> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        postRequest.execute(object :JsonCallbackWithLoading<ProfileResponse>(this,ProfileResponse::class.java){
            override fun onSuccess(response: Response<ProfileResponse>?) {
                var bean = response?.body()
                if (bean != null) {
                    ryjbBean = bean
                    if (ryjbBean.code == 200) {
                        // A trophy response renders page 1.
                        loadPage(1)
                    } else {
                        ToastUtils.showMessage(ryjbBean.message)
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
        val getRequest = OkGo.post<StatsResponse>(ServerUrls.gameDatumFindUserMedalUrl)
        val postRequest: PostRequest<StatsResponse> = getRequest.tag(this)
        postRequest.params("userId", MyApplication.userId)
        postRequest.execute(object : JsonCallbackWithLoading<StatsResponse>(this,StatsResponse::class.java){
            override fun onSuccess(response: Response<StatsResponse>?) {
                var bean = response?.body()
                if (bean != null) {
                    userInFoBean = bean
                    if (userInFoBean.code == 200) {
                        // A medal response renders page 0.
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
        try {
            // ---get the package info---
            val pm = MyApplication.getContent().packageManager
            // Flag 0 asks for the basic package info only, which already includes versionName.
            val pi = pm.getPackageInfo(MyApplication.getContent().packageName, 0)
            val versionCode = pi.versionCode
            return pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Returns a readable text instead of throwing, so callers always get a string to
            // display.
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
            // Empty or null content yields no bitmap, so the encoder never sees it.
            return null
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Negative sizes are rejected here, before encoding starts.
            return null
        }
        try {
            /** 1.设置二维码相关配置  */
            val hints = Hashtable<EncodeHintType, String?>()
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when its value is non-empty. An absent key leaves
                // ZXing's default for that setting.
                hints.put(EncodeHintType.CHARACTER_SET, character_set)
            }
            // 容错率设置
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction)
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                // The margin is passed as text and left for ZXing to interpret.
                hints.put(EncodeHintType.MARGIN, margin)
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            val pixels = IntArray(width * height)
            // Pixels are stored row by row at index y * width + x. For example, with width 200 the
            // point (3, 2) lands at 403.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Reads the matrix at the requested width and height, so the loop assumes the
                    // matrix spans at least that area.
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
            // A stride equal to width matches the row-by-row layout of the pixels array.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return null
    }
fun findCachedView(id:Int):View?{
    // The cache is created on first use, so screens that never look up a view never allocate it.
    if (viewCache == null){
        viewCache = HashMap<Int,View>()
    }
    var view =viewCache!![id]
    // Only a missing entry triggers findViewById. The result is stored even when it is null, and a
    // null is then looked up again on the next call.
    if (view == null){
        view = findViewById(id)
        viewCache!!.put(id,view)
    }
    return view
}
}
