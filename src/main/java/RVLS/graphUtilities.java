/*
 * Chooses round label steps for an axis range and draws both axes through the caller's LT maps;
 * plotAxes walks the step and end values that intlabels returns.
 */
package RVLS;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Axis labelling and drawing for the scatter plots.
 */
public class graphUtilities
{
	/**
	 * Returns {step, first label, last label}: the smallest step of 1, 2 or 5 times a power of ten
	 * whose multiples first <= min and last >= max lie at most numLabs steps apart. E.g. 3.2 to
	 * 47.9 with 10 labels gives {5, 0, 50}. When min equals max the step is sized on the value
	 * itself, or on 1 for 0.
	 */
	public static double[] intlabels(double min, double max, int numLabs)
	{
		double range=max-min;
		// A zero or negative range would make the log below undefined, so the size of min, at
		// least 1, is used instead.
		if(range<=0)
			range=Math.max(Math.abs(min),1.);
		double power=Math.pow(10,Math.floor(Math.log(range/numLabs)/Math.log(10)));
		double[] mult={1,2,5};
		int k=0;
		double step, first, last;
		do
		{
			// k walks 1, 2, 5, 10, 20, 50 and so on times power; for 3.2 to 47.9 step 1 runs 3..48
			// in 45 steps, 2 runs 2..48 in 23, and 5 runs 0..50 in 10, which stops.
			step=mult[k%3]*power*Math.pow(10,k/3);
			first=Math.floor(min/step)*step;
			last=Math.ceil(max/step)*step;
			k++;
		}
		while(Math.rint((last-first)/step)>numLabs);
		return new double[] {step, first, last};
	}

	/**
	 * Draws the x axis along the bottom of the box and the y axis along its left side, with a
	 * tick and a label at every xinc from x0 to xf and every yinc from yf up to y0 (the top
	 * value). The labels sit outside the box. Every caller passes false for the last argument and
	 * nothing is drawn for true.
	 */
	public static void plotAxes(Graphics g, int px0, int pxf, int py0, int pyf, double x0, double xf,
		double y0, double yf, Font font, LT Lx, LT Ly, double xinc, double yinc, int ndecx, int ndecy,
		boolean option)
	{
		g.setFont(font);
		FontMetrics fm=g.getFontMetrics();
		g.drawLine(px0,pyf,pxf,pyf);
		g.drawLine(px0,py0,px0,pyf);
		// Rounding the count keeps the last tick when floating error leaves the quotient just
		// under a whole number.
		int steps=(int)Math.rint((xf-x0)/xinc);
		for(int i=0; i<=steps; i++)
		{
			double v=x0+i*xinc;
			int p=Lx.Itransform(v);
			String s=Utility.format(v,ndecx);
			g.drawLine(p,pyf,p,pyf+3);
			g.drawString(s,p-fm.stringWidth(s)/2,pyf+4+fm.getAscent());
		}
		steps=(int)Math.rint((y0-yf)/yinc);
		for(int i=0; i<=steps; i++)
		{
			double v=yf+i*yinc;
			int p=Ly.Itransform(v);
			String s=Utility.format(v,ndecy);
			g.drawLine(px0-3,p,px0,p);
			g.drawString(s,px0-5-fm.stringWidth(s),p+fm.getAscent()/2);
		}
	}
}
