/*
 * Captures a presenter and a flag and calls performRefresh with that flag when run, so the refresh
 * can be deferred as a Runnable.
 */
package app.main;

public final class RefreshRunnable implements Runnable {
    public final MainPresenter presenter;
    public final boolean value;

    @Override
    public final void run() {
        MainPresenter presenter = this.presenter;
        boolean value = this.value;
        presenter.performRefresh(value);
    }

    public RefreshRunnable(MainPresenter presenter, boolean value) {
        this.presenter = presenter;
        this.value = value;
    }
}
