// Stand-in for XPopup (com.lxj.xpopup), which no Maven repository serves: only what com.leaf.composelib calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * A list of items shown just below (or, with PopupPosition.Top, just above) the view given to
 * XPopup.Builder.atView. Each item is itemLayoutId inflated, its first TextView showing the title
 * and its first ImageView (if any) the icon; a tap selects the item and closes the list.
 */
class AttachListPopupView(
    context: Context,
    private val data: Array<String>,
    private val iconIds: IntArray?,
    private val selectListener: OnSelectListener?,
    private val itemLayoutId: Int
) : BasePopupView(context) {

    override fun addBody() {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        data.forEachIndexed { i, text ->
            val item = if (itemLayoutId != 0) LayoutInflater.from(context).inflate(itemLayoutId, list, false)
            else TextView(context).apply { setPadding(40, 30, 40, 30) }
            item.first<TextView>()?.text = text
            iconIds?.getOrNull(i)?.let { item.first<ImageView>()?.setImageResource(it) }
            item.setOnClickListener {
                selectListener?.onSelect(i, text)
                dismiss()
            }
            list.addView(item)
        }
        val w = if (popupInfo.popupWidth > 0) popupInfo.popupWidth else LayoutParams.WRAP_CONTENT
        addView(list, LayoutParams(w, LayoutParams.WRAP_CONTENT))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val anchor = popupInfo.atView ?: return
        val body = getChildAt(0) ?: return
        val a = IntArray(2).also { anchor.getLocationInWindow(it) }
        val me = IntArray(2).also { getLocationInWindow(it) }
        val x = a[0] - me[0]
        val y = if (popupInfo.popupPosition == PopupPosition.Top) a[1] - me[1] - body.measuredHeight
        else a[1] - me[1] + anchor.height
        body.layout(x, y, x + body.measuredWidth, y + body.measuredHeight)
    }

    private inline fun <reified T : View> View.first(): T? = first(T::class.java)

    private fun <T : View> View.first(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).first(type)?.let { return it }
        return null
    }
}
