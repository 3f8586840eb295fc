/*
 * Default list entry implementing the marker type, carrying only a display name.
 */
package com.leaf.mxnetlib.data

open class SimpleItemDataBean(val name: String = "haha"): SimpleItemBean {

}
