/*
 * Draws the resume prompt in a DialogColumn with two choices. Both choices end in close. close
 * hands a seek target to pendingSeek and hides the prompt, which lets playback begin.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.g1
import androidx.compose.runtime.s
import androidx.compose.runtime.z0
import com.app.mlounge.data.local.dao.WatchHistoryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The resume prompt (id 0): Resume asks for the saved position, Start over forgets it and asks for 0. */
class ResumeDialogContent(
    private val resumeLabel: String,
    private val scope: CoroutineScope,
    private val historyKey: String,
    private val historyDao: WatchHistoryDao,
    private val showResumeDialog: z0<Boolean>,
    private val resumePosition: g1,
    private val pendingSeek: g1,
    bodyId: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            DialogColumn("Resume from $resumeLabel?", composer) {
                // Resume seeks to the position read from resumePosition.
                PlayerMenuItem("Resume", false, { close(resumePosition.g()) }, composer, 6)
                PlayerMenuItem("Start over", false, {
                    // The clear is launched on scope and not awaited, so the prompt closes at once
                    // while the history row is cleared in the background.
                    scope.launch { withContext(Dispatchers.IO) { historyDao.clearProgress(historyKey) } }
                    close(0)
                }, composer, 6)
            }
        } else {
            composer.W()
        }
    }

    /**
     * pendingSeek is written before the flag, so whatever reacts to the prompt closing already
     * sees the target.
     */
    private fun close(seekTo: Long) {
        pendingSeek.longValue = seekTo
        showResumeDialog.value = false
    }
}
