package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
	@Expose
	@SerializedName("AmountsReq")
	public Amounts amountsReq;

	public void setAmountsReq(Amounts amountsReq) {
		this.amountsReq = amountsReq;
	}
}
