/*
 * Handles a chosen member. It stores the member's kitId in the view model next to the earlier date
 * and time, then starts the booking submit.
 */
package com.leaf.game.edh.ui.book

import com.leaf.game.edh.data.user.MemberListBean

class BookSampleScreen3_3_1_1_1_1(
    private val vm: BookSampleVm,
    private val dismissOne: () -> Unit,
    private val dismissTwo: () -> Unit,
) : (MemberListBean) -> Unit {
    override fun invoke(member: MemberListBean) {
        vm.kitId.value = member.kitId
        // The callback passed here only closes the alerts and navigates, and it runs when
        // bookSubmit invokes it.
        vm.bookSubmit(
            BookSampleScreen3_3_1_1_1_1_1(
                dismissOne, dismissTwo
            )
        )
    }
}
