package nexo;

import he.a_2;
import he.c_2;

import java.util.Objects;

/**
* This is a Sale Secured Nexo message.<br>
* Contains the message header, the Nexo blob, the security trailer and the payment request.<br>
* 
* @see SaleRequestEnvelope<br>
* @see SaleResponseEnvelope<br>
*/
public class SaleSecuredMessage {

	/**
	 * Only paymentRequest carries a_2. Header, blob and trailer are private and have their own
	 * accessors.
	 */
	@c_2("MessageHeader")
	private MessageHeader messageHeader;

	@c_2("NexoBlob")
	private String nexoBlob;

	@c_2("SecurityTrailer")
	private SecurityTrailer securityTrailer;

	@a_2
	@c_2("PaymentRequest")
	public PaymentRequest paymentRequest;

	public MessageHeader getMessageHeader() {
		return messageHeader;
	}

	public String getNexoBlob() {
		return nexoBlob;
	}

	public PaymentRequest getPaymentRequest() {
		return paymentRequest;
	}
	
	public SecurityTrailer getSecurityTrailer() {
		return securityTrailer;
	}

	public void setMessageHeader(MessageHeader messageHeader) {
		this.messageHeader = messageHeader;
	}

	/**
	 * The left side's four fields must be non-null before comparing. PaymentRequest defines no
	 * equals, so paymentRequest matches only when both messages hold the same instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SaleSecuredMessage that = (SaleSecuredMessage) o;

		return messageHeader.equals( that.messageHeader ) &&
				nexoBlob.equals( that.nexoBlob ) &&
				securityTrailer.equals( that.securityTrailer ) &&
				paymentRequest.equals( that.paymentRequest );
	}

	public void setNexoBlob(String nexoBlob) {
		this.nexoBlob = nexoBlob;
	}

	public void setPaymentRequest(PaymentRequest paymentRequest) {
		this.paymentRequest = paymentRequest;
	}

	public void setSecurityTrailer(SecurityTrailer securityTrailer) {
		this.securityTrailer = securityTrailer;
	}

	/**
	 * Hashes the same four fields that equals compares, so equal messages hash alike. Objects.hash
	 * accepts null fields.
	 */
	@Override
	public int hashCode() {
		return Objects.hash( messageHeader, nexoBlob, securityTrailer, paymentRequest );
	}

	@Override
	public String toString() {
		// The printed label is SaleToPOISecuredMessage, not the class name, so search logs for
		// that label.
		return "SaleToPOISecuredMessage{" +
				"messageHeader=" + messageHeader +
				", nexoBlob='" + nexoBlob + '\'' +
				", securityTrailer=" + securityTrailer +
				", PaymentRequest =" + paymentRequest +
				'}';
	}
}
