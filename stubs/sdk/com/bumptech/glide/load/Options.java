// Stand-in for Glide (not served): decode/encode options (none are used by the stand-in).
package com.bumptech.glide.load;

public final class Options { }
