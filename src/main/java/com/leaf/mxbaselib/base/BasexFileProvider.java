/*
 * Subclasses FileProvider without changes and exposes a provider-name string constant.
 */
package com.leaf.mxbaselib.base;

import androidx.core.content.FileProvider;

public class BasexFileProvider extends FileProvider {

    public final static String ProviderName = "basexProvider";
}
