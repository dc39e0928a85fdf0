package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
* This is a message linked to the Sale Data Nexo Protocol class.<br>
* Contains the sale transaction identifier and the sale to acquirer data.<br>
* 
* @see PaymentRequest<br>
*/
public class SaleData {

	/**
	 * The transaction reference and the acquirer data are independent, so either can stay null.
	 * The acquirer data is a plain string.
	 */
	@Expose
	@SerializedName("SaleTransactionID")
	public SaleTransactionId saleTransactionId;

	@Expose
	@SerializedName("SaleToAcquirerData")
	public String saleToAcquirerData;

	public void setSaleToAcquirerData(String saleToAcquirerData) {
		this.saleToAcquirerData = saleToAcquirerData;
	}

	public void setSaleTransactionId(SaleTransactionId saleTransactionId) {
		this.saleTransactionId = saleTransactionId;
	}
}
