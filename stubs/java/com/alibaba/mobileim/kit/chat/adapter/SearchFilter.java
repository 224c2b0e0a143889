/*
 * Stand-in for the Alibaba IM kit's conversation search filter.
 */
package com.alibaba.mobileim.kit.chat.adapter;

import android.widget.Filter;

public abstract class SearchFilter extends Filter {
}
