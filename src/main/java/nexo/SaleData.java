package nexo;

import he.a_2;
import he.c_2;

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
	@a_2
	@c_2("SaleTransactionID")
	public SaleTransactionId saleTransactionId;

	@a_2
	@c_2("SaleToAcquirerData")
	public String saleToAcquirerData;

	public void setSaleToAcquirerData(String saleToAcquirerData) {
		this.saleToAcquirerData = saleToAcquirerData;
	}

	public void setSaleTransactionId(SaleTransactionId saleTransactionId) {
		this.saleTransactionId = saleTransactionId;
	}
}
