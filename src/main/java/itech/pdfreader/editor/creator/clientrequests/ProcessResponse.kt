package itech.pdfreader.editor.creator.clientrequests

/**
 * Answer of v1/process. Only its HTTP status is read, so it has no fields.
 */
class ProcessResponse
