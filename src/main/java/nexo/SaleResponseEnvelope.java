package nexo;

import he.a_2;
import he.c_2;

/**
* This class encapsulates a secured message as a SaleToPOIResponse.<br>
*  
* @see SaleSecuredMessage<br>
*/
public class SaleResponseEnvelope {

	/**
	 * There is no setter, so this can only be filled through the public field.
	 */
	@a_2
	@c_2("SaleToPOIResponse")
	public SaleSecuredMessage saleToPoiResponse;

	public SaleSecuredMessage getSaleToPoiResponse() {
		return saleToPoiResponse;
	}
}
