/*
 * Builds dark and light Material 3 color schemes from MzThemeColors, applies the scheme held by
 * ComposeLibApp through MzTheme, and provides a page frame with a toolbar. DefaultFrame wraps its
 * content in MzTheme and a Scaffold, puts MzToolBar in the top bar when hasToolBar is set, and
 * lays children in a padded Column beneath it. MzToolBar chooses between MzAppBar and a Material
 * TopAppBar by centerTitle, and shows a back arrow or a caller-given leading icon unless hideHead
 * is set.
 */
package com.leaf.composelib.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MzAppBar
import com.leaf.composelib.view.MyResourceImage
import com.talnemex.composeLib.R

/**
 * The two schemes differ only in primary: colorPrimary here, colorLightPrimary in the light
 * scheme.
 */
val DarkColorPalette: ColorScheme = MzThemeColors.run {
    darkColorScheme(
        primary = colorPrimary,
        onPrimary = Color.White,
        onPrimaryContainer = colorPrimaryVariant,
        secondary = colorSecond,
        onSecondary = Color.White,
        background = "#f8f8f8".getColor(),
        onBackground = Color.Black,
        surface = Color.White,
        onSurface = Color.Black
    )
}

val LightColorPalette: ColorScheme = MzThemeColors.run {
    lightColorScheme(
        primary = colorLightPrimary,
        onPrimary = Color.White,
        onPrimaryContainer = colorPrimaryVariant,
        secondary = colorSecond,
        onSecondary = Color.White,
        background = "#f8f8f8".getColor(),
        onBackground = Color.Black,
        surface = Color.White,
        onSurface = Color.Black
    )
}

/**
 * Read from ComposeLibApp on each access, so it returns the light scheme even when MzTheme is
 * composed with darkTheme true.
 */
val themeColors: ColorScheme
    get() = ComposeLibApp.themeLightColors

@Composable
fun MzTheme(
    darkTheme: Boolean = false,
    content: @Composable() () -> Unit
) {

    // Colors come from ComposeLibApp at composition time, not from DarkColorPalette or
    // LightColorPalette directly.
    val colors = if (darkTheme) ComposeLibApp.themeDarkColors else ComposeLibApp.themeLightColors

    MaterialTheme(
        colorScheme = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}

@Composable
fun MzDivider(h:Number=10) {
    // Going through Double then Float lets Int, Float or Double be passed; for example 10 becomes
    // 10.0, then 10f, giving a 10.dp spacer.
    Spacer(Modifier.height(h.toDouble().toFloat().dp))
}
@Composable
fun DefaultFrame(
    bodyPadding:Int=0,
    hideHead:Boolean=false,
    hasToolBar:Boolean=true,
    centerTitle:Boolean=true,
    title:String="Title",
    titleWeight:FontWeight=FontWeight.Black,
    titleColor: Color = Color.Black,
    titleBgColor: Color =MzThemeColors.colorPrimary,
    onNavBack:()->Unit={},
    leading:@Composable (()->Unit)?=null,
    onBodyModifier:Modifier.()->Modifier={this},
    actions:@Composable (RowScope.()->Unit) = {},
    backgroundColor: Color = themeColors.background,
    // Another name callers use for backgroundColor; when given it wins.
    bgColor: Color? = null,
    isContentCenter:Boolean=false,
    bottomView:@Composable  ()->Unit={},

    children:@Composable ColumnScope.()->Unit
){
    // Only horizontal padding; the vertical space comes from the Scaffold insets applied below.
    val contentMdf=Modifier.padding(start = bodyPadding.dp,end = bodyPadding.dp)

    MzTheme {
        // The container color is bgColor when it is non-null, otherwise backgroundColor. hideHead
        // is passed through explicitly, so the toolbar shows its navigation icon by default here
        // even though MzToolBar's own default hides it.
        Scaffold(
            topBar = {
                if (hasToolBar) {
                    MzToolBar(title, titleWeight, titleColor, titleBgColor, onNavBack, leading, actions = actions, hideHead = hideHead, centerTitle = centerTitle)
                }
            },
            bottomBar=bottomView,
            containerColor = bgColor ?: backgroundColor
        ){
            // The caller's onBodyModifier runs on mdf first, so anything it adds sits outside the
            // Scaffold insets and the bodyPadding, which follow in that order before fillMaxWidth.
            Column(
                modifier = mdf.onBodyModifier()
                    .padding(
                        top = it.calculateTopPadding(),
                        bottom = it.calculateBottomPadding()
                    )
                    .then(contentMdf)
                    .fillMaxWidth(),
                horizontalAlignment = if (isContentCenter) Alignment.CenterHorizontally else Alignment.Start
            ) {
                children()
            }
        }


    }}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@SuppressLint("UnrememberedMutableState")

fun MzToolBar(
    title:String="Home",
    titleWeight:FontWeight=FontWeight.Black,
    titleColor: Color = Color.Black,
    titleBgColor: Color =MzThemeColors.colorPrimary,
    onNavBack:()->Unit={},
    leading:@Composable (()->Unit)?=null,
    toolbarH:Int=44,
    actions:@Composable (RowScope.()->Unit) = {},
    hideHead:Boolean=true,
    centerTitle:Boolean=true){

    // The navigation icon is built once and kept across recompositions
    var naviIcon: (@Composable () -> Unit)? = remember { null }
    // When hideHead is true, naviIcon stays null and neither app bar shows a navigation icon.
    if (!hideHead) {
        // remember has no keys, so this lambda keeps the leading and onNavBack from the first
        // composition that reaches this line.
        naviIcon = remember<@Composable () -> Unit> {
            {
                if (leading != null) {
                    leading()
                } else {
                    // A full-height, 44dp-wide tap target calls onNavBack, with a 20 by 20 arrow
                    // centered inside it.
                    Box(modifier = Modifier.fillMaxHeight().width(44.dp).padding(start = 0.dp).clickable(onClick = onNavBack), contentAlignment = Alignment.TopStart){
                        MyResourceImage(R.mipmap.arrow_back, width = 20, height = 20, bgColor = Color.Transparent) {
                            align(Alignment.Center)
                        }
                    }
                }
            }
        }
    }

    val modifier=Modifier.height(toolbarH.dp)

    // MzAppBar takes the nullable naviIcon directly; TopAppBar needs a non-null lambda, so the
    // other branch wraps it with a safe call that draws nothing when it is null.
    if (centerTitle) {
        MzAppBar(title={
            Text(title, color = titleColor, style = TextStyle(color = titleColor, fontWeight = titleWeight ))
        }, modifier = modifier, navigationIcon = naviIcon, actions = actions, colors = titleBgColor)
    } else {
        TopAppBar(title={
            Box(modifier = mdf.fillMaxHeight(), contentAlignment = Alignment.Center){
                Text(title, color = titleColor, style = TextStyle(color = titleColor, fontWeight = titleWeight ))
            }


        }, modifier = modifier, navigationIcon = { naviIcon?.invoke() }, actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = titleBgColor,titleContentColor=titleColor))
    }

}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
fun phonePreview(){
    // Preview of the frame with no toolbar and an empty body.
    DefaultFrame(hideHead = true, hasToolBar = false, centerTitle = true,
        title="hah"){}
}
