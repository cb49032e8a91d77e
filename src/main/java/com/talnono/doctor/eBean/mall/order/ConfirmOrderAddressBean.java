package com.talnono.doctor.eBean.mall.order;

import com.talnono.doctor.eBean.mall.AddressBookBean;

/**
 * The delivery address of an order being confirmed: an address as the address book holds it.
 */
public class ConfirmOrderAddressBean extends AddressBookBean {
}
