/*
 * Interface the generated component is cast to; the context listener calls onEntryReady.
 */
package app.login.email;

public interface EmailAccessEntryPoint {

    void onEntryReady();
}
