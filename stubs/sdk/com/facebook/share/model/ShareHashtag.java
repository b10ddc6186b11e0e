// Stand-in for the Facebook SDK: a share hashtag.
package com.facebook.share.model;

public final class ShareHashtag {
    private final String hashtag;

    private ShareHashtag(String hashtag) { this.hashtag = hashtag; }

    public String getHashtag() { return hashtag; }

    public static final class Builder {
        private String hashtag;

        public Builder setHashtag(String h) { hashtag = h; return this; }
        public ShareHashtag build() { return new ShareHashtag(hashtag); }
    }
}
