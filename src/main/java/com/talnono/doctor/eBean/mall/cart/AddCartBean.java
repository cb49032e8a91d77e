/*
 * Declares an empty Serializable type with no fields, so every instance carries no data.
 */
package com.talnono.doctor.eBean.mall.cart;

import java.io.Serializable;

public class AddCartBean implements Serializable {
}
