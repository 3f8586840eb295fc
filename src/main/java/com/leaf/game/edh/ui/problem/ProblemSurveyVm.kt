/*
 * Loads survey items for a kit into a Compose state list and later posts that same list back as
 * JSON answers, so a submission carries the list's contents at the moment of the call.
 */
package com.leaf.game.edh.ui.problem

import androidx.compose.runtime.mutableStateListOf
import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.api.gson
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.detect.DetectSurveyBean
import com.leaf.game.edh.data.detect.toAnswerObj
import com.leaf.game.edh.data.req.ReqDetectOp
import com.leaf.game.edh.data.req.ReqDetectSurveySubmit
import kotlinx.coroutines.flow.MutableStateFlow

class ProblemSurveyVm : BaseVm() {

    val dataList = mutableStateListOf<DetectSurveyBean>()
    val currentPage = MutableStateFlow(0)

    fun getSurveyList(kitId: Long?) {
        // A null kitId is sent as 0.
        val req = ReqDetectOp(kitId ?: 0L)
        request({
            detectService.surveyList(req)
        },
            succeed = {
                it?.let { e ->
                    dataList.clear()
                    dataList.addAll(e)
                }
            })
    }

    fun submitSurvey(onSucceed: () -> Unit) {
        // The kit id comes from the shared appViewModel, not from the id given to getSurveyList,
        // and all answers travel as one JSON string built from each item's toAnswerObj.
        var submit =
            ReqDetectSurveySubmit(appViewModel.currentKitId.value, gson.toJson(dataList.map {
                it.toAnswerObj()
            }))
        // onSucceed is called only from the succeed callback.
        request({
            detectService.surveySubmit(submit)
        },
            succeed = {
                onSucceed()
            })
    }

}
