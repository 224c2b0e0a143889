/*
 * Stand-in for TakePhoto 4.0.x's TakePhotoOptions (com.jph.takephoto.model): the app sets no
 * option, and TakePhotoImpl here applies none.
 */
package com.jph.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
