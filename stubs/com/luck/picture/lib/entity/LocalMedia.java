// Stand-in for PictureSelector 2.x LocalMedia (not served by Maven Central).
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picture or video: its path (a file or an address), duration, mime type and picture type. */
public class LocalMedia implements Serializable {

    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }
}
