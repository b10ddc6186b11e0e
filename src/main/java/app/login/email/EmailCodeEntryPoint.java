/*
 * Interface the generated component is cast to; the context listener calls onCodeEntryReady.
 */
package app.login.email;

public interface EmailCodeEntryPoint {

    void onCodeEntryReady();
}
