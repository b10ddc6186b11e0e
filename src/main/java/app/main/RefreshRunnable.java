package app.main;

/**
 * Lets performRefresh run later with the flag fixed at construction.
 */
public final class RefreshRunnable implements Runnable {
    public final MainPresenter2 presenter;
    public final boolean value;

    @Override
    public final void run() {
        MainPresenter2 presenter = this.presenter;
        boolean value = this.value;
        presenter.performRefresh(value);
    }

    public RefreshRunnable(MainPresenter2 presenter, boolean value) {
        this.presenter = presenter;
        this.value = value;
    }
}
