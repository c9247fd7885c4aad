package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * XML IDs use type byte 0x04, from config at 0x7f040000 to discount_countries_deadprice at
 * 0x7f040004.
 */
public final class R$xml {
    public static final int config = 2130968576;
    public static final int countries = 2130968577;
    public static final int countries_deadprice = 2130968578;
    public static final int discount_countries = 2130968579;
    public static final int discount_countries_deadprice = 2130968580;
}
