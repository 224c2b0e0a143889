/*
 * Stand-in for CircleDialog 2.x ConfigText (com.mylhyl.circledialog, not served by a registry):
 * lets the caller change the message's text parameters.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
