package app.http.headers

interface HeadersBuilder : jr.w_2 {
    /**
     * Every builder of this type must return a Headers2 from build().
     */
    override fun build(): Headers2
}
