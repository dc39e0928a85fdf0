// Stand-in of the payment-terminal SDK's reader prompt (the SDK is not served): the number entry
// parameters default their second prompt to the empty one.
package io.mpos.accessories.components.interaction;

public class InteractionPrompt {
    public static final InteractionPrompt EMPTY = new InteractionPrompt();
}
