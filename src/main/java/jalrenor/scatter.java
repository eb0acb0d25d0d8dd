package jalrenor;

import RVLS.LT;
import RVLS.graphUtilities;
import RVLS.reg;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.beans.Beans;

/**
 * Canvas that plots N points with labelled axes, an optional least-squares line and optional
 * vertical residual lines; call setData before relying on the statistics getters.
 */
public class scatter extends Canvas {

	public static final int RECT=0;
	public static final int CIRCLE=1;

	public int N; // number of points
	public int shape, ndecx, ndecy;
	public int px0, py0, pxf, pyf;  //screen coordinates for intervals of axes  
	public int[] X, Y;
	public boolean filled;
	public LT Lx, Ly;
	public double[] XX, YY;
	public double minX, maxX, minY, maxY;
	double x0, xf, y0, yf, xinc, yinc, b, A, r; // slope, intercept and correlation coefficient
	Graphics g;
	Color c= Color.blue;
	Color regColor= Color.black;

	boolean doreg; // draw line or not

	boolean drawError= false;

	Point reg0,regf;
	Font font;

	reg reg1; // instance of class reg

	public void setData(double[] X, double[] Y){
		setData(X, Y, X.length);
	}

	public void setData(double[] X, double[] Y, int N){

		// compute min and max x and y

		minX= X[0]; maxX= X[0]; minY= Y[0]; maxY= Y[0];
		for(int i=1; i < N; i++){
			minX= Math.min(minX, X[i]);
			minY= Math.min(minY, Y[i]);
			maxX= Math.max(maxX, X[i]);
			maxY= Math.max(maxY, Y[i]);
		}

		setData(X, Y, minX, maxX, minY, maxY, N);

	}

	public void setData(double[] X, double[] Y, double minX, double maxX, double minY, double maxY){
		setData(X, Y, minX, maxX, minY, maxY, X.length);
	}

	public void setData(double[] X, double[] Y, double _minX, double _maxX, double _minY, double _maxY, int _N){
		// analize dimension of scatter and axes stepsizes.

		int location[]= new int[4];
		Dimension d= getSize();
		// Plot margins in pixels: 50 left, 20 right, 10 top, 25 bottom; the empty-data frame in
		// paint uses the same 50 and 10.
		location[0]= 50; location[1]= d.width-20;
		location[2]= 10; location[3]= d.height - 25;    

		minX= _minX; maxX= _maxX;
		minY= _minY; maxY= _maxY;

		int numLabs= 10;
		if(d.width < 150) {numLabs= 5;}
		double XL[]= graphUtilities.intlabels(minX, maxX, numLabs);
		// XL holds step, first label and last label; e.g. labels 0 to 50 in steps of 10 give 5
		// steps.
		int stepsX= (int) Math.rint((XL[2]-XL[1])/XL[0]);// total steps on x axis

		numLabs= 10;
		if(d.height < 150) {numLabs= 5;}
		double YL[]= graphUtilities.intlabels(minY, maxY, numLabs);
		int stepsY= (int) Math.rint((YL[2]-YL[1])/YL[0]);      

		int decX; // decimals in X labels

		// The step size picks the label decimals: 0.5 gives 1, while exactly 0.01 gives 3 because
		// that test is strict.
		if(XL[0] >= 1){decX= 0;} else if(XL[0] >= 0.1){decX= 1;}
		else{
			if(XL[0] > 0.01){ decX= 2;}
			else decX= 3;
		}

		int decY;

		if(YL[0] >= 1){ decY= 0;} else if(YL[0] >= 0.1){ decY= 1;} 
		else{
			if(YL[0] > 0.01){ decY= 2;}
			else{ decY= 3;}
		}

		initialize(X, Y, XL[1], XL[2], YL[1], YL[2],
				stepsX, stepsY, location, true, CIRCLE, c, decX, decY, _N);

		repaint();
	}

	public int getN(){
		return N;
	}

	public double getSdx(){
		return reg1.getSdx();
	}

	public double getSdy(){
		return reg1.getSdy();
	}	

	public double getSeEst(){
		// Returns 0 for two or fewer points without consulting reg1.
		if(N > 2){
			return reg1.getSeEst();
		}
		else return 0;
	}

	public double getSampleSeEst(){
		if(N > 1){
			return reg1.getSampleSeEst();
		}
		else return 0;
	}

	public void setColor(Color _c){
		c= _c;
	}

	public void setShape(int _shape){
		shape= _shape;
	}

	public void setFilled(boolean _filled){
		filled= _filled;
	}

	public void setRegLine(boolean _doreg){
		doreg= _doreg;
		repaint();
	}

	public void setRegLine(boolean _doreg, Color regColor){
		doreg = _doreg;
		this.regColor = regColor;
		repaint();
	}
	
	public void setRegLineColor(Color regColor){
		this.regColor = regColor;
	}

	public boolean getRegLine(){
		return doreg;
	}

	public double getr(){
		return r;
	}

	public double getSlope(){
		return b;
	}

	public double getIntercept(){
		return A;
	}

	public double getSSE(){ // see computeSSE
		if(N > 1){
			return computeSSE(b, A);
		}
		else return 0;		
	}

	public void setDrawError(boolean sde){
		drawError= sde;
	}

	public boolean getDrawError(){
		return drawError;
	}

	/**
	 * Sum of squared vertical residuals, e.g. points (0,1),(1,1) against y = x give 1 + 0 = 1.
	 */
	double computeSSE(double b, double A){
		double sse= 0;

		for(int i=0; i < N; i++){
			double yp= b*XX[i]+A; // predicted y at a given x
			sse += Math.pow(YY[i]-yp, 2);
		}
		return sse;
	}

	public double getXmean(){
		return reg1.getXmean();
	}

	public double getYmean(){
		return reg1.getYmean();
	}

	void initialize(double[] _X, double[] _Y, double _x0, double _xf, double _y0, double _yf,
			int xticks, int yticks, int[] _location, boolean _filled, int _shape,
			Color _c, int _ndecx, int _ndecy, int _N)
	{

		N= _N;

		// XX refers to the caller's array itself, so setX and setY write into that array.
		XX= _X;

		YY= _Y;

		// A single point gets no regression object: a flat line through it, and axes one unit
		// either side, truncated toward zero, e.g. x = 3.7 gives 2 to 4.
		if(N == 1){ // special cases

			b= 0;
			A= YY[0];
			r= 0;
			_x0= (int) (XX[0]-1);
			_xf= (int) (XX[0]+1);
			_y0= (int) (YY[0]-1);
			_yf= (int) (YY[0]+1);
			xticks= 5;
			yticks= 5;
		}
		else{ // create regression object etc

			reg1= new reg(XX, YY, N);

			b= reg1.getSlope();
			A= reg1.getIntercept();
			r= reg1.getr();

		}
		filled= _filled;

		x0= _x0; y0= _y0; xf= _xf; yf= _yf;
		ndecx= _ndecx; ndecy= _ndecy;

		// swap values if necessary

		if(y0 < yf){ double temp= y0; y0= yf; yf= temp; }

		xinc= (_xf - _x0)/xticks;
		yinc= (y0 - yf)/yticks;

		shape= _shape;

		Lx= new LT(x0, xf, _location[0], _location[1]);
		Ly= new LT(y0, yf, _location[2], _location[3]);

		// Transform Y values from normal world to screen coordinates
		Y= Ly.ItransformArray(_Y);       
		X= Lx.ItransformArray(_X);
		c= _c;
		font= new Font("TimesRoman", Font.PLAIN, 10);

		/* Before drawing axes, we calculate the screen coordinates of
	    the smallest and largest labels on the x and y axes in order to 
	    be able to draw the regression line segment from (x0, y0)
	   to (xf, yf).
		 */

		// this is to extend axes in the original scatter plot by 1/4 delta

		double xOrigin = _x0-xinc/4;
		px0= (int) Math.rint(Lx.transform(xOrigin)); // lower left corner

		double xEnd = _xf+xinc/4;
		pxf= (int) Math.rint(Lx.transform(xEnd));        

		// this is to extend axes in the original scatter plot by 1/8 vertical delta

		py0= (int) Math.rint(Ly.transform(y0 + yinc/8));
		pyf= (int) Math.rint(Ly.transform(yf-yinc/8));


		// The line is evaluated at the padded ends so it spans the whole axis; paint clips it to
		// the axis box.
		double yv1= b*xOrigin + A; // predicted y values at the end points of plot
		double yv2= b*xEnd + A;

		int x1= (int) Math.rint(Lx.transform(xOrigin)); 
		int x2= (int) Math.rint(Lx.transform(xEnd));         
		int y1= (int) Math.rint(Ly.transform(yv1)); 
		int y2= (int) Math.rint(Ly.transform(yv2));         

		reg0= new Point(x1, y1); regf= new Point(x2, y2);

	}

	public void drawPoints(Graphics g){
		g.setColor(c);      
		for(int i=0; i < N; i++){
			switch(shape){
			case RECT:
				if(filled) g.fillRect(X[i]-2, Y[i]-2, 4, 4);
				else g.drawRect(X[i]-2, Y[i]-2, 4, 4);
				break;
			case CIRCLE:
				if(filled) g.fillOval(X[i]-2, Y[i]-2, 4, 4);
				else g.drawOval(X[i]-2, Y[i]-2, 4, 4);
				break;
			}
		}
	}

	public void paint(Graphics g){

		// N stays 0 until setData, so painting before data draws only the frames.
		if(N == 0 || Beans.isDesignTime()){
			/* No data: draw the plot area frame and the border of the panel */

			Dimension d= getSize();
			g.drawRect(50, 10, d.width-51, d.height-11);
			g.drawRect(0,0, d.width-1, d.height-1);

		}
		else{        
			drawPoints(g);

			if(drawError){
				g.setColor(Color.red);

				for(int i=0; i < N; i++){

					double yp= b*XX[i]+A; // predicted y at a given x
					int ypi= (int) Ly.transform(yp); // in screen coordinates
					g.drawLine(X[i], Y[i], X[i], ypi); // vertical line
				}
			}

			g.setColor(Color.black);
			graphUtilities.plotAxes(g, px0, pxf, py0, pyf, x0, xf, y0, yf, font, Lx, Ly, xinc, yinc, ndecx, ndecy, false);

			if(doreg){
				g.setColor(regColor);
				// The clip persists on this Graphics, so it comes after the points and axes;
				// anything drawn later is clipped too.
				g.clipRect(px0, py0, pxf-px0, pyf-py0); // prevent regression 
				// line to show outside axes labels
				g.drawLine(reg0.x, reg0.y, regf.x, regf.y); // regression line    
			}
		}
	}

	public void upDateStats(){
		reg1 = new reg(XX, YY);

		b= reg1.getSlope();
		A= reg1.getIntercept();
		r= reg1.getr();      
	}

	/**
	 * Copies only N values and does not recompute b, A or r; call upDateStats for that.
	 */
	public void setY(double[] _YY){
		for(int i=0; i < Y.length; i++){
			YY[i]= _YY[i];
		}
		Y= Ly.ItransformArray(YY);
	}     

	public void setX(double[] _XX){
		for(int i=0; i < X.length; i++){
			XX[i]= _XX[i];
		}
		X= Lx.ItransformArray(XX);
	}     


	/**
	 * Moves only the drawn line, pivoting on the current intercept over the unpadded label range;
	 * the stored slope and SSE are unchanged and no repaint is requested.
	 */
	public void setSlope(double b){

		double yv1= b*x0 + A; // predicted y values at the end points of plot
		double yv2= b*xf + A;
		int x1= (int) Math.rint(Lx.transform(x0)); 
		int x2= (int) Math.rint(Lx.transform(xf));         
		int y1= (int) Math.rint(Ly.transform(yv1)); 
		int y2= (int) Math.rint(Ly.transform(yv2));         

		reg0= new Point(x1, y1); regf= new Point(x2, y2);

	}

	public void update(Graphics g){ // double buffering to avoid flicker

		Dimension dim= getSize();
		Image osi= createImage(dim.width, dim.height);
		Graphics osg= osi.getGraphics();

		osg.setColor(getBackground());
		osg.fillRect(0,0,dim.width, dim.height);
		osg.setColor(g.getColor());
		paint(osg);
		g.drawImage(osi, 0, 0, this);
		osg.dispose();
	}

	public Point getUpperLeft(){
		return new Point(px0, py0);
	}

	public Point getLowerRight(){
		return new Point(pxf, pyf);
	}

}
