/*
 * Runs a four-round counting game driven by the remote's center key: it fetches the game
 * configuration from the server, then each round fills a 4x5 grid with a random number of copies
 * of one picture and offers four numeric answers. onKeyDown moves between the rule screen,
 * answering and the end screen using the canPlay, canShowGuide, gameOver and restartPending flags.
 * loadGameData must succeed before anything else, because setUpRound and the answer handlers read
 * gameBean. A correct answer, after a one-second animation, advances the round or ends the game on
 * round 4, while a wrong answer lowers the score and lets the player try the same grid again.
 */
package com.example.administrator.game.game_activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.administrator.game.BaseGameActivity
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.model.GameBean
import com.example.administrator.game.mitv.R
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.ToastUtils
import com.google.gson.Gson
import java.util.concurrent.ThreadLocalRandom

/*
* 数图块，选出图块的数量
* 共四轮，答对四轮后游戏结束*/
class JYG6_7Activity : BaseGameActivity() {
    private lateinit var gameBean: GameBean
    private var gameOver = false
    /**
     * Indexes into imagesList used so far, one appended per round so each round shows a different
     * picture; null until the first round is set up.
     */
    private var usedIndices: ArrayList<Int>? = null
    /**
     * True while the rule or intro screen is up, so a center press starts play instead of
     * answering; the delayed home voice in loadGameData also checks it.
     */
    private var canPlay = true
    /**
     * Works as an input lock during play: cleared when an answer is taken and set again after the
     * one-second feedback delay, so presses during the animation are ignored.
     */
    private var canShowGuide = true
    /**
     * Current round, from 1 to 4; a correct answer in round 4 ends the game.
     */
    private var round = 1
    /**
     * Number of tiles shown this round, drawn from 8 to 18 inclusive.
     */
    private var target = 1
    /**
     * The four answer values in on-screen order; index 0 to 3 matches option views xz1 to xz4.
     */
    lateinit var options: ArrayList<Int>
    private lateinit var random: ThreadLocalRandom
    /**
     * Starts at 100 and drops by 5 per wrong answer, down to a floor of 60.
     */
    private var score = 100
    /**
     * When true, the next center press resets round and canPlay and reloads the game from the
     * server.
     */
    private var restartPending = false
    /**
     * Makes the inherited answer counter and start time reset only on the first start from the
     * rule screen, not when the player returns to the rules mid-game.
     */
    private var needsSetup = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_jyg6_7)

        random = ThreadLocalRandom.current()
        // Until this request succeeds, options is uninitialized and center presses on the rule
        // screen fall through to the base class.
        loadGameData()
    }

    /**
     * Only the D-pad center key is handled, and the branch order matters: the end screen closes
     * the activity, a pending restart reloads from round 1, the rule screen starts play by
     * focusing the first option and silencing the intro, and during play the press answers with
     * whatever view has focus.
     */
    @SuppressLint("NewApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish()
            } else if (restartPending) {
                restartPending = false
                canPlay = true
                round = 1
                loadGameData()
            } else if (canPlay) {
                // Guards against a press before loadGameData has built the first round.
                if (!::options.isInitialized) return super.onKeyDown(keyCode, event)
                findViewById<ImageView>(R.id.jyg3_4_xz1).requestFocus()

                if (needsSetup) {
                    answerCount = 0
                    resetStartTime()
                    needsSetup = false
                }

                canShowGuide = true
                canPlay = false
                // Clearing the guize image hides the rule overlay.
                findViewById<ImageView>(R.id.guize).setImageBitmap(null)

                mediaPlayer.stop()
            } else {
                findViewById<ImageView>(R.id.guize).setImageBitmap(null)

                // A false canShowGuide means an earlier answer's one-second feedback is still
                // running, so this press is dropped.
                if (canShowGuide) {
                    canShowGuide = false
                    handleFocusedAnswer()
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Counts every attempt in the inherited answerCount, right or wrong, then compares the chosen
     * option with target. Example: target 12 with options [13, 11, 12, 14] is answered correctly
     * only by index 2.
     */
    private fun checkAnswer(index: Int, view: ImageView) {
        answerCount++

        if (target != options[index]) {
            onWrongAnswer(view)
        } else {
            onCorrectAnswer(view)
        }
    }

    /**
     * Shows the success animation on the option's overlay view, then after one second either ends
     * the game on round 4, showing the final image and score, or unlocks input and builds the next
     * round. Input stays locked during the delay because canShowGuide was cleared before this
     * call.
     */
    private fun onCorrectAnswer(view: ImageView) {
        playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceCorrect)
        GlideUtils.loadGif(view, ServerUrls.successGif)

        Handler().postDelayed({
            view.setImageBitmap(null)

            if (round == 4) {
                gameOver = true
                finishGame(score)
                GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.imagesFocus)
                findViewById<TextView>(R.id.fenshu).text = score.toString()
                playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceSuccess)
            } else {
                canShowGuide = true
                round++
                setUpRound()
            }
        }, 1000)
    }

    /**
     * Because the subtraction only runs above 60, a score of 100 reaches 60 after eight wrong
     * answers and stays there. After the error animation the lock is released without changing the
     * round, so the same grid is answered again.
     */
    private fun onWrongAnswer(view: ImageView) {
        if (score > 60) {
            score -= 5
        }

        GlideUtils.loadGif(view, ServerUrls.errorGif)
        playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceError)

        Handler().postDelayed({
            view.setImageBitmap(null)

            canShowGuide = true
        }, 1000)
    }

    /**
     * Reads the game id from the "bundle" extra, defaulting to 0, and fetches the game
     * configuration. With code 200 it loads backgrounds, rule and option images, builds the first
     * round, plays the intro voice and installs focus listeners; any other code, a null body or a
     * network error shows a toast and closes the activity.
     */
    private fun loadGameData() {
        val bundle = intent.getBundleExtra("bundle")
        val id = bundle?.getInt("id") ?: 0

        com.lzy.okgo.OkGo.get<String>(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", id)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        if (response.body() != null) {
                            val gson = Gson()
                            // gameBean has to be assigned here before setUpRound and the answer
                            // handlers read it.
                            gameBean = gson.fromJson(response.body(), GameBean::class.java)

                            if (gameBean.code == 200) {
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.bj), gameBean.data.hrefPrefix + gameBean.data.bgImages)
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.images)
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.guize_pic), ServerUrls.ruleImage)

                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz1), ServerUrls.jygFocusImage)
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz1_iv), ServerUrls.jygFocusBgImage)
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz2_iv), ServerUrls.jygFocusBgImage)
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz3_iv), ServerUrls.jygFocusBgImage)
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz4_iv), ServerUrls.jygFocusBgImage)

                                GlideUtils.loadImage(findViewById<ImageView>(R.id.age), gameBean.data.hrefPrefix + gameBean.data.logo)

                                setUpRound()

                                playMusic(gameBean.data.hrefPrefix + gameBean.data.voice)
                                // The home voice plays 1.5 seconds after the intro voice only if
                                // the player is still on the rule screen; once play has started
                                // canPlay is false and it is skipped.
                                Handler().postDelayed({
                                    if (!canPlay) {
                                        return@postDelayed
                                    }

                                    playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceHome)
                                }, 1500)

                                findViewById<ImageView>(R.id.guize_pic).setOnFocusChangeListener { v, hasFocus ->
                                    GlideUtils.loadImage(findViewById<ImageView>(R.id.guize_pic), if (hasFocus) ServerUrls.ruleFocusImage else ServerUrls.ruleImage)
                                }

                                // Each option shows the focus frame only while focused and clears
                                // it otherwise, so the highlight follows D-pad focus.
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
                            } else {
                                ToastUtils.showMessage(gameBean.message)
                                finish()
                            }
                        } else {
                            ToastUtils.showErrorMessage(1)
                            finish()
                        }
                    }

                    override fun onError(d1: Response<String>?) {
                        super.onError(d1)
                        ToastUtils.showErrorMessage(2)
                        finish()
                    }
                })
    }

    /**
     * target为题目的答案
     * usedIndices集合用来装每轮所用图片的下标
     * options集合用来装答案选项
     */
    private fun setUpRound() {
        target = (8..18).random()

        //集合用来装已经下砖的位置
        val arrayList = arrayListOf((0..19).random())
        while (arrayList.size < target) {
            val index = (0..19).random()
            if (!arrayList.contains(index)) {
                arrayList.add(index)
            }
        }

        // Picks a picture index from 0..6 not used in an earlier round and appends it; the last
        // entry is this round's picture.
        if (usedIndices != null) {
            var index = (0..6).random()
            while (usedIndices!!.contains(index)) {
                index = (0..6).random()
            }
            usedIndices!!.add(index)
        } else {
            usedIndices = arrayListOf((0..6).random())
        }

        //赋值小朋友的选项
        options = arrayListOf(target, target - 1, target + 1, target + 2)
        options.shuffle()

        findViewById<TextView>(R.id.jyg3_4_xz1_tv).text = options[0].toString()
        findViewById<TextView>(R.id.jyg3_4_xz2_tv).text = options[1].toString()
        findViewById<TextView>(R.id.jyg3_4_xz3_tv).text = options[2].toString()
        findViewById<TextView>(R.id.jyg3_4_xz4_tv).text = options[3].toString()

        val ll1 = findViewById<LinearLayout>(R.id.jyg3_4_ll1)
        val ll2 = findViewById<LinearLayout>(R.id.jyg3_4_ll2)
        val ll3 = findViewById<LinearLayout>(R.id.jyg3_4_ll3)
        val ll4 = findViewById<LinearLayout>(R.id.jyg3_4_ll4)
        // Old cells are removed so that rebuilding each round does not stack grids.
        ll1.removeAllViews()
        ll2.removeAllViews()
        ll3.removeAllViews()
        ll4.removeAllViews()

        //向视图集合中添加server传过来的图片
        for (i in 0..19) {
            val iv = ImageView(this)

            val parent = when {
                i < 5 -> ll1
                i < 10 -> ll2
                i < 15 -> ll3
                else -> ll4
            }

            // The view has no layout params until it is added to the LinearLayout, so the casts
            // below must come after addView.
            parent.addView(iv)

            (iv.layoutParams as LinearLayout.LayoutParams).weight = 1f
            (iv.layoutParams as LinearLayout.LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT

            // Every cell is added even when empty so the grid keeps even spacing; only the chosen
            // positions receive the picture.
            if (!arrayList.contains(i)) {
                continue
            }

            // All filled cells show the same picture, the one picked for this round as the last
            // entry of usedIndices.
            GlideUtils.loadImage(iv, gameBean.data.hrefPrefix + gameBean.data.imagesList[usedIndices!![usedIndices!!.size - 1]].image)
        }
    }

    /**
     * Acts on the view that currently holds focus. The rule button returns to the rule screen
     * (canPlay true, rule image and home voice), so the next center press resumes play through
     * onKeyDown; an option view maps to its index and to its overlay image view for the feedback
     * animation.
     */
    private fun handleFocusedAnswer() {
        val decorView = window.decorView
        val view = decorView.findFocus()

        if (view.id == R.id.guize_pic) {
            canPlay = true

            GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.images)
            playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceHome)
            return
        }

        when (view.id) {
            R.id.jyg3_4_xz1 -> checkAnswer(0, findViewById(R.id.jyg3_4_xz1_succ))
            R.id.jyg3_4_xz2 -> checkAnswer(1, findViewById(R.id.jyg3_4_xz2_succ))
            R.id.jyg3_4_xz3 -> checkAnswer(2, findViewById(R.id.jyg3_4_xz3_succ))
            R.id.jyg3_4_xz4 -> checkAnswer(3, findViewById(R.id.jyg3_4_xz4_succ))
        }
    }
}
