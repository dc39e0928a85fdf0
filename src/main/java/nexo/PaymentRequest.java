package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
* This class contains the data of the payment request&nbsp;:<br>
* saleData, paymentTransaction.<br>
* 
* @see SaleSecuredMessage<br>
*/
public class PaymentRequest {

	/**
	 * Both parts are public and may be null until a setter or a direct assignment fills them.
	 */
	@Expose
	@SerializedName("SaleData")
	public SaleData saleData;

	@Expose
	@SerializedName("PaymentTransaction")
	public PaymentTransaction paymentTransaction;

	public void setPaymentTransaction(PaymentTransaction paymentTransaction) {
		this.paymentTransaction = paymentTransaction;
	}

	public void setSaleData(SaleData saleData) {
		this.saleData = saleData;
	}
}
