package com.app.mlounge.ui.screens.player

import androidx.compose.runtime.g1
import androidx.compose.runtime.s
import androidx.compose.runtime.z0
import com.app.mlounge.data.local.dao.WatchHistoryDao
import kotlinx.coroutines.CoroutineScope

/** SKELETON */
class ResumeDialogContent(
    private val resumeLabel: String,
    private val scope: CoroutineScope,
    private val historyKey: String,
    private val historyDao: WatchHistoryDao,
    private val showResumeDialog: z0<Boolean>,
    private val resumePosition: g1,
    private val pendingSeek: g1,
    private val bodyId: Int
) : (s, Int) -> Unit {
    override fun invoke(composer: s, changed: Int) {}
}
