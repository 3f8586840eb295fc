/*
 * Lists health categories, each pairing a display title with a mipmap icon resource id; icon
 * defaults to 0, though every entry supplies one, and no lookup function is defined.
 */
package com.leaf.game.edh.data.ui

import com.leaf.game.edh.R

enum class OrgTypeEn(val title: String, val icon: Int = 0) {
    heart("心脑血管", R.mipmap.ic_org_type_p1),
    liver("肝脏", R.mipmap.ic_org_type_p7),
    kidney("肾脏", R.mipmap.ic_org_type_p10),
    brain("脑", R.mipmap.ic_org_type_p1),
    stomach("胃", R.mipmap.ic_org_type_p11),
    changgut("肠道", R.mipmap.ic_org_type_p8),
    vetam("维生素", R.mipmap.ic_org_type_pv),
    pancreas("内分泌", R.mipmap.ic_org_type_p2),
    sexM("男性健康", R.mipmap.ic_org_type_p5),
    lungs("肺", R.mipmap.ic_org_type_p9),
    tnd("糖尿病", R.mipmap.ic_org_type_p6),
    gj("宫颈", R.mipmap.ic_org_type_p3),
    sexF("女性健康", R.mipmap.ic_org_type_p4),
}
