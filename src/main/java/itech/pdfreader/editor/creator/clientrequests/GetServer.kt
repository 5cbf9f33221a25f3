package itech.pdfreader.editor.creator.clientrequests

/**
 * Answer of v1/start: the host that runs the job and the id of the task on it.
 */
data class GetServer(
    val server: String,
    val task: String
)
