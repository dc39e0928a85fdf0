package player

import android.media.MediaDataSource

/**
 * Serves a media stream from an in-memory array; close() frees nothing, so the array stays
 * readable afterwards.
 */
class ByteArrayMediaDataSource(private val data: ByteArray) : MediaDataSource() {
    @Synchronized
    override fun close() {
        // do nothing
    }

    @Synchronized
    override fun getSize() = data.size.toLong()

    @Synchronized
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        // Reading at or past the end returns -1, which MediaDataSource treats as end of stream.
        if (position >= data.size) {
            return -1
        }

        val clampedLength = clampedLength(size, position)

        System.arraycopy(data, position.toInt(), buffer, offset, clampedLength)
        return clampedLength
    }

    /**
     * Returns the size of the read which should be performed on the data array.
     *
     * If the requested length would go beyond data.size, the length is clamped so the read ends at the end of the
     * data array.
     *
     * @param length The length to read from the data.
     * @param position The start position for the read.
     *
     * @return The clamped length of the requested set of bytes.
     */
    private fun clampedLength(length: Int, position: Long): Int {
        val lengthLong = length.toLong()
        val endPosition = position + length

        // Example: 100 bytes, position 90, length 20 gives end 110, so 20 - (110 - 100) = 10 bytes
        // are read.
        return if (endPosition > data.size) {
            (lengthLong - (endPosition - data.size)).toInt()
        } else {
            lengthLong.toInt()
        }
    }
}
