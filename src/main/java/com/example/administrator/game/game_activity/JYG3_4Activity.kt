/*
 * A three-round counting game driven by a remote's center key: it fetches game data from the
 * server, scatters 3 to 7 copies of one icon across 12 rotated slots, and the player picks the
 * icon count from four numbered choices. A successful load leads to setupRound, then onKeyDown,
 * onChoiceFocused and checkAnswer, and finally the correct or wrong feedback. The flags inMenu,
 * canAnswer, finishOnBack and restartPending decide what each key press means. Score starts at 100
 * and loses 5 per wrong answer only while above 60, so it never drops below 60.
 */
package com.example.administrator.game.game_activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.example.administrator.game.BaseGameActivity
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.mitv.R
import com.example.administrator.game.model.GameBean
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.ToastUtils
import com.google.gson.Gson
import java.util.concurrent.ThreadLocalRandom

class JYG3_4Activity : BaseGameActivity() {
    /** 游戏是否已结束 */
    private var finishOnBack = false

    /** 是否重新开始 */
    private var restartPending = false

    /** 第几轮 */
    private var round = 1

    /** 答案 */
    private var answer = 1

    /** 是否处于规则菜单 */
    private var inMenu = true

    /** 是否可以作答 */
    private var canAnswer = true

    /** 第一次开始 */
    private var firstStart = true

    /** 分数 */
    private var score = 100

    private lateinit var random: ThreadLocalRandom

    /** 选项数字 */
    lateinit var list1: ArrayList<Int>

    /**
     * Assigned only in a successful response, so code that reads it must run after loadGameData
     * succeeds.
     */
    private lateinit var gameBean: GameBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_jyg3_4)
        random = ThreadLocalRandom.current()
        // No round exists until the network response arrives.
        loadGameData()
    }

    /**
     * Maps the focused view to option index 0 to 3 and that option's overlay image; focus on the
     * rule button instead reopens the menu with the rule picture and voice.
     */
    private fun onChoiceFocused() {
        val focusView = window.decorView.findFocus()
        if (focusView.id == R.id.jyg3_4_xz1) {
            checkAnswer(0, findViewById<ImageView>(R.id.jyg3_4_xz1_succ))
        } else if (focusView.id == R.id.jyg3_4_xz2) {
            checkAnswer(1, findViewById<ImageView>(R.id.jyg3_4_xz2_succ))
        } else if (focusView.id == R.id.jyg3_4_xz3) {
            checkAnswer(2, findViewById<ImageView>(R.id.jyg3_4_xz3_succ))
        } else if (focusView.id == R.id.jyg3_4_xz4) {
            checkAnswer(3, findViewById<ImageView>(R.id.jyg3_4_xz4_succ))
        } else if (focusView.id == R.id.guize_pic) {
            inMenu = true
            GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.images)
            // 播放规则语音
            playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceHome)
        }
    }

    /**
     * Example: answer 5 with list1 = [6, 4, 5, 7]; pressing the third choice (index 2) compares 5
     * with 5, so it counts as correct.
     */
    private fun checkAnswer(rightNumber: Int, imageView: ImageView) {
        // answerCount is counted on every answer attempt, right or wrong.
        answerCount++
        if (answer == list1[rightNumber]) {
            // 答对了显示正确的动画
            playCorrectFeedback(imageView)
        } else {
            // 答错了显示错误动画
            playWrongFeedback(imageView)
        }
    }

    /**
     * 答对了显示对勾，播放语音，1秒以后消失，进入下轮
     */
    private fun playCorrectFeedback(imageView: ImageView) {

        playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceCorrect)
        GlideUtils.loadGif(imageView, ServerUrls.successGif)
        // After 1 second the overlay is cleared; in round 3 canAnswer stays false, which blocks
        // further answers while the final score shows.
        Handler().postDelayed({
            imageView.setImageBitmap(null)
            if (round == 3) {
                finishOnBack = true
                finishGame(score)
                GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.imagesFocus)
                findViewById<TextView>(R.id.fenshu).text = score.toString()
                playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceSuccess)
            } else {
                canAnswer = true
                round++
                setupRound()
            }
        }, 1000)
    }

    /**
     * 答错了显示叉号，播放语音，1秒以后消失，再次进入答题
     */
    private fun playWrongFeedback(imageView: ImageView) {
        // From 100 the steps are 95, 90, down to 60; at 60 no more points are taken.
        if (score > 60) {
            score -= 5
        }
        GlideUtils.loadGif(imageView, ServerUrls.errorGif)
        playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceError)
        // Re-enables answering in the same round; the icons and options stay unchanged.
        Handler().postDelayed({
            imageView.setImageBitmap(null)
            canAnswer = true
        }, 1000)
    }

    /**
     * 读取游戏数据
     */
    private fun loadGameData() {
        // Reads "id" from the "bundle" extra and falls back to 0 when the bundle is missing.
        val gameSeriesId = intent.getBundleExtra("bundle")?.getInt("id") ?: 0
        com.lzy.okgo.OkGo.get<String>(ServerUrls.gameSeriesGetGameUrl)
                .tag(this@JYG3_4Activity).params("id", gameSeriesId)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        // A null body shows error code 1 and closes the screen.
                        if (response.body() == null) {
                            ToastUtils.showErrorMessage(1)
                            finish()
                            return
                        }
                        gameBean = Gson().fromJson(response.body(), GameBean::class.java)
                        // Any code other than 200 shows the server's message and closes the
                        // screen.
                        if (gameBean.code != 200) {
                            ToastUtils.showMessage(gameBean.message)
                            finish()
                            return
                        }

                        // 显示游戏背景图、规则图片、选项图片和icon
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.bj), gameBean.data.hrefPrefix + gameBean.data.bgImages)
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.images)
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.guize_pic), ServerUrls.ruleImage)
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz1), ServerUrls.jygFocusImage)
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz1_iv), ServerUrls.jygFocusBgImage)
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz2_iv), ServerUrls.jygFocusBgImage)
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz3_iv), ServerUrls.jygFocusBgImage)
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz4_iv), ServerUrls.jygFocusBgImage)
                        // The option frame views start with the focus image; their listeners below
                        // swap it as focus moves.
                        GlideUtils.loadImage(findViewById<ImageView>(R.id.age), gameBean.data.hrefPrefix + gameBean.data.logo)
                        // 开始第一轮
                        setupRound()
                        // 播放游戏介绍语音
                        playMusic(gameBean.data.hrefPrefix + gameBean.data.voice)
                        // 1.5秒以后播放规则语音
                        Handler().postDelayed({
                            // Skips the rule voice if the player has already left the menu within
                            // the 1.5 seconds.
                            if (!inMenu)
                                return@postDelayed
                            playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceHome)
                        }, 1500)

                        // 设置获取焦点时候的图片
                        findViewById<ImageView>(R.id.guize_pic).setOnFocusChangeListener { _, b ->
                            GlideUtils.loadImage(findViewById<ImageView>(R.id.guize_pic), if (b) ServerUrls.ruleFocusImage else ServerUrls.ruleImage)
                        }
                        /** 设置获取焦点时候的图片 */
                        findViewById<ImageView>(R.id.jyg3_4_xz1).setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz1), ServerUrls.jygFocusImage)
                            } else {
                                findViewById<ImageView>(R.id.jyg3_4_xz1).setImageBitmap(null)
                            }
                        }
                        findViewById<ImageView>(R.id.jyg3_4_xz2).setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz2), ServerUrls.jygFocusImage)
                            } else {
                                findViewById<ImageView>(R.id.jyg3_4_xz2).setImageBitmap(null)
                            }
                        }
                        findViewById<ImageView>(R.id.jyg3_4_xz3).setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz3), ServerUrls.jygFocusImage)
                            } else {
                                findViewById<ImageView>(R.id.jyg3_4_xz3).setImageBitmap(null)
                            }
                        }
                        findViewById<ImageView>(R.id.jyg3_4_xz4).setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz4), ServerUrls.jygFocusImage)
                            } else {
                                findViewById<ImageView>(R.id.jyg3_4_xz4).setImageBitmap(null)
                            }
                        }
                    }

                    // Network failure shows error code 2 and closes the screen.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        ToastUtils.showErrorMessage(2)
                        finish()
                    }
                })
    }

    /**
     * 设置本轮图片和选项
     */
    private fun setupRound() {
        // 答案就是图标数量
        answer = (3..7).random()
        // 随机这几个图标在12个位置的哪个
        val answerIcons = arrayListOf((0..11).random())
        // Draws slot indices and rejects duplicates until there are answer distinct slots; the
        // loop ends because answer is at most 7 of 12 slots.
        while (answerIcons.size < answer) {
            val randomIcon = (0..11).random()
            if (!answerIcons.contains(randomIcon)) {
                answerIcons.add(randomIcon)
            }
        }
        // 这四个数字就是选项
        list1 = arrayListOf(answer, answer - 1, answer + 1, answer + 2)
        list1.shuffle()
        findViewById<TextView>(R.id.jyg3_4_xz1_tv).text = list1[0].toString()
        findViewById<TextView>(R.id.jyg3_4_xz2_tv).text = list1[1].toString()
        findViewById<TextView>(R.id.jyg3_4_xz3_tv).text = list1[2].toString()
        findViewById<TextView>(R.id.jyg3_4_xz4_tv).text = list1[3].toString()
        // 12个位置，每个位置先设置旋转角度，然后判断是否放置图片
        findViewById<LinearLayout>(R.id.jyg3_4_ll1).removeAllViews()
        findViewById<LinearLayout>(R.id.jyg3_4_ll2).removeAllViews()
        findViewById<LinearLayout>(R.id.jyg3_4_ll3).removeAllViews()
        for (i in 0..11) {
            val imageView = ImageView(this)
            // Angles 0 to 60 stay as they are and 61 to 120 become 301 to 360, so icons tilt at
            // most 60 degrees either way; for example, 90 becomes 330, which is 30 degrees the
            // other way.
            var randomAngle = (0..120).random()
            if (randomAngle > 60) {
                randomAngle += 240
            }
            imageView.rotation = randomAngle.toFloat()
            // Slots 0 to 3 go in the first row, 4 to 7 in the second and 8 to 11 in the third.
            val layout = when {
                i < 4 -> findViewById<LinearLayout>(R.id.jyg3_4_ll1)
                i < 8 -> findViewById<LinearLayout>(R.id.jyg3_4_ll2)
                else -> findViewById<LinearLayout>(R.id.jyg3_4_ll3)
            }
            // The layout params exist only after addView, so the weight and height changes must
            // follow it; -1 is MATCH_PARENT.
            layout.addView(imageView)
            (imageView.layoutParams as LinearLayout.LayoutParams).weight = 1f
            (imageView.layoutParams as LinearLayout.LayoutParams).height = -1
            // Every slot gets an equal-weight view, so empty slots keep the grid spacing; only the
            // chosen slots get an image.
            if (!answerIcons.contains(i)) continue
            // Every icon uses the first entry of imagesList.
            val images = gameBean.data.imagesList[0]
            GlideUtils.loadImage(imageView, gameBean.data.hrefPrefix + images.image)
        }
    }

    @SuppressLint("NewApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the center key is handled; every key still goes through super.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finishOnBack) {
                finish()
            } else if (restartPending) {
                restartPending = false
                inMenu = true
                round = 1
                loadGameData()
            } else if (inMenu) {
                // Ignores the press until the first round has been set up by a successful load.
                if (!::list1.isInitialized) return super.onKeyDown(keyCode, event)
                findViewById<ImageView>(R.id.jyg3_4_xz1).requestFocus()
                // 第一次点击开始
                if (firstStart) {
                    answerCount = 0
                    resetStartTime()
                    firstStart = false
                }
                canAnswer = true
                inMenu = false
                findViewById<ImageView>(R.id.guize).setImageBitmap(null)
                // Stops the intro or rule voice when play begins.
                mediaPlayer.stop()

            } else {
                findViewById<ImageView>(R.id.guize).setImageBitmap(null)
                // Takes one answer per press; canAnswer stays false until the feedback callback
                // restores it.
                if (canAnswer) {
                    canAnswer = false
                    onChoiceFocused()
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
