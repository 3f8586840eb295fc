/*
 * Stores one parameterless composable lambda whose body emits nothing.
 */
package com.leaf.composelib.view

import androidx.compose.runtime.Composable

object ComposableSingletonsJCSwitchKt {
  internal val lambda_1: @Composable () -> Unit = {
        
        }
}
