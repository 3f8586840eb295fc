// Stand-in for photo-compose (soup.compose.photo), which no Maven repository serves: only what AlertPhotoView calls.
// Shows the photo in a Box that zooms with pinch and pans while zoomed in.
package soup.compose.photo

import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer

/** Zoom and pan of one photo. */
class PhotoState {
    /** Size of the photo itself (unspecified until it has loaded). */
    var photoIntrinsicSize: Size by mutableStateOf(Size.Unspecified)
    var scale: Float by mutableFloatStateOf(1f)
    var offset: Offset by mutableStateOf(Offset.Zero)
}

@Composable
fun rememberPhotoState(): PhotoState = remember { PhotoState() }

@Composable
fun PhotoBox(
    modifier: Modifier = Modifier,
    state: PhotoState = rememberPhotoState(),
    content: @Composable BoxScope.() -> Unit,
) {
    val transformState = rememberTransformableState { zoom, pan, _ ->
        state.scale = (state.scale * zoom).coerceIn(1f, 5f)
        state.offset = if (state.scale == 1f) Offset.Zero else state.offset + pan
    }
    Box(modifier = modifier.transformable(transformState), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier.graphicsLayer {
                scaleX = state.scale
                scaleY = state.scale
                translationX = state.offset.x
                translationY = state.offset.y
            },
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
