package com.zenvitec.imageloader;

/** How an image is loaded: for now, who hears the start and the outcome. */
public class Options {
    public interface ImageLoaderListener {
        void onStart();

        void onSuccess();

        void onError(Exception e);
    }

    private ImageLoaderListener imageLoaderListener;

    public ImageLoaderListener getImageLoaderListener() {
        return imageLoaderListener;
    }

    public void setImageLoaderListener(ImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = imageLoaderListener;
    }
}
