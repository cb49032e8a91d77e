/*
 * Serializable type with no fields, usable where a payload carries nothing.
 */
package com.talnono.doctor.eBean;

import java.io.Serializable;

public class EmptyBean implements Serializable {
}
