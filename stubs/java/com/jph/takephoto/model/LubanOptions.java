/*
 * Stand-in for TakePhoto 4.0.x's LubanOptions (com.jph.takephoto.model): the compression limits
 * the app asks for. No compressor is rebuilt, so the limits are accepted and not applied.
 */
package com.jph.takephoto.model;

public class LubanOptions {

    public static class Builder {

        public Builder setMaxHeight(int maxHeight) {
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions();
        }
    }
}
