/*
 * Provides reusable Compose button pieces: text actions, circular icon buttons, confirm and cancel
 * pairs, a gradient jump button, an image-add tile, a login row and three image-based checkboxes.
 * Sizes are taken as plain Ints and scaled through hsp or vsp. Most clicks go through
 * xNoRippleClickable. Several pieces take an onModifier lambda that receives a base modifier and
 * returns the one actually applied. The checkboxes keep a remembered Boolean and report toggles
 * through onCheckedChange.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.sharp.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyGrayText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground

/**
 * Label, size and a no-op click are fixed here, so callers cannot pass text or an action.
 */
@Composable
fun buttonPrimary() = btnMain("h",
    height = 45,
    fontSize = 15,
    fontWeight = FontWeight.SemiBold,
    onClick = {})

@Composable
fun buttonActionView(actionText: String, isSemiBold:Boolean = true, mEnd: Int = 20, onClick: () -> Unit = {}) {
    // Padding comes after the click modifier, so the extra 5.hsp around the text also counts as
    // tap area.
    ZStack(mdf.xNoRippleClickable(onClick = onClick).padding(5.hsp)) {
        MyBlackText(
            text = actionText,
            maxLines = 1,
            fontWeight = if (isSemiBold) FontWeight.SemiBold else FontWeight.Normal,
            alpha = 0.6f
        )
    }
    // The spacer is a sibling of the clickable box, so it adds untappable space only when the
    // caller lays this out in a Row.
    mEnd.hSpacer()
}

@Composable
fun buttonDialogClose(size: Int = 18, iconColor: Color = "#FF818181".xComposeColor, onClick: () -> Unit = {}) {
    Box(
        modifier = mdf.size(size.hsp).background("#FFF5F5F5".xComposeColor, shape = CircleShape)
            .xNoRippleClickable(onClick = onClick),
        Alignment.TopStart
    ) {
        // Icon inset scales with size: the default 18 gives 2.16.hsp padding per side, leaving
        // about 13.68.hsp of drawn cross.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "",
            modifier = mdf.fillMaxSize().padding((size * 0.12f).hsp),
            tint = iconColor
        )
    }
}

@Composable
fun buttonSearch(
    size: Int = 18,
    iconColor: Color = "#FF3D3D3D".xComposeColor,
    bgColor: Color = Color.Transparent,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = mdf.size(size.hsp).background(bgColor, shape = CircleShape)
            .xNoRippleClickable(onClick = onClick),
        Alignment.TopStart
    ) {
        // Unlike the close button, the inset stays 1.hsp whatever size is passed.
        Icon(
            imageVector = Icons.Sharp.Search,
            contentDescription = "",
            modifier = mdf.fillMaxSize().padding(1.hsp),
            tint = iconColor
        )
    }
}


@Composable
fun buttonGroupS1() {
    // Both buttons are emitted without their own container, so the caller's Column stacks them
    // around the 10.vSpacer gap.
    btnMain(
        text = "Confirm",
        height = 45,
        fontSize = 15,
        fontWeight = FontWeight.SemiBold,
        onClick = {}
    )
    10.vSpacer()
    btnMainOutline(
        text = "Cancel",
        height = 45,
        fontSize = 15,
        fontWeight = FontWeight.SemiBold,
        radius = 12f,
        strokeColor = "#FFE2E3E6".xComposeColor,
        textColor = "#FF434A50".xComposeColor,
        bgColor = Color.Transparent,
        onClick = {}
    )
}

@Composable
fun buttonGroupS2() {
    // Differs from buttonGroupS1 only in the second button, a filled main button with a
    // transparent background instead of an outlined one.
    btnMain(
        text = "Confirm",
        height = 45,
        fontSize = 15,
        fontWeight = FontWeight.SemiBold,
        onClick = {}
    )
    10.vSpacer()
    btnMain(
        text = "Cancel",
        height = 45,
        fontSize = 15,
        fontWeight = FontWeight.SemiBold,
        textColor = "#FF434A50".xComposeColor,
        radius = 12f,
        bgColor = Color.Transparent,
        onClick = {}
    )
}

/**
 * Primary gradient button filling the box it is placed in, with its text centered.
 */
@Composable
fun MyJumpButton(text: String, onClick: () -> Unit = {}) {
    // fillMaxSize means the caller's enclosing box decides the button's size; the gradient is
    // drawn before the click modifier.
    ZStack(mdf.fillMaxSize().xPrimary().xNoRippleClickable(onClick = onClick), isAlignMCenter = true) {
        MyCustomText(text = text, size = 15, color = Color.White, weight = FontWeight.SemiBold)
    }
}

/**
 * Wrapped in composed so the gradient modifier is built per composition; 257f and radius are
 * forwarded unchanged.
 */
fun Modifier.xPrimary(radius: Dp = 12.hsp) = composed {
    xGradientBackground(AppStyle.buttonPrimaryColors, 257f, radius)
}

@Composable
fun buttonImageAdd(
    size: Int = 0,
    onModifier: (Modifier) -> Modifier = { it },
    onClick: () -> Unit = {},
) {
    // onModifier receives only the sizing modifier, and the dashed border and click are appended
    // to whatever it returns, so additions from the caller are bordered and clickable too.
    VStack(
        modifier = onModifier(
            mdf.composed {
                // A positive size gives a square, otherwise the full width is used
                if (size > 0) size(size.hsp) else fillMaxWidth()
            }
        ).xDashedBorder("#FFC1C3C4".xComposeColor.copy(alpha = 0.6f))
            .xNoRippleClickable(onClick = onClick),
        isAlignMCenter = true
    ) {
        MyResourceImage(R.mipmap.ic_add_photo_n) { mdf.size(28.hsp) }
        8.vSpacer()
        MyGrayText(text = "Add image/video", size = 14)
    }
}

/**
 * The default item has only a title, so data.icon is whatever UIChooseItem supplies by default.
 */
@Composable
fun buttonLogin(
    data: UIChooseItem = UIChooseItem("微信登录"),
    mH: Int = 30,
    onIconBoundChange: (Rect?) -> Unit = {},
    onModifier: (Modifier) -> Modifier = { it },
) {
    // onModifier wraps the whole chain including the tinted background, so anything the caller
    // appends applies outside it.
    Row(
        modifier = onModifier(
            mdf.fillMaxWidth()
                .padding(horizontal = mH.hsp)
                .height(45.vsp)
                .background("#FFD7DADF".xComposeColor.copy(alpha = 0.3f), RoundedCornerShape(12.hsp))
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MyResourceImage(data.icon, ContentScale.Inside) {
            // Bounds are reported in window coordinates each time the icon is globally positioned,
            // so the callback can fire repeatedly on layout or scroll.
            mdf.size(21.hsp).onGloballyPositioned { onIconBoundChange(it.boundsInWindow()) }
        }
        10.hSpacer()
        MyBlackText(data.title, 15, 4)
    }
}

@Composable
fun MyCheckBox(
    initValue: Boolean = false,
    hasMemory: Boolean = false,
    size: Int = 14,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // remember has no key, so with hasMemory the initValue is read only on first composition and
    // later changes are ignored.
    val isChecked = remember { mutableStateOf(initValue) }
    // Without memory the checked state follows initValue on every recomposition
    if (!hasMemory)
        // Without memory, a click flips the state, but the next recomposition resets it to
        // initValue, so the toggle only sticks if the caller feeds the reported value back as
        // initValue.
        isChecked.value = initValue
    MyResourceImage(
        if (isChecked.value) R.mipmap.ic_checkbox_h else R.mipmap.ic_checkbox_n,
        ContentScale.FillBounds
    ) {
        mdf.size(size.hsp).xNoRippleClickable {
            isChecked.value = !isChecked.value
            onCheckedChange(isChecked.value)
        }
    }
    // Fires on first composition and whenever initValue changes, for example false to true reports
    // true even without a click.
    LaunchedEffect(key1 = initValue) {
        onCheckedChange(initValue)
    }
}

@Composable
fun MyAddressCheckBox(
    initValue: Boolean = false,
    hasMemory: Boolean = false,
    size: Int = 14,
    isChangeCallOnLaunch: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    val isChecked = remember {
        mutableStateOf(initValue)
    }
    if (!hasMemory)
        isChecked.value = initValue
    MyResourceImage(
        if (isChecked.value) R.mipmap.ic_check_addr_h else R.mipmap.ic_check_addr_n,
        ContentScale.FillBounds
    ) {
        mdf.size(size.hsp).xNoRippleClickable {
            isChecked.value = !isChecked.value
            onCheckedChange(isChecked.value)
        }
    }

    // The effect is only in composition while isChangeCallOnLaunch is true, so switching the flag
    // on later also triggers a report of the current initValue.
    if (isChangeCallOnLaunch) LaunchedEffect(initValue) {
        onCheckedChange(initValue)
    }
}

@Composable
fun MyCartCheckBox(
    initValue: Boolean = false,
    isInitChangeHandle: Boolean = true,
    hasMemory: Boolean = false,
    size: Int = 14,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    val isChecked = remember { mutableStateOf(initValue) }
    if (!hasMemory)
        isChecked.value = initValue
    MyResourceImage(
        if (isChecked.value) R.mipmap.ic_check_cart_h else R.mipmap.ic_check_addr_n,
        ContentScale.FillBounds
    ) {
        mdf.size(size.hsp).xNoRippleClickable {
            isChecked.value = !isChecked.value
            onCheckedChange(isChecked.value)
        }
    }

    // The effect is always present but isInitChangeHandle is not a key, so changing only the flag
    // does not rerun it.
    LaunchedEffect(initValue) {
        if (isInitChangeHandle) onCheckedChange(initValue)
    }
}

@Composable
fun buttonNext(
    size: Int = 10,
    onModifier: (Modifier) -> Modifier = { it },
) {
    MyResourceImage(R.mipmap.ic_next_gray_i1) {
        // onModifier gets the bare modifier and size is applied after it, so a size the caller
        // adds takes precedence over size.hsp.
        onModifier(mdf).size(size.hsp)
    }
}

@Preview
@Composable
fun buttonsPreview() {
    // The preview renders an empty DefaultFrame.
    DefaultFrame {

    }
}
