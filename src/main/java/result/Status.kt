package result

/** The status codes of app.orderview.RepositoryResult. */
object Status {
    const val SUCCESS = 0
    const val LOADING = 1
    const val ERROR = 2
}
