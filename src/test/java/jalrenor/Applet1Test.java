/*
 * Opens the applet through Launcher.main and drives it by dispatching AWT events straight to its
 * checkbox, button and plot, then reads label texts and regLines fields. Each test gets a fresh
 * frame and disposes of it afterwards.
 */
package jalrenor;

import static org.junit.Assert.*;

import RVLS.Utility;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The applet in the window that the launcher opens: start, new data set, the box, dragging the
 * line, and drawReg.
 */
public class Applet1Test
{
	Frame frame;
	Applet1 applet;
	regLines lines;

	@Before
	public void start()
	{
		Launcher.main(new String[0]);
		Frame[] frames=Frame.getFrames();
		// Frames of earlier tests may still be listed, so the last entry is taken as the one just
		// opened.
		frame=frames[frames.length-1];
		applet=(Applet1)frame.getComponent(0);
		lines=applet.regLines1;
	}

	@After
	public void close()
	{
		frame.dispose();
	}

	void check(boolean state)
	{
		// setState alone fires no listener, so the item event is sent by hand as a click would.
		applet.checkbox1.setState(state);
		applet.checkbox1.dispatchEvent(new ItemEvent(applet.checkbox1,ItemEvent.ITEM_STATE_CHANGED,
			applet.checkbox1,state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	void mouse(int id, int x, int y)
	{
		// The events go to the regLines component, so x and y are in its own pixels.
		lines.dispatchEvent(new MouseEvent(lines,id,0,MouseEvent.BUTTON1_DOWN_MASK,x,y,1,false,
			MouseEvent.BUTTON1));
	}

	/**
	 * Joins the black line's equation, SSE and MSE labels so a whole row compares at once.
	 */
	String blackRow()
	{
		return applet.label12.getText()+" "+applet.label3.getText()+" "+applet.label4.getText();
	}

	@Test
	public void startShowsPointsAndFlatLineAtMean()
	{
		assertTrue(frame.isShowing());
		assertEquals(500,applet.getWidth());
		assertEquals(420,applet.getHeight());
		assertEquals("Drag or rotate the black line to change your SSE and MSE.",applet.label13.getText());
		assertEquals(200,lines.getN());
		// The starting line is flat at the mean, so its SSE is the total sum of squares and MSE
		// divides it by 200.
		double mean=0, sse=0;
		for(int i=0; i<200; i++)
			mean+=lines.YY[i]/200;
		for(int i=0; i<200; i++)
			sse+=(lines.YY[i]-mean)*(lines.YY[i]-mean);
		assertEquals("The equation for the black line is: ",applet.label6.getText());
		assertEquals("Y'=0.00X+"+Utility.format(mean,2)+" "+Utility.format(sse,2)+" "+
			Utility.format(sse/200,2),blackRow());
		assertEquals(lines.start.y,lines.end.y);
		assertFalse(applet.checkbox1.getState());
		assertEquals("New data set",applet.button1.getLabel());
	}

	@Test
	public void newDataSetReplacesDataAndClearsRegressionRow()
	{
		double[] old=lines.YY;
		check(true);
		applet.button1.dispatchEvent(new ActionEvent(applet.button1,ActionEvent.ACTION_PERFORMED,"New data set"));
		// A new array shows the data were regenerated, not changed in place, and the box is
		// cleared.
		assertNotSame(old,lines.YY);
		assertFalse(applet.checkbox1.getState());
		assertFalse(lines.getRegLine());
		assertEquals("",applet.label5.getText());
		assertEquals("",applet.label11.getText());
		assertEquals("",applet.label8.getText());
		assertFalse(applet.label7.isVisible());
		assertEquals("Y'=0.00X+"+Utility.format(lines.getYmean(),2),applet.label12.getText());
	}

	@Test
	public void boxShowsAndHidesRegressionRow()
	{
		check(true);
		assertTrue(lines.getRegLine());
		assertEquals(Color.red,lines.regColor);
		assertTrue(applet.label7.isVisible() && applet.label9.isVisible());
		assertEquals("Y'="+Utility.format(lines.getSlope(),2)+"X"+Utility.sformat(lines.getIntercept(),2),
			applet.label11.getText());
		assertEquals(Utility.format(lines.getSSE(),2),applet.label8.getText());
		assertEquals(Utility.format(lines.getSSE()/200,2),applet.label10.getText());
		assertTrue(lines.getSSE()<=lines.getSSELine());
		check(false);
		assertFalse(lines.getRegLine());
		assertFalse(applet.label7.isVisible() || applet.label9.isVisible());
		assertEquals("",applet.label11.getText()+applet.label8.getText()+applet.label10.getText());
	}

	@Test
	public void dragSlidesAndRotatesTheLine()
	{
		int mid=(lines.px0+lines.pxf)/2;
		String before=blackRow();
		// A press at the middle of the line and a drag upward slide it without tilting, so the
		// slope stays 0 while the intercept and SSE change.
		mouse(MouseEvent.MOUSE_PRESSED,mid,lines.start.y);
		mouse(MouseEvent.MOUSE_DRAGGED,mid,lines.start.y-20);
		assertEquals(0.,lines.bdraw,0.);
		assertTrue(applet.label12.getText().startsWith("Y'=0.00X"));
		assertFalse(applet.label12.getText().equals(before.split(" ")[0]));
		assertFalse(applet.label3.getText().equals(before.split(" ")[1]));

		Point end=new Point(lines.end);
		// A press a sixth of the way in grabs the line near its left end, so the drag pivots it
		// about the fixed right end and the slope turns negative.
		int left=lines.px0+(lines.pxf-lines.px0)/6;
		mouse(MouseEvent.MOUSE_PRESSED,left,lines.start.y);
		mouse(MouseEvent.MOUSE_DRAGGED,left,lines.start.y-30);
		assertTrue(lines.bdraw<0);
		assertEquals(end,lines.end);
		assertEquals("Y'="+Utility.format(lines.bdraw,2)+"X"+Utility.sformat(lines.Adraw,2),
			applet.label12.getText());
		assertEquals(Utility.format(lines.getSSELine(),2),applet.label3.getText());

		// A press outside the plot, or away from the line, after one that grabbed it.
		before=blackRow();
		mouse(MouseEvent.MOUSE_PRESSED,lines.px0-5,lines.start.y);
		mouse(MouseEvent.MOUSE_DRAGGED,mid,lines.start.y);
		// The pixel row of the black line at mid: the x pixel becomes a value, goes through the
		// line, and back to a pixel.
		int y=lines.Ly.Itransform(lines.Lx.transformToValue(mid)*lines.bdraw+lines.Adraw);
		mouse(MouseEvent.MOUSE_PRESSED,mid,y);
		mouse(MouseEvent.MOUSE_PRESSED,mid,y+40);
		mouse(MouseEvent.MOUSE_DRAGGED,mid,y);
		assertEquals(before,blackRow());
	}

	@Test
	public void drawRegPutsRegressionFiguresInBlackRow()
	{
		// drawReg puts the black line onto the fitted line, so its row shows the regression
		// equation and the least SSE.
		lines.drawReg();
		assertEquals("Y'="+Utility.format(lines.getSlope(),2)+"X"+Utility.sformat(lines.getIntercept(),2)+
			" "+Utility.format(lines.getSSE(),2)+" "+Utility.format(lines.getSSE()/200,2),blackRow());
	}
}
