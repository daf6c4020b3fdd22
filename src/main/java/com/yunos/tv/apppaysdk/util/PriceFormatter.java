/*
 * Renders a double price as text with at least two decimal places.
 */
package com.yunos.tv.apppaysdk.util;

public class PriceFormatter {

	public static String formatPrice(double price) {
		String priceString = String.valueOf(price);
		if (priceString.contains(".")) {
			String substring = priceString
					.substring(priceString.indexOf("."));
			// A one-digit fraction such as ".5" has length 2, so 5.5 becomes "5.50"; 5.25 is left
			// as is.
			if (substring.length() == 2) {
				priceString += "0";
			}
		} else {
			priceString += ".00";
		}

		return priceString;
	}

}
