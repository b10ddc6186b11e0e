package helpdesk

/** The help desk models, under the package these callers import them from. */
typealias HelpQuestion = app.helpdesk.HelpQuestion
typealias HelpTopic = app.helpdesk.HelpTopic
