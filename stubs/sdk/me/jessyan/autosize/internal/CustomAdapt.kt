// Stand-in for AutoSize (me.jessyan.autosize), which no Maven repository serves: only what the app calls.
package me.jessyan.autosize.internal

/** An activity that gives its own design size instead of the global one. */
interface CustomAdapt {
    fun isBaseOnWidth(): Boolean
    fun getSizeInDp(): Float
}
