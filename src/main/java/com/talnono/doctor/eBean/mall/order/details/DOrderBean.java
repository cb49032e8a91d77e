package com.talnono.doctor.eBean.mall.order.details;

import java.io.Serializable;

/**
 * Order part of an order's details; no caller reads a member of it yet.
 */
public class DOrderBean implements Serializable {
}
