/*
 * Runs a five-round counting quiz driven by the D-pad center key: each round scatters between 3
 * and 18 copies of one picture over an 18-cell grid, and the player picks the count from four
 * numbered choices. onCreate calls loadGameData, which fetches the game description into gameBean,
 * loads the artwork and builds the first question with generateQuestion. Key presses go through
 * onKeyDown, which moves from the rules screen to answering and sends the focused choice through
 * checkFocusedAnswer to checkAnswer. onCorrect and onWrong show feedback for one second, then
 * either re-enable input or advance the round. The fifth correct answer reports the score through
 * finishGame.
 */
package com.example.administrator.game.game_activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.example.administrator.game.BaseGameActivity
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.mitv.R
import com.example.administrator.game.model.GameBean
import com.example.administrator.game.model.Images
import com.example.administrator.game.utile.GlideUtils
import com.example.administrator.game.utile.ToastUtils
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ThreadLocalRandom

class JYG5_6Activity : BaseGameActivity() {
    /**
     * The four numbers shown on the choice buttons, in the order xz1 to xz4. It is only set once
     * the first question is built after the network reply, so onKeyDown checks isInitialized
     * before reading it.
     */
    lateinit var options: ArrayList<Int>
    private var random: ThreadLocalRandom? = null
    /**
     * Set once the fifth round is answered correctly; after that the center key closes the screen.
     */
    private var finished: Boolean = false
    private var restarting = false
    private lateinit var gameBean: GameBean
    /**
     * Current round, counted from 1. It only advances on a correct answer, so the game ends after
     * five correct answers however many wrong ones come between.
     */
    private var round = 1
    /**
     * Number of pictures placed in the grid this round, which is also the value of the correct
     * choice.
     */
    private var target: Int = 1
    /**
     * True while the rules image is showing. The center key then starts answering instead of
     * checking an answer, and the delayed home voice in loadGameData only plays while this holds.
     */
    private var onRules = true
    /**
     * Cleared when an answer is submitted and set again after the one-second feedback, so repeated
     * presses during the animation are ignored.
     */
    private var answerEnabled = true
    /**
     * Makes the answer counter and start time reset only the first time the player leaves the
     * rules screen, not when returning from the rules button.
     */
    private var firstStart = true
    /**
     * Starts at 100 and loses 5 per wrong answer while it is above 60, so it never drops below 60:
     * for example 65 becomes 60, and a further mistake leaves it at 60.
     */
    private var score = 100

    /**
     * Counts every submitted answer, then compares the chosen option with target; idx is the
     * choice position 0 to 3 and succ is the overlay that shows the feedback animation.
     */
    private fun checkAnswer(idx: Int, succ: ImageView) {
        answerCount++

        if (target == options[idx]) onCorrect(succ)
        else onWrong(succ)
    }

    /**
     * Plays the correct sound and success animation, then after one second clears the overlay and
     * either ends the game on round 5 or moves to the next round with a fresh question.
     */
    private fun onCorrect(succ: ImageView) {
        playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceCorrect)
        GlideUtils.loadGif(succ, ServerUrls.successGif)
        Handler().postDelayed({

            succ.setImageBitmap(null)
            // round is compared before it is incremented, so this branch runs on the fifth correct
            // answer.
            if (round == 5) {
                finished = true
                finishGame(score)
                // Swaps the rules area to the focus image and writes the final score into the
                // score text.
                GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.imagesFocus)
                val findViewById = findViewById<TextView>(R.id.fenshu)
                findViewById.text = score.toString()
                playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceSuccess)
            } else {
                // Input is reopened here rather than in onKeyDown, so the next question can only
                // be answered after the delay.
                answerEnabled = true
                round += 1
                generateQuestion()
            }

        }, 1000)
    }

    /**
     * Deducts points, shows the error animation and sound, and re-enables input after one second
     * without changing the round or the question, so the player can try another choice.
     */
    private fun onWrong(error: ImageView) {
        if (score > 60) {
            score -= 5
        }
        GlideUtils.loadGif(error, ServerUrls.errorGif)
        playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceError)
        Handler().postDelayed({
            error.setImageBitmap(null)
            answerEnabled = true
        }, 1000)
    }

    /**
     * The game id comes from the intent's bundle extra and defaults to 0 when the bundle is
     * absent. Each failure path (non-200 code, null body, request error) shows a message and
     * closes the activity.
     */
    private fun loadGameData() {
        val b = intent.getBundleExtra("bundle")
        val id = b?.getInt("id") ?: 0
        OkGo.get<String>(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", id) //获取指定的游戏信息
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        if (response.body() != null) {
                            val gson = Gson()
                            // gameBean is assigned only here, and the other methods read it, so
                            // none of them may run before this response arrives.
                            gameBean = gson.fromJson(response.body(), GameBean::class.java)
                            if (gameBean.code == 200) {
                                val bj = findViewById<ImageView>(R.id.bj)
                                GlideUtils.loadImage(bj, gameBean.data.hrefPrefix + gameBean.data.bgImages)
                                val guize = findViewById<ImageView>(R.id.guize)
                                GlideUtils.loadImage(guize, gameBean.data.hrefPrefix + gameBean.data.images)
                                val guizePic=findViewById<ImageView>(R.id.guize_pic)
                                GlideUtils.loadImage(guizePic, ServerUrls.ruleImage)
                                val jyg3_4_xz1 = findViewById<ImageView>(R.id.jyg3_4_xz1)
                                GlideUtils.loadImage(jyg3_4_xz1, ServerUrls.jygFocusImage)
                                val jyg3_4_xz1_iv = findViewById<ImageView>(R.id.jyg3_4_xz1_iv)
                                GlideUtils.loadImage(jyg3_4_xz1_iv, ServerUrls.jygFocusBgImage)
                                val jyg3_4_xz2_iv = findViewById<ImageView>(R.id.jyg3_4_xz2_iv)
                                GlideUtils.loadImage(jyg3_4_xz2_iv, ServerUrls.jygFocusBgImage)
                                val jyg3_4_xz3_iv = findViewById<ImageView>(R.id.jyg3_4_xz3_iv)
                                GlideUtils.loadImage(jyg3_4_xz3_iv, ServerUrls.jygFocusBgImage)
                                val jyg3_4_xz4_iv = findViewById<ImageView>(R.id.jyg3_4_xz4_iv)
                                GlideUtils.loadImage(jyg3_4_xz4_iv, ServerUrls.jygFocusBgImage)
                                val view = findViewById<ImageView>(R.id.age)
                                GlideUtils.loadImage(view, gameBean.data.hrefPrefix + gameBean.data.logo)
                                // The first question is generated only after gameBean is set,
                                // because generateQuestion reads the picture URL from it.
                                generateQuestion()
                                playMusic(gameBean.data.hrefPrefix + gameBean.data.voice)
                                // After 1.5 seconds the home voice follows the intro voice, but
                                // only if the player has not left the rules screen by then.
                                Handler().postDelayed({
                                    if (!onRules) return@postDelayed
                                    playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceHome)
                                }, 1500)

                                // The rules button swaps between its focused and normal image as
                                // focus moves.
                                guizePic.onFocusChangeListener=View.OnFocusChangeListener{
                                    v, hasFocus ->
                                    GlideUtils.loadImage(guizePic,if (hasFocus) ServerUrls.ruleFocusImage else   ServerUrls.ruleImage)

                                }

                                // Each choice shows the focus frame while focused and clears it on
                                // losing focus, so only the focused choice shows a frame.
                                jyg3_4_xz1.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                    if(hasFocus) {
                                        GlideUtils.loadImage(jyg3_4_xz1, ServerUrls.jygFocusImage)
                                    }else{
                                        jyg3_4_xz1.setImageBitmap(null)
                                    }
                                }

                                findViewById<ImageView>(R.id.jyg3_4_xz2).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                    if(hasFocus) {
                                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz2), ServerUrls.jygFocusImage)
                                    }else{
                                        findViewById<ImageView>(R.id.jyg3_4_xz2).setImageBitmap(null)
                                    }
                                }

                                findViewById<ImageView>(R.id.jyg3_4_xz3).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                    if(hasFocus) {
                                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz3), ServerUrls.jygFocusImage)
                                    }else{
                                        findViewById<ImageView>(R.id.jyg3_4_xz3).setImageBitmap(null)
                                    }
                                }

                                findViewById<ImageView>(R.id.jyg3_4_xz4).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                    if(hasFocus) {
                                        GlideUtils.loadImage(findViewById<ImageView>(R.id.jyg3_4_xz4), ServerUrls.jygFocusImage)
                                    }else{
                                        findViewById<ImageView>(R.id.jyg3_4_xz4).setImageBitmap(null)
                                    }
                                }

                            } else {
                                // A non-200 code shows the server's message and leaves the screen.
                                ToastUtils.showMessage(gameBean.message)
                                finish()
                            }
                        } else {
                            ToastUtils.showErrorMessage(1)
                            finish()
                        }
                    }

                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        ToastUtils.showErrorMessage(2)
                        finish()
                    }
                })


    }

    /**
     * Picks target in 3..18 inclusive, then draws random cell indices 0..17, skipping duplicates,
     * until target distinct cells are chosen. Because target never exceeds 18, the loop always
     * ends; for example, target 7 gives seven distinct cells.
     */
    private fun generateQuestion() {
        target = (3..18).random()
        val positions = arrayListOf((0..17).random())
        while (positions.size < target) {
            val candidate = (0..17).random()
            if (!positions.contains(candidate)) positions.add(candidate)
        }
        // The choices are target and its neighbours target-1, target+1 and target+2, shuffled so
        // the correct answer can sit on any button; target 7 gives 6, 7, 8 and 9 in random order.
        options=arrayListOf(target,target-1,target+1,target+2)
        Collections.shuffle(options)

        findViewById<TextView>(R.id.jyg3_4_xz1_tv).text=options[0].toString()
        findViewById<TextView>(R.id.jyg3_4_xz2_tv).text=options[1].toString()
        findViewById<TextView>(R.id.jyg3_4_xz3_tv).text=options[2].toString()
        findViewById<TextView>(R.id.jyg3_4_xz4_tv).text=options[3].toString()

        // Old cells are removed before refilling; without this, each round would append 18 more
        // views.
        findViewById<LinearLayout>(R.id.jyg3_4_ll1).removeAllViews()
        findViewById<LinearLayout>(R.id.jyg3_4_ll2).removeAllViews()
        findViewById<LinearLayout>(R.id.jyg3_4_ll3).removeAllViews()
        findViewById<LinearLayout>(R.id.jyg3_4_ll4).removeAllViews()
        findViewById<LinearLayout>(R.id.jyg3_4_ll5).removeAllViews()
        // Every one of the 18 cells gets an ImageView so the grid keeps its shape. Rows 1 to 3 get
        // four cells each, and rows 4 and 5 get three.
        for (i in 0..17) {
            val cur=ImageView(this)
            // angle in 0..60 or 300..360
            var angle= (0..120).random()
            // Values 61..120 are shifted to 301..360, so each picture is tilted at most 60 degrees
            // either way from upright; for example, 100 becomes 340, a 20 degree tilt the other
            // way.
            if(angle>60)angle+=240
            cur.rotation=angle.toFloat()
            val layout=when{
                i<4->findViewById<LinearLayout>(R.id.jyg3_4_ll1)
                i<8->findViewById<LinearLayout>(R.id.jyg3_4_ll2)
                i<12->findViewById<LinearLayout>(R.id.jyg3_4_ll3)
                i<15->findViewById<LinearLayout>(R.id.jyg3_4_ll4)
                else->findViewById<LinearLayout>(R.id.jyg3_4_ll5)
            }
            layout.addView(cur)
            // Layout params exist only after addView, so the weight and height are set afterwards;
            // weight 1 splits each row evenly.
            val params=cur.layoutParams as LinearLayout.LayoutParams
            params.weight=1.0f
            params.height=LinearLayout.LayoutParams.MATCH_PARENT

            // Only the chosen cells receive the first image from imagesList. The rest stay blank,
            // so the number of visible pictures equals target.
            if(!positions.contains(i))continue
            val url=gameBean.data.hrefPrefix+(gameBean.data.imagesList[0] as Images).image
            GlideUtils.loadImage(cur,url)
        }
    }

    /**
     * Acts on whichever view holds focus: the rules button returns to the rules screen, and each
     * of the four choices is checked against its index with its own feedback overlay.
     */
    private fun checkFocusedAnswer() {
        val focusedView = window.decorView.findFocus()
        if (focusedView.id == R.id.guize_pic) {
            // Setting onRules means the next center press leaves the rules through onKeyDown,
            // which also re-enables answering.
            onRules = true
            GlideUtils.loadImage(findViewById<ImageView>(R.id.guize), gameBean.data.hrefPrefix + gameBean.data.images)
            playMusic(gameBean.data.hrefPrefix + gameBean.data.voiceHome)
        } else {
            when (focusedView.id) {
                R.id.jyg3_4_xz1 -> checkAnswer(0, findViewById<ImageView>(R.id.jyg3_4_xz1_succ))
                R.id.jyg3_4_xz2 -> checkAnswer(1, findViewById<ImageView>(R.id.jyg3_4_xz2_succ))
                R.id.jyg3_4_xz3 -> checkAnswer(2, findViewById<ImageView>(R.id.jyg3_4_xz3_succ))
                R.id.jyg3_4_xz4 -> checkAnswer(3, findViewById<ImageView>(R.id.jyg3_4_xz4_succ))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before loadGameData, whose callback looks up views in it.
        setContentView(R.layout.act_jyg4_5)
        random = ThreadLocalRandom.current()
        loadGameData()
    }

    @SuppressLint("NewApi")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the center key is handled. The branches are checked in order, so finished takes
        // precedence, and the rules screen must be left before answers are accepted; the key is
        // always passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            when {
                finished -> finish()
                // Resets to round 1 on the rules screen and reloads the game data, which also
                // builds a new question.
                restarting -> {
                    restarting = false
                    onRules = true
                    round = 1
                    loadGameData()
                }
                onRules -> {
                    // Focus goes to the first choice so the player starts on an answer.
                    findViewById<ImageView>(R.id.jyg3_4_xz1).requestFocus()
                    if (firstStart) {
                        answerCount = 0
                        resetStartTime()
                        firstStart = false
                    }
                    answerEnabled = true
                    onRules = false
                    findViewById<ImageView>(R.id.guize).setImageBitmap(null)
                    // Stops the current mediaPlayer playback so the rules narration does not
                    // continue into the round.
                    mediaPlayer.stop()
                }
                else -> {
                    findViewById<ImageView>(R.id.guize).setImageBitmap(null)
                    // Both guards are needed: answerEnabled blocks presses during feedback, and
                    // the isInitialized check avoids reading options before the first question
                    // exists.
                    if (answerEnabled && ::options.isInitialized) {
                        answerEnabled = false
                        checkFocusedAnswer()
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
