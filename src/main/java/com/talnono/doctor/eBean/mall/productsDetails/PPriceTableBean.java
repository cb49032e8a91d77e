package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

/**
 * One row of a product's price table; no caller reads a member of it.
 */
public class PPriceTableBean implements Serializable {
}
