/*
 * Key for a reader entry that carries a timestamp, reader id and name, compared on the timestamp
 * alone.
 */
package app.terminal;

public class ReaderKey {
    final long timestamp;
    final String readerId;
    final String readerName;

    public ReaderKey(long timestamp, String readerId, String readerName) {
        this.timestamp = timestamp;
        this.readerId  = readerId;
        this.readerName  = readerName;
    }

    // Keys are identified by their timestamp only
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReaderKey)) return false;
        ReaderKey other = (ReaderKey) o;
        return this.timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits as Long.hashCode does; for 4294967297 the high
        // word 1 and low word 1 cancel, giving 0.
        return (int) (timestamp ^ (timestamp >>> 32));
    }
}
