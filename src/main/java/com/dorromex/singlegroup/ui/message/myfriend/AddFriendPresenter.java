/*
 * Declares a class with no members, fields or methods.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

public class AddFriendPresenter {
}
