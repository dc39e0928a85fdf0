package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
* This class contains every terminal specific configuration. This includes the terminal identifier, ip, reader number, passphrase, currency and the amounts of the sale.<br>
*/
public class TerminalConfig {

	/**
	 * Primitive fields default to 0 and false when never set, so an absent version, isDemo or
	 * canAskTips cannot be told apart from an explicit zero or false.
	 */
	@Expose
	@SerializedName("version")
	public int version;

	@Expose
	@SerializedName("readerNumber")
	public String readerNumber;

	@Expose
	@SerializedName("serviceIdentifier")
	public String serviceIdentifier;

	@Expose
	@SerializedName("identifier")
	public String identifier;
	
	@Expose
	@SerializedName("transactionIdentifier")
	public String transactionIdentifier;
	
	@Expose
	@SerializedName("protocolVersion")
	public String protocolVersion;

	/**
	 * BigDecimal keeps exact decimal digits; its equals also compares scale, so 1.0 and 1.00
	 * differ. Use compareTo to compare values.
	 */
	@Expose
	@SerializedName("tips")
	public BigDecimal tips;
	
	@Expose
	@SerializedName("saleIdentifier")
	public String saleIdentifier;

	@Expose
	@SerializedName("requestedAmount")
	public BigDecimal requestedAmount;

	@Expose
	@SerializedName("ip")
	public String ip;

	@Expose
	@SerializedName("passphrase")
	public String passphrase;

	@Expose
	@SerializedName("currencyCode")
	public String currencyCode;

	@Expose
	@SerializedName("isDemo")
	public boolean isDemo;

	@Expose
	@SerializedName("canAskTips")
	public boolean canAskTips;
	
	@Expose
	@SerializedName("metadata")
	public String metadata;

	/** Use this to get the metadata from the JSON if any are present.
	* @return the metadata, or null if none is present.
	*/	
	public String getMetadata() {
		return metadata;
	}
}
