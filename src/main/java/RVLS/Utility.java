package RVLS;

import java.util.Locale;

/**
 * Number formatting for the labels, with a point as the decimal sign whatever the locale.
 */
public class Utility
{
	/**
	 * v with exactly that many decimals, rounded half up: 12.345 and 2 give "12.35".
	 */
	public static String format(double v, int decimals)
	{
		return String.format(Locale.US,"%."+decimals+"f",new Object[]{Double.valueOf(v)});
	}

	/**
	 * Like format, with the sign always written, so "X"+sformat(A,2) reads X+25.00 or.
	 */
	public static String sformat(double v, int decimals)
	{
		String s=format(v,decimals);
		if(s.startsWith("-"))
			return s;
		return "+"+s;
	}
}
