package com.talnono.doctor.eBean.mall.order.details;

import com.talnono.doctor.eBean.mall.AddressBookBean;

/**
 * Delivery address of an order's details (OrderDetailActivity): an address as the address book
 * holds it.
 */
public class DAddressBean extends AddressBookBean {
}
