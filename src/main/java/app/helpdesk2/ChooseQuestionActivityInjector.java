/*
 * No-argument injection contract the choose-question listener casts the component to.
 */
package app.helpdesk2;

public interface ChooseQuestionActivityInjector {

  void inject();
}
