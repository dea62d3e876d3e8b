/*
 * Groups fixed view sizes; FLAG_HEIGHT is the height used for flag images.
 */
package com.dravizo.wwht.data.constant;

public class Constants {

    public static class ImageSize {
        // 国旗高度
        public static final int FLAG_HEIGHT = 20;
    }
}
