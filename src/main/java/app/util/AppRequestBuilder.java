/*
 * Glide RequestBuilder subclass. Its overrides call the superclass and cast the result to
 * AppRequestBuilder, so chained option calls keep this type. AppRequestManager.k creates these
 * builders. n() sets field u directly and returns this without calling the superclass. B, N and O
 * go through E and P instead of their own superclass versions, and a() goes to the superclass H_2.
 */
package app.util;

import android.content.Context;

public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {

    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Each cast here assumes the superclass returns an object of this runtime class; if it does
     * not, ClassCastException is thrown.
     */
    @Override
    public final ka.a_2 A() {
        return (AppRequestBuilder) super.A();
    }

    @Override
    public final ka.a_2 B(ca.e_2 value) {
        // B passes value to E with true rather than calling the superclass B.
        return (AppRequestBuilder) E(value, true);
    }

    @Override
    public final ka.a_2 F() {
        return (AppRequestBuilder) super.F();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder G(ka.f_2 value) {
        return (AppRequestBuilder) super.G(value);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder H_2(ka.a_2 options) {
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder M(f8.b_2 value) {
        return (AppRequestBuilder) super.M(value);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder N(String str) {
        // N (string) and O both load through P.
        return (AppRequestBuilder) P(str);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder O(r9.a_2 value) {
        return (AppRequestBuilder) P(value);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final ka.a_2 a(ka.a_2 options) {
        // Applying options through a() calls the superclass H_2, so it behaves like the H_2
        // override above.
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public final ka.a_2 f_5() {
        // f_5 returns clone(), so the copy is typed AppRequestBuilder.
        return clone();
    }

    @Override
    public final ka.a_2 h(Class cls) {
        return (AppRequestBuilder) super.h(cls);
    }

    @Override
    public final ka.a_2 i(v9.l_2 value) {
        return (AppRequestBuilder) super.i(value);
    }

    @Override
    public final ka.a_2 j(ca.k_2 value) {
        return (AppRequestBuilder) super.j(value);
    }

    @Override
    public final ka.a_2 k(int number) {
        return (AppRequestBuilder) super.k(number);
    }

    @Override
    public final ka.a_2 n() {
        // Sets u on this builder in place and returns it, with no superclass call.
        this.u = true;
        return this;
    }

    @Override
    public final ka.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final ka.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final ka.a_2 q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public final ka.a_2 t(int first, int second) {
        return (AppRequestBuilder) super.t(first, second);
    }

    @Override
    public final ka.a_2 u(int number) {
        return (AppRequestBuilder) super.u(number);
    }

    @Override
    public final ka.a_2 v() {
        return (AppRequestBuilder) super.v();
    }

    @Override
    public final ka.a_2 y(t9.f_2 key, Object value) {
        return (AppRequestBuilder) super.y(key, value);
    }

    @Override
    public final ka.a_2 z(na.b_2 value) {
        return (AppRequestBuilder) super.z(value);
    }
}
