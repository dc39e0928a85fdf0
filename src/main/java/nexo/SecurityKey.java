/*
 * Describes a key by passphrase, identifier, version and crypto version. equals and hashCode both
 * work on the same four fields in the same order, so two instances set with equal values compare
 * equal and share a hash, which lets them stand in for each other as map keys.
 */
package nexo;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
* This class describes a security key&nbsp;:<br>
* passphrase, keyIdentifier, keyVersion, adyenCryptoVersion.<br>
*/
public class SecurityKey {

	/**
	 * No field here carries @Expose. All four are private and reached through getters and setters.
	 */
	@SerializedName("passphrase")
	private String passphrase;

	@SerializedName("keyIdentifier")
	private String keyIdentifier;

	/**
	 * This is a boxed Integer rather than an int, so a key read from JSON without this entry keeps
	 * null instead of 0.
	 */
	@SerializedName("keyVersion")
	private Integer keyVersion;

	@SerializedName("adyenCryptoVersion")
	private Integer adyenCryptoVersion;

	public Integer getAdyenCryptoVersion() {
		return adyenCryptoVersion;
	}

	public String getKeyIdentifier() {
		return keyIdentifier;
	}

	public Integer getKeyVersion() {
		return keyVersion;
	}

	public String getPassphrase() {
		return passphrase;
	}

	public void setAdyenCryptoVersion(Integer adyenCryptoVersion) {
		this.adyenCryptoVersion = adyenCryptoVersion;
	}

	/**
	 * The getClass comparison means an instance of a subclass never equals a plain SecurityKey,
	 * even when every field is identical.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SecurityKey that = (SecurityKey) o;

		// Versions are compared with Integer.equals, not ==, so boxed values outside the
		// small-integer cache, such as 1000 and 1000, still match.
		return passphrase.equals( that.passphrase ) &&
				keyIdentifier.equals( that.keyIdentifier ) &&
				keyVersion.equals( that.keyVersion ) &&
				adyenCryptoVersion.equals( that.adyenCryptoVersion );
	}


	public void setKeyIdentifier(String keyIdentifier) {
		this.keyIdentifier = keyIdentifier;
	}

	public void setKeyVersion(Integer keyVersion) {
		this.keyVersion = keyVersion;
	}

	public void setPassphrase(String passphrase) {
		this.passphrase = passphrase;
	}

	@Override
	public int hashCode() {
		return Objects.hash( passphrase, keyIdentifier, keyVersion, adyenCryptoVersion );
	}

	@Override
	public String toString() {
		return "SecurityKey{" +
				"passphrase='" + passphrase + '\'' +
				", keyIdentifier='" + keyIdentifier + '\'' +
				", keyVersion=" + keyVersion +
				", adyenCryptoVersion=" + adyenCryptoVersion +
				'}';
	}
}
