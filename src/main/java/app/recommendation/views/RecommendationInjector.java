package app.recommendation.views;

/**
 * Member injection entry point of one activity, answered by the activity component (app.di.ActivityComponentImpl); the screen has no injected fields, so the component's method is empty.
 */
public interface RecommendationInjector {
    void injectRating();
}
