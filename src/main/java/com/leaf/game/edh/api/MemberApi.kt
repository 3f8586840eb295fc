package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.req.MemberDetailBean
import com.leaf.game.edh.data.req.ReqMemberDelete
import com.leaf.game.edh.data.req.ReqMemberDetail
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.data.user.RelationIconBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Family members that kits and reports belong to. memberList and setBindMemberList are POSTs with
 * no body; setBindMemberList has one entry per bound kit, carrying kit_id and kit_no.
 */
interface MemberApi {

    //成员列表
    @POST("api/user.member/lists")
    suspend fun memberList(): ResWrapper<List<MemberListBean>>

    //已绑定套件的成员列表(预约采样选择)
    @POST("api/user.member/kitLists")
    suspend fun setBindMemberList(): ResWrapper<List<MemberListBean>>

    //成员详情
    @POST("api/user.member/detail")
    suspend fun memberDetail(@Body req: ReqMemberDetail): ResWrapper<MemberDetailBean>

    //添加成员
    @POST("api/user.member/add")
    suspend fun memberAdd(@Body bean: MemberDetailBean): ResWrapper<Any>

    //修改成员
    @POST("api/user.member/edit")
    suspend fun memberUpdate(@Body bean: MemberDetailBean): ResWrapper<Any>

    //删除成员
    @POST("api/user.member/delete")
    suspend fun memberDelete(@Body req: ReqMemberDelete): ResWrapper<Any>

    //关系对应的头像
    @GET("api/user.member/relation")
    suspend fun memberRelationIcons(): ResWrapper<List<RelationIconBean>>
}
