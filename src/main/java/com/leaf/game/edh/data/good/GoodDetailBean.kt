/*
 * Holds one product's detail, filled by Gson from JSON. @SerializedName maps snake_case keys onto
 * these properties. Keys with no annotation, such as content, symptoms, bodys, testing, service,
 * question, coupon and images, must match the property name exactly. Every field is nullable with
 * a null default, so a key missing from the JSON leaves its field null. Prices stay as strings, so
 * nothing here parses or formats them.
 */
package com.leaf.game.edh.data.good

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.data.other.QuestionBean
import com.leaf.game.edh.data.other.VideoBean

/**
 * Gson reads the nested lists and objects (Testing, VideoBean, QuestionBean, CouponItemBean) the
 * same way. Both service and question are QuestionBean lists.
 */
data class GoodDetailBean(
    //商品id
    @SerializedName("goods_id")
    val goodsId: Long? = null,
    //名称
    @SerializedName("goods_name")
    val goodsName: String? = null,
    //卖点
    @SerializedName("selling_point")
    val sellingPoint: String? = null,
    //购买类型(商品/套件)
    @SerializedName("goods_type")
    val goodsType: Int? = null,
    //内容
    val content: String? = null,
    //售价价格
    @SerializedName("goods_price")
    val goodsPrice: String? = null,
    //划线价格
    @SerializedName("goods_line_price")
    val goodsLinePrice: String? = null,

    //开始采集
    val gather: String? = null,
    //症状
    val symptoms: List<String>? = null,
    //身体信息
    val bodys: List<String>? = null,
    //采集提示
    val inspects: List<String>? = null,
    //采集时间
    @SerializedName("gather_time")
    val gatherTime: String? = null,
    //采集相关资料
    @SerializedName("gather_img")
    val gatherImg: String? = null,

    //检测项目
    val testing: List<Testing>? = null,

    //视频2
    @SerializedName("video_2")
    val video2: VideoBean? = null,
    //服务列表
    val service: List<QuestionBean>? = null,
    //视频3
    @SerializedName("video_3")
    val video3: VideoBean? = null,
    //问题列表
    val question: List<QuestionBean>? = null,
    //优惠券
    val coupon: List<CouponItemBean>? = null,

    // 商品图片
    val images: List<String>? = null,

    //销量
    @SerializedName("goods_sales")
    val goodsSales: Int? = null,
    //图片
    @SerializedName("file_path")
    val filePath: String? = null,
)
