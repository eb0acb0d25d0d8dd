/*
 * Sums the means in one pass, then the sums of squares and cross-products about them, then the
 * residual sum of squares of the fitted line; the getters derive slope, intercept, r and spreads
 * from these fields.
 */
package RVLS;

/**
 * Least-squares regression of Y on X over the first N values. The SDs divide by N-1, the
 * standard error of estimate by N-2, and the sample standard error by N.
 */
public class reg
{
	int N;
	double xmean, ymean, ssx, ssy, sp, b, A, sse;

	public reg(double[] X, double[] Y)
	{
		this(X,Y,X.length);
	}

	public reg(double[] X, double[] Y, int N)
	{
		this.N=N;
		for(int i=0; i<N; i++)
		{
			xmean+=X[i];
			ymean+=Y[i];
		}
		xmean/=N;
		ymean/=N;
		for(int i=0; i<N; i++)
		{
			ssx+=(X[i]-xmean)*(X[i]-xmean);
			ssy+=(Y[i]-ymean)*(Y[i]-ymean);
			sp+=(X[i]-xmean)*(Y[i]-ymean);
		}
		b=sp/ssx;
		// The fitted line passes through the means: X 1..5 and Y 2,4,5,4,5 give b=6/10 and
		// A=4-0.6*3=2.2.
		A=ymean-b*xmean;
		for(int i=0; i<N; i++)
			sse+=Math.pow(Y[i]-(b*X[i]+A),2);
	}

	public double getSlope()
	{
		return b;
	}

	public double getIntercept()
	{
		return A;
	}

	public double getr()
	{
		return sp/Math.sqrt(ssx*ssy);
	}

	public double getXmean()
	{
		return xmean;
	}

	public double getYmean()
	{
		return ymean;
	}

	public double getSdx()
	{
		return Math.sqrt(ssx/(N-1));
	}

	public double getSdy()
	{
		return Math.sqrt(ssy/(N-1));
	}

	public double getSeEst()
	{
		return Math.sqrt(sse/(N-2));
	}

	public double getSampleSeEst()
	{
		return Math.sqrt(sse/N);
	}
}
