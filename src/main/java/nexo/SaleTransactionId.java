package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
* This class is linked to a transaction within the Nexo protocol.<br>
* Contains a specific time and transaction identifier.<br>
* 
* @see SaleData<br>
*/
public class SaleTransactionId {

	@Expose
	@SerializedName("TransactionID")
	public String transactionId;

	/**
	 * The timestamp is stored as a string, and nothing here parses or checks its format.
	 */
	@Expose
	@SerializedName("TimeStamp")
	public String timeStamp;

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
