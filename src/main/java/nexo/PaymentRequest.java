package nexo;

import he.a_2;
import he.c_2;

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
	@a_2
	@c_2("SaleData")
	public SaleData saleData;

	@a_2
	@c_2("PaymentTransaction")
	public PaymentTransaction paymentTransaction;

	public void setPaymentTransaction(PaymentTransaction paymentTransaction) {
		this.paymentTransaction = paymentTransaction;
	}

	public void setSaleData(SaleData saleData) {
		this.saleData = saleData;
	}
}
