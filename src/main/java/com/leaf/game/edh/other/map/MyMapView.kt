/*
 * Shows an AMap MapView inside Compose and hands its state to a MapVm. The factory creates the
 * view once, stores it weakly with its AMap in the view model and calls initMap. Each new
 * pointList is copied into the view model before refreshPins runs. Disposal calls release on the
 * view model.
 */
package com.leaf.game.edh.other.map

import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.amap.api.maps.MapView
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.data.other.SamplingPointBean
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MyMapView(pointList: List<SamplingPointBean> = emptyList()
) {
    // With no context held by ComposeLibApp, MapVm is built by reflection through its no-argument
    // constructor rather than taken from a ViewModelStoreOwner.
    val viewModel: MapVm = if (ComposeLibApp.context.get() == null) {
        MapVm::class.java.newInstance()
    } else {
        viewModel<MapVm>()
    }
    LaunchedEffect(pointList) {
        snapshotFlow { pointList.toList() }
            .collectLatest {
                // The list is stored before refreshPins runs, so the pins follow the new points; a
                // new pointList restarts this effect.
                viewModel.pointList.value = it
                viewModel.refreshPins()
            }
    }

    AndroidView(
        modifier = mdf.fillMaxSize(), factory = { context ->
            // 初始化 MapView
            val mapView = MapView(context).apply {
                // Runs only in the factory, so once per created view, while update calls onResume
                // on every update pass.
                onCreate(null) // 初始化一次
            }
            viewModel.mapView = WeakReference(mapView)
            // 初始化 AMap
            viewModel.aMap = mapView.map
            viewModel.initMap(context)

            mapView
        }, update = {
            Log.d("MyMapView", "update")
            it.onResume()

        })

    // 页面销毁时回收地图资源
    DisposableEffect(Unit) {
        onDispose {
            viewModel.release()
        }
    }
}
