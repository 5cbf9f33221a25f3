/*
 * Keeps the one CountDownTimer in a shared field. timerFun cancels any earlier timer before
 * starting, and both dismissTimer and a natural finish clear the field.
 */
package itech.pdfreader.editor.creator.utils

import android.os.CountDownTimer

/**
 * One shared countdown: onTick runs every second and onFinish once the time is up. Starting a new
 * one cancels the one before.
 */
object TimerClass {
    private var timer: CountDownTimer? = null

    fun timerFun(millis: Long, tickWork: () -> Unit, finishWork: () -> Unit) {
        timer?.cancel()
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tickWork()
            }

            override fun onFinish() {
                // Cleared before finishWork runs, so a timer that finishWork starts through
                // timerFun is not wiped out.
                timer = null
                finishWork()
            }
        }.start()
    }

    fun dismissTimer() {
        timer?.cancel()
        timer = null
    }
}
