/*
 * Builds the Compose UI for an endlessly scrolling video feed and an inline video player.
 * VideoList repeats the given videos indefinitely and marks one card as focused based on how far
 * the first visible card has scrolled. VideoItem fades that card's background to the focus color.
 * Player takes its player from SimpleExoPlayerHolder, loads the video's URL while focused,
 * attaches a PlayerView inside an AndroidView, and refreshes the shown position once a second. A
 * tap toggles the controls, which hide again after five seconds, and a video change or leaving
 * composition detaches the view, pauses playback and removes the listener.
 */
package com.leaf.lib.listplayerr

import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyGlideImage
import com.leaf.game.edh.base.playerViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.other.toDataItem
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun ExoPlayerScreenSkeleton(
    goBack: () -> Unit = {}
) {
    // Insets are applied for the navigation bars, then the keyboard, then the status bar, so the
    // scaffold stays clear of system UI and the IME.
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .statusBarsPadding(),
        content = { }
    )
}

@Composable
internal fun VideoList(modifier: Modifier, videos: List<UiVideoBean>) {
    val state = rememberLazyListState()
    // Deriving from the list state means a recomposition happens only when the first visible index
    // or its offset actually changes, not on every scroll frame.
    val focusIndex by remember { derivedStateOf { state.firstVisibleItemIndex } }
    val focusIndexOffset by remember { derivedStateOf { state.firstVisibleItemScrollOffset } }
    val density = LocalDensity.current
    LazyColumn(
        modifier, state,
        contentPadding = PaddingValues(top = 4.dp, bottom = 4.dp),
    ) {
        // With Int.MAX_VALUE items, index 7 over 3 videos maps to videos[7 % 3] = videos[1].
        items(Int.MAX_VALUE) { index ->
            if (videos.isEmpty()) return@items
            // the list repeats endlessly over the given videos
            val video = videos[index % videos.size]
            // The offset is in pixels, so 100dp is converted with the screen density. Once the
            // first visible card has scrolled more than 100dp out of view, the next card takes
            // focus. For example, with focusIndex 4, an offset above 100dp focuses index 5, and a
            // smaller offset keeps index 4.
            val focused = with(density) {
                if (focusIndexOffset > 100.dp.roundToPx()) index == focusIndex + 1 else index == focusIndex
            }
            VideoItem(video, focused)
        }
    }
}

@Composable
fun VideoItem(video: UiVideoBean, focusedVideo: Boolean) {
    // The background animates between the focus color and the surface color whenever focus moves
    // onto or off this card.
    val background by animateColorAsState(
        if (focusedVideo) AppStyle.playerFocusColor else MaterialTheme.colors.surface,
        label = "animateBackground"
    )
    Card(
        Modifier.padding(horizontal = 16.dp, vertical = 6.dp), backgroundColor = background,
        elevation = 2.dp
    ) {
        Column(Modifier.fillMaxWidth()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .aspectRatio(video.width.toFloat() / video.height)
            ) {
                MyGlideImage(
                    video.thumb, contentScale = ContentScale.Crop
                )

                // The fully qualified name calls the top-level AnimatedVisibility rather than a
                // scope extension. It fades a top-end slot in while the card is focused and out
                // when focus leaves.
                androidx.compose.animation.AnimatedVisibility(
                    focusedVideo,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp),
                    enter = fadeIn(), exit = fadeOut(),
                    content = { }
                )
            }
            Text(
                text = video.title,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 2.dp, bottom = 0.dp
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            // The subtitle uses the current content color at 60% alpha, so it reads as secondary
            // to the title.
            Text(
                text = video.subtitle,
                modifier = Modifier
                    .padding(
                        start = 8.dp, end = 8.dp,
                        top = 2.dp, bottom = 6.dp
                    ),
                color = LocalContentColor.current.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
fun Player(
    modifier: Modifier = Modifier,
    video: UiVideoBean,
    focusedVideo: Boolean,
    onHandleChange: (Boolean) -> Unit = {},
    onPlayingChange: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current

    // useLocal is always true here, so the player comes from SimpleExoPlayerHolder.get(context)
    // and each playerViewModel branch below is skipped.
    val useLocal = remember { true }
    val player = remember {
        if (useLocal) {
            SimpleExoPlayerHolder.get(context)
        } else {
            playerViewModel.player
        }
    }
    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    val currentTime = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    val seekerFunc: (Long) -> Unit = { time ->
        player.seekTo(time)
    }
    // Playback restarts from the beginning once the shown position has reached the duration. For
    // example, at 30000 of 30000 ms it seeks to 0 before playing. The isPlaying checks keep
    // repeated taps from calling play or pause twice.
    val playFunc: () -> Unit = {
        if (currentTime.longValue >= duration.longValue) {
            player.seekTo(0)
        }
        if (!player.isPlaying) {
            player.play()
        }
    }
    val pauseFunc: () -> Unit = {
        if (player.isPlaying) {
            player.pause()
        }
    }
    val startHandle = remember { mutableStateOf(false) }
    // While this is true, the polling loop leaves currentTime alone, so a seek in progress is not
    // overwritten by the player's position.
    val isSeekInProgress = remember { mutableStateOf(false) }
    val playControlState = remember { MutableTransitionState(false) }

    // hasView ensures the AndroidView update block builds a PlayerView only once, until dispose
    // resets it.
    val hasView = remember { mutableStateOf(false) }
    LaunchedEffect("view") {
        hasView.value = false
    }

    // hide the controls again after a while
    LaunchedEffect(playControlState.targetState) {
        if (playControlState.targetState) {
            delay(5000)
            playControlState.targetState = false
        }
    }

    // collectLatest cancels the previous handler whenever a new state arrives, so only the newest
    // isPlaying and duration are applied. With useLocal true, the block returns without
    // collecting.
    val playerStateBlock = remember(
        useLocal, isPlaying, onPlayingChange, startHandle, duration
    ) {
        val block: suspend CoroutineScope.() -> Unit = {
            if (!useLocal) {
                playerViewModel.playerState.collectLatest { state ->
                    isPlaying.value = state.isPlaying
                    onPlayingChange(state.isPlaying)
                    duration.longValue = state.duration
                }
            }
        }
        block
    }
    // The constant key runs this once per composition, using the block as it was first remembered.
    LaunchedEffect("playerState") {
        playerStateBlock()
    }

    // The listener is kept so it can be removed before a new one is added and again on dispose.
    // Otherwise listeners would pile up on the same player across video or focus changes.
    val playerListener = remember { mutableStateOf<Player.Listener?>(null) }
    // Keyed on video and focusedVideo, so the lambda and its listener capture the current values
    // of both.
    val playerLocalFun = remember(video, focusedVideo) {
        {
            val uri = Uri.parse(video.url)
            // Clearing first means only this URL is queued. playWhenReady then starts playback as
            // soon as prepare finishes loading.
            player.clearMediaItems()
            player.setMediaItem(MediaItem.fromUri(uri))
            player.playWhenReady = true
            playerListener.value?.let { player.removeListener(it) }
            player.addListener(
                object : Player.Listener {
                    override fun onIsPlayingChanged(playing: Boolean) {
                        isPlaying.value = playing
                        if (focusedVideo) {
                            onPlayingChange(playing)
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Duration is read only at STATE_READY, because before then the player may
                        // report its duration as unknown.
                        if (playbackState == Player.STATE_READY) {
                            duration.longValue = player.duration
                            currentTime.longValue = player.currentPosition
                        }
                    }
                }.also { playerListener.value = it }
            )
            // prepare must come after setMediaItem so that it loads the new item.
            player.prepare()
        }
    }

    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        // The loop refreshes the shown position every 1000 ms and stops when the composable leaves
        // composition and its scope is cancelled.
        coroutineScope.launch {
            // keep the shown position in sync with the player
            while (true) {
                if (!isSeekInProgress.value) {
                    currentTime.longValue = player.currentPosition
                }
                delay(1000)
            }
        }
    }
    // This re-runs on a change of video, focus or startHandle. It reports startHandle first, then
    // either loads the video or tells the caller playback stopped.
    LaunchedEffect(video, focusedVideo, startHandle.value) {
        onHandleChange(startHandle.value)
        if (!focusedVideo) {
            // 非焦点，通知不在播放
            onPlayingChange(false)
        } else {
            // 有焦点，播放
            if (useLocal) {
                playerLocalFun()
            } else {
                playerViewModel.play(video.toDataItem())
            }
        }
    }

    ZStack(modifier = modifier) {
        // The factory creates the FrameLayout once, and update runs on each recomposition.
        // removeAllViews clears any earlier PlayerView before the new one is attached to the
        // player.
        AndroidView(
            factory = { FrameLayout(it) },
            modifier = mdf.fillMaxSize(),
            update = { container ->
                if (focusedVideo && !hasView.value) {
                    val view = PlayerView(context)
                    view.player = player
                    container.removeAllViews()
                    container.addView(view)
                    playerView.value = view
                    hasView.value = true
                }
            }
        )
        // This full-size overlay toggles the controls on tap without a ripple, which also restarts
        // the five-second hide timer.
        ZStack(
            modifier = mdf
                .fillMaxSize()
                .xNoRippleClickable(onClick = {
                    playControlState.targetState = !playControlState.targetState
                })
        ) {
        }
        // Controls only ever show on the focused card.
        val showControls = playControlState.targetState && focusedVideo
        val onVisibleChange = remember(this) { { _: Boolean -> } }
        // The state holders themselves are passed in, so the controls read live values without
        // this composable recomposing.
        VisibleStack(
            visible = showControls,
            content = {
                PlayerVisibleStack(seekerFunc, playFunc, pauseFunc, isPlaying, currentTime, duration, video)
            }
        )
    }

    // Dispose runs when the video changes or the player leaves composition. It unbinds the view
    // from the player, pauses, drops the listener and resets the flags, so the next focus builds a
    // fresh view and listener.
    DisposableEffect(video) {
        onDispose {
            playerView.value?.player = null
            playerView.value = null
            player.pause()
            playerListener.value?.let { player.removeListener(it) }
            playerListener.value = null
            hasView.value = false
            startHandle.value = false
            isPlaying.value = false
        }
    }
}
