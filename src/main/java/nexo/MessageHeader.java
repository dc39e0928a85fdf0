/*
 * Holds the header of a message as eight private, exposed fields that Gson maps to capitalised
 * JSON keys. The class has setters but no getters, so values leave it only through serialization
 * or reflection.
 */
package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
* This class contains every non-secured message data&nbsp;:<br>
* protocolVersion, messageClass, messageCategory, messageType, serviceID, deviceID, saleID, POIID.<br>
* 
* @see SaleSecuredMessage<br>
*/
public class MessageHeader {

	@Expose
	@SerializedName("ProtocolVersion")
	private String protocolVersion;

	/**
	 * The three enum fields each take a constant from MessageClass, MessageCategory or
	 * MessageType, so only the listed values can be set.
	 */
	@Expose
	@SerializedName("MessageClass")
	private MessageClass messageClass;

	@Expose
	@SerializedName("MessageCategory")
	private MessageCategory messageCategory;

	@Expose
	@SerializedName("MessageType")
	private MessageType messageType;

	@Expose
	@SerializedName("ServiceID")
	private String serviceId;

	@Expose
	@SerializedName("DeviceID")
	private String deviceId;

	@Expose
	@SerializedName("SaleID")
	private String saleId;

	/**
	 * poiId is written under the key POIID, all in capitals, unlike the mixed-case keys above.
	 */
	@Expose
	@SerializedName("POIID")
	private String poiId;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMessageCategory(MessageCategory messageCategory) {
		this.messageCategory = messageCategory;
	}

	public void setMessageClass(MessageClass messageClass) {
		this.messageClass = messageClass;
	}

	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	public void setProtocolVersion(String protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}
}
