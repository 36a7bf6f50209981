/*
 * Checks QhLog's console output under Robolectric by reading back what ShadowLog captured under
 * this class's name as tag, shifted to QhLog's levels. Each test logs and then compares the
 * captured level and message pairs. The @After hook turns debug back on, so a test that silences
 * logging can't affect the others.
 */
package com.torlafen.qhlog

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class QhLogTest {
    // Logcat priorities run from VERBOSE = 2 to ERROR = 6, one above QhLog's levels.
    private fun logged() = ShadowLog.getLogsForTag("QhLogTest").map { it.type - 1 to it.msg }

    @After
    fun debugBackOn() = QhLog.setDebug(true)

    @Test
    fun consoleLogsEachLevelWithCallerSite() {
        // The line number is read on the same line as the console calls, so both must stay on one
        // line, or the expected site suffix would no longer match.
        for (level in QhLog.v..QhLog.e) QhLog.console(level, "stock low"); val line = Exception().stackTrace[0].lineNumber
        val site = " : consoleLogsEachLevelWithCallerSite() at (com.torlafen.qhlog.QhLogTest.java:$line)"
        assertEquals((1..5).map { it to "stock low$site" }, logged())
    }

    @Test
    fun consolePutsTagBeforeMessage() {
        for (level in QhLog.v..QhLog.e) QhLog.console(level, "Cart", "stock low"); val line = Exception().stackTrace[0].lineNumber
        val site = " : consolePutsTagBeforeMessage() at (com.torlafen.qhlog.QhLogTest.java:$line)"
        assertEquals((1..5).map { it to "Cart : stock low$site" }, logged())
    }

    @Test
    fun setDebugSilencesBothAndBringsLoggingBack() {
        QhLog.setDebug(false)
        QhLog.console(QhLog.e, "hidden")
        QhLog.console(QhLog.e, "Cart", "hidden")
        assertEquals(0, logged().size)
        QhLog.setDebug(true)
        QhLog.console(QhLog.e, "shown")
        assertEquals(1, logged().size)
    }

    @Test
    fun levelOutsideOneToFiveLogsNothing() {
        // Levels 0 and 6 sit just outside 1..5 at each end, and each is sent through a different
        // overload.
        QhLog.console(0, "dropped")
        QhLog.console(6, "Cart", "dropped")
        assertEquals(0, logged().size)
    }
}
