// Stand-in for the Facebook SDK: link content to share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    private final Uri contentUrl;
    private final ShareHashtag shareHashtag;

    private ShareLinkContent(Builder b) {
        contentUrl = b.contentUrl;
        shareHashtag = b.shareHashtag;
    }

    public Uri getContentUrl() { return contentUrl; }
    public ShareHashtag getShareHashtag() { return shareHashtag; }

    public static final class Builder {
        private Uri contentUrl;
        private ShareHashtag shareHashtag;

        public Builder setContentUrl(Uri u) { contentUrl = u; return this; }
        public Builder setShareHashtag(ShareHashtag h) { shareHashtag = h; return this; }
        public ShareLinkContent build() { return new ShareLinkContent(this); }
    }
}
