// Stand-in for com.SuperKotlin.pictureviewer.PictureConfig (PictureViewer).
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;

public class PictureConfig {
    ArrayList<String> list = new ArrayList<>();
    int position;
    boolean showNumber;

    public static class Builder {
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> list) {
            config.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            config.showNumber = showNumber;
            return this;
        }

        /** The stand-in viewer has no download button, so this and setDownloadPath change nothing. */
        public Builder needDownload(boolean needDownload) {
            return this;
        }

        public Builder setDownloadPath(String path) {
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
