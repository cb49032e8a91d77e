package com.talnono.doctor.eBean.mall.order.details;

import java.io.Serializable;

/**
 * Delivery address of an order's details; no caller reads a member of it yet.
 */
public class DAddressBean implements Serializable {
}
