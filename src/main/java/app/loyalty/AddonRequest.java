/*
 * Request body for an add-on enrollment. Callers fill it through setters, and Gson turns it into
 * JSON under the snake_case keys given in the annotations.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonRequest {
  @Expose
  @SerializedName("comments")
  private String comments;
  /**
   * This is a primitive boolean, so Gson writes false whenever the setter is never called. The
   * String fields are different: they stay null until set.
   */
  @Expose
  @SerializedName("direct_enroll")
  private boolean directEnroll;
  @Expose
  @SerializedName("direct_enroll_by")
  private String directEnrollBy;
  @Expose
  @SerializedName("password")
  private String password;
  @Expose
  @SerializedName("user_name")
  private String userName;

  public void setComments(String comments) {
    this.comments = comments;
  }

  public void setDirectEnroll(boolean directEnroll) {
    this.directEnroll = directEnroll;
  }

  public void setDirectEnrollBy(String directEnrollBy) {
    this.directEnrollBy = directEnrollBy;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
