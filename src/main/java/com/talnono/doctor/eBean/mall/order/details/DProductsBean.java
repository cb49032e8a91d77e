package com.talnono.doctor.eBean.mall.order.details;

import java.io.Serializable;

/**
 * One product of an order's details; no caller reads a member of it yet.
 */
public class DProductsBean implements Serializable {
}
