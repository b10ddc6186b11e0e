/*
 * Glide options subclass (ka.g). Its overrides call the superclass and cast to AppRequestOptions,
 * so chained calls keep this type. AppRequestManager.s converts other options into this class
 * through a(). n() sets u in place instead of delegating, and B goes through E(value, true).
 */
package app.util;

public final class AppRequestOptions extends ka.g {

    @Override
    public final ka.a_2 A() {
        return (AppRequestOptions) super.A();
    }

    @Override
    public final ka.a_2 B(ca.e_2 value) {
        // B passes value to E with true rather than calling the superclass B.
        return (AppRequestOptions) E(value, true);
    }

    @Override
    public final ka.a_2 F() {
        return (AppRequestOptions) super.F();
    }

    /**
     * Merges the given options into this object; AppRequestManager.s uses it to turn other options
     * into AppRequestOptions.
     */
    @Override
    public final AppRequestOptions a(ka.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final AppRequestOptions z(na.b_2 value) {
        return (AppRequestOptions) super.z(value);
    }

    @Override
    public final ka.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone() delegates to f_5, so both return the same kind of copy as AppRequestOptions.
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public final ka.a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public final ka.a_2 f_5() {
        return (AppRequestOptions) super.f_5();
    }

    @Override
    public final ka.a_2 h(Class cls) {
        return (AppRequestOptions) super.h(cls);
    }

    @Override
    public final ka.a_2 i(v9.l_2 value) {
        return (AppRequestOptions) super.i(value);
    }

    @Override
    public final ka.a_2 j(ca.k_2 value) {
        return (AppRequestOptions) super.j(value);
    }

    @Override
    public final ka.a_2 k(int number) {
        return (AppRequestOptions) super.k(number);
    }

    @Override
    public final ka.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final ka.a_2 n() {
        // Sets u on this object in place and returns it, with no superclass call.
        this.u = true;
        return this;
    }

    @Override
    public final ka.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final ka.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final ka.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final ka.a_2 t(int first, int second) {
        return (AppRequestOptions) super.t(first, second);
    }

    @Override
    public final ka.a_2 u(int number) {
        return (AppRequestOptions) super.u(number);
    }

    @Override
    public final ka.a_2 v() {
        return (AppRequestOptions) super.v();
    }

    @Override
    public final ka.a_2 y(t9.f_2 key, Object value) {
        return (AppRequestOptions) super.y(key, value);
    }
}
