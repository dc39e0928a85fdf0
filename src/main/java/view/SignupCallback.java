/*
 * A single callback that receives a context and the entered signup details.
 */
package view;

import android.content.Context;

public interface SignupCallback {
    void onSignup(Context context, String firstName, String LastName, String email, String contact, String language);
}
