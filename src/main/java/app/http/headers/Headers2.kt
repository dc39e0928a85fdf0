package app.http.headers

interface Headers2 : jr.v_2 {

    companion object {
        /**
         * The default is EmptyHeaders.EMPTY, created once with the companion object.
         */
        val default: Headers2 = EmptyHeaders.EMPTY
    }
}
