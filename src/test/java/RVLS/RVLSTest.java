/*
 * Checks label steps, the value-pixel map and formatting against hand-worked numbers.
 */
package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The rules under the plots: axis labels, the value-pixel map and number formatting.
 */
public class RVLSTest
{
	@Test
	public void intlabelsCoverRangeWithRoundStep()
	{
		assertArrayEquals(new double[] {5,0,50},graphUtilities.intlabels(3.2,47.9,10),1e-12);
		// For -0.75 to 0.13 the power is 0.1; step 0.1 needs 10 steps from -0.8 to 0.2, so 0.2 is
		// taken with 5.
		assertArrayEquals(new double[] {0.2,-0.8,0.2},graphUtilities.intlabels(-0.75,0.13,5),1e-12);
		double[] one=graphUtilities.intlabels(3.7,3.7,10);
		assertTrue(one[0]>0 && one[1]<=3.7 && one[2]>=3.7);
		assertTrue(graphUtilities.intlabels(0,0,10)[0]>0);
	}

	@Test
	public void ltThereAndBack()
	{
		LT Ly=new LT(80,20,10,250);
		assertEquals(10,Ly.Itransform(80));
		assertEquals(250,Ly.Itransform(20));
		// With scale -4, 49.7 maps to 10+(49.7-80)*-4 = 131.2, and back again.
		assertEquals(131.2,Ly.transform(49.7),1e-12);
		assertEquals(49.7,Ly.transformToValue(131.2),1e-12);
		assertArrayEquals(new int[] {10,131,250},Ly.ItransformArray(new double[] {80,49.7,20}));
	}

	@Test
	public void formatRoundsAndSformatSigns()
	{
		assertEquals("12.35",Utility.format(12.345,2));
		// 2.5 rounds up to 3 with no decimals, half up rather than to even.
		assertEquals("3",Utility.format(2.5,0));
		assertEquals("Y'=0.50X+25.00","Y'="+Utility.format(0.5,2)+"X"+Utility.sformat(25,2));
		assertEquals("Y'=0.50X-3.20","Y'="+Utility.format(0.5,2)+"X"+Utility.sformat(-3.2,2));
	}
}
