/*
 * Fetches the log list in viewModelScope through devLogService and posts its listData to logList.
 */
package com.leaf.mxnetlib.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.leaf.mxnetlib.bean.LogItem
import kotlinx.coroutines.launch

class DevLogViewModel : ViewModel() {

    val logList = MutableLiveData<List<LogItem>>()

    fun getList() {
        viewModelScope.launch {
            try {
                val result = devLogService.getList("YOUR_DEV_LOG_KEY")
                logList.postValue(result.listData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
