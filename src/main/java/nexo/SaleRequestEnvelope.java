package nexo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
* This class encapsulates a secured message as a SaleToPOIRequest.<br>
*  
* @see SaleSecuredMessage<br>
*/
public class SaleRequestEnvelope {

	/**
	 * This is the envelope's only content, and it is null until setSaleToPoiRequest or a direct
	 * assignment runs.
	 */
	@Expose
	@SerializedName("SaleToPOIRequest")
	public SaleSecuredMessage saleToPoiRequest;

	public SaleSecuredMessage getSaleToPoiRequest() {
		return saleToPoiRequest;
	}

	public void setSaleToPoiRequest(SaleSecuredMessage saleToPoiRequest) {
		this.saleToPoiRequest = saleToPoiRequest;
	}
}
