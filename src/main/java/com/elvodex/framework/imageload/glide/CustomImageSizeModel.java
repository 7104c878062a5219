/*
 * Lets a model turn a requested pixel width and height into the URL of a suitably sized image.
 */
package com.elvodex.framework.imageload.glide;

public interface CustomImageSizeModel {
    public String buildUrl(int width, int height);
}
