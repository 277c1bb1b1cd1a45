// Stand-in for Google Mobile Ads' AdSize: a banner's width and height.
package com.google.android.gms.ads;

public class AdSize {
    public int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
