/*
 * Declares the email prompt view as an MvpView typed to EmailPromptPresenter.
 */
package app.postpurchase.email

import app.mvp.MvpView

interface EmailPromptContract : MvpView<EmailPromptPresenter> {
}
