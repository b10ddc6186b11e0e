/*
 * Injection entry point that SolbeNiaContextListener calls once per activity.
 */
package app.solbenia;

public interface SolbeNiaComponent {
   void inject();
}
