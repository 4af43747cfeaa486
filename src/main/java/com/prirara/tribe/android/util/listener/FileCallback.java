/*
 * Single-method callback that hands one File to the implementer.
 */
package com.prirara.tribe.android.util.listener;

import java.io.File;

public interface FileCallback {

    void onFile(File file);
}
