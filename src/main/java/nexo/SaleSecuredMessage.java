package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
	 * Only paymentRequest carries Expose. Header, blob and trailer are private and have their own
	 * accessors.
	 */
	@SerializedName("MessageHeader")
	private MessageHeader messageHeader;

	@SerializedName("NexoBlob")
	private String nexoBlob;

	@SerializedName("SecurityTrailer")
	private SecurityTrailer securityTrailer;

	@Expose
	@SerializedName("PaymentRequest")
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
	 * Any of the four fields may be null on either side. PaymentRequest defines no
	 * equals, so paymentRequest matches only when both messages hold the same instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SaleSecuredMessage that = (SaleSecuredMessage) o;

		return Objects.equals( messageHeader, that.messageHeader ) &&
				Objects.equals( nexoBlob, that.nexoBlob ) &&
				Objects.equals( securityTrailer, that.securityTrailer ) &&
				Objects.equals( paymentRequest, that.paymentRequest );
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
