/*
 * Formats a count of seconds as Chinese day, hour, minute and second text by repeated division and
 * remainder, appending days, hours and minutes only when nonzero and always ending with a seconds
 * part.
 */
package com.soldera.common.ext

/**
 * 将秒格式化为日/时/分/秒
 */
fun Long.formatSeconds(): String {
    var formatDate = ""
    // Zero or negative input returns early with 0秒.
    if (this <= 0L) {
        return "0秒"
    }
    // Example: 90061 gives days 1, remainder 3661, hours 1, remainder 61, minutes 1, seconds 1, so
    // "1天1时1分1秒".
    val secondsPerDay: Long = 24 * 60 * 60
    val days = this / secondsPerDay
    var seconds = this % secondsPerDay
    val secondsPerHour: Long = 60 * 60
    val hours = seconds / secondsPerHour
    seconds %= secondsPerHour
    val secondsPerMinute: Long = 60
    val minutes = seconds / secondsPerMinute
    seconds %= secondsPerMinute
    val sb = StringBuilder()
    if (days > 0) {
        if (days < 10) {
            sb.append(days.toString() + "天")
        } else {
            sb.append(days.toString() + "天")
        }
    } else {
        sb.append("")
    }
    if (hours > 0) {
        if (hours < 10) {
            sb.append(hours.toString() + "时")
        } else {
            sb.append(hours.toString() + "时")
        }
    } else {
        sb.append("")
    }
    if (minutes > 0) {
        if (minutes < 10) {
            sb.append(minutes.toString() + "分")
        } else {
            sb.append(minutes.toString() + "分")
        }
    } else {
        sb.append("")
    }
    if (seconds > 0) {
        if (seconds < 10) {
            sb.append(seconds.toString() + "秒")
        } else {
            sb.append(seconds.toString() + "秒")
        }
    } else {
        // A zero remainder still appends 0秒, so 3600 yields "1时0秒".
        sb.append("0秒")
    }
    formatDate = sb.toString()
    return if (formatDate.isEmpty()) "" else formatDate
}
