package helpcenter

/** The help desk category, under the package this caller imports it from. */
typealias HelpQuestion = app.helpdesk.HelpQuestion
