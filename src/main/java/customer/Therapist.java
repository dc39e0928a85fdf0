/*
 * Package-private id and name pair that Gson fills for Preferences; it has no equals, so instances
 * compare by identity.
 */
package customer;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

class Therapist {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;
}
