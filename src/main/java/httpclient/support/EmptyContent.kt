package httpclient.support

import io.ktor.http.content.OutgoingContent

/**
 * Content with a length of zero.
 */
public object EmptyContent : OutgoingContent.NoContent() {

    /**
     * Always reports zero; this single shared object holds no per-request state.
     */
    override val contentLength: Long = 0L

    override fun toString(): String = "EmptyContent"
}
