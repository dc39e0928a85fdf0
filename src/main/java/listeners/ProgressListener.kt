package listeners

/** Told when a child screen starts or ends a request, so that its host shows or hides progress. */
interface ProgressListener {
    fun onProgressChanged(show: Boolean, message: String?)
}
