package httpclient.support

import fr.d_2

/**
 * Content with a length of zero.
 */
public object EmptyContent : d_2.b_2() {
    private val contentLength: Long = 0L

    /**
     * Always reports zero; this single shared object holds no per-request state.
     */
    override fun a(): Long = contentLength

    override fun toString(): String = "EmptyContent"
}
