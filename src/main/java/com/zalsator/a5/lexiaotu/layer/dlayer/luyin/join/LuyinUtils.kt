/*
 * Formats a count of seconds as zero-padded hours, minutes and seconds for the playback timer
 * display.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.luyin.join

/**
 * 录音工具
 */
class LuyinUtils {
    companion object {
        fun formatDuration(seconds: Int): String {
            val result = StringBuilder()
            // Example: 3725 gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; hours above 99
            // print all their digits.
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val secs = seconds % 60

            if (hours < 10) result.append("0")
            result.append(hours).append(":") // 时
            if (minutes < 10) result.append("0")
            result.append(minutes).append(":") // 分
            if (secs < 10) result.append("0")
            result.append(secs)  // 秒

            return result.toString()
        }
    }
}
