package nexo;

import he.a_2;
import he.c_2;

/**
* This is a Nexo message.<br>
* Contains the requested amounts of the payment.<br>
* 
* @see PaymentRequest<br>
*/
public class PaymentTransaction {

	/**
	 * The only content is the requested amounts, which are null until set.
	 */
	@a_2
	@c_2("AmountsReq")
	public Amounts amountsReq;

	public void setAmountsReq(Amounts amountsReq) {
		this.amountsReq = amountsReq;
	}
}
