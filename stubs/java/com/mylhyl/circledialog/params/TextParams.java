/*
 * Stand-in for CircleDialog 2.x TextParams (com.mylhyl.circledialog, not served by a registry):
 * the message's text size (px) and colour.
 */
package com.mylhyl.circledialog.params;

public class TextParams {
    public int textSize;
    public int textColor;
}
