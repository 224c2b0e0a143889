/*
 * Stand-in for TakePhoto 4.0.x's CropOptions (com.jph.takephoto.model): the crop the app asks
 * for. No cropper is rebuilt, so the options are accepted and photos come back uncropped.
 */
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
