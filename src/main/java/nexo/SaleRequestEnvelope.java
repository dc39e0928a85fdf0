package nexo;

import he.a_2;
import he.c_2;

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
	@a_2
	@c_2("SaleToPOIRequest")
	public SaleSecuredMessage saleToPoiRequest;

	public SaleSecuredMessage getSaleToPoiRequest() {
		return saleToPoiRequest;
	}

	public void setSaleToPoiRequest(SaleSecuredMessage saleToPoiRequest) {
		this.saleToPoiRequest = saleToPoiRequest;
	}
}
