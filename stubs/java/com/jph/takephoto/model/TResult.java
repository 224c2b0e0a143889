/*
 * Stand-in for TakePhoto 4.0.x's TResult (com.jph.takephoto.model): the photos one request
 * handed back.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
