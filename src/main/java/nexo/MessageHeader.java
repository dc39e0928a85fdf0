package nexo;

import he.a_2;
import he.c_2;

/**
* This class contains every non-secured message data&nbsp;:<br>
* protocolVersion, messageClass, messageCategory, messageType, serviceID, deviceID, saleID, POIID.<br>
* 
* @see SaleSecuredMessage<br>
*/
public class MessageHeader {

	/**
	 * Every field has a setter and no getter, so nothing outside this class reads these values
	 * through methods.
	 */
	@a_2
	@c_2("ProtocolVersion")
	private String protocolVersion;

	/**
	 * Class, category and type together identify the message kind, for example Service, Payment
	 * and Request.
	 */
	@a_2
	@c_2("MessageClass")
	private MessageClass messageClass;

	@a_2
	@c_2("MessageCategory")
	private MessageCategory messageCategory;

	@a_2
	@c_2("MessageType")
	private MessageType messageType;

	@a_2
	@c_2("ServiceID")
	private String serviceId;

	@a_2
	@c_2("DeviceID")
	private String deviceId;

	@a_2
	@c_2("SaleID")
	private String saleId;

	@a_2
	@c_2("POIID")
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
