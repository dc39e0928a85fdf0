package nexo;

import he.a_2;
import he.c_2;

/**
* This class is linked to a transaction within the Nexo protocol.<br>
* Contains a specific time and transaction identifier.<br>
* 
* @see SaleData<br>
*/
public class SaleTransactionId {

	@a_2
	@c_2("TransactionID")
	public String transactionId;

	/**
	 * The timestamp is stored as a string, and nothing here parses or checks its format.
	 */
	@a_2
	@c_2("TimeStamp")
	public String timeStamp;

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
