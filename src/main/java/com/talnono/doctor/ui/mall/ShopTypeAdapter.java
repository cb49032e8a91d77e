package com.talnono.doctor.ui.mall;

/**
 * The type of MallFragment's shopTypeAdapter field, which MallFragment declares but never sets or
 * reads (nor its typeList and typeListView): the mall's strip shows the categories through
 * ShopClassAdapter.
 */
public class ShopTypeAdapter {
}
