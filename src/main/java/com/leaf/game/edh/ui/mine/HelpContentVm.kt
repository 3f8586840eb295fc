/*
 * Loads help text for a HelpContentType by calling the matching otherService endpoint through
 * BaseVm.request, then publishes the result in a Compose state for screens to observe. For each
 * type that has an endpoint, a successful response is stored in content before the caller's
 * onSucceed runs.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.other.HelpContentBean

class HelpContentVm: BaseVm() {

	/**
	 * Starts as null and is only written in the success callbacks, so the previous content stays
	 * visible until a later load succeeds.
	 */
	val content: MutableState<HelpContentBean?> = mutableStateOf<HelpContentBean?>(null)

	//按类型加载帮助内容
	fun getContentType(type: HelpContentType, onSucceed: () -> Unit = {}) {
		when (type) {
			HelpContentType.userContract -> {
				request(
					{ otherService.userContract() },
					onSucceed = {
						content.value = it
						onSucceed()
					}
				)
			}
			HelpContentType.privacy -> {
				request(
					{ otherService.userPrivacy() },
					onSucceed = {
						content.value = it
						onSucceed()
					}
				)
			}
			HelpContentType.about -> {
				request(
					{ otherService.aboutUs() },
					onSucceed = {
						content.value = it
						onSucceed()
					}
				)
			}
			HelpContentType.expressSafetyContract -> {
				request(
					{ otherService.expressSafetyContract() },
					onSucceed = {
						content.value = it
						onSucceed()
					}
				)
			}
			HelpContentType.buyContract -> {
				request(
					{ otherService.buyContract() },
					onSucceed = {
						content.value = it
						onSucceed()
					}
				)
			}
			HelpContentType.safetyResponsiblity -> {
				request(
					{ otherService.safetyResponsibility() },
					onSucceed = {
						content.value = it
						onSucceed()
					}
				)
			}
			else -> {
				// Types without an endpoint here make no request and leave content unchanged, but
				// still report success so callers can continue.
				onSucceed()
			}
		}
	}

}
