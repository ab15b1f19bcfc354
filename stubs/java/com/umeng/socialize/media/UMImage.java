package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the share SDK (not served): an image, by url or by file.
 */
public class UMImage extends BaseMediaObject {
    private File file;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, File file) {
        super(null);
        this.file = file;
    }

    public File asFileImage() {
        return file;
    }
}
