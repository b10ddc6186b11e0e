// Stand-in for Glide (not served): the lifecycle a RequestManager follows (unused by the stand-in).
package com.bumptech.glide.manager;

public interface Lifecycle { }
