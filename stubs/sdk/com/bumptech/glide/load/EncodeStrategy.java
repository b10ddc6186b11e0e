// Stand-in for Glide (not served): how an encoder writes a resource.
package com.bumptech.glide.load;

public enum EncodeStrategy { SOURCE, TRANSFORMED, NONE }
