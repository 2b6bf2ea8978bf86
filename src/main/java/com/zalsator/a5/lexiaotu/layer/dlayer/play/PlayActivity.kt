/*
 * Plays back one saved recording chosen by fileID. prepareMedia looks the ID up in the ljuyin
 * table and loads the named file from the app's files directory into a MediaPlayer. The play
 * button toggles playState between idle (0) and playing (1). Stopping releases the player and
 * prepares a new one, so each start plays from the beginning. While playing, updateUi posts
 * progressUpdater to the main-thread handler, whose messages redraw elapsedSeconds. fileID must be
 * set before initView runs, because that is where the player is first prepared.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.play

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.play.PlayCompletionListener
import app.task.DispatchRunnable

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.ActivityPlayBinding
import com.zalsator.a5.lexiaotu.databinding.IncludeEscTitleBinding
import com.zalsator.a5.lexiaotu.external.sql.Ljuyin
import com.zalsator.a5.lexiaotu.external.sql.LjuyinService
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.join.LuyinUtils
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

@Route(path = "/App/RDLAYER/Play")
class PlayActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityPlayBinding, I : BaseInfo>
    : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {

    // 播放器
    var mediaPlayer: MediaPlayer? = null

    // 播放状态
    var playState = STATE_IDLE

    /**
     * Filled from the "fileID" intent extra by the ARouter injector. prepareMedia needs it
     * non-null and matching a row id.
     */
    @Autowired(name = "fileID")
    @JvmField
    var fileID: String? = null

    // 标题栏
    private lateinit var bindingET: IncludeEscTitleBinding

    // 播放时长（秒）
    var elapsedSeconds = 0

    // 进度更新任务
    val progressUpdater = DispatchRunnable(1, this)

    /**
     * Runs on the main looper, so it may touch views. It ignores message contents and only redraws
     * elapsedSeconds.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            binding.value.text = LuyinUtils.formatDuration(elapsedSeconds)
        }
    }

    override fun initBindLayout(): Int {
        return R.layout.activity_play
    }

    override fun initPresenter(): P {
        // A plain BasePresenter on this context is cast to P; because of erasure, the cast is
        // unchecked at runtime.
        return BasePresenter<M, V, I>(this.context) as P
    }

    override fun initView() {
        // 状态栏
        Tool.setStatusBar(this, true)

        // 广告
        val adInfo = ADInfo(this, bindingBaseView.root.findViewById<FrameLayout?>(R.id.ad_layout)!!, "/App/Clayer/Home")
        // The ad description, holding this activity and its ad_layout container, is handed off as
        // an "AD" event on this channel.
        EventAny.post("/Irp/Alayer/Main", "AD", adInfo)

        // 标题栏
        bindingET = IncludeEscTitleBinding.bind(binding.getRoot())
        bindingET.icon.setOnClickListener(this)
        bindingET.title.text = "播放录音"

        // 播放按钮
        binding.play.setOnClickListener(this)

        // 准备播放器
        prepareMedia()
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.play) {
            when (playState) {
                STATE_IDLE -> {  // 开始播放

                    try {
                        // Resetting first makes the display read 00:00:00 for the new run.
                        elapsedSeconds = 0
                        binding.value.text = LuyinUtils.formatDuration(elapsedSeconds)

                        // 启动播放
                        mediaPlayer!!.start()

                        // 设置状态
                        playState = 1
                    } catch (e: Exception) {
                        // If start fails, playState stays 0, so the updateUi call that follows
                        // shows the idle look.
                        Log.i("_Master", e.toString())
                    }
                }

                1 -> {  // 播放中
                    // Remove pending ticks before release so none fires against the player being
                    // rebuilt.
                    handler.removeCallbacks(progressUpdater)

                    // 停止播放
                    mediaPlayer!!.release()

                    // 准备播放器
                    prepareMedia()

                    // 设置状态
                    playState = STATE_IDLE
                }
            }
            // 更新UI
            updateUi()

        } else if (id == R.id.icon) { // 关闭页面
            finishMVPActivity()

        }
    }

    // 按文件ID准备播放器
    private fun prepareMedia() {
        // 建立播放器
        mediaPlayer = MediaPlayer()

        // 查询录音记录
        val service = LjuyinService(context)
        // The ID is passed as a bound query parameter. fileID!! throws if injection left it null.
        val arr = arrayOfNulls<String>(1)
        arr[0] = fileID!!
        val cursor = service.dbHelper.readableDatabase.rawQuery("select * from ljuyin where id=?", arr)
        val record: Ljuyin?
        if (cursor.moveToFirst()) {
            val recordId = cursor.getInt(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name"))
            val alias = cursor.getString(cursor.getColumnIndex("alias"))
            val duration = cursor.getString(cursor.getColumnIndex("duration"))
            val size = cursor.getString(cursor.getColumnIndex("size"))
            val date = cursor.getString(cursor.getColumnIndex("date"))
            record = Ljuyin(name!!, alias!!, duration!!, size!!, recordId, date!!)
            cursor.close()
        } else {
            cursor.close()
            record = null
        }
        // With no matching row, record is null and this dereference throws. Otherwise the stored
        // name is resolved against the files directory.
        mediaPlayer!!.setDataSource(context.filesDir.path + "/" + record!!.name)
        // prepare() is synchronous, so the player is ready for start() when it returns.
        mediaPlayer!!.prepare()
        mediaPlayer!!.setOnCompletionListener(PlayCompletionListener(this))
    }

    // 更新UI
    fun updateUi() {
        // Only states 0 and 1 are handled; any other value leaves the UI unchanged.
        when (playState) {
            STATE_IDLE ->  // 闲置
            {
                // 时间显示为进度
                binding.value.text = LuyinUtils.formatDuration(elapsedSeconds)

                // 按钮状态
                binding.play.setBackgroundResource(R.mipmap.play)

                // 提示
                binding.hint.text = "点击上方按钮开始播放"
            }

            1 ->  // 播放中
            {
                // 启动进度回调
                handler.postDelayed(progressUpdater, 100)

                // 按钮状态
                binding.play.setBackgroundResource(R.mipmap.pause)

                // 提示
                binding.hint.text = "播放录音中…"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so none touches the views after destroy, then frees the player.
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
    }

    companion object {
        // 闲置中
        private const val STATE_IDLE = 0
    }
}
