/*
 * Payment actions coded 0 to 3 in declaration order, read through getAction().
 */
package com.cytevik.mpos.model.enums;

public enum PaymentAction {
	
    SAVECARD(0), PAYMENT(1), RECURRING(2), CREDITCARDENTRYFORAPPOINTMENT(3);

	int action;

	private PaymentAction(int action) {
		this.action = action;
	}

	public int getAction() {
		return action;
	}
    
}
