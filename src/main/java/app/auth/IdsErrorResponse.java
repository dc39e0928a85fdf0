package app.auth;

import app.common.ErrorDetail;

/**
 * Either field may be null; the getters return them unchecked.
 */
public class IdsErrorResponse {

    @he.c_2("error")
    @he.a_2
    private ErrorDetail error;

    @he.c_2("ids_details")
    @he.a_2
    private IdsInfo idsDetails;

    public ErrorDetail getError() {
        return error;
    }

    public IdsInfo getIdsDetails() {
        return idsDetails;
    }
}
