/*
 * Builds a 300x200 scatter from the five points before each test, then checks its statistics, its
 * LT maps for given ranges, the pixels it paints, and what setX, setY and setSlope change before
 * and after upDateStats.
 */
package jalrenor;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/**
 * Plotting, statistics and changes in place on five points worked by hand: X 1..5, Y 2,4,5,4,5
 * give means 3 and 4, SSx 10, SSy 6, SP 6, so b=0.6, A=2.2, r=6/sqrt(60) and SSE=6-3.6=2.4.
 */
public class scatterTest
{
	scatter s;
	double[] X={1,2,3,4,5}, Y={2,4,5,4,5};

	@Before
	public void plot()
	{
		s=new scatter();
		s.setSize(300,200);
		s.setData(X,Y);
	}

	@Test
	public void statistics()
	{
		assertEquals(5,s.getN());
		assertEquals(0.6,s.getSlope(),1e-12);
		assertEquals(2.2,s.getIntercept(),1e-12);
		assertEquals(6/Math.sqrt(60),s.getr(),1e-12);
		assertEquals(2.4,s.getSSE(),1e-12);
		assertEquals(3,s.getXmean(),1e-12);
		assertEquals(4,s.getYmean(),1e-12);
		assertEquals(Math.sqrt(10/4.),s.getSdx(),1e-12);
		assertEquals(Math.sqrt(6/4.),s.getSdy(),1e-12);
		assertEquals(Math.sqrt(2.4/3),s.getSeEst(),1e-12);
		assertEquals(Math.sqrt(2.4/5),s.getSampleSeEst(),1e-12);
		Point ul=s.getUpperLeft(), lr=s.getLowerRight();
		for(int i=0; i<5; i++)
			assertTrue(ul.x<s.X[i] && s.X[i]<lr.x && ul.y<s.Y[i] && s.Y[i]<lr.y);
	}

	@Test
	public void rangesAndFirstN()
	{
		// Ranges 0..10 and 0..20 put x between pixels 50 and 280 and y between 175 at the bottom
		// and 10 at the top.
		s.setData(X,Y,0,10,0,20);
		assertEquals(50,s.Lx.Itransform(0));
		assertEquals(280,s.Lx.Itransform(10));
		assertEquals(10,s.Ly.Itransform(20));
		assertEquals(175,s.Ly.Itransform(0));
		s.setData(X,Y,2);
		assertEquals(2,s.getN());
		// The first two points, (1,2) and (2,4), give slope 2 and fit exactly, so the estimate
		// error should be 0.
		assertEquals(2,s.getSlope(),1e-12);
		assertEquals(0,s.getSeEst(),0);
		// One point has no spread: the slope comes out 0, the intercept is its Y, and the ranges
		// are 2..4 and 1..3 around it.
		s.setData(new double[] {3.7},new double[] {2.2});
		assertEquals(0,s.getSlope(),0);
		assertEquals(2.2,s.getIntercept(),0);
		assertEquals(0,s.getSSE(),0);
		assertEquals(0,s.getSampleSeEst(),0);
		assertEquals(2,s.x0,0);
		assertEquals(4,s.xf,0);
		assertEquals(3,s.y0,0);
		assertEquals(1,s.yf,0);
	}

	boolean near(BufferedImage image, int x, int y, Color c)
	{
		// Looks in a 5x5 square, since a mark need not cover its exact centre pixel.
		for(int i=-2; i<=2; i++)
			for(int j=-2; j<=2; j++)
				if(image.getRGB(x+i,y+j)==c.getRGB())
					return true;
		return false;
	}

	@Test
	public void paintsPointsAxesRegressionAndResiduals()
	{
		s.setRegLine(true,Color.green);
		s.setDrawError(true);
		BufferedImage image=new BufferedImage(300,200,BufferedImage.TYPE_INT_RGB);
		Graphics g=image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0,0,300,200);
		s.paint(g);
		for(int i=0; i<5; i++)
			assertTrue(near(image,s.X[i],s.Y[i],Color.blue));
		// The residual of (2,4) runs from 4 down to 3.4; (3.5,4.3) is on the regression line.
		assertEquals(Color.red.getRGB(),image.getRGB(s.X[1],s.Ly.Itransform(3.7)));
		assertTrue(near(image,s.Lx.Itransform(3.5),s.Ly.Itransform(4.3),Color.green));
		int black=0;
		// Counts black pixels left of the y ticks, where only the y labels are drawn.
		for(int x=0; x<s.px0-3; x++)
			for(int y=0; y<200; y++)
				if(image.getRGB(x,y)==Color.black.getRGB())
					black++;
		assertTrue(black>20);
	}

	@Test
	public void changeDataInPlace()
	{
		// setY moves the plotted pixels at once but leaves the statistics until upDateStats.
		s.setY(new double[] {1,2,3,4,5});
		assertEquals(0.6,s.getSlope(),1e-12);
		assertEquals(s.Ly.Itransform(3),s.Y[2]);
		s.upDateStats();
		assertEquals(1,s.getSlope(),1e-12);
		assertEquals(0,s.getIntercept(),1e-12);
		assertEquals(1,s.getr(),1e-12);
		s.setX(new double[] {2,4,6,8,10});
		s.upDateStats();
		assertEquals(0.5,s.getSlope(),1e-12);
		// setSlope leaves getSlope alone; only the drawn line's right end moves, here to 2*xf.
		s.setSlope(2);
		assertEquals(0.5,s.getSlope(),1e-12);
		assertEquals(new Point(s.Lx.Itransform(s.xf),s.Ly.Itransform(2*s.xf)),s.regf);
	}
}
