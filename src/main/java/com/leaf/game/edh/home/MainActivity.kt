package com.leaf.game.edh.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import com.gyf.immersionbar.ImmersionBar
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.baseStatusInit
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.naviGraphInit
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.lib.playerfull.isPortrait
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt

class MainActivity : ComponentActivity(), CustomAdapt {

    private val mViewModel: MainVm by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseStatusInit()
        initListener()

        setContent {
            val context = LocalContext.current
            val navController = rememberNavController()
            val backPress = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

            Box(
                modifier = mdf
                    .fillMaxSize()
                    .background(AppStyle.baseWindow),
                contentAlignment = Alignment.TopStart
            ) {
                naviGraphInit(mViewModel, navController)
                appViewModel.checkPrivacy(context) { }
            }

            // Back on an exit route: first press warns, a second within 2s sends the task to the background
            backPress?.addCallback {
                // A null destination also counts as an exit route.
                if (navController.currentDestination == null || navController.currentDestination?.route in appViewModel.appExitList) {
                    // Presses at 10000 and 11500 ms leave the app. A press after 12000 ms only
                    // warns again.
                    if (System.currentTimeMillis() - appViewModel.appExitTime.value > 2000) {
                        xToast("再按一次退出程序")
                        appViewModel.appExitTime.value = System.currentTimeMillis()
                    } else {
                        // This sends the task back without finishing the activity.
                        moveTaskToBack(true)
                    }
                }
            }
        }
    }

    private fun initListener() {
        lifecycleScope.launch {
            // Collection stops below STARTED and begins again on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appViewModel.naviBarColor.collectLatest {
                    // This runs in lifecycleScope, not the collector, so a bar update already
                    // started is not cancelled when a newer colour arrives or the activity stops.
                    lifecycleScope.launch {
                        ImmersionBar.with(this@MainActivity, false).apply {
                            navigationBarColorInt(it)
                            init()
                        }
                    }
                }
            }
        }
    }

    /**
     * Portrait scales by height and landscape by width, so the 812 dp design size always maps to
     * the screen's long edge.
     */
    override fun isBaseOnWidth() = !isPortrait(this)

    override fun getSizeInDp() = 812f
}
