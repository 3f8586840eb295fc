/*
 * Marker type for entries held in the list view model's data flow.
 */
package com.leaf.mxnetlib.data

interface SimpleItemBean {
}
