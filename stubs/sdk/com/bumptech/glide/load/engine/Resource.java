// Stand-in for Glide (not served): a loaded resource.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Class<Z> getResourceClass();
    Z get();
    int getSize();
    void recycle();
}
