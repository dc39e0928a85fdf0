/*
 * Each category's code equals its declaration position, so Abort is 0, Payment 13 and
 * TransactionStatus 18.
 */
package nexo;

public enum MessageCategory {

	Abort(0),
	Admin(1),
	BalanceInquiry(2),
	Batch(3),
	CardAcquisition(4),
	Diagnosis(5),
	Display(6),
	EnableService(7),
	Event(8),
	GetTotals(9),
	Input(10),
	Login(11),
	Logout(12),
	Payment(13),
	Print(14),
	Reconciliation(15),
	Reversal(16),
	StoredValue(17),
	TransactionStatus(18);	

	private final int code;

	private MessageCategory(final int code) {
		this.code = code;
	}
}
