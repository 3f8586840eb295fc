// Stand-in for versionchecklib's resource ids (the library is not served by any Maven repository): the app's own
// layout custom_dialog_two_layout declares the button id, so the library id is the app's id.
package com.allenliu.versionchecklib;

public final class R {
    public static final class id {
        public static int versionchecklib_version_dialog_commit = com.leaf.game.edh.R.id.versionchecklib_version_dialog_commit;
    }
}
