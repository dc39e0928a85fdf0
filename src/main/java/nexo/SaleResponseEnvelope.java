package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
* This class encapsulates a secured message as a SaleToPOIResponse.<br>
*  
* @see SaleSecuredMessage<br>
*/
public class SaleResponseEnvelope {

	/**
	 * There is no setter, so this can only be filled through the public field.
	 */
	@Expose
	@SerializedName("SaleToPOIResponse")
	public SaleSecuredMessage saleToPoiResponse;

	public SaleSecuredMessage getSaleToPoiResponse() {
		return saleToPoiResponse;
	}
}
