package nexo;

import he.a_2;
import he.c_2;

import java.math.BigDecimal;

/**
* This class contains every amount linked to the payment&nbsp;:<br>
* currency, requestedAmount, tipAmount, cashBackAmount, paidAmount, minimumAmountToDeliver, maximumCashBackAmount, minimumSplitAmount.<br>
* 
* @see PaymentTransaction<br>
*/
public class Amounts {

	/**
	 * Only currency and requestedAmount have setters. The other amounts are set through their
	 * public fields.
	 */
	@a_2
	@c_2("Currency")
	public String currency;

	/**
	 * BigDecimal equals checks scale as well as value, so compare amounts with compareTo.
	 */
	@a_2
	@c_2("RequestedAmount")
	public BigDecimal requestedAmount;

	@a_2
	@c_2("TipAmount")
	public BigDecimal tipAmount;

	@a_2
	@c_2("CashBackAmount")
	public BigDecimal cashBackAmount;

	@a_2
	@c_2("PaidAmount")
	public BigDecimal paidAmount;

	@a_2
	@c_2("MinimumAmountToDeliver")
	public BigDecimal minimumAmountToDeliver;

	@a_2
	@c_2("MaximumCashBackAmount")
	public BigDecimal maximumCashBackAmount;

	@a_2
	@c_2("MinimumSplitAmount")
	public BigDecimal minimumSplitAmount;

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setRequestedAmount(BigDecimal requestedAmount) {
		this.requestedAmount = requestedAmount;
	}
}
