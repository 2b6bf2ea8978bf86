/*
 * Records microphone audio to an AMR file and then lets the user discard it or save it as a listed
 * recording. onClick drives the state field through 0 (idle), 1 (recording) and 2 (stopped). Each
 * transition ends in refreshUi, which sets the button image, the hint and the visibility of delete
 * and save, and starts or cancels the one-second timer post. Recording needs RECORD_AUDIO; when it
 * is missing, an explanation dialog is shown and the request result is handed to
 * Permission.instance, which holds the grant callback. The recorder and the temporary recordPath
 * live on the presenter's LuyinModel; saving moves the file into filesDir and inserts a row into
 * the ljuyin table.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.luyin

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBindings
import app.task.DispatchRunnable
import app.record.RecordErrorListener
import app.record.RecordInfoListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsator.a5.lexiaotu.R
import com.zalsator.a5.lexiaotu.databinding.ActivityLuyinBinding
import com.zalsator.a5.lexiaotu.databinding.IncludeEscTitleBinding
import com.zalsator.a5.lexiaotu.external.sql.Ljuyin
import com.zalsator.a5.lexiaotu.external.sql.LjuyinService
import com.zalsator.a5.lexiaotu.external.view.Popup
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist.LuyinContract
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist.LuyinModel
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.assist.LuyinPresenter
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.join.FileSizeUtil
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.join.LuyinUtils
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/App/RDLAYER/Luyin")
class LuyinActivity<M : LuyinContract.Model, V, P : LuyinContract.Presenter<M, V, I>, B : ActivityLuyinBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {
    /**
     * Only the idle value has a name; recording and stopped are the literals 1 and 2 used in
     * onClick and refreshUi.
     */
    companion object{
        const val IDLE_STATE = 0
    }

    var state = IDLE_STATE
    /**
     * Seconds shown on the timer label; refreshUi resets it to 0 only in the idle state.
     */
    var elapsed = 0
    private lateinit var titleBinding: IncludeEscTitleBinding


    val timerRunnable = DispatchRunnable(0, this)

    /**
     * Bound to the main looper, so handleMessage may touch binding.value; every message just
     * redraws elapsed, whatever its contents.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            binding.value.text = LuyinUtils.formatDuration(elapsed)
        }
    }

    override fun initBindLayout(): Int = R.layout.activity_luyin

    /**
     * This is an unchecked cast of the concrete presenter to the generic P, so it holds only while
     * the type arguments match LuyinPresenter.
     */
    override fun initPresenter(): P = LuyinPresenter<LuyinContract.Model, LuyinContract.View, BaseInfo>(context) as P

    override fun initView() {
        Tool.setStatusBar(this, true)
        val adContainer = bindingBaseView.root.findViewById<FrameLayout>(R.id.ad_layout)
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(this, adContainer, "/App/Clayer/Home"))
        // The title bar is part of the same layout, so it is bound from binding.root instead of
        // being inflated.
        titleBinding = IncludeEscTitleBinding.bind(binding.root)
        titleBinding.let {
            it.icon.setOnClickListener(this)
            it.title.text = "录音"
        }
        binding.let {
            it.luyin.setOnClickListener(this)
            it.delete.setOnClickListener(this)
            it.save.setOnClickListener(this)
            // Drawing the idle state once here shows the reset timer and hides delete and save
            // before any click.
            refreshUi()
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.icon -> finishMVPActivity()
            R.id.luyin -> {
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                val permission = Permission.instance
                // Runs either directly, when the permission is already held, or later through
                // Permission.instance; it first closes the explanation dialog if that is still
                // showing.
                val permissionResult = object : Permission.PermissionResult {
                    override fun onPermissionGranted() {
                        Popup.dialog?.let {
                            if(it.isShowing) {
                                it.dismiss()
                                Popup.dialog = null
                            }
                        }
                        // State 2 has no branch, so tapping record after stopping only redraws the
                        // UI; delete or save must be used to return to idle.
                        when(state){
                            IDLE_STATE -> {
                                val model = presenter.getModel() as LuyinModel
                                // A new MediaRecorder is made for every take; the source is set
                                // before the output format, and the format before the encoder and
                                // file, all before prepare, as MediaRecorder requires.
                                model.recorder = MediaRecorder()
                                model.recorder!!.setOnErrorListener(RecordErrorListener())
                                model.recorder!!.setOnInfoListener(RecordInfoListener(model))
                                model.recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
                                model.recorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                                model.recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                                model.recorder!!.setOutputFile(model.recordPath)
                                Log.i("_Master", "录音")
                                try {
                                    model.recorder!!.prepare()
                                    model.recorder!!.start()
                                    state = 1
                                } catch (e: Exception) {
                                    Log.i("_Master", "录音出错 = " + e.message)
                                    e.printStackTrace()
                                    model.stopRecording()
                                }
                            }
                            1 -> {
                                (presenter.getModel() as LuyinModel).stopRecording()
                                state = 2
                            }
                        }
                        refreshUi()
                    }
                }
                // The callback must be stored before the request is made, because the result
                // arrives later through onRequestPermissionsResult.
                permission.callback = permissionResult
                val missing = ArrayList<String>()
                if (packageManager.checkPermission(permissions[0], packageName) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permissions[0])
                }
                // 缺少录音权限时先弹出说明再申请
                if (missing.size > 0) {
                    val dialogView = layoutInflater.inflate(R.layout.popup_permission, null, false)
                    // missingId is moved forward before each lookup, so the exception names the
                    // first view that popup_permission lacks, checking content, then icon, then
                    // title.
                    var missingId = R.id.content
                    val contentView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.content)
                    if (contentView != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<ImageView>(dialogView, R.id.icon) != null) {
                            missingId = R.id.title
                            val titleView = ViewBindings.findChildViewById<TextView>(dialogView, R.id.title)
                            if (titleView != null) {
                                titleView.text = "麦克风权限使用说明"
                                contentView.text = "以获取外部声音，用于提供录音服务功能。"
                                val builder = AlertDialog.Builder(this)
                                builder.setCancelable(false)
                                builder.setView(dialogView)
                                // The dialog cannot be cancelled and is sized to the full display
                                // while the system prompt (request code 100) runs; the return
                                // skips the direct grant call below.
                                Popup.dialog = builder.create()
                                Popup.dialog?.show()
                                val dialogWindow = Popup.dialog!!.window
                                dialogWindow?.setGravity(Gravity.CENTER)
                                dialogWindow?.setBackgroundDrawable(null)
                                val defaultDisplay = windowManager.defaultDisplay
                                val attributes = dialogWindow!!.attributes
                                attributes.width = defaultDisplay.width
                                attributes.height = defaultDisplay.height
                                dialogWindow.attributes = attributes
                                ActivityCompat.requestPermissions(this, missing.toTypedArray(), 100)
                                return
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
                }
                // This is reached only when RECORD_AUDIO is already granted, so recording starts
                // or stops at once.
                permissionResult.onPermissionGranted()
            }
            R.id.delete -> {
                // Removes the temporary take if it exists; state returns to idle even when there
                // was no file, which also makes refreshUi reset elapsed.
                with(presenter.getModel() as LuyinModel) {
                    val fileName = recordPath
                    val file = File(fileName)
                    if (file.exists()) {
                        file.delete()
                        Hint.show(context, "录音已取消")
                    }
                }
                state = IDLE_STATE
                refreshUi()
            }
            R.id.save -> {
                with(presenter.getModel() as LuyinModel) {
                    val duration: Int // 录音时长
                    val fileName = recordPath
                    val file = File(fileName)
                    // Everything below, including the database row, is skipped when no file exists
                    // at recordPath, but the state still resets afterwards.
                    if (file.exists()) {
                        val mediaPlayer = MediaPlayer().apply {
                            setDataSource(fileName)
                            prepare() // 准备播放器
                        }
                        // MediaPlayer.duration is in milliseconds. The integer division truncates,
                        // so 2999 ms gives 2 s.
                        duration = mediaPlayer.duration / 1000
                        mediaPlayer.release()

                        // size stays 0 if reading fails, and the label then comes out as "0.0B".
                        var size: Long = 0
                        try {
                            if (file.isDirectory) {
                                size = FileSizeUtil.calculateTotalSize(file)
                            } else {
                                if (file.exists()) {
                                    val fis = FileInputStream(file)
                                    size = fis.available().toLong()
                                    fis.close()
                                } else {
                                    file.createNewFile()
                                }
                            }
                        }  catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("_Master", "获取文件大小失败!")
                        }
                        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
                        val fileS = size.toDouble()
                        // Each test is strictly greater than 1.0, so exactly 1024 bytes falls
                        // through to "1024.0B" rather than "1.0KB".
                        val fileSizeString: String = if (fileS / 1073741824 > 1.0) {
                            df.format(fileS / 1073741824).toDouble().toString() + "GB"
                        } else if (fileS / 1048576 > 1.0) {
                            df.format(fileS / 1048576).toDouble().toString() + "MB"
                        } else if (fileS / 1024 > 1.0) {
                            df.format(fileS / 1024).toDouble().toString() + "KB"
                        } else {
                            df.format(fileS).toDouble().toString() + "B"
                        }

                        // HH is the 24-hour field, so morning and evening takes get different names.
                        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
                        val name = "录音-$timeStamp.amr"
                        // alias holds only the date, so takes saved on the same day share an alias
                        // while name stays unique to the second.
                        val alias = "录音-" + SimpleDateFormat("yyyy.MM.dd").format(Date())

                        val fileNewName = context.filesDir.path + "/" + name
                        // Moves the take into app-private storage under name, the same value that
                        // is stored in the row's name column.
                        file.renameTo(File(fileNewName))
                        val date = SimpleDateFormat("yyyy.MM.dd").format(Date())
                        val luyinService = LjuyinService(context)
                        // Ljuyin only gathers the values here; its fifth argument, 0, is not among
                        // the columns copied into values.
                        val ljuyin = Ljuyin(name, alias, LuyinUtils.formatDuration(duration), fileSizeString, 0, date)
                        val writableDatabase = luyinService.dbHelper.writableDatabase
                        val values = ContentValues()
                        values.put("name", ljuyin.name)
                        values.put("alias", ljuyin.alias)
                        values.put("duration", ljuyin.duration)
                        values.put("size", ljuyin.size)
                        values.put("date", ljuyin.date)
                        // The row is written through the service's dbHelper, and the database is
                        // closed right after the single insert.
                        writableDatabase.insert("ljuyin", null, values)
                        writableDatabase.close()
                        Hint.show(context, "录音保存成功")
                    }
                }
                // Runs after both the saved and the missing-file cases; once the screen is reset,
                // a Refresh event is posted to the /App/Clayer/All route.
                state = IDLE_STATE
                refreshUi()
                EventAny.post("/App/Clayer/All", "Refresh", null)
            }
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to Permission.instance, whose callback was set to the grant handler in
        // onClick.
        Permission.instance.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a queued timerRunnable so that it does not fire after the activity is destroyed.
        handler.removeCallbacks(timerRunnable)
    }

    /**
     * Redraws the screen from state; any state other than 0, 1 or 2 changes nothing.
     */
    private fun refreshUi() {
        when (state) {
            IDLE_STATE -> {
                elapsed = 0
                binding.value.text = LuyinUtils.formatDuration(elapsed)
                binding.luyin.setBackgroundResource(R.drawable.icon_luyin_idle)
                binding.hint.text = "点击上方按钮开始录音"
                binding.let {
                    it.delete.visibility = View.GONE
                    it.save.visibility = View.GONE
                }
            }
            1 -> {
                // Schedules timerRunnable once, one second ahead; nothing in this method repeats
                // it.
                handler.postDelayed(timerRunnable, 1000)
                binding.luyin.setBackgroundResource(R.drawable.icon_luyin_play)
                binding.hint.text = "录音中…"
            }
            2 -> {
                // Cancels the pending timer post so the label keeps the last drawn time once
                // recording has stopped.
                handler.removeCallbacks(timerRunnable)
                binding.luyin.setBackgroundResource(R.drawable.icon_luyin_over)
                binding.hint.text = "录音结束"
                binding.let {
                    it.delete.visibility = View.VISIBLE
                    it.save.visibility = View.VISIBLE
                }
            }
        }
    }
}
