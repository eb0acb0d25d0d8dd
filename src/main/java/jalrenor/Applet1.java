/*
 * Builds a fixed-layout applet in which a user fits a line by hand to a random scatter of 200
 * points and compares it with the least-squares line. init places the controls, wires the button
 * and checkbox, registers itself as the regLines owner and draws a first data set. Each drag in
 * regLines calls back through valueChanged to refresh the black line's labels, while the checkbox
 * toggles the red regression line and its labels.
 */
package jalrenor;

import RVLS.Utility;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Random;

import symantec.itools.lang.Context;

public class Applet1 extends Applet implements regGraphOwner
{
	/**
	 * The labels at y=355 show the black line's equation, SSE and MSE. The red labels at y=370
	 * show the regression line's, and they are filled only while checkbox1 is ticked.
	 */
	Checkbox	checkbox1;
	Label	label5;
	Label	label7;
	Label	label8;
	Label	label9;
	Label	label10;
	Label	label11;
	Label	label12;
	Label	label13;
	Label	label6;
	Label	label1;
	Label	label3;
	Label	label2;
	Label	label4;
	Button	button1;
	regLines regLines1;

	//{{INIT_CONTROLS
	public void init()
	{
		Context.setApplet(this);
		setLayout(null);
		setSize(500,420);
		setBackground(Color.white);
		checkbox1 = new Checkbox("Show regression line");
		checkbox1.setBounds(100,390,150,20);
		add(checkbox1);
		label5 = new Label("",Label.RIGHT);
		label5.setBounds(10,370,200,15);
		add(label5);
		label11 = new Label("",Label.LEFT);
		label11.setBounds(210,370,100,15);
		label11.setForeground(Color.red);
		add(label11);
		label7 = new Label("SSE=",Label.RIGHT);
		label7.setVisible(false);
		label7.setBounds(310,370,30,15);
		add(label7);
		label8 = new Label("");
		label8.setBounds(340,370,80,15);
		label8.setForeground(Color.red);
		add(label8);
		label9 = new Label("MSE=",Label.RIGHT);
		label9.setVisible(false);
		label9.setBounds(420,370,30,15);
		add(label9);
		label10 = new Label("");
		label10.setBounds(450,370,40,15);
		label10.setForeground(Color.red);
		add(label10);
		label6 = new Label("",Label.RIGHT);
		label6.setBounds(10,355,200,15);
		add(label6);
		label12 = new Label("",Label.LEFT);
		label12.setBounds(210,355,100,15);
		add(label12);
		label1 = new Label("SSE=",Label.RIGHT);
		label1.setBounds(310,355,30,15);
		add(label1);
		label3 = new Label("");
		label3.setBounds(340,355,80,15);
		add(label3);
		label2 = new Label("MSE=",Label.RIGHT);
		label2.setBounds(420,355,30,15);
		add(label2);
		label4 = new Label("");
		label4.setBounds(450,355,40,15);
		add(label4);
		button1 = new Button();
		button1.setLabel("New data set");
		button1.setBounds(300,390,150,20);
		add(button1);
		regLines1 = new regLines();
		regLines1.setBounds(10,40,460,300);
		add(regLines1);
		label13 = new Label("Drag or rotate the black line to change your SSE and MSE.",Label.CENTER);
		label13.setBounds(10,25,460,15);
		add(label13);
		//}}

		//{{REGISTER_LISTENERS
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		checkbox1.addItemListener(lSymItem);
		//}}
		
		regLines1.setOwner(this);
		// The owner must be set before any drag, since regLines calls back through it with no null
		// check.
		newDataSet();
	}
	
	/**
	 * These are the population parameters for the generated data: N points, X with mean MX and SD
	 * SDX, and Y with mean MY and SD SDY.
	 */
	final int N=200;
	final double SDX=10.;
	final double SDY=10.;
	final double MX=50.;
	final double MY=50.;
	Random rg=new Random();

	void newDataSet()
	{
		// Each new set starts with the regression line hidden and its labels cleared, which
		// matches the unticked checkbox.
		regLines1.setRegLine(false);
		checkbox1.setState(false);
		label7.setVisible(false);
		label9.setVisible(false);
		label5.setText("");
		label11.setText("");
		label8.setText("");
		label10.setText("");
		double[] X=new double[N];
		double[] Y=new double[N];
		// r is the target correlation size, in [0, 0.75), and s picks its sign at random.
		double r=0.75*rg.nextDouble();
		double s=-1.;
		if(rg.nextFloat()<0.5)
			s=1.;
		// Because SDX equals SDY, s*X has variance exp. Adding error of variance unexp gives a
		// total variance of exp/r², so sdAdj reduces to r, and the scaled Y has SD SDY and
		// correlation s*r with X. For r=0.5: unexp=300, sdErr≈17.32, sdu=20 and sdAdj=0.5.
		double exp=SDY*SDY;
		double unexp=exp/(r*r)-exp;
		double sdErr=Math.sqrt(unexp);
		double sdu=Math.sqrt(exp+unexp);
		double sdAdj=SDY/sdu;
		for(int i=0; i<N; i++)
		{
			X[i]=rg.nextGaussian()*SDX;
			Y[i]=sdAdj*(s*X[i]+sdErr*rg.nextGaussian());
			// The means are added after Y is built from the centered X, so the shift does not
			// change the slope.
			X[i]+=MX;
			Y[i]+=MY;
		}
		regLines1.setData(X,Y);
		// MSE is SSE divided by N; for example, an SSE of 20000 over 200 points gives 100.
		label3.setText(Utility.format(regLines1.getSSELine(),2));
		label4.setText(Utility.format(regLines1.getSSELine()/N,2));
		label6.setText("The equation for the black line is: ");
		label12.setText("Y'="+Utility.format(regLines1.bdraw,2)+"X"+Utility.sformat(regLines1.Adraw,2));
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	void button1_ActionPerformed(java.awt.event.ActionEvent event)
	{
		newDataSet();	
	}

	/**
	 * Uses the N passed in, which shadows the field, and ignores reg; only the black line's labels
	 * change.
	 */
	public void valueChanged(double sse, int N, double b, double A, boolean reg)
	{
		label3.setText(Utility.format(sse,2));
		label4.setText(Utility.format(sse/N,2));
		label6.setText("The equation for the black line is: ");
		label12.setText("Y'="+Utility.format(b,2)+"X"+Utility.sformat(A,2));
	}
	
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == checkbox1)
				checkbox1_ItemStateChanged(event);
		}
	}

	void checkbox1_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		if(checkbox1.getState())
		{
			regLines1.setRegLine(true,Color.red);
			label7.setVisible(true);
			label9.setVisible(true);
			label5.setText("The equation for the regression line is: ");
			label11.setText("Y'="+Utility.format(regLines1.getSlope(),2)+"X"+
				Utility.sformat(regLines1.getIntercept(),2));
			double sse=regLines1.getSSE();
			label8.setText(Utility.format(sse,2));
			label10.setText(Utility.format(sse/N,2));
			
		}
		else
		{
			label7.setVisible(false);
			label9.setVisible(false);
			label5.setText("");
			label11.setText("");
			label8.setText("");
			label10.setText("");
			regLines1.setRegLine(false);
		}
	}
}
