/*
 * Linear value-to-pixel map with an inverse, kept as one anchor pair and a slope.
 */
package RVLS;

/**
 * Linear map between values and pixels that takes value v0 to pixel p0 and v1 to p1.
 */
public class LT
{
	double v0, p0, scale;

	public LT(double v0, double v1, int p0, int p1)
	{
		this.v0=v0;
		this.p0=p0;
		// Pixels per value unit, negative when pixels grow as values fall: (250-10)/(20-80) gives
		// -4.
		scale=(p1-p0)/(v1-v0);
	}

	public double transform(double v)
	{
		return p0+(v-v0)*scale;
	}

	public int Itransform(double v)
	{
		return (int)Math.rint(transform(v));
	}

	public double transformToValue(double p)
	{
		return v0+(p-p0)/scale;
	}

	public int[] ItransformArray(double[] v)
	{
		int[] p=new int[v.length];
		for(int i=0; i<v.length; i++)
			p[i]=Itransform(v[i]);
		return p;
	}
}
