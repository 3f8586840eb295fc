/*
 * Like SendPeopleChooseModifier1, this ignores its argument and always returns mdf.fillMaxSize()
 * as a composable modifier transform.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

object SendPeopleChooseModifier2 : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier = mdf.fillMaxSize()
}
