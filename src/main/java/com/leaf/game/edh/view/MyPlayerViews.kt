/*
 * Draws video cards and a playback control bar in Compose. Each MyPlayerCardView decides whether
 * it is the active video by comparing its data with appViewModel.currentPlayer, a value all cards
 * share. Tapping play or gaining focus writes the card's data there. Leaving composition clears it
 * and pauses playerViewModel, but only if it still points at this card. MPlayerControlView keeps
 * no state of its own: it renders the times and flags it receives and reports taps and finished
 * seeks through its callbacks.
 */
package com.leaf.game.edh.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyWhiteText
import com.leaf.composelib.widget.seeker.Seeker
import com.leaf.composelib.widget.seeker.SeekerDefaults
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.playerViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.data.other.xMin
import com.leaf.game.edh.ext.playerTimeText
import com.leaf.lib.listplayerr.Player
import com.leaf.lib.listplayerr.UiVideoBean

/**
 * 视频播放的卡片
 */
@Composable
fun MyPlayerCardView(
    data : VideoBean? = null,
    title : String ?= data?.title?:data?.name?:"",
    cover : String?= data?.videoThumb,
    minutes : Int ?= data?.xMin,
    videoUrl : String ?= data?.videoPath,
    isFocus : Boolean? = null,
    onPlayClick :()->Unit = { appViewModel.currentPlayer.value = data  },
    onModifier: Modifier.() -> Modifier = {this}
){
    // Collected as state so every card recomposes whenever any card changes the shared current
    // video.
    val playData by appViewModel.currentPlayer.collectAsState()

    // Relies on VideoBean equality; if data is null and nothing is current, both sides are null,
    // so this is true and the cover and title row stay hidden.
    val isPlayData = data == playData

    val videoBean = UiVideoBean(url = videoUrl.sText, thumb = cover.sText, title = title.sText)

    // Holds the last value reported by Player's onPlayingChange; together with isPlayData it
    // decides whether the play button is shown.
    val isOnFrontScreen = remember { mutableStateOf(false) }
    // A card that gains focus (e.g. the one scrolled into view) takes over playback.
    LaunchedEffect(isFocus) {
        // Only true writes to the shared value; false or null leave it alone, so losing focus
        // changes nothing here.
        if (isFocus == true) appViewModel.currentPlayer.value = data
    }
    // Aspect ratio 2.01875 makes a card 323 units wide exactly 160 tall; onModifier runs before
    // clip, so modifiers supplied by the caller sit outside the rounded corners.
    Box(mdf
        .fillMaxWidth()
        .aspectRatio(2.01875f)
        .onModifier()
        .clip(AppStyle.roundR16)
        ,
        contentAlignment = Alignment.TopStart,
    ) {

        // 封面
        VisibleStack(!cover.xTextEmpty && !isPlayData) {
            // Drawn beneath Player, because a Box draws later children on top.
            MyGlideImage(
                url = cover,
                contentScale = ContentScale.Crop,
                bgColor = AppStyle.white,
                modifier ={mdf.fillMaxSize()}
            )
        }

        // focusedVideo tells Player whether this card is the current one; its onPlayingChange
        // callback feeds isOnFrontScreen.
        Player(
            modifier = mdf.fillMaxSize(),
            video = videoBean,
            focusedVideo = isPlayData,
            onPlayingChange = { isOnFrontScreen.value = it },
        )

        // 开始按钮
        PlayBtn(isPlaying = isPlayData && isOnFrontScreen.value, onModifier = {align(Alignment.Center).clickable { onPlayClick() }})

        // The title and duration overlay is shown only while this card is not the current video.
        VisibleStack(!isPlayData, onModifier = { align(Alignment.BottomCenter).padding(horizontal = 15.hsp).padding(bottom = 5.vsp) }) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // 标题
                MyWhiteText(text = title)
                // The weighted spacer pushes the duration badge to the end of the row, leaving the
                // title at the start.
                Spacer(mdf.weight(1f))
                // 视频时长
                Box(mdf
                    .height(18.vsp)
                    .background(AppStyle.white.copy(alpha = 0.6f), RoundedCornerShape(8.hsp))
                    .padding(horizontal = 8.hsp)
                    , contentAlignment = Alignment.Center,
                ) {
                    MyWhiteText(text = minutes.playerTimeText(), fontSize = 11)
                }
            }
        }

    }

    // 离开时如果当前播放的是这条视频，就清空并暂停
    DisposableEffect(data) {
        onDispose {
            // Runs when the card leaves composition or when data changes; the equality check stops
            // a card from clearing a video that another card has since made current.
            if (appViewModel.currentPlayer.value == data) {
                appViewModel.currentPlayer.value = null
                playerViewModel.pause()
            }
        }
    }

}



/**
 * Converts milliseconds to mm:ss and drops the leftover milliseconds: 125000 becomes 125 seconds,
 * giving "02:05". Minutes are not folded into hours, so 3725000 gives "62:05".
 */
private fun Long.toMmSs(): String {
    val totalSec = (this / 1000).toInt()
    val m = totalSec / 60
    val s = totalSec % 60
    return "%02d:%02d".format(m, s)
}

/**
 * Positions are in milliseconds. The caller must recompose with a new currentTime and isPlaying
 * for the bar to move or the icon to change.
 */
@Composable
fun MPlayerControlView(
    currentTime: Long = 0,
    totalTime: Long = 0,
    onSeekBarMove: (Long) -> Unit = {},
    isPlaying: Boolean = false,
    playFun: () -> Unit = {},
    pauseFun: () -> Unit = {},
    isFullScreen : Boolean = false,
    fullScreenFun : ()-> Unit= {},
    onSeekInProgress: (Boolean) -> Unit = {},
    onModifier: Modifier.() -> Modifier = { this },
) {


    // Seeker works on floats, so the millisecond position and the range 0..totalTime are
    // converted; when totalTime is 0 the range collapses to 0f..0f.
    val progress = currentTime.toFloat()
    val range    = 0f..totalTime.toFloat()


    HStack( mdf
        .fillMaxWidth()
        .height(30.vsp)
        .onModifier()
        .background(Color(0x4D000000)),
    ) {

        19.hSpacer()

        // A single button toggles playback: a tap calls pauseFun while isPlaying is true and
        // playFun otherwise, and the icon follows the same flag.
        FilledIconButton(
            onClick = { if (isPlaying) pauseFun() else playFun() },
            modifier = mdf.size(20.hsp),
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
        ) {
            Icon(
                painterResource(if (isPlaying) R.drawable.round_pause_24 else R.drawable.round_play_arrow_24), contentDescription = ""
            )
        }


        // Example: currentTime 65000 and totalTime 185000 display "01:05 / 03:05".
        MyWhiteText(text = "${currentTime.toMmSs()} / ${totalTime.toMmSs()}")

        // Weight 1 gives the seek bar all the width left after the buttons, spacers and time text.
        ZStack(mdf.weight(1f).padding(horizontal = 20.hsp)) {
            // Only onValueChangeFinished is wired, so onSeekBarMove fires once per finished drag
            // rather than on every move, with the float value cut to whole milliseconds.
            Seeker(
                modifier = mdf,
                value = progress,
                range = range,
                onValueChangeFinished = { onSeekBarMove(it.toLong()) },
                colors = SeekerDefaults.seekerColors(
                    progressColor = Color.White,
                    trackColor = Color(0x33FFFFFF),
                    thumbColor = Color.White,
                    readAheadColor = Color(0x33FFFFFF),
                ),
                dimensions = SeekerDefaults.seekerDimensions(4.hsp, 6.hsp, 4.hsp, 2.hsp, 2.hsp),
            )
        }


        // Shows the aspect-ratio icon while full screen and the fit-screen icon otherwise; the
        // actual switch is left to fullScreenFun.
        IconButton(
            onClick = { fullScreenFun() },
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
        ) {
            Icon(painterResource(if (isFullScreen) R.drawable.round_aspect_ratio_24 else R.drawable.round_fit_screen_24), contentDescription =stringResource( R.string.toggle_fitScreen))
        }

        15.hSpacer()

    }

}


@Composable
fun PlayBtn(isPlaying : Boolean  = true, onModifier: Modifier.() -> Modifier = {this}){
    // Fades the icon out while playing. The caller's onModifier is applied to the animated
    // container, so the alignment and click handler passed by MyPlayerCardView attach there.
    AnimatedVisibility(!isPlaying, modifier = mdf.size(45.hsp).onModifier(), enter = fadeIn(), exit = fadeOut()){
        Image(painterResource(R.drawable.round_play_arrow_24), contentDescription = null, modifier = mdf.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}











@Preview
@Composable
fun MyPlayerViewsPreview(){
    // The preview renders only an empty light-gray frame.
    DefaultFrame(
        backgroundColor = Color.LightGray
    ) {
    }
}
