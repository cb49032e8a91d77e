package com.talnono.doctor.eBean.mall;

/**
 * Reply of postAddNewAddress; no caller reads a member of it.
 */
public class AddressAddBean {
}
