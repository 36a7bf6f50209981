package com.torlafen.qhlog

import android.util.Log

/**
 * Simple Logging class for simplifying the logging in the application.
 * Messages are only written while DEBUG is active.
 */
object QhLog {
    private val TAG = "QHLog"

    var DEBUG = true

    /**
     * Level option of logging class
     */

    const val v = 1
    const val d = 2
    const val i = 3
    const val w = 4
    const val e = 5

    fun setDebug(active: Boolean) {
        DEBUG = active
    }

    /**
     * Get The Current Class Name, Method Name and Source Location in Stack Trace.
     *
     * @return String[] - String[0] is ClassName, String[1] is MethodName, String[2] is " at (Class.java:Line)"
     */
    private val autoJumpLogInfos: Array<String>
        get() {
            val infos = arrayOf("", "", "")

            val elements = Thread.currentThread().stackTrace
            // The caller of console() is the frame after the last QhLog frame, whether the VM
            // puts VMStack and Thread frames before them (ART) or only Thread.getStackTrace (JVM).
            // Wrapping console in another helper makes that helper the caller.
            val caller = elements.indexOfLast { it.className == QhLog::class.java.name } + 1
            // Without a caller frame all three entries stay
            // empty and the tag is an empty string.
            if (elements.size <= caller) {
                Log.e(TAG, "Stack is too shallow!!")
                return infos
            } else {
                infos[0] = elements[caller].className.substring(elements[caller].className
                        .lastIndexOf(".") + 1)
                infos[1] = elements[caller].methodName + "()"
                // The ".java" suffix and line number form a clickable link in Logcat even for
                // Kotlin sources.
                infos[2] = " at (" + elements[caller].className + ".java:" + elements[caller].lineNumber + ')'

                return infos
            }
        }

    /**
     * Console out log message.
     *
     * @param logLevel     - Log Type, you can set it below:<br></br>
     * 1.v<br></br>
     * 2.d<br></br>
     * 3.i<br></br>
     * 4.w<br></br>
     * 5.e<br></br>
     * @param info         - The message you would like logged.
     */
    fun console(logLevel: Int, info: String) {
        // The stack is walked before DEBUG is checked, so every call pays for a stack trace even
        // when nothing is logged.
        val logInfos = autoJumpLogInfos
        // A level outside 1..5 matches no branch and is silently dropped.
        when (logLevel) {
            v ->
                if (DEBUG)
                    Log.v(logInfos[0], info + " : " + logInfos[1] + logInfos[2])

            d ->
                if (DEBUG)
                    Log.d(logInfos[0], info + " : " + logInfos[1] + logInfos[2])

            i ->
                if (DEBUG)
                    Log.i(logInfos[0], info + " : " + logInfos[1] + logInfos[2])

            w ->
                if (DEBUG)
                    Log.w(logInfos[0], info + " : " + logInfos[1] + logInfos[2])

            e ->
                if (DEBUG)
                    Log.e(logInfos[0], info + " : " + logInfos[1] + logInfos[2])
        }
    }

    /**
     * Same as console(logLevel, info), with TAG prepended to the message.
     */
    fun console(logLevel: Int, TAG: String, info: String) {
        val logInfos = autoJumpLogInfos
        when (logLevel) {
            v ->
                if (DEBUG)
                    // The tag parameter goes into the message; the Logcat tag is still the calling
                    // class name.
                    Log.v(logInfos[0], TAG + " : " + info + " : " + logInfos[1] + logInfos[2])

            d ->
                if (DEBUG)
                    Log.d(logInfos[0], TAG + " : " + info + " : " + logInfos[1] + logInfos[2])

            i ->
                if (DEBUG)
                    Log.i(logInfos[0], TAG + " : " + info + " : " + logInfos[1] + logInfos[2])

            w ->
                if (DEBUG)
                    Log.w(logInfos[0], TAG + " : " + info + " : " + logInfos[1] + logInfos[2])

            e ->
                if (DEBUG)
                    Log.e(logInfos[0], TAG + " : " + info + " : " + logInfos[1] + logInfos[2])
        }

    }
}
