package emailstatus

import com.app.tgtg.model.remote.user.response.EmailStatusResponse

/** The user's email state from the server, and the step of the edit flow (1 on load, 2 on submit) it answers. */
data class EmailStatusEvent(val response: EmailStatusResponse, val step: Int)
