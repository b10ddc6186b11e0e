// Stand-in for Glide (not served): the RequestManager hierarchy node (unused by the stand-in).
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode { }
