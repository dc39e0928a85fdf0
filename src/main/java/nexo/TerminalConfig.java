package nexo;

import he.a_2;
import he.c_2;

import java.math.BigDecimal;

/**
* This class contains every terminal specific configuration. This includes the terminal identifier, ip, reader number, passphrase, currency and the amounts of the sale.<br>
*/
public class TerminalConfig {

	/**
	 * Primitive fields default to 0 and false when never set, so an absent version, isDemo or
	 * canAskTips cannot be told apart from an explicit zero or false.
	 */
	@a_2
	@c_2("version")
	public int version;

	@a_2
	@c_2("readerNumber")
	public String readerNumber;

	@a_2
	@c_2("serviceIdentifier")
	public String serviceIdentifier;

	@a_2
	@c_2("identifier")
	public String identifier;
	
	@a_2
	@c_2("transactionIdentifier")
	public String transactionIdentifier;
	
	@a_2
	@c_2("protocolVersion")
	public String protocolVersion;

	/**
	 * BigDecimal keeps exact decimal digits; its equals also compares scale, so 1.0 and 1.00
	 * differ. Use compareTo to compare values.
	 */
	@a_2
	@c_2("tips")
	public BigDecimal tips;
	
	@a_2
	@c_2("saleIdentifier")
	public String saleIdentifier;

	@a_2
	@c_2("requestedAmount")
	public BigDecimal requestedAmount;

	@a_2
	@c_2("ip")
	public String ip;

	@a_2
	@c_2("passphrase")
	public String passphrase;

	@a_2
	@c_2("currencyCode")
	public String currencyCode;

	@a_2
	@c_2("isDemo")
	public boolean isDemo;

	@a_2
	@c_2("canAskTips")
	public boolean canAskTips;
	
	@a_2
	@c_2("metadata")
	public String metadata;

	/** Use this to get the metadata from the JSON if any are present.
	* @return the metadata, or null if none is present.
	*/	
	public String getMetadata() {
		return metadata;
	}
}
