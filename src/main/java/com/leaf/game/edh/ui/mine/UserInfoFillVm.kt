/*
 * Holds a family-member form as Compose state and talks to the member and upload services.
 * readDetail loads a member into item and marks the matching relation and sex choices. submit
 * makes sure an avatar path exists first: with none, it saves iconBitmap or the selected
 * relation's iconH image to cache and uploads it. It then calls submitMemberAdd, which writes the
 * selections into item and sends an add when id is null, otherwise an update. delete skips the
 * request for a member that has no id.
 */
package com.leaf.game.edh.ui.mine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.api.commonService
import com.leaf.game.edh.api.memberService
import com.leaf.game.edh.api.xUploadBody
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.req.MemberDetailBean
import com.leaf.game.edh.data.req.ReqMemberDelete
import com.leaf.game.edh.data.req.ReqMemberDetail
import com.leaf.game.edh.data.ui.SexTypeEn
import com.leaf.game.edh.ext.xToast
import com.leaf.mxbaselib.util.BitmapUtil
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class UserInfoFillVm : BaseVm() {
    var fillType = UserInfoFillType.memberAdd
    val sexChooseList = mutableStateOf(FakeApi.sexTypeList)
    /**
     * The first entry of FakeApi.peopleChooseListData itself is marked selected before its items
     * are copied into a new list, so the relation defaults to the first choice.
     */
    val relationChooseList = mutableStateOf<List<UIChooseItem>>(
        mutableListOf<UIChooseItem>().apply {
            addAll(FakeApi.peopleChooseListData.apply {
                first().isSelected = true
            })
        })
    val item = mutableStateOf(MemberDetailBean())
    val avatarCurrent = mutableStateOf<String?>(null)
    val iconBitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)


    /**
     * Mutates the current bean in place; item.value keeps the same object.
     */
    fun input(changeFun: MemberDetailBean.() -> Unit) = item.value.run(changeFun)

    fun readDetail(
        id: Long,
    ) {
        request(
            {
                memberService.memberDetail(ReqMemberDetail(id))
            }, onSucceed = {
                it?.let { bean ->
                    //赋值数据
                    item.value = bean.copy(id = id)
                    //关系选择列表
                    relationChooseList.value = relationChooseList.value.map {
                        // Titles must match exactly; an unknown relation leaves nothing selected,
                        // so submit uses the first entry's icon and sends a null relation.
                        it.copy(isSelected = it.title == bean.relation)
                    }.toMutableList()
                    //性别选择列表
                    sexChooseList.value = sexChooseList.value.map {
                        // A null gender marks every sex entry unselected.
                        val isSelected = bean.gender?.let { gender ->
                            SexTypeEn.get(it.title).value == gender
                        } ?: false
                        it.copy(isSelected = isSelected)
                    }
                    //头像
                    avatarCurrent.value = bean.headPic
                }

            })
    }

    fun uploadAvatar(
        f: File?,
        onSucceed: () -> Unit = { },
    ) {
        // With a null file nothing is uploaded and onSucceed is never called.
        f ?: return
        val body = f.xUploadBody()
        request({
            commonService.upload(body)
        }, onSucceed = {
            it?.filePath?.let {
                avatarCurrent.value = it
            }
            onSucceed()
        })
    }

    fun submit(onSucceed: () -> Unit) {
        //提交成员信息
        val icon = (relationChooseList.value.firstOrNull { it.isSelected }
            ?: relationChooseList.value.first()).iconH
        if (avatarCurrent.value.xTextEmpty) {
            //图标为空，上传固有头像
            val bitmap = iconBitmap.value
                ?: BitmapFactory.decodeResource(ComposeLibApp.instance.resources, icon)
            // If saving to cache returns null, nothing is submitted and onSucceed is not called.
            val path = BitmapUtil.savePhotoToCache(bitmap, Long.MAX_VALUE, ComposeLibApp.instance)
            path?.let {
                uploadAvatar(File(it)) {
                    submitMemberAdd {
                        onSucceed()
                    }
                }
            }
        } else {
            submitMemberAdd {
                // Only this branch stamps randomNumber with the current time.
                appViewModel.randomNumber.value = System.currentTimeMillis()
                onSucceed()
            }
        }
    }

    private fun submitMemberAdd(onSucceed: () -> Unit) {
        // submitItem is the same object as item.value, so the apply below changes what is sent.
        val submitItem = item.value
        // No sex may be selected after readDetail loads a null or unmatched gender; the loaded
        // gender is then kept.
        val sexSelected = sexChooseList.value.firstOrNull { it.isSelected }?.title
        submitItem.apply {
            gender = sexSelected?.let { SexTypeEn.get(it).value } ?: gender
            headPic = avatarCurrent.value
            relation = relationChooseList.value.firstOrNull() { it.isSelected }?.title
        }
        if (item.value.id == null) {
            request({
                memberService.memberAdd(item.value)
            }, onSucceed = {
                "添加成功".xToast()
                onSucceed()
            })
        } else {
            request({
                memberService.memberUpdate(item.value)
            }, onSucceed = {
                "保存成功".xToast()
                onSucceed()
            })
        }
    }

    fun delete(onSucceed: () -> Unit) {
        // A member without an id was never saved, so the callback runs at once.
        if (item.value.id == null) {
            onSucceed()
        } else {
            request({
                memberService.memberDelete(ReqMemberDelete(item.value.id))
            }, onSucceed = {
                onSucceed()
            })
        }
    }

}
