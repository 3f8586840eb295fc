/*
 * Shows a black full-screen overlay with an asynchronously loaded photo from url inside a
 * PhotoBox, plus a close button pinned to the top-right corner that invokes dismiss.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import coil.compose.rememberAsyncImagePainter

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.PhoneFrameInstance

import soup.compose.photo.PhotoBox
import soup.compose.photo.rememberPhotoState

@Composable
fun AlertPhotoView(
    url: String, dismiss: () -> Unit = {}
) {
    ZStack(
        mdf.fillMaxSize().background(Color.Black)
    ) {
        val painter = rememberAsyncImagePainter(url)
        val state = rememberPhotoState()
        // Reassigned on every recomposition, so the photo state picks up the painter's intrinsic
        // size once loading produces one.
        state.photoIntrinsicSize = painter.intrinsicSize
        PhotoBox(
            modifier = Modifier.fillMaxSize().padding(0.hsp),
            state = state,
        ) {
            Image(
                painter = painter,
                contentDescription = "drawable",
                modifier = Modifier.fillMaxSize()
            )
        }
        ZStack(
            modifier = mdf.align(Alignment.TopEnd)
                .padding(top = (PhoneFrameInstance.statusPadding + 44).vsp, end = 20.hsp)
        ) {
            // Keyed on dismiss, this keeps one lambda instance across recompositions until dismiss
            // itself changes.
            buttonDialogClose(onClick = remember(dismiss) { { dismiss() } })
        }
    }
}
