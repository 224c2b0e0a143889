/*
 * Stand-in for the Alibaba IM kit's list used on the UI thread: a plain ArrayList.
 */
package com.alibaba.mobileim.utility;

import java.util.ArrayList;
import java.util.Collection;

public class UIThreadArrayList<E> extends ArrayList<E> {

    public UIThreadArrayList() {
    }

    public UIThreadArrayList(Collection<? extends E> items) {
        super(items);
    }
}
