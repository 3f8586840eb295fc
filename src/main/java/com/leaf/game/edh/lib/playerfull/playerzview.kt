/*
 * Builds a full-screen video player screen in Jetpack Compose: a black box holding the bare
 * player, with an overlay of title bar, play and seek buttons, and a bottom bar holding a time
 * readout, seek bar, resize button and rotate button. PlayerView reads player state from a shared
 * view model as a Compose State. It hands that State and the showControls flag down to the overlay
 * content, so the children read and change the same values. BottomControls owns the playback
 * position and a seeking flag and runs a timer coroutine over them. It passes the position down to
 * BottomBottomControlView, whose CustomSeekBar wraps a Media3 DefaultTimeBar and turns drags into
 * seekTo calls. Times are milliseconds throughout and are shown as minutes and seconds.
 */
package com.leaf.game.edh.lib.playerfull

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.DefaultTimeBar
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MzAppBar
import com.leaf.game.edh.R
import com.leaf.game.edh.base.playerViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.data.other.displayTitle
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import kotlinx.coroutines.launch

@Composable
fun PlayerView(
    data: VideoBean,
    focusedVideo: Boolean = false,
    onRotateScreenClick: () -> Unit = {},
    onBackClick: (OnBackPressedDispatcher) -> Unit = {},
    onPlayingChange: (Boolean) -> Unit = {},
    onHandleChange: (Boolean) -> Unit = {}
) {
    // This is null when no back-pressed owner is provided in the composition; then the overlay's
    // back action does nothing, because onBackClick only runs through let.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // remember keeps the playerViewModel reference read at first composition, so later
    // recompositions reuse it.
    val viewModel = remember { playerViewModel }
    // Both the State object and its delegated value are kept: viewState is read here for the
    // title, while the raw State is passed to the overlay content so it can read the latest value
    // itself.
    val playerState = viewModel.playerState.collectAsState()
    val viewState by playerState

    // The MutableState object itself is passed to PlayerViewStackContent, so that content and
    // PurePlayerView's callback both change this one flag.
    val showControlsState = remember { mutableStateOf(false) }
    var showControls by showControlsState

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // 主内容
        PurePlayerView(
            data,
            focusedVideo,
            { showControls = it },
            {
                // onHandleChange is only sent true from here, when playback starts; pausing calls
                // onPlayingChange(false) and leaves the handle state as it was.
                onPlayingChange(it)
                if (it) onHandleChange(true)
            }
        )

        // 控制条
        VisibleStack(showControls, true) {
            // 主界面
            HomeLayout(
                title = viewState.currentVideoItem.displayTitle(),
                titleColor = Color.White,
                toolbarColor = Color.Black.copy(alpha = 0.7f),
                bgColor = Color.Transparent,
                onNaviBack = { onBackPressedDispatcher?.let(onBackClick) },
                content = {
                    PlayerViewStackContent(showControlsState, playerState, viewModel, onRotateScreenClick)(this)
                }
            )
        }
    }
}

/**
 * Stacks a status-bar-height strip above a 44-unit app bar, both at 70% black, so the title row
 * sits below the status bar. The title is cut to one ellipsized line, and the back button calls
 * onBackClick directly.
 */
@Composable
private fun UpperControls(
    videoTitle: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(Color.Black.copy(alpha = 0.7f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(PhoneFrameInstance.statusPadding.vsp)
                .background(Color.Black.copy(alpha = 0.7f))
        )

        MzAppBar(
            modifier = mdf.height(44.vsp),
            title = {
                Text(
                    text = videoTitle,
                    color = AppStyle.white,
                    fontSize = 18.fsp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White
                    )
                ) {
                    backIcon()
                }
            },
            containerColor = Color.Black.copy(alpha = 0.7f)
        )
    }
}

/**
 * Lays out three equal-weight tap zones: rewind, play/pause and forward. A single tap anywhere in
 * a zone calls onClick. A double tap runs that zone's own action, and tapping the icon runs the
 * same action at once.
 */
@Composable
fun MiddleControls(
    isPlaying: Boolean,
    onClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onSeekForwardClick: () -> Unit,
    onSeekBackwardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 快退按钮
        MiddleControlsItem(
            icon = R.drawable.round_double_arrow_left_24,
            contentDescription = R.string.seek_backward,
            onIconClick = onSeekBackwardClick,
            onSingleClick = onClick,
            onDoubleClick = onSeekBackwardClick,
            modifier = modifier.weight(1f)
        )

        // 播放/暂停按钮
        MiddleControlsItem(
            icon = if (isPlaying) R.drawable.round_pause_24 else R.drawable.round_play_arrow_24,
            contentDescription = R.string.play_pause,
            onIconClick = onPlayPauseClick,
            onSingleClick = onClick,
            onDoubleClick = onPlayPauseClick,
            modifier = modifier.weight(1f)
        )

        // 快进按钮
        MiddleControlsItem(
            icon = R.drawable.round_double_arrow_right_24,
            contentDescription = R.string.seek_forward,
            onIconClick = onSeekForwardClick,
            onSingleClick = onClick,
            onDoubleClick = onSeekForwardClick,
            modifier = modifier.weight(1f)
        )
    }
}

@Composable
fun BottomControls(
    player: Player,
    totalTime: Long,
    onRotateScreenClick: () -> Unit,
    resizeMode: Int,
    onResizeModeChange: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Seeded once from player.currentPosition at first composition; within this function only
    // bottomControlsTimer receives it for writing.
    val playbackPositionState = remember { mutableLongStateOf(player.currentPosition) }
    val seekingInProgress = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the effect starts once each time BottomControls enters the composition;
    // the coroutine lives in rememberCoroutineScope and is cancelled when BottomControls leaves.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            bottomControlsTimer(player, seekingInProgress, playbackPositionState)
        }
    }

    // seekingInProgress is shared with bottomControlsTimer, and the seek bar flips it while the user
    // drags.
    BottomBottomControlView(
        currentTime = playbackPositionState.longValue, // 当前播放位置（毫秒）
        totalTime = totalTime, // 视频总时长
        onResizeModeChange = onResizeModeChange,
        onRotateScreenClick = onRotateScreenClick,
        onSeekStateChange = {
            seekingInProgress.value = it
        },
        onSeekMove = { time ->
            player.seekTo(time)
        },
        resizeMode = resizeMode
    )
}

/**
 * Stateless bar: every value comes in as a parameter and every action goes out through a callback,
 * which lets the preview render it with defaults alone.
 */
@Composable
fun BottomBottomControlView(
    currentTime: Long = 0L,
    totalTime: Long = 100L,
    onResizeModeChange: () -> Unit = {},
    onRotateScreenClick: () -> Unit = {},
    onSeekStateChange: (Boolean) -> Unit = {},
    onSeekMove: (Long) -> Unit = {},
    resizeMode: Int = 0,
) {
    Column(
        modifier = mdf.background(Color.Black.copy(alpha = 0.7f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            //时间
            Text(
                toHhMm(currentTime) + " / " + toHhMm(totalTime),
                modifier = mdf.padding(start = 10.hsp),
                color = AppStyle.white,
                fontWeight = FontWeight.SemiBold
            )

            //进度条
            ZStack(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.hsp)
            ) {
                // Drag start and end arrive through isSeekInProgress and positions through
                // onSeekBarMove; BottomControls turns them into the seeking flag and
                // player.seekTo.
                CustomSeekBar(
                    isSeekInProgress = { onSeekStateChange(it) },
                    onSeekBarMove = { onSeekMove(it) },
                    currentTime = currentTime,
                    totalDuration = totalTime,
                    modifier = mdf.fillMaxWidth()
                )
            }
            // 右侧按钮
            IconButton(
                onClick = onResizeModeChange,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White
                )
            ) {
                // resizeMode 0 shows the aspect-ratio icon and any other value shows fit-screen;
                // the click only calls onResizeModeChange, and the mode itself is held by the
                // caller.
                Icon(
                    painter = painterResource(
                        if (resizeMode == 0)
                            R.drawable.round_aspect_ratio_24 else R.drawable.round_fit_screen_24
                    ),
                    contentDescription = stringResource(R.string.toggle_fitScreen),
                )
            }

            VisibleStack(true) {
                IconButton(
                    onClick = onRotateScreenClick,
                    modifier = Modifier.padding(horizontal = 12.dp), // 根据需要调整内边距
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White
                    )
                ) {
                    rotateScreenIcon()
                }
            }

        }
    }
}

/**
 * 通用控制按钮项（带双击支持）
 *
 * @param icon 图标资源ID
 * @param contentDescription 内容描述资源ID
 * @param onIconClick 图标按钮点击事件
 * @param onSingleClick 单击事件
 * @param onDoubleClick 双击事件
 * @param modifier 布局修饰符
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MiddleControlsItem(
    icon: Int,
    contentDescription: Int,
    onIconClick: () -> Unit,
    onSingleClick: () -> Unit,
    onDoubleClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With a remembered interaction source and indication null, taps on the zone show no ripple.
    // Touches on the icon itself are handled by the inner FilledIconButton and go to onIconClick.
    val interactionSource = remember { MutableInteractionSource() }
    // Because onDoubleClick is set, combinedClickable waits out the double-tap timeout before
    // calling onClick, so a single tap on the zone lands slightly late.
    val clickModifier = modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = null, // 扩大点击范围并移除指示器
        onDoubleClick = onDoubleClick,
        onClick = onSingleClick
    )

    Box(
        modifier = clickModifier,
        contentAlignment = Alignment.Center
    ) {
        FilledIconButton(
            onClick = onIconClick,
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(contentDescription),
                modifier = mdf.size(35.hsp)
            )
        }
    }
}

/**
 * 自定义进度条组合 (使用AndroidView包装)
 *
 * @param isSeekInProgress 拖动状态变化回调
 * @param onSeekBarMove 进度变更回调 (毫秒)
 * @param currentTime 当前播放位置 (毫秒)
 * @param totalDuration 总时长 (毫秒)
 * @param modifier 布局修饰符
 */
@Composable
fun CustomSeekBar(
    isSeekInProgress: (Boolean) -> Unit,
    onSeekBarMove: (Long) -> Unit,
    currentTime: Long,
    totalDuration: Long,
    modifier: Modifier = Modifier
) {
    // One colour drives the scrubber and the played part, and the unplayed part uses the same
    // colour at 30% alpha.
    val primaryColor: Color = AppStyle.white

    // factory runs once per view, so the listener keeps the callbacks from that first composition.
    // Only duration and position are pushed again in update.
    AndroidView(
        factory = { context ->
            // 创建自定义监听器
            val listener = CustomSeekBarScrubListener(
                isSeekInProgress = isSeekInProgress,
                onSeekBarMove = onSeekBarMove,
            )

            // 初始化传统进度条
            DefaultTimeBar(context).apply {
                setScrubberColor(primaryColor.toArgb())
                setPlayedColor(primaryColor.toArgb())
                setUnplayedColor(primaryColor.copy(alpha = 0.3f).toArgb())
                addListener(listener)
                // The duration is applied at creation and pushed again on each update, so a
                // later totalTime change reaches the bar.
                setDuration(totalDuration)
                setPosition(currentTime)
            }
        },
        modifier = modifier,
        update = { seekBar ->
            // 更新进度位置
            seekBar.setDuration(totalDuration)
            seekBar.setPosition(currentTime)
        }
    )
}

/**
 * Renders with the defaults: 0 of 100 ms, which shows as "00:00 / 00:00", with resize mode 0.
 */
@Preview
@Composable
fun BottomBottomControlViewPreview() {
    BottomBottomControlView()
}

/**
 * Integer division drops the leftover milliseconds before splitting into hours, minutes and
 * seconds: 3,725,999 ms becomes 3725 s and formats as "01:02:05".
 */
private fun toHhMmSs(value: Long): String {
    val totalSeconds = (value / 1000).toInt()
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val remainingSeconds = totalSeconds % 60
    return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
}

/**
 * Minutes are not wrapped at 60, so a length of one hour or more keeps counting up, e.g. 3,725,000
 * ms gives "62:05"; sub-second milliseconds are dropped.
 */
private fun toHhMm(value: Long): String {
    val totalSeconds = (value / 1000).toInt()
    val minutes = totalSeconds / 60
    val remainingSeconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, remainingSeconds)
}

/**
 * Back arrow drawn from a white drawable, with no content description.
 */
@Composable
private fun backIcon() {
    Icon(painter = painterResource(R.drawable.base_title_btn_back_white), contentDescription = null)
}

/**
 * The rotate button uses the standard Refresh vector and has no content description.
 */
@Composable
private fun rotateScreenIcon() {
    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
}
