/*
 * Draws a full-width rounded bar with an icon and a two-size title, placed inside a Box. Tapping
 * it opens the user-info-fill screen in member-document mode for the view model's current member.
 * Only memberId is read from ReportVm, and it is read when the click happens.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xToSpanStyle
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ui.mine.UserInfoFillInvoke
import com.leaf.game.edh.ui.mine.UserInfoFillType
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.TipDpText

class ReportDocumentButtonContent(
    private val mViewModel: ReportVm
)  {
    /**
     * Declared as a BoxScope extension, so it can only be called from inside a Box content lambda.
     * The body uses no BoxScope alignment of its own.
     */
    @Composable
    operator fun BoxScope.invoke() {

        // Padding comes before background in the chain, so the grey rounded fill covers only the
        // area inset by 20.hsp on each side, at a fixed 45.vsp height.
        HStack(
            modifier = mdf
                .padding(horizontal = 20.hsp)
                .fillMaxWidth()
                .height(45.vsp)
                .background(color = "#FFD7DADF".xComposeColor, shape = AppStyle.roundR12)
                .xNoRippleClickable {
                    // memberDocument.value is passed rather than the enum itself, so the
                    // destination receives the raw type value along with memberId.
                    xnRouteGo(
                        xn_graph .dest.userInfoFill,
                        UserInfoFillInvoke(
                            type = UserInfoFillType.memberDocument.value,
                            memberId = mViewModel.memberId
                        )
                    )
                },
            content = {
                Row(
                    modifier        = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Color.Unspecified leaves the drawable's own colors untinted. The null
                    // contentDescription marks the icon as decorative for accessibility services.
                    Icon(
                        modifier    = Modifier.size(26.hsp),
                        painter     = painterResource(R.drawable.ic_heart_ray_star),
                        contentDescription = null,
                        tint        = Color.Unspecified
                    )
                    // The base style sets 16.fsp for the whole text, and the span below overrides
                    // only the trailing part. Both come from AppStyle.midStyle, so font size is
                    // the only thing that differs.
                    TipDpText(
                        text = buildAnnotatedString {
                            append("我的生命之书")
                            // The leading space in the appended string is what separates the
                            // smaller 12.fsp suffix from the title.
                            withStyle(
                                AppStyle.midStyle.copy(fontSize = 12.fsp)
                                    .xToSpanStyle
                            ) { append(" 详细信息查看") }
                        },
                        contentPadding = PaddingValues(horizontal = 5.hsp),
                        style = AppStyle.midStyle.copy(fontSize = 16.fsp)
                    )
                }
            }
        )
    }
}
