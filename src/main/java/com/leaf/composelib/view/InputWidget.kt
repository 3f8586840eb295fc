/*
 * Builds text-input widgets on Jetpack Compose: an input field with a hint, a length cap, focus
 * hopping, keyboard actions and optional leading and trailing slots, plus a bordered pill that
 * marks one choice of a set. In MyInput the caller's text only seeds a remembered show state. Each
 * accepted edit writes show first and then reports the new value through the callback, and the
 * trailing clean action resets show the same way. The caller receives a focus-clearing lambda
 * through clearFocusBloc once the field has first composed, so it must not call it before then. A
 * preview renders the field with its defaults inside DefaultFrame.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.ui.MzThemeColors
import com.leaf.composelib.ui.themeColors

/** Keyboard kind of [MyInput]. */
enum class MInputTypeEn { TEXT, NUMBER }

/** Action key of the [MyInput] keyboard. */
enum class MImeTypeEn { Done, Next, Search }

/**
 * Single-line input when lines is 1; lines above 1 also pin the content to the top-left. A fixed
 * box is used only when both w and h are positive, and a value of 0 in either keeps the padded
 * full-width layout. maxLen below 1 means no cap.
 */
@Composable
fun MyInput(
    text: String? = "",
    hint: String? = "input",
    textSize: Int = 14,
    weight: FontWeight = FontWeight.Normal,
    cursorColor: Color = themeColors.onPrimaryContainer,
    textColor: Color = MzThemeColors.getColor("#222222"),
    hintColor: Color = MzThemeColors.getColor("#8C8D9A"),
    onValueChange: (String) -> Unit = {},
    w: Int = 0,
    h: Int = 0,
    lines: Int = 0,
    maxLen: Int = 0,//文字最大长度，小于1则不计算
    isSecure: Boolean = false,
    radiusPercent: Int = 0, //百分比
    isHintCenter: Boolean = false,
    isInitFocus: Boolean = false,//自动获取焦点
    isAlignRight: Boolean = false,
    isFirstFocus: Boolean = true,
    hasMemory: Boolean = true, //有记忆的话，除了第一次传递初始对象，其余的show变化，不会改变value
    useHintEmp: Boolean = false,
    isPersistentTrail: Boolean = false,
    onFocusChange: (Boolean) -> Unit = {},
    keyboardType: MInputTypeEn = MInputTypeEn.TEXT,
    imeType: MImeTypeEn = MImeTypeEn.Next,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable (outClean: () -> Unit) -> Unit)? = null,
    clearFocusBloc: MutableState<() -> Unit> = mutableStateOf({}),
    bgColor: Color = Color.Transparent,
    onImeGo: (String) -> Unit = {},//键盘搜索点击事件
    vPadding: Int = 5,
    sPadding: Int = 10,
    onModifier: (Modifier.() -> Modifier)? = null,
    // Other names callers use for the same settings; when given they win over the ones above.
    value: String? = null,
    placeholder: String? = null,
    fontSize: Int? = null,
    fontWeight: FontWeight? = null,
    maxLength: Int? = null,
    singleLine: Boolean? = null,
    maxLines: Int? = null,
    inputType: MInputTypeEn? = null,
    onChange: ((String) -> Unit)? = null,
    onTextChange: ((String) -> Unit)? = null,
    modifier: ((Modifier) -> Modifier)? = null,
) {
    // Each nullable alias wins when non-null. For example value = "a" with text = "b" gives "a".
    // singleLine = true forces 1 line even if maxLines is set, and onChange is chosen ahead of
    // onTextChange.
    val text = value ?: text
    val hint = placeholder ?: hint
    val textSize = fontSize ?: textSize
    val weight = fontWeight ?: weight
    val maxLen = maxLength ?: maxLen
    val lines = if (singleLine == true) 1 else maxLines ?: lines
    val keyboardType = inputType ?: keyboardType
    val modifierFun = modifier
    val onValueChange = onChange ?: onTextChange ?: onValueChange
    val textAlign = if (isHintCenter) TextAlign.Center else if (isAlignRight) TextAlign.End else TextAlign.Start
    // Seeded from text only on first composition. After that show is the shown value, and caller
    // changes reach it only through the effect below.
    val show = remember { mutableStateOf(text ?: "") }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(isInitFocus) {
        if (isInitFocus) focusRequester.requestFocus()
    }

    // Runs on first composition and on every new text. With hasMemory on it does nothing, so the
    // field keeps what the user typed even when the caller passes a different text.
    LaunchedEffect(text) {
        if (!hasMemory) {
            show.value = text ?: ""
        }
    }

    // Keyed on Unit, so the lambda is written into the caller's state once per entry into
    // composition. Calling it clears focus and releases the requester.
    LaunchedEffect(Unit) {
        clearFocusBloc.value = {
            focusManager.clearFocus()
            focusRequester.freeFocus()
        }
    }

    // Remembered without keys, so this padded base is built once. vPadding and isHintCenter are
    // read from that first composition.
    val modifier = remember {
        mutableStateOf(
            Modifier
                .composed { if (!isHintCenter) fillMaxWidth() else this }
                .padding(top = vPadding.dp, bottom = vPadding.dp)
                .wrapContentHeight()
        )
    }
    // A fixed size replaces the base entirely, so the vertical padding and the full-width fill are
    // dropped. For example w = 200, h = 40 gives a 200x40 dp box.
    if (w > 0 && h > 0) {
        modifier.value = Modifier.size(w.dp, h.dp)
    }
    // RoundedCornerShape with an int takes a percent of the shorter side, so 50 gives a pill and 0
    // gives square corners. Background is drawn before the clip, and both use the same shape.
    val clipFun = remember(bgColor, radiusPercent) {
        { it: Modifier ->
            it.background(bgColor, RoundedCornerShape(radiusPercent)).clip(RoundedCornerShape(radiusPercent))
        }
    }
    // onModifier is used first. The function-style modifier is used only when onModifier is null.
    val outModifier = if (onModifier != null) {
        modifier.value.onModifier()
    } else if (modifierFun != null) {
        modifierFun(modifier.value)
    } else modifier.value

    // BasicTextField variant that renders the hint, the cap, keyboard actions and both slots
    // inside one clipped Box.
    val noLeadingBasic: @Composable () -> Unit = {
        Box(
            modifier = clipFun(outModifier),
            contentAlignment = if (lines > 1) Alignment.TopStart else if (isAlignRight) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            // Edits longer than the cap are dropped whole, and a paste that would exceed it leaves
            // the text as it was. For example, with maxLen = 6 the 7th character is ignored.
            BasicTextField(
                value = show.value,
                onValueChange = {
                    if (it.length <= maxLen || maxLen < 1) {
                        show.value = it
                        // With useHintEmp, emptying the field reports the hint instead of an empty
                        // string. The shown text stays empty.
                        onValueChange(if (useHintEmp && it.isEmpty()) hint ?: "" else it)
                        // Reaching exactly the cap moves focus onward, but only when the ime key
                        // is Next. With maxLen = 6, the sixth character jumps to the next field.
                        if (imeType == MImeTypeEn.Next && maxLen > 0 && it.length == maxLen) {
                            focusManager.moveFocus(FocusDirection.Next)
                        }
                    }
                },
                modifier = Modifier
                    .align(if (isAlignRight) Alignment.CenterEnd else Alignment.CenterStart)
                    .padding(start = sPadding.dp)
                    .composed { if (isHintCenter || isAlignRight) this else fillMaxWidth() }
                    .focusRequester(focusRequester)
                    .onFocusChanged { onFocusChange(it.isFocused) }
                    .onPreviewKeyEvent {
                        // A hardware Enter is consumed and moves focus only when isFirstFocus is
                        // false, the ime key is Next and text is present. Otherwise it passes
                        // through to the field.
                        if (!isFirstFocus && it.key == Key.Enter && imeType == MImeTypeEn.Next && show.value.isNotEmpty()) {
                            focusManager.moveFocus(FocusDirection.Next)
                            true
                        } else false
                    },
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = textSize.sp,
                    fontWeight = weight,
                    textAlign = textAlign
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = when (keyboardType) {
                        // The keyboard type and ime key are mapped one to one from the enums.
                        MInputTypeEn.TEXT -> KeyboardType.Text
                        MInputTypeEn.NUMBER -> KeyboardType.Number
                    },
                    imeAction = when (imeType) {
                        MImeTypeEn.Done -> ImeAction.Done
                        MImeTypeEn.Next -> ImeAction.Next
                        MImeTypeEn.Search -> ImeAction.Search
                    },
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onImeGo(show.value)
                    },
                    onGo = {
                        focusManager.clearFocus()
                        onImeGo(show.value)
                    },
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                    onSearch = {
                        focusManager.clearFocus()
                        onImeGo(show.value)
                    },
                    onSend = {
                        focusManager.clearFocus()
                        onImeGo(show.value)
                    },
                ),
                singleLine = lines == 1,
                visualTransformation = if (isSecure) PasswordVisualTransformation() else VisualTransformation.None,
                cursorBrush = SolidColor(cursorColor),
                decorationBox = { innerTextField ->
                    // Hint is shown while the field is empty
                    if (show.value.isEmpty() && !hint.isNullOrEmpty()) {
                        // Drawn before innerTextField, so the hint sits under the cursor. It shows
                        // only while show is empty and the hint is non-empty.
                        Text(
                            hint,
                            color = hintColor,
                            fontSize = textSize.sp,
                            modifier = Modifier.align(
                                if (isHintCenter) Alignment.Center
                                else if (isAlignRight) Alignment.CenterEnd
                                else Alignment.CenterStart
                            )
                        )
                    }
                    innerTextField()
                }
            )
            // Emitted after the text field inside the same Box, so the leading slot draws on top
            // of it at the Box's content alignment.
            leading?.invoke()
            Box(modifier = mdf.align(Alignment.CenterEnd)) {
                // A persistent trailing slot is always shown, and its clean callback does nothing.
                // Otherwise the slot appears only while there is text.
                if (isPersistentTrail) {
                    trailing?.invoke {}
                } else if (show.value.isNotEmpty() && trailing != null) {
                    // The clean callback empties the field, reports an empty string (or the hint
                    // under useHintEmp) and clears focus.
                    trailing {
                        show.value = ""
                        onValueChange(if (useHintEmp) hint ?: "" else "")
                        focusManager.clearFocus()
                    }
                }
            }
        }
    }

    // Material TextField variant. Its edits go to show and the callback with no length check, the
    // leading slot becomes leadingIcon and only the Go action is wired to onImeGo.
    val noLeadingCall: @Composable () -> Unit = {
        Box(modifier = clipFun(outModifier)) {
            TextField(
                value = show.value,
                onValueChange = {
                    show.value = it
                    onValueChange(if (useHintEmp && it.isEmpty()) hint ?: "" else it)
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = sPadding.dp),
                enabled = true,
                readOnly = false,
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = textSize.sp,
                    fontWeight = weight
                ),
                label = null,
                placeholder = {
                    Text(hint ?: "", color = hintColor, fontSize = textSize.sp, fontWeight = weight)
                },
                leadingIcon = leading,
                trailingIcon = null,
                isError = false,
                visualTransformation = if (isSecure) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = when (keyboardType) {
                        MInputTypeEn.TEXT -> KeyboardType.Text
                        MInputTypeEn.NUMBER -> KeyboardType.Number
                    },
                    imeAction = when (imeType) {
                        MImeTypeEn.Done -> ImeAction.Done
                        MImeTypeEn.Next -> ImeAction.Next
                        MImeTypeEn.Search -> ImeAction.Search
                    },
                ),
                keyboardActions = KeyboardActions(onGo = {
                    onImeGo(show.value)
                }),
                singleLine = false,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = bgColor,
                    unfocusedContainerColor = bgColor,
                    cursorColor = cursorColor,
                ),
            )
        }
    }

    // Selection handles use the cursor color, and the selection highlight uses the same color at
    // 40% alpha. Only the basic variant is rendered.
    CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(cursorColor, cursorColor.copy(alpha = 0.4f))) {
        noLeadingBasic()
    }
}

/**
 * One choice of a set that shares [text]: shows [callOn] in an itemW x itemH pill, marked when
 * [text] equals [callOn]; a tap passes [callOn] to [onChange].
 */
@Composable
fun MyTextInput(
    text: String?,
    itemW: Dp,
    itemH: Dp,
    callOn: String,
    onChange: (String) -> Unit,
) {
    // A null text never equals callOn, so no choice is marked.
    val isChosen = text == callOn
    val color = if (isChosen) themeColors.primary else MzThemeColors.textGray
    // RoundedCornerShape(50) rounds the 1 dp border into a pill on any itemW x itemH.
    Box(
        modifier = Modifier
            .size(itemW, itemH)
            .border(1.dp, color, RoundedCornerShape(50))
            .xNoRippleClickable { onChange(callOn) },
        contentAlignment = Alignment.Center
    ) {
        Text(callOn, color = color, fontSize = 14.sp)
    }
}

/**
 * Preview with every default, which shows the "input" hint in an empty, unbounded field.
 */
@Preview
@Composable
fun inputP1() {
    DefaultFrame {
        MyInput(
            onValueChange = {},
        )
    }
}
