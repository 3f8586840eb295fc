/*
 * Holds shared composable lambdas for the help content alert. lambda4 wraps lambda3 in a VStack
 * with 30.hsp horizontal padding, so the image-and-text body forms a single lazy list item.
 * lambda5 is column content that pushes AlertHelpContentView to the bottom.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.view.VStack

object ComposableSingletonsAlertHelpContentView {
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        10.vSpacer()
    }
    internal var lambda2: @Composable LazyItemScope.() -> Unit = {
        19.vSpacer()
    }
    /**
     * Builds the body from a full-width top image 80.vsp tall, a 19-unit spacer, a semi-bold
     * heading and then the main text. The heading's text is the same as the first paragraph of the
     * block that follows it.
     */
    internal var lambda3: @Composable ColumnScope.() -> Unit = {
        MyResourceImage(R.mipmap.ic_privacy_top_view,
            modifier = {
                mdf.fillMaxWidth()
                    .height(80.vsp)
            })
        19.vSpacer()
        MyBlackText(
            "《安全责任书》一般是在单位内部上下级之间签署的类似安全责任状的东西。《安全协议书》一般用于本单位与工程外包单位之间签署的安全责任状，二者的区别有以下几个方面：\n",
            fontWeight = FontWeight.SemiBold
        )
        MyBlackText(
            "《安全责任书》一般是在单位内部上下级之间签署的类似安全责任状的东西。《安全协议书》一般用于本单位与工程外包单位之间签署的安全责任状，二者的区别有以下几个方面：\n" +
                    "\n" +
                    "1、法律主体不同：《安全责任书》是对单位内部的，主体一般是上下级关系。《安全协议书》是对单位外部的，主体是平等的。\n" +
                    "\n" +
                    "2、法律效力不同：责任书和协议书在法律上的效力不一样。协议书在不平等的情况下是可以更改的，而责任书签订后即生效。\n" +
                    "\n" +
                    "3、责任划分不同：《安全责任书》规定的是另一方要承担的责任，《安全协议书》规定双方都有相应的权利和义务。\n" +
                    "\n"
        )
    }
    /**
     * lambda3 is read each time this lambda runs, so assigning a new value to lambda3 changes what
     * later compositions of lambda4 show.
     */
    internal var lambda4: @Composable LazyItemScope.() -> Unit = {
        VStack(mdf.padding(horizontal = 30.hsp), content = lambda3)
    }
    /**
     * The weighted spacer takes the leftover height, which places AlertHelpContentView at the end
     * of the column.
     */
    internal var lambda5: @Composable ColumnScope.() -> Unit = {
        Spacer(modifier = mdf.weight(1f))
        AlertHelpContentView()
    }
}
