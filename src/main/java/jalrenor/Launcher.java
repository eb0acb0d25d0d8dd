/*
 * Runs the applet in an AWT frame instead of a browser, calling init() before start().
 */
package jalrenor;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Starts Applet1 as a browser would: a window that holds all of its 500x420, then init() and
 * start(). Closing the window ends the program.
 */
public class Launcher
{
	public static void main(String[] args)
	{
		Applet1 applet1=new Applet1();
		Frame frame=new Frame("Applet1");
		frame.add(applet1);
		applet1.init();
		// pack() fits the frame to preferred sizes, so the size init() set is copied there first.
		applet1.setPreferredSize(applet1.getSize());
		frame.pack();
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
			{
				System.exit(0);
			}
		});
		applet1.start();
		frame.setVisible(true);
	}
}
