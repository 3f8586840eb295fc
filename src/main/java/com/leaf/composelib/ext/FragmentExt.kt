/*
 * Bridges navigation and fragments into Compose. xnGraph builds a graph from a builder lambda and
 * passes the Bundle that lambda returns as start arguments. FragmentContainer hosts a
 * FragmentContainerView, commits a caller-supplied transaction into it based on a loaded flag
 * collected from appComposeViewModel, and removes the fragment again on disposal.
 */
package com.leaf.composelib.ext

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.leaf.composelib.vm.appComposeViewModel

@Suppress("deprecation")
fun NavController.xnGraph(block: NavGraphBuilder.() -> Bundle) {
    val mExtras = mutableStateOf<Bundle?>(null)
    val graph = NavGraphBuilder(this.navigatorProvider, "/", "/*").run {
        // The Bundle is the lambda's return value, so it is captured here while build() produces
        // the graph.
        mExtras.value = block()
        build()
    }
    // The captured Bundle becomes the start destination's arguments.
    this.setGraph(graph, mExtras.value)
}


@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(containerId: Int) -> Unit
) {
    val isLoaded = appComposeViewModel.isFlutterViewLoad().collectAsState().value
    // A saveable id gives the recreated container view the same id, so FragmentManager can restore
    // fragments into it.
    val id = rememberSaveable { mutableStateOf(View.generateViewId()) }
    val shouldLoadFragment = rememberSaveable { mutableStateOf(false) }

    AndroidView(
        factory = { FragmentContainerView(it).apply { this.id = id.value } },
        modifier = modifier,
        update = {
            // Commits once, and again on every update while the Flutter view is not loaded
            if (!shouldLoadFragment.value || !isLoaded) {
                val transaction = fragmentManager.beginTransaction()
                commit(transaction, id.value)
                transaction.commitAllowingStateLoss()
                shouldLoadFragment.value = true
            }
        },
    )

    // Removal finds the fragment by a tag equal to the container id as a string, so commit must
    // add it with that tag or nothing is removed.
    DisposableEffect(id.value) {
        onDispose {
            fragmentManager.findFragmentByTag(id.value.toString())?.let {
                fragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
    }
}
