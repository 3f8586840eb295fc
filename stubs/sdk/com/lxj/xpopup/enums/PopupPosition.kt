// Stand-in for XPopup (com.lxj.xpopup), which no Maven repository serves: only what com.leaf.composelib calls.
package com.lxj.xpopup.enums

enum class PopupPosition { Left, Right, Top, Bottom }
