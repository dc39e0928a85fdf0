/*
 * Value holder for a card reader record with its primary key, processor id and serial number.
 */
package com.cytevik.zenotistripeterminal;

public class BBPOSReader  {

    final long cardReaderPK;
    final String processorId, serialNumber;

    public BBPOSReader(long cardReaderPK, String processorId, String serialNumber) {
        this.cardReaderPK = cardReaderPK;
        this.processorId =  processorId;
        this. serialNumber = serialNumber;

    }

    /**
     * Two readers are equal when their cardReaderPK matches, whatever their processor id or serial
     * number.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BBPOSReader)) return false;
        BBPOSReader c = (BBPOSReader)o;
        return this.cardReaderPK == c.cardReaderPK;
    }
}
