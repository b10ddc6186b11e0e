/*
 * No-argument injection contract the choose-topic listener casts the component to.
 */
package app.helpdesk2;

public interface ChooseTopicActivityInjector {

  void inject();
}
