/*
 * Fetches the tutorial videos through BaseVm.request with otherService.tutorList() and, on
 * success, copies a non-null result into videoList, a Compose snapshot list that the UI can
 * observe.
 */
package com.leaf.game.edh.other.tutor

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.other.VideoBean

class TutorListVm : BaseVm() {
    val videoList: SnapshotStateList<VideoBean> = mutableStateListOf<VideoBean>()

    override fun initData() {
        request({
            otherService.tutorList()
        }, success = {
            if (it != null) {
                // Clearing and refilling the same list instance keeps observers attached, and a
                // null result leaves the old contents in place.
                videoList.clear()
                videoList.addAll(it)
            }
        })
    }
}
