/*
 * Carries the amounts of a payment request as public fields, each exposed to Gson and written
 * under a capitalised JSON key such as RequestedAmount. BigDecimal keeps decimal values exact
 * instead of rounding them as a double would.
 */
package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
* This class contains every amount linked to the payment&nbsp;:<br>
* currency, requestedAmount, tipAmount, cashBackAmount, paidAmount, minimumAmountToDeliver, maximumCashBackAmount, minimumSplitAmount.<br>
* 
* @see PaymentTransaction<br>
*/
public class Amounts {

	@Expose
	@SerializedName("Currency")
	public String currency;

	@Expose
	@SerializedName("RequestedAmount")
	public BigDecimal requestedAmount;

	@Expose
	@SerializedName("TipAmount")
	public BigDecimal tipAmount;

	@Expose
	@SerializedName("CashBackAmount")
	public BigDecimal cashBackAmount;

	@Expose
	@SerializedName("PaidAmount")
	public BigDecimal paidAmount;

	@Expose
	@SerializedName("MinimumAmountToDeliver")
	public BigDecimal minimumAmountToDeliver;

	@Expose
	@SerializedName("MaximumCashBackAmount")
	public BigDecimal maximumCashBackAmount;

	@Expose
	@SerializedName("MinimumSplitAmount")
	public BigDecimal minimumSplitAmount;

	/**
	 * Only currency and requestedAmount have setters; the other six fields are assigned directly,
	 * and any left unset stay null.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setRequestedAmount(BigDecimal requestedAmount) {
		this.requestedAmount = requestedAmount;
	}
}
