/*
 * Holds the composable pieces of a card that asks whether to mail a collected sample kit back.
 * lambda3 puts lambda2 inside a full-width white card with 20-unit side padding. lambda2 places
 * lambda1's explanatory text under a 52-unit padding. The card's two buttons either route onward
 * to problemForTransBegin or send NaviState.back.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.R
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xPrimary

object ComposableSingletonsSampleSendBackConfirmScreenKt {
  
  /**
   * Explanatory body text at size 13 and 70% alpha, saying that results can be viewed about one to
   * two days after the lab receives the sample.
   */
  internal val lambda1 : @Composable BoxScope.() -> Unit = { 
    MyBlackText(
      text = "如果您已完成样本采集，请将套件寄给我们，实验室收" +
          "到您的样本后，约1-2天即可查看检测结果。",
      size = 13,
      alpha = 0.7f
    )
  }
  
  /**
   * Icon, title, body text and two buttons are separated by fixed spacer gaps of 38, 20, 10, 36,
   * 10 and 52. The outline "later" button only sends NaviState.back, so declining leaves the
   * screen without routing anywhere.
   */
  internal val lambda2 : @Composable ColumnScope.() -> Unit = { 
    38.vSpacer ()
    MyResourceImage(
      id = R.mipmap.ic_trans_package_round,
      modifier = { mdf.size(90.hsp) }
    )
    20.vSpacer ()
    MyBlackText(
      text = "是否回寄？",
      size = 18,
      fontWeight = FontWeight.SemiBold
    )
    10.vSpacer ()
    MPadding(
      w = 52,
      content = lambda1
    )
    36.vSpacer ()
    btnMain(
      text = "立即预约快递回寄",
      height = 45,
      radius = 15f,
      textWeight = FontWeight.SemiBold,
      modifier = { it.padding(
        horizontal = 25.hsp
      ).xPrimary().fillMaxWidth() },
      onClick = {
        xn_graph.dest.problemForTransBegin.xnRouteGo()
      }
    )
    10.vSpacer ()
    btnMainOutline(
      text = "下次再说",
      height = 45,
      radius = 15f,
      textWeight = FontWeight.SemiBold,
      textColor = "#FFE2E3E6".xComposeColor,
      bgColor = "#FF434A50".xComposeColor,
      borderColor = Color.Transparent,
      modifier = { it.padding(
        horizontal = 25.hsp
      ).fillMaxWidth() },
      onClick = {
        send(NaviState.back)
      }
    )
    52.vSpacer ()
  }
  
  /**
   * Adds a 10-unit spacer before the card.
   */
  internal val lambda3 : @Composable ColumnScope.() -> Unit = { 
    10.vSpacer ()
    VStack(
      modifier = mdf.fillMaxWidth(
        ).padding(
        horizontal = 20.hsp
      ).xWhiteCard(),
      content = lambda2
    )
  }
}
