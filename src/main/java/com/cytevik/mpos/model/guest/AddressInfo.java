package com.cytevik.mpos.model.guest;

import customer.Address;

/**
 * A guest's address (the "address_info" block of the v1 guest): the same keys as customer.Address.
 */
public class AddressInfo extends Address {
}
