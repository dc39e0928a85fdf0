/*
 * Holds the fields that secure a message: crypto version, key identifier, key version, nonce and
 * hmac. They are stored under capitalised JSON keys without Expose. Only nonce and hmac have
 * getters, while all five fields have setters.
 */
package nexo;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
* This is a Nexo message.<br>
* Contains the needed information to secure a message.<br>
* 
* @see SaleSecuredMessage<br>
*/
public class SecurityTrailer {

	/**
	 * The field is boxed, so an absent JSON entry leaves it null.
	 */
	@SerializedName("AdyenCryptoVersion")
	private Integer adyenCryptoVersion;

	@SerializedName("KeyIdentifier")
	private String keyIdentifier;

	@SerializedName("KeyVersion")
	private Integer keyVersion;

	@SerializedName("Nonce")
	private String nonce;

	@SerializedName("Hmac")
	private String hmac;

	public String getHmac() {
		return hmac;
	}

	public String getNonce() {
		return nonce;
	}

	public void setAdyenCryptoVersion(Integer adyenCryptoVersion) {
		this.adyenCryptoVersion = adyenCryptoVersion;
	}

	public void setHmac(String hmac) {
		this.hmac = hmac;
	}

	public void setKeyIdentifier(String keyIdentifier) {
		this.keyIdentifier = keyIdentifier;
	}

	/**
	 * Two trailers are equal only when all five fields match by value, and hashCode below hashes
	 * the same five fields, so equal trailers share a hash.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SecurityTrailer that = (SecurityTrailer) o;

		return adyenCryptoVersion.equals( that.adyenCryptoVersion ) &&
				keyIdentifier.equals( that.keyIdentifier ) &&
				keyVersion.equals( that.keyVersion ) &&
				nonce.equals( that.nonce ) &&
				hmac.equals( that.hmac );
	}

	public void setKeyVersion(Integer keyVersion) {
		this.keyVersion = keyVersion;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	@Override
	public int hashCode() {
		return Objects.hash( adyenCryptoVersion, keyIdentifier, keyVersion, nonce, hmac );
	}

	@Override
	public String toString() {
		// The Integer fields print as numbers and keyIdentifier is quoted, while nonce and hmac
		// appear without quotes.
		return "SecurityTrailer{" +
				"adyenCryptoVersion=" + adyenCryptoVersion +
				", keyIdentifier='" + keyIdentifier + '\'' +
				", keyVersion=" + keyVersion +
				", nonce=" + nonce +
				", hmac=" + hmac +
				'}';
	}
}
