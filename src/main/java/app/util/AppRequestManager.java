/*
 * Glide RequestManager subclass that creates AppRequestBuilder instances. It also makes sure
 * options stored through s() are AppRequestOptions.
 */
package app.util;

import android.content.Context;

public final class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder k(Class cls) {
        // Passes the manager's fields b and c as the Glide instance and context arguments of the
        // new builder.
        return new AppRequestBuilder<>(this.b, this, cls, this.c);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder p(String str) {
        return (AppRequestBuilder) super.p(str);
    }

    @Override
    public final void s(ka.g options) {
        // Options of another type are copied into a new AppRequestOptions through a(). The
        // superclass therefore receives AppRequestOptions from this method in both branches.
        if (options instanceof AppRequestOptions) {
            super.s(options);
        } else {
            super.s(new AppRequestOptions().a(options));
        }
    }
}
