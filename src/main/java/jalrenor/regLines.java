/*
 * Extends the scatter plot with a black line the user can drag, keeping its slope bdraw and
 * intercept Adraw in data units. A press chooses a grab mode from where it lands on the line. Each
 * drag rebuilds the line from the cursor and reports its SSE to the owner. paint draws the points,
 * optional residual segments, the axes, the optional regression line and, last, the black line.
 */
package jalrenor;

import RVLS.graphUtilities;
import RVLS.reg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.Beans;

public class regLines extends scatter
{


	double	sse, mse;
	/**
	 * Grab mode set by regLines_MousePressed: at most one is true, and when all are false, drags
	 * do nothing.
	 */
	boolean left=false, right=false, middle=false;

	Point	start,end;	//for drawing regression/line
	public double	bdraw, Adraw; //slope and intercept of drawer's line.
	regGraphOwner regGraphOwner1=null;
	
	public regLines()
	{
		//{{REGISTER_LISTENERS
		SymMouse aSymMouse = new SymMouse(this);
		this.addMouseListener(aSymMouse);
		SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
		this.addMouseMotionListener(aSymMouseMotion);
		//}}
	}
	
	void setOwner(regGraphOwner regGraphOwner1)
	{
		this.regGraphOwner1=regGraphOwner1;
	}
	
	void initialize(double _X[], double[] _Y, double _x0, double _xf, double _y0, double _yf, int xticks,
		int yticks, int[] _location, boolean _filled, int _shape, Color _c, int _ndecx, int _ndecy,
		int _N)
	{
		super.initialize(_X,_Y,_x0,_xf,_y0,_yf,xticks,yticks, _location, _filled,_shape,_c,
			_ndecx, _ndecy, _N);
		// The black line starts out horizontal at the mean of Y and spans the plot from px0 to
		// pxf.
		bdraw=0.;
		Adraw=reg1.getYmean();
		start=new Point(px0,Ly.Itransform(Adraw));
		end=new Point(pxf,start.y);
	}


	class SymMouse extends java.awt.event.MouseAdapter
	{
		private final regLines lines;

		SymMouse(regLines window)
		{
			lines = window;
		}

		public void mouseReleased(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == lines)
				lines.regLines_MouseReleased(event);
		}

		public void mousePressed(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == lines)
				lines.regLines_MousePressed(event);
		}
	}

	void regLines_MousePressed(java.awt.event.MouseEvent event)
	{
		int xp = event.getX();
		int yp = event.getY();
		// Every press clears the mode first, so a press outside the plot or away from the line
		// leaves nothing to drag.
		left=false;
		right=false;
		middle=false;
		if(xp<px0 || xp>pxf || yp<py0 || yp>pyf) return;
		double xpv=Lx.transformToValue(xp);
		int lxpv=(int)Math.rint(Ly.transform(bdraw*xpv+Adraw));
		// A hit needs the press within 5 pixels vertically of the line at that x. The width is
		// then split into thirds: for example, px0=50 and pxf=350 make x<150 left, x>250 right and
		// the rest middle.
		if(Math.abs(yp-lxpv)<5)
		{
			if(xp<px0+(pxf-px0)/3)
				left=true;
			else if(xp>px0+2*(pxf-px0)/3)
				right=true;
			else
				middle=true;
		}
	}

	class SymMouseMotion extends java.awt.event.MouseMotionAdapter
	{
		private final regLines lines;

		SymMouseMotion(regLines window)
		{
			lines = window;
		}

		public void mouseDragged(java.awt.event.MouseEvent event)
		{
			Object object = event.getSource();
			if (object == lines)
				lines.regLines_MouseDragged(event);
		}
	}

	void regLines_MouseDragged(java.awt.event.MouseEvent event)
	{
		int currentY = event.getY();
		int currentX = event.getX();
		if(currentX<px0 || currentX>pxf || currentY<py0 || currentY>pyf) return;
		double xpv=Lx.transformToValue(currentX);
		double ypv=Ly.transformToValue(currentY);
		// A left drag pivots about the fixed end point: the new line passes through end and the
		// cursor, and start is redrawn a quarter tick before x0. A right drag does the same about
		// start.
		if(left)
		{
			double x2=Lx.transformToValue(end.x);
			double y2=Ly.transformToValue(end.y);
			bdraw=(y2-ypv)/(x2-xpv);
			Adraw=ypv-bdraw*xpv;
			start.x=(int)Math.rint(Lx.transform(x0-xinc/4));
			start.y=(int)Math.rint(Ly.transform(bdraw*(x0-xinc/4)+Adraw));
			repaint();
			regGraphOwner1.valueChanged(getSSELine(),N,bdraw,Adraw,false);
		}
		else if(right)
		{
			double x1=Lx.transformToValue(start.x);
			double y1=Ly.transformToValue(start.y);
			bdraw=(y1-ypv)/(x1-xpv);
			Adraw=ypv-bdraw*xpv;
			end.x=(int)Math.rint(Lx.transform(xf+xinc/4));
			end.y=(int)Math.rint(Ly.transform(bdraw*(xf+xinc/4)+Adraw));
			repaint();
			regGraphOwner1.valueChanged(getSSELine(),N,bdraw,Adraw,false);
		}
		else if(middle)
		{
			// A middle drag keeps the slope and moves the intercept so the line passes through the
			// cursor.
			Adraw=ypv-bdraw*xpv;
			start.x=(int)Math.rint(Lx.transform(x0-xinc/4));
			start.y=(int)Math.rint(Ly.transform(bdraw*(x0-xinc/4)+Adraw));
			end.x=(int)Math.rint(Lx.transform(xf+xinc/4));
			end.y=(int)Math.rint(Ly.transform(bdraw*(xf+xinc/4)+Adraw));
			repaint();
			regGraphOwner1.valueChanged(getSSELine(),N,bdraw,Adraw,false);
		}
	}

	void regLines_MouseReleased(java.awt.event.MouseEvent event)
	{
		repaint();
	}
	
	public void drawReg() //method to draw regression line
	{
		// Refits the regression on the data values and moves start and end, the black line's
		// endpoints, onto the fitted line.
		reg1=new reg(XX,YY);
		b=reg1.getSlope();
		A=reg1.getIntercept();
		start.x=(int)Math.rint(Lx.transform(x0-xinc/4));
		start.y=(int)Math.rint(Ly.transform(b*(x0-xinc/4)+A));
		end.x=(int)Math.rint(Lx.transform(xf+xinc/4));
		end.y=(int)Math.rint(Ly.transform(b*(xf+xinc/4)+A));
		repaint();
		regGraphOwner1.valueChanged(getSSE(),N,b,A,true);
	}

	public void paint(Graphics g)
	{
		if(N==0 || Beans.isDesignTime())
		{
			Dimension d=getSize();
			g.drawRect(50,10,d.width-51,d.height-11);
			g.drawRect(0,0,d.width-1,d.height-1);
			return;
		}
		
		drawPoints(g);

		//Draw the error lines
		if(drawError)
		{
			g.setColor(Color.red);
			for(int i=0; i<N; i++)
			{
				// Each red segment runs from a point's pixel position straight down or up to the
				// line with slope b and intercept A.
				double yp=b*XX[i]+A;
				int ypi=(int)Ly.transform(yp);
				g.drawLine(X[i],Y[i],X[i],ypi);
			}
		}
		g.setColor(Color.black);
		graphUtilities.plotAxes(g,px0,pxf,py0,pyf,x0,xf,y0,yf,font,Lx,Ly,
			xinc,yinc,ndecx,ndecy,false);

		// Draw the regression line
		g.clipRect(px0,py0,pxf-px0,pyf-py0);
		if(doreg)
		{
			g.setColor(regColor);
			g.drawLine(reg0.x,reg0.y,regf.x,regf.y);
		}
		g.setColor(Color.black);
		g.drawLine(start.x,start.y,end.x,end.y);
	}

	double getSSELine()
	{
		// Sum of the squared vertical distances from the black line; for example, points (1,2) and
		// (2,3) with the line y=x give 1+1=2.
		double 	sse=0.;
		for(int i=0; i<N; i++)
		{
			double yp=bdraw*XX[i]+Adraw;
			sse+=Math.pow(YY[i]-yp,2);
		}
		return sse;
	}
}
